/*
 * Wraps Firebase Remote Config so the app can read ad, layout and onboarding settings, with a
 * hard-coded fallback for each. init must run first: it stores the shared instance, sets a
 * 60-second minimum fetch interval, registers in-app defaults, then fetches and activates,
 * reporting success or failure through the callback. Until init runs, every getter returns its
 * fallback literal because the stored instance is null. One getter also keeps a click counter in
 * SharedPrefHelper to space out interstitials.
 */
package com.melriren.common.Utils

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.melriren.common.SharedPrefHelper

object RemoteConfigUtils {

    /**
     * Null until init runs; every getter uses safe calls, so reads made before that return the
     * fallback literal instead of throwing.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    private const val TAG = "RemoteConfigUtils"
    /**
     * These strings are the parameter keys on the Remote Config side; editing one makes the app
     * read a different parameter.
     */
    private const val premiumCounter = "MelriRen_inAppCounter"
    private const val interstitialCounter = "MelriRen_Interstitial_Counter"
    private const val welcomeAd = "MelriRen_welcome_ad_value"
    private const val interstitialDelay = "FastShare_interstitial_delay_sec"
    private const val defaultFragment = "melriRen_setFragment"
    private const val nativeLayoutValue = "FastShare_native_layout_value"
    private const val featureLayoutEnable = "FastShare_home_feature_layout"
    private const val resumeCounter = "FastShare_openAd_resume_timer"
    private const val nativeRefreshRate = "FastShare_native_refresh_sec"
    private const val startInterstitialEnabled = "FastShare_start_interstitial_enable"
    private const val onboardingSkipEnable = "FastShare_onboarding_skip_enable"
    private const val nativeAdButtonColor = "FastShare_nativeAd_button_color"
    private const val nativeAdBackgroundColor = "FastShare_nativeAd_background_color"
    private const val defualtMediaSelection = "FastShare_default_media_selection"


    /**
     * Registered as in-app defaults during init and served until fetched values are activated.
     * Each getter's fallback literal repeats the value here, so a change must be made in both
     * places.
     */
    private val DEFAULTS: HashMap<String, Any> = hashMapOf(
        premiumCounter to 0,
        interstitialCounter to 1,
        interstitialDelay to 15,
        defaultFragment to 0,
        welcomeAd to 1,
        nativeLayoutValue to 0,
        featureLayoutEnable to 0,
        resumeCounter to 20,
        nativeRefreshRate to 45,
        startInterstitialEnabled to false,
        onboardingSkipEnable to false,
        defualtMediaSelection to false,
        nativeAdButtonColor to "#032e91",
        nativeAdBackgroundColor to "#EEEDED",
    )

    fun init(callback: (Boolean) -> Unit) {
        remoteConfig = getFirebaseRemoteConfig(callback)
    }


    private fun getFirebaseRemoteConfig(callback: (Boolean) -> Unit): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(60)
                    .build()
            )
            setDefaultsAsync(DEFAULTS)
            // The listener runs later, after fetch and activation finish; the logged values are
            // therefore the ones just activated, and callback fires only here, never synchronously
            // from init.
            fetchAndActivate().addOnCompleteListener {
                if (it.isSuccessful) {
                    Log.d(TAG, "Remote Config Complete")
                    Log.d(TAG, "Value of PremiumCounter: ${getPremiumCounter()}")
                    Log.d(TAG, "Value of defaultFragment: ${getDefaultFragment()}")
                    Log.d(TAG, "Value of nativeAdLayout: ${nativeAdValue}")
                    Log.d(TAG, "Value of getWelcomeAdTag: ${welcomeAdTag}")
                    Log.d(TAG, "Value of getOpenAdResumeTimer: ${openAdResumeTimer}")
                    Log.d(TAG, "Value of getNativeAdButton: ${nativeAdButton}")
                    Log.d(TAG, "Value of getNativeAdBackground: ${nativeAdBackground}")
                    Log.d(TAG, "Value of featureLayoutEnable: ${isFeatureLayoutEnable}")
                    callback(true)
                } else {
                    Log.e(TAG, "Remote Config Error: ${it.exception}")
                    callback(false)
                }
            }
        }
    }

    fun getPremiumCounter(): Int {
        // The stored Long is narrowed to Int with toInt.
        return remoteConfig?.getLong(premiumCounter)?.toInt() ?: 0
    }


    private fun getInterstitialCounter(): Int {
        return remoteConfig?.getLong(interstitialCounter)?.toInt() ?: 1
    }

    fun getInterstitialDelay():Int{
        return remoteConfig?.getLong(interstitialDelay)?.toInt() ?: 15
    }

    /**
     * Each call advances the stored counter, so call it only where an ad could actually be shown.
     * Example with a configured count of 3: a stored 1 becomes 2 and returns false, 2 becomes 3
     * and returns false, then 3 resets to 1 and returns true, giving one ad per three calls. A
     * configured count of 1 or less makes every call return true.
     */
    fun getInterstitialWillShow(): Boolean {
        // Read the interstitial count from Remote Config, default to 1 if not available
        val configInterstitialCount = getInterstitialCounter()

        // Read the current click count from SharedPreference
        var clickCount = SharedPrefHelper.readInteger("interstitial_count")

        // Initialize a flag to indicate if the ad should be shown
        var willShowAd = false

        // Check if the click count has reached or exceeded the configured interstitial count
        if (clickCount >= configInterstitialCount) {
            // If the click count has reached or exceeded the count, reset it to 1
            clickCount = 1

            // Set the flag to true indicating the ad should be shown
            willShowAd = true
        } else {
            // If the click count is below the configured count, increment it by 1
            clickCount += 1
        }

        // Write the updated click count back to SharedPreference
        SharedPrefHelper.writeInteger("interstitial_count", clickCount)

        return willShowAd
    }


    fun getDefaultFragment(): Int {
        return remoteConfig?.getLong(defaultFragment)?.toInt() ?: 0
    }


    val nativeAdValue: Int
        get() = remoteConfig?.getLong(nativeLayoutValue)?.toInt() ?: 0

    val welcomeAdTag: Int
        get() = remoteConfig?.getLong(welcomeAd)?.toInt() ?: 1

    val isFeatureLayoutEnable: Boolean
        get() = when (remoteConfig?.getLong(featureLayoutEnable)?.toInt() ?: 0) {
            1 -> !SharedPrefHelper.readBoolean("is_feature_visited")
            2 -> true
            else -> false
        }

    val openAdResumeTimer: Int
        get() = remoteConfig?.getLong(resumeCounter)?.toInt() ?: 20

    /**
     * Left as Long, unlike the integer getters above, so no narrowing applies.
     */
    val nativeAdRefreshRate: Long
        get() = remoteConfig?.getLong(nativeRefreshRate) ?: 45

    /**
     * Returned as the raw string, so a caller parsing it as a color receives whatever the remote
     * value holds.
     */
    val nativeAdButton: String
        get() = remoteConfig?.getString(nativeAdButtonColor) ?: "#032e91"


    val nativeAdBackground: String
        get() = remoteConfig?.getString(nativeAdBackgroundColor) ?: "#EEEDED"

    val defaultMediaSelection: Boolean
        get() = remoteConfig?.getBoolean(defualtMediaSelection) ?: false

    val isStartInterstitialEnabled: Boolean
        get() = remoteConfig?.getBoolean(startInterstitialEnabled) ?: false

    /**
     * Read on every access, so each of these getters reflects whichever values were activated
     * last.
     */
    val isOnboardingSkipEnabled: Boolean
        get() = remoteConfig?.getBoolean(onboardingSkipEnable) ?: false



}
