package com.syvonia.sharenow.activity.start

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.melriren.common.AnalyticsManager
import com.melriren.common.Constants
import com.melriren.common.SharedPrefHelper
import com.melriren.common.Utils.RemoteConfigUtils
import com.melriren.common.ads.AdsManager
import com.ralrivex.sharenow.databinding.ActivityStartBinding
import com.syvonia.share.now.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Launcher splash. It initialises remote config and the ad SDK, optionally shows the start interstitial, then routes
 * by the stored flags: language, onboarding, consent, and finally the permission step, which goes on by itself when
 * everything is already granted. A pending notification action (Constants.currentAction) is kept for HomeActivity.
 */
class StartActivity : AppCompatActivity() {
    private val mTAG = "StartActivity"
    private val binding by lazy { ActivityStartBinding.inflate(layoutInflater) }
    private var isRouted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.getInstance().sendAnalytics("opened", mTAG)
        binding.ivStart.setImageResource(R.mipmap.ic_launcher)
        binding.tvTitle.setText(R.string.text_appName)
        binding.adLoading.visibility = View.GONE

        AdsManager.getInstance().initialize(this)
        // LanguageActivity shows this preloaded native ad on the first run.
        if (SharedPrefHelper.readString(Constants.SELECTED_LANGUAGE).isEmpty()) {
            AdsManager.getInstance().loadNativeOnBoarding(false)
        }

        ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100).setDuration(SPLASH_MS).start()
        RemoteConfigUtils.init { onConfigReady() }
    }

    private fun onConfigReady() {
        if (isFinishing) return
        if (RemoteConfigUtils.isStartInterstitialEnabled && !AdsManager.getInstance().isEnabledNoAds
            && AdsManager.isNetworkAvailable(this)
        ) {
            binding.adLoading.visibility = View.VISIBLE
            // The ad manager cancels this job once an ad has loaded; otherwise the splash moves on after the timeout.
            val timeout = lifecycleScope.launch {
                delay(AD_TIMEOUT_MS)
                route()
            }
            AdsManager.getInstance().loadAndShowInterstitial(this, timeout) {
                timeout.cancel()
                route()
            }
        } else {
            lifecycleScope.launch {
                delay(SPLASH_MS)
                route()
            }
        }
    }

    private fun route() {
        if (isRouted || isFinishing) return
        isRouted = true
        val next = when {
            SharedPrefHelper.readString(Constants.SELECTED_LANGUAGE).isEmpty() -> LanguageActivity::class.java
            !SharedPrefHelper.readBoolean(Constants.IS_ONBOARDING_VISITED) -> OnboardingActivity::class.java
            !SharedPrefHelper.readBoolean(Constants.IS_CONSENT_AGREE) -> ConsentActivity::class.java
            else -> PermissionActivity::class.java
        }
        startActivity(Intent(this, next))
        finish()
    }

    companion object {
        private const val SPLASH_MS = 2000L
        private const val AD_TIMEOUT_MS = 8000L
    }
}
