/*
 * Three pages built from string and raw resources go into a ViewPager2 with a dots indicator. Two
 * buttons drive the flow. A page-change callback relabels Continue on the last page. The Continue
 * click works out the next index from the pager's current item, then either moves there or calls
 * finishOnboarding, which Skip also calls. finishOnboarding stores the visited flag that
 * StartActivity checks, so later launches pass this screen. Back presses open an exit dialog
 * instead of leaving at once, and a native ad is requested into the ad layout.
 */
package com.syvonia.sharenow.activity.start

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.melriren.common.AnalyticsManager
import com.melriren.common.Constants
import com.melriren.common.SharedPrefHelper
import com.melriren.common.Utils.RemoteConfigUtils
import com.melriren.common.ads.AdsManager
import com.ralrivex.sharenow.databinding.ActivityOnbaordingBinding
import com.syvonia.share.now.R
import unnamed.OnBoardViewPager
import unnamed.PageItem

/**
 * Onboarding pages after the language choice. Continue moves page by page; after the last page, or on Skip when
 * remote config enables it, the visit is stored and the consent step opens.
 */
class OnboardingActivity : AppCompatActivity() {
    private val mTAG = "OnboardingActivity"
    /**
     * Created on first access, which is setContentView in onCreate, when the activity already has
     * its inflater.
     */
    private val binding by lazy { ActivityOnbaordingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.getInstance().sendAnalytics("opened", mTAG)

        // The list size drives both the button label and the end test below, so adding a page
        // needs no other change.
        val pages = listOf(
            PageItem(getString(R.string.onboarding_title_1), getString(R.string.onboarding_desc_1), R.raw.onboarding_1),
            PageItem(getString(R.string.onboarding_title_2), getString(R.string.onboarding_desc_2), R.raw.onboarding_2),
            PageItem(getString(R.string.onboarding_title_3), getString(R.string.onboarding_desc_3), R.raw.onboarding_3)
        )
        binding.vpOnboarding.adapter = OnBoardViewPager(pages)
        binding.dotsIndicator.setViewPager2(binding.vpOnboarding)
        binding.vpOnboarding.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With three pages, position 2 shows the continu text and positions 0 and 1 show
                // next.
                binding.btnContinue.text =
                    getString(if (position == pages.size - 1) R.string.continu else R.string.next)
            }
        })

        // GONE rather than INVISIBLE, so a hidden Skip takes no space; the flag is read only once,
        // in onCreate.
        binding.btnSkip.visibility = if (RemoteConfigUtils.isOnboardingSkipEnabled) View.VISIBLE else View.GONE
        binding.btnSkip.setOnClickListener {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_onboarding_skip")
            finishOnboarding()
        }
        binding.btnContinue.setOnClickListener {
            // The target index is also the event suffix: on page 0, next is 1 and the event is
            // btn_onboarding_continue_1; on page 2, next is 3, which is not below 3, so onboarding
            // ends.
            val next = binding.vpOnboarding.currentItem + 1
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_onboarding_continue_$next")
            if (next < pages.size) binding.vpOnboarding.currentItem = next else finishOnboarding()
        }

        val adLayout = binding.adLayout
        AdsManager.getInstance().showNativeOnBoarding(
            adLayout.adFrame,
            adLayout.adShimmer,
            adLayout.root,
            layoutInflater,
            R.layout.native_ad_layout_language,
            true
        )

        // Enabled and bound to this lifecycle, it replaces the default back action, so the screen
        // closes only through the dialog's onExit.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showOnboardingExitDialog(onExit = { finish() })
            }
        })
    }

    /**
     * The flag is written before leaving, and finish drops this screen from the back stack, so
     * back from consent does not return here.
     */
    private fun finishOnboarding() {
        SharedPrefHelper.writeBoolean(Constants.IS_ONBOARDING_VISITED, true)
        startActivity(Intent(this, ConsentActivity::class.java))
        finish()
    }
}
