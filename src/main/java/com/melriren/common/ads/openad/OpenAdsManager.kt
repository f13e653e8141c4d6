/*
 * Shows an app open ad when the whole app comes back to the foreground after staying in the
 * background long enough. One shared instance observes the process lifecycle. ON_PAUSE records the
 * time, and ON_RESUME compares the time away with the remote timer, then either shows a loaded ad
 * or preloads one. An ad counts as usable for four hours after loading and is shown over the
 * current activity; after it is dismissed or fails, the manager drops it and loads the next one.
 */
package com.melriren.common.ads.openad

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.melriren.common.OnShowAdCompleteListener
import com.melriren.common.R
import com.melriren.common.SharedPrefHelper
import com.melriren.common.Utils.RemoteConfigUtils
import com.melriren.common.ads.AdsManager
import java.util.Date

class OpenAdsManager constructor(application: Application) : LifecycleObserver,
    BaseObserver(application) {

    /**
     * Wall-clock millis when the held ad finished loading, checked by the four-hour expiry test.
     */
    private var loadTime: Long = 0
    private val TAG = "OpenAdsManager"
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    @JvmField
    var isShowingAd = false
    private var AD_UNIT_ID: String = ""
    /**
     * Millis at the last process ON_PAUSE; 0 means there is no background period to measure, so
     * the first resume shows no ad.
     */
    private var startTime: Long = 0
    @JvmField
    var isEnabledNoAds: Boolean =
        SharedPrefHelper.readBoolean("IS_NO_ADS_ENABLED")
    /**
     * Minimum number of seconds in the background before a resume shows an ad; it is read once,
     * when the instance is built.
     */
    @JvmField
    var openAdRemoteTimer: Int =
        RemoteConfigUtils.openAdResumeTimer


    /**
     * Process lifecycle events fire for the app as a whole, not for each activity switch.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this);
    }

    companion object {
        var openAdsManager: OpenAdsManager? = null

        @JvmStatic
        fun getInstance(application: Application): OpenAdsManager? {
            if (openAdsManager == null) {
                openAdsManager = OpenAdsManager(application)

            }
            return openAdsManager
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {

        currentActivity?.apply {

            Log.d(TAG, "activity name :  ${this.javaClass.simpleName}")

            // No ad is shown when no-ads is stored, over the start or premium screens, over an ad
            // activity, or while an interstitial is visible.
            if (!SharedPrefHelper.readBoolean("IS_NO_ADS_ENABLED")
                && this.javaClass.simpleName != "StartActivity"
                && this.javaClass.simpleName != "PremiumActivity"
                && this.javaClass.simpleName != AdActivity::class.java.simpleName
                && !AdsManager.getInstance().isInterstitialAdVisible
            ) {

                val backTime = System.currentTimeMillis()
                if (startTime > 0) {

                    // Example: pausing at 10,000 ms and resuming at 45,000 ms gives 35 s; with a
                    // timer of 30 the ad is shown, and with 60 the else branch runs.
                    val backTimeDiff = (backTime - startTime) / 1000
                    Log.d(TAG, "TimeManager Resume startTime Secs: $startTime")
                    Log.d(TAG, "TimeManager Resume backTime Secs: $backTime")

                    Log.d(TAG, "TimeManager Resume backTime diff: $backTimeDiff")
                    Log.d(TAG, "TimeManager Resume Remote diff: $openAdRemoteTimer")
                    if (backTimeDiff >= openAdRemoteTimer
                    ) {
                        showAdIfAvailable(object : OnShowAdCompleteListener {
                            override fun onShowAdComplete() {

                            }

                            override fun onAdFail() {
                            }
                        })

                    } else {
                        // A short absence clears the stamp and only preloads an ad, and only when
                        // none is usable, so one is ready for the next return.
                        startTime = 0
                        if (!isAdAvailable()) loadAd(this)
                    }
                }


            }

        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        Log.d(TAG, "TimeManager Resume App paused at : ${System.currentTimeMillis()}")

        startTime = System.currentTimeMillis()

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
    }

    /**
     * Create the open ad and load it.
     */
    fun loadAd(context: Context) {
        // The flag is read again on each call, so a changed no-ads setting takes effect in this
        // long-lived instance.
        isEnabledNoAds =
            SharedPrefHelper.readBoolean("IS_NO_ADS_ENABLED")
        if (isEnabledNoAds) return
        // StartActivity uses the open ad unit, while any other activity, or none, uses the resume
        // unit; the chosen id is also used for revenue logging.
        AD_UNIT_ID = context.resources.getString(
            if (currentActivity!=null && (currentActivity!!.javaClass.simpleName == "StartActivity")) R.string.admob_open_ad_id else R.string.admob_open_ad_resume_id
        )
        isLoadingAd = true
        Log.d(TAG, "AdUnit : $AD_UNIT_ID")
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            AD_UNIT_ID,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {

                override fun onAdLoaded(ad: AppOpenAd) {


                    appOpenAd = ad
                    isLoadingAd = false
                    loadTime = Date().time

                    Log.d(TAG, "onAdLoaded.")


                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    Log.d(TAG, "onAdFailedToLoad: " + loadAdError.message)
                }

            })

    }

    fun isAdAvailable(
    ): Boolean {

        // Usable only if an ad is held and it loaded less than four hours ago.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /**
     * App open ads expire four hours after loading.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: an ad loaded 3 h ago gives 10,800,000 ms, which is below 4 × 3,600,000 =
        // 14,400,000, so it still counts as fresh.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    private fun showAdIfAvailable(

        onShowAdCompleteListener: OnShowAdCompleteListener
    ) {
        isEnabledNoAds =
            SharedPrefHelper.readBoolean("IS_NO_ADS_ENABLED")
        if (isEnabledNoAds) {
            onShowAdCompleteListener.onAdFail()
            return
        }

        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            Log.d(TAG, "The app open ad is already showing.")
            onShowAdCompleteListener.onAdFail()
            return
        }

        // If the app open ad is not available yet, do not show the ad.
        if (!isAdAvailable()) {
            Log.d(TAG, "The app open ad is not ready yet.")
            onShowAdCompleteListener.onAdFail()
            currentActivity?.let { loadAd(it) }
            return

        }

        Log.d(TAG, "Will show ad.")

        // Dismissal and show failure both drop the used ad, clear the showing flag, notify the
        // listener and load the next ad, so isAdAvailable stays false until that load completes.
        appOpenAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Set the reference to null so isAdAvailable() returns false.
                appOpenAd = null
                isShowingAd = false
                Log.d(TAG, "onAdDismissedFullScreenContent.")
                onShowAdCompleteListener.onShowAdComplete()
                currentActivity?.let { loadAd(it) }

            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.message)
                onShowAdCompleteListener.onAdFail()
                currentActivity?.let { loadAd(it) }

            }

            override fun onAdShowedFullScreenContent() {
                Log.d(TAG, "onAdShowedFullScreenContent.")
            }
        })

        // Set before showing, so a resume during the display is turned away by the check above.
        isShowingAd = true
        currentActivity?.let {
            appOpenAd?.show(it)
            // Paid events log revenue under the most recently loaded ad unit id.
            appOpenAd?.onPaidEventListener =
                OnPaidEventListener { adValue ->
                    AdsManager.getInstance().logAppsFlyerRevenue(AD_UNIT_ID, "OpenAd", adValue)
                }
        }

    }


}
