/*
 * Holds one shared ad state for the app and drives loading, showing and revenue reporting for
 * interstitial, rewarded, native and banner ads. initialize stores the Activity and reads the
 * no-ads flag. Unless that flag is set, it starts the Mobile Ads and Audience Network SDKs and
 * preloads two interstitials. The show methods take a cached ad, wait one second behind a
 * LoadingDialog where they use one, show it, and report through an OnSuccessListener<Boolean>.
 * Where they reload, they do it afterwards. Interstitial show methods share
 * isInterstitialAdVisible, and lastAdShowedTime together with remote config decides when the
 * delay-gated ones may show. Native and banner loaders inflate or create views into frames the
 * caller passes in. Paid-event listeners send revenue to logAppsFlyerRevenue.
 */
package com.melriren.common.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.OnSuccessListener;
import com.melriren.common.AnalyticsManager;
import com.melriren.common.R;
import com.melriren.common.SharedPrefHelper;
import com.melriren.common.SnackBarUtils;
import com.melriren.common.Utils.LoadingDialog;
import com.melriren.common.Utils.RemoteConfigUtils;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlinx.coroutines.Job;

public class AdsManager {


    public static int maxCountIntersitial = 4;
    /**
     * Single shared instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static AdsManager manager = null;
    private final String TAG = AdsManager.class.getName();
    /**
     * Set to true just before an interstitial is shown and back to false on dismissal or show
     * failure. showInterstitialWithoutConfig reads it so that it does not open a second
     * full-screen ad over one already flagged as visible.
     */
    public boolean isInterstitialAdVisible = false;
    /**
     * Read from SharedPrefHelper in initialize and replaceable through setEnabledNoAds. While it
     * is true, the loaders return without a request, and the show methods complete their listener
     * with true so callers carry on as if an ad had finished.
     */
    public boolean isEnabledNoAds = false;
    /**
     * Cached interstitial for the general unit. It is set by loadInterstitial's success callback
     * and cleared when the ad reports it was shown or when a load fails. While it is non-null,
     * loadInterstitial issues no new request.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Cached interstitial for the start unit. It follows the same rules as mInterstitialAd but is
     * filled by loadStartInterstitial and used by showStartInterstitial.
     */
    public InterstitialAd mInterstitialStartAd;
    /**
     * Cached interstitial for the listing/transfer unit. It follows the same rules as
     * mInterstitialAd but is filled by loadInterstitialTransferView and used by
     * showInterstitialTransferScreen.
     */
    public InterstitialAd mInterstitialAdTransfer;
    /**
     * initialize resets this to 0 when ads are enabled. Dismiss handlers clamp any positive value
     * down to 1, and nothing in this class increments it.
     */
    public int countIntersitial = 0;
    /**
     * Reward outcome of the current rewarded showing: cleared when the ad appears, set by the
     * reward callback, and passed to the listener on dismissal.
     */
    boolean isRewardEarned;
    /**
     * Activity given to initialize. Loaders use it for ad unit strings, resources and the AdLoader
     * context. Until initialize runs it is null. isNetworkAvailable(null) returns false, so
     * loaders that check the network first return early instead of using it.
     */
    private Activity context;
    /**
     * Natives preloaded by loadNativeOnBoarding, one slot per screen. showNativeOnBoarding clears
     * a slot after rendering it, so each preloaded ad is displayed once.
     */
    private NativeAd onboardingNative, languageNative;
    /**
     * Epoch milliseconds of the last dismissal that the delay gate counts. The initial 0 makes the
     * elapsed time equal to the current epoch in seconds, so the first gated interstitial is never
     * held back by the delay.
     */
    private long lastAdShowedTime = 0;
    /**
     * Rewarded ad kept between loadRewardedAd and showRewardedVideo. It is cleared after a
     * dismissal or a failed show.
     */
    private RewardedAd mRewardedAd = null;
    /**
     * True from the moment loadRewardedAd sends a request until either of its callbacks runs.
     */
    boolean mIsLoading;

    /**
     * Must run before the methods that rely on the stored context. When no-ads is enabled it
     * returns before the SDK is initialized, and countIntersitial is left untouched.
     */
    public void initialize(Activity context) {
        this.context = context;
        this.isEnabledNoAds = SharedPrefHelper.readBoolean("IS_NO_ADS_ENABLED");
        if (isEnabledNoAds) {
            return;
        }
        countIntersitial = 0;
        // The preloads run inside the initialization completion callback, so their requests go out
        // only after the Mobile Ads SDK reports it is ready. The Audience Network SDK is started
        // at the same point.
        MobileAds.initialize(context, initializationStatus -> {
            AudienceNetworkAds.initialize(context);
            loadInterstitial();
            loadStartInterstitial();
        });

    }

    /**
     * Only changes the in-memory flag. It does not write SharedPrefHelper, so initialize will read
     * the stored value again. Ads that are already cached are kept.
     */
    public void setEnabledNoAds(boolean enabledNoAds) {
        isEnabledNoAds = enabledNoAds;
    }

    /**
     * Reports one paid event twice: to AppsFlyer ad revenue under the admob network, and to
     * AnalyticsManager as the "ad_revenue_sdk" event. Both carry the same converted value, the ad
     * format label and the currency.
     */
    public void logAppsFlyerRevenue(String adUnitId, String adType, AdValue adValue) {
        Log.d("AppsFlyer", "showAppsFlyerRevenue: " + adUnitId + ", " + adType + ", " + adValue.getValueMicros());

        // The cast to double before dividing avoids integer division. For example, 2,500,000
        // micros becomes 2.5 and 1,500 micros becomes 0.0015, where long division would give 2 and
        // 0.
        double value = ((double) adValue.getValueMicros()) / 1000000;
        // Revenue is labeled in US dollars through Locale.US whatever currency the network used.
        // The ad's own currency code goes only into the "country" parameter below.
        Currency adRevenueCurrency = Currency.getInstance(Locale.US);

        Map<String, String> additionalParameters = new HashMap<>();
        additionalParameters.put("ad_unit", adUnitId);
        additionalParameters.put("ad_type", adType);
        additionalParameters.put("country", adValue.getCurrencyCode());

        AppsFlyerAdRevenue.logAdRevenue("admob", MediationNetwork.googleadmob, adRevenueCurrency, value, additionalParameters);

        Bundle params = new Bundle();
        params.putDouble("value", value);
        params.putString("currency", adRevenueCurrency.getCurrencyCode());
        params.putString("ad_format", adType);
        AnalyticsManager.getInstance().sendAppsflyerAnalytics("ad_revenue_sdk", params);
    }


    /**
     * Loads a fresh interstitial from the start unit and shows it as soon as it arrives, without
     * touching the cached fields. The listener gets true when ads are off, the device is offline,
     * or the ad is dismissed. It gets false when the load fails or the ad fails to show. A
     * successful load cancels the caller's Job, so whatever that job would still do does not run
     * once an ad is on its way.
     */
    public void loadAndShowInterstitial(Activity activity, Job job, OnSuccessListener<Boolean> listener) {

        // Offline counts as true, meaning "continue", rather than as a failure.
        if (isEnabledNoAds || !isNetworkAvailable(activity)) {
            listener.onSuccess(true);
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = activity.getString(R.string.admob_start_interstitial);
        InterstitialAd.load(activity, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        Log.d(TAG, "onAdLoaded : loadAndShowInterstitial");
                        if (job != null) {
                            job.cancel(null);
                        }
                        // The ad is shown only while the activity is still alive, so a screen that
                        // is closing does not receive a full-screen ad.
                        if (!activity.isFinishing() && !activity.isDestroyed())
                            interstitialAd.show(activity);

                        // On dismissal lastAdShowedTime is stamped, so the delay gate in
                        // showInterstitial and showInterstitialTransferScreen counts from this ad
                        // as well.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                lastAdShowedTime = System.currentTimeMillis();
                                listener.onSuccess(true);
                                isInterstitialAdVisible = false;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d(TAG, "The ad failed to show.");
                                listener.onSuccess(false);
                                isInterstitialAdVisible = false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isInterstitialAdVisible = true;
                            }
                        });
                        // Revenue is logged under the start ad unit, the same unit this method
                        // loaded from.
                        interstitialAd.setOnPaidEventListener(adValue -> {
                            logAppsFlyerRevenue(adUnitId, "Interstitial", adValue);
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, "loadAndShowInterstitial : " + loadAdError.getMessage());
                        listener.onSuccess(false);
                    }
                });

    }

    /**
     * Preloads the general interstitial. It does nothing when offline, when no-ads is on, or when
     * an ad is already cached, so calling it after each show replaces only a consumed ad.
     */
    private void loadInterstitial() {
        if (!isNetworkAvailable(context) || isEnabledNoAds || mInterstitialAd != null)
            return;

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial_CS_ad_unit), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.d(TAG, "onAdLoaded interstitialAd");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i(TAG, adError.getMessage());
                        // A failed load leaves the field null. The next showInterstitial then
                        // reports false and starts another load.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Preloads the start-unit interstitial under the same guards as loadInterstitial. It runs from
     * initialize and again after each dismissal in showStartInterstitial.
     */
    private void loadStartInterstitial() {
        if (!isNetworkAvailable(context) || isEnabledNoAds || mInterstitialStartAd != null)
            return;

        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = context.getString(R.string.admob_start_interstitial);
        InterstitialAd.load(context, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialStartAd = interstitialAd;
                        Log.d(TAG, "onAdLoaded start");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i(TAG, adError.getMessage());
                        mInterstitialStartAd = null;
                    }
                });
    }


    /**
     * Shows the preloaded start interstitial without waiting and without the remote-config or
     * delay gates. If nothing is cached it reports false and does not request a new ad, so only
     * initialize or a previous dismissal refills the slot. Dismissal does not stamp
     * lastAdShowedTime.
     */
    public void showStartInterstitial(Activity activity, OnSuccessListener<Boolean> listener) {
        if (isEnabledNoAds) {
            listener.onSuccess(true);
            return;
        }

        if (mInterstitialStartAd == null) {
            listener.onSuccess(false);
            Log.d(TAG, "The start interstitial ad wasn't ready yet.");
            return;
        }

        mInterstitialStartAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d(TAG, "The ad was dismissed.");
                // Clamp rule: any positive count becomes 1 and 0 stays 0. For example, a count of
                // 3 becomes 1 after this dismissal.
                if (countIntersitial > 0) {
                    countIntersitial = 1;
                }
                listener.onSuccess(true);
                isInterstitialAdVisible = false;
                // The next start ad is requested only after this one is dismissed, because the
                // cache slot was emptied when the ad appeared.
                loadStartInterstitial();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d(TAG, "The ad failed to show.");
                listener.onSuccess(false);
                isInterstitialAdVisible = false;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                mInterstitialStartAd = null;
                Log.d(TAG, "The ad was shown.");
            }
        });


        // The flag is raised before show() so that the state is already "visible" while the ad
        // opens. The callbacks lower it again.
        isInterstitialAdVisible = true;
        mInterstitialStartAd.show(activity);
        Log.d(TAG, "showStartInterstitial");
        mInterstitialStartAd.setOnPaidEventListener(adValue -> {
            // The unit string is read from the stored context rather than the passed activity. It
            // names the same start unit the ad was loaded from.
            logAppsFlyerRevenue(context.getString(R.string.admob_start_interstitial), "Interstitial", adValue);
        });

    }


    /**
     * Public preload for the transfer/listing interstitial under the same three guards as
     * loadInterstitial. showInterstitialTransferScreen also calls it when its slot is empty and
     * after a dismissal.
     */
    public void loadInterstitialTransferView() {
        if (!isNetworkAvailable(context) || isEnabledNoAds || mInterstitialAdTransfer != null)
            return;

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial_View_listing), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAdTransfer = interstitialAd;
                        Log.d(TAG, "onAdLoaded transfer");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i(TAG, adError.getMessage());
                        mInterstitialAdTransfer = null;
                    }
                });
    }


    /**
     * Returns true while fewer whole seconds than the remote-config delay have passed since
     * lastAdShowedTime. For example, with a delay of 30 and the last dismissal 12.8 s ago, elapsed
     * is 12 after truncation, 12 < 30, and the caller skips the ad. At 30.4 s elapsed is 30 and
     * the ad may show.
     */
    private boolean adNotShowBeforeDelay() {
        int interstitialDelay = RemoteConfigUtils.INSTANCE.getInterstitialDelay();
        long startShowTime = lastAdShowedTime;
        long elapsedTime = (System.currentTimeMillis() - startShowTime) / 1000;
        Log.d("getInterstitialWillShow", "Interstitial delaySecond Secs: " + interstitialDelay + " < elapsedTime Secs: " + elapsedTime);
        return elapsedTime < interstitialDelay;
    }


    /**
     * Gated interstitial: no-ads, an active delay window, or a remote flag turned off each return
     * true so the caller proceeds. An empty cache returns false and starts a load for next time.
     * Otherwise a LoadingDialog is held for 1000 ms and the cached ad is shown.
     */
    public void showInterstitial(Activity activity, OnSuccessListener<Boolean> listener) {

        if (isEnabledNoAds || adNotShowBeforeDelay() || !RemoteConfigUtils.INSTANCE.getInterstitialWillShow()) {
            listener.onSuccess(true);
            return;
        }

        if (mInterstitialAd == null) {
            listener.onSuccess(false);
            loadInterstitial();
            Log.d(TAG, "The interstitial ad wasn't ready yet.");
            return;
        }

        // The dialog covers the one-second pause between the call and the full-screen ad.
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.showDialog();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loadingDialog.dismissDialog();

            // The field is read again after the delay because another show call during that second
            // could have taken the cached ad.
            if (mInterstitialAd != null) {
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d(TAG, "The ad was dismissed.");
                        if (countIntersitial > 0) {
                            countIntersitial = 1;
                        }
                        // Only a dismissal starts the delay window. A failed show leaves
                        // lastAdShowedTime as it was, so the next call is not held back.
                        lastAdShowedTime = System.currentTimeMillis();
                        listener.onSuccess(true);
                        isInterstitialAdVisible = false;
                        loadInterstitial();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d(TAG, "The ad failed to show.");
                        listener.onSuccess(false);
                        isInterstitialAdVisible = false;
                        // Unlike in showStartInterstitial, a failed show here also requests a
                        // replacement ad.
                        loadInterstitial();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d(TAG, "The ad was shown.");
                    }
                });


                isInterstitialAdVisible = true;
                mInterstitialAd.show(activity);
                Log.d(TAG, "showInterstitial");
                mInterstitialAd.setOnPaidEventListener(adValue -> {
                    logAppsFlyerRevenue(context.getString(R.string.admob_interstitial_CS_ad_unit), "Interstitial", adValue);
                });
            }
        }, 1000);

    }

    /**
     * Uses the same cached general interstitial as showInterstitial but ignores the delay window
     * and the remote show flag. Its dismissal does not stamp lastAdShowedTime, so ads shown here
     * do not push back the next gated interstitial.
     */
    public void showInterstitialWithoutConfig(Activity activity, OnSuccessListener<Boolean> listener) {
        if (isEnabledNoAds) {
            listener.onSuccess(true);
            return;
        }

        if (mInterstitialAd == null) {
            listener.onSuccess(false);
            loadInterstitial();
            Log.d(TAG, "The interstitial ad wasn't ready yet.");
            return;
        }
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.showDialog();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loadingDialog.dismissDialog();

            if (mInterstitialAd != null) {
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d(TAG, "The ad was dismissed.");
                        if (countIntersitial > 0) {
                            countIntersitial = 1;
                        }
                        listener.onSuccess(true);
                        isInterstitialAdVisible = false;
                        loadInterstitial();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d(TAG, "onAdFailedToShowFullScreenContent : " + adError.getMessage());
                        // A failed show does not reload here. The ad reference stays as it was
                        // because onAdShowedFullScreenContent never ran.
                        listener.onSuccess(false);
                        isInterstitialAdVisible = false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d(TAG, "The ad was shown.");
                    }
                });

                // If another interstitial is already flagged visible, the cached ad is kept for a
                // later call instead of being opened on top.
                if (!isInterstitialAdVisible) {
                    isInterstitialAdVisible = true;
                    mInterstitialAd.show(activity);
                    Log.d(TAG, "showInterstitialWithoutConfig");
                    mInterstitialAd.setOnPaidEventListener(adValue -> {
                        logAppsFlyerRevenue(context.getString(R.string.admob_interstitial_CS_ad_unit), "Interstitial", adValue);
                    });
                }
            }
        }, 1000);

    }



    /**
     * Same gating and one-second dialog as showInterstitial, but it uses the transfer/listing
     * interstitial. An empty slot reports false and starts a load for that unit.
     */
    public void showInterstitialTransferScreen(Activity activity, OnSuccessListener<Boolean> listener) {
        if (isEnabledNoAds || adNotShowBeforeDelay() || !RemoteConfigUtils.INSTANCE.getInterstitialWillShow()) {
            listener.onSuccess(true);
            return;
        }

        if (mInterstitialAdTransfer == null) {
            listener.onSuccess(false);
            loadInterstitialTransferView();
            Log.d(TAG, "The InterstitialTransferView ad wasn't ready yet.");
            return;
        }

        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.showDialog();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loadingDialog.dismissDialog();
            if (mInterstitialAdTransfer != null) {
                mInterstitialAdTransfer.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d(TAG, "The ad was dismissed.");
                        // Stamps the same lastAdShowedTime that showInterstitial reads. A transfer
                        // ad therefore also starts the delay window for the general interstitial,
                        // and the reverse holds too.
                        lastAdShowedTime = System.currentTimeMillis();

                        listener.onSuccess(true);
                        isInterstitialAdVisible = false;
                        loadInterstitialTransferView();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d(TAG, "The ad failed to show.");
                        listener.onSuccess(false);
                        isInterstitialAdVisible = false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAdTransfer = null;
                        Log.d(TAG, "The ad was shown.");
                    }
                });

                isInterstitialAdVisible = true;
                mInterstitialAdTransfer.show(activity);
                mInterstitialAdTransfer.setOnPaidEventListener(adValue -> {
                    // Revenue is logged under the listing unit that filled
                    // mInterstitialAdTransfer.
                    logAppsFlyerRevenue(context.getString(R.string.admob_interstitial_View_listing), "Interstitial", adValue);
                });
            }
        }, 1000);


    }


    /**
     * Creates the shared instance lazily on the first call. The stored context and the no-ads flag
     * remain at their defaults until initialize runs on it.
     */
    public static AdsManager getInstance() {
        if (manager == null)
            manager = new AdsManager();
        return manager;
    }

    /**
     * Returns true only when a ConnectivityManager exists and it reports an active network that is
     * connected. A null context, a missing service or no active network all give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Binds the asset views of an inflated NativeAdView by resource id, fills them from the ad,
     * styles the optional nativeBg view and finally registers the ad with the view. Headline and
     * media are null-checked, but body, call-to-action, icon, stars and advertiser are used
     * directly. The outer catch means any exception, such as a missing id or a bad color string,
     * logs and skips every later step, including setNativeAd.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        try {
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            View nativeAdBg = adView.findViewById(R.id.nativeBg);
            if (adView.getHeadlineView() != null)
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            if (adView.getMediaView() != null)
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

            // A missing body becomes INVISIBLE so it keeps its space in the layout. A missing icon
            // below becomes GONE and collapses instead.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                // The button tint comes from a remote-config color string. Color.parseColor throws
                // IllegalArgumentException for an unparseable value, which lands in the outer
                // catch and stops the rest of the binding.
                adView.getCallToActionView().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(RemoteConfigUtils.INSTANCE.getNativeAdButton())));
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            // The background styling has its own try, so a bad background color from remote config
            // only skips the styling and leaves the ad binding running.
            if (nativeAdBg != null) {
                try {
                    // The plain drawable is applied first, so if parseColor below throws, the view
                    // still has background_native_ad instead of nothing.
                    Drawable bg = ContextCompat.getDrawable(context, R.drawable.background_native_ad);
                    nativeAdBg.setBackground(bg);

                    int fillColor = Color.parseColor(RemoteConfigUtils.INSTANCE.getNativeAdBackground());
                    // The same corner radius is used for the fill and the stroke so that the two
                    // outlines line up.
                    float round = context.getResources().getDimension(R.dimen._5sdp);
                    GradientDrawable insideBG = new GradientDrawable();
                    insideBG.setColor(fillColor);
                    insideBG.setCornerRadius(round);

                    int stokeColor = ContextCompat.getColor(context, R.color.dark_colorPrimary);
                    ShapeDrawable foregroundDr = new ShapeDrawable();
                    foregroundDr.getPaint().setColor(stokeColor);
                    foregroundDr.getPaint().setStyle(Paint.Style.STROKE);
                    foregroundDr.getPaint().setStrokeWidth(2);
                    // Eight values give x and y radii for each of the four corners. With no inset
                    // or inner radii the shape is a full rounded rectangle, drawn as an outline
                    // because the paint style is STROKE.
                    foregroundDr.setShape(new RoundRectShape(new float[]{round, round, round, round, round, round, round, round}, null, null));

                    // Layer order puts the base drawable at the bottom and the remote-config fill
                    // on top. The stroke goes to the foreground so it draws above the view's
                    // children.
                    Drawable[] layers = new Drawable[2];
                    layers[0] = bg;
                    layers[1] = insideBG;
                    LayerDrawable layerDrawable = new LayerDrawable(layers);
                    nativeAdBg.setBackground(layerDrawable);
                    nativeAdBg.setForeground(foregroundDr);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "Exception : populateNativeAdView: " + e.getMessage());
                }
            }

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Registering comes after every asset view is bound, so the SDK sees the populated
            // views when it attaches impression and click tracking.
            adView.setNativeAd(nativeAd);
            VideoController vc = nativeAd.getMediaContent().getVideoController();

            // The video callback only calls through to the default, so video ads need no extra
            // handling here.
            if (vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {

                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "populateNativeAdView: " + e.getMessage());
        }
    }

    /**
     * Loads one native ad from the main native unit, inflates the given layout, whose root must be
     * a NativeAdView because it is cast, and replaces the frame's content with it. A failed load
     * does nothing, so the frame keeps whatever it showed before.
     */
    public void loadNative(FrameLayout adFrame, LayoutInflater layoutInflater, int layout) {
        if (!isNetworkAvailable(context) || isEnabledNoAds) return;
        try {
            String adUnitId = context.getString(R.string.admob_native_ad_unit);
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
            builder.forNativeAd(nativeAd -> {
                // With a null parent the root's layout_ attributes are not applied. The view gets
                // the FrameLayout's default params when it is added.
                NativeAdView nativeAdView = (NativeAdView) layoutInflater.inflate(layout, null);
                populateNativeAdView(nativeAd, nativeAdView);
                adFrame.removeAllViews();
                adFrame.addView(nativeAdView);
                if (adFrame.getVisibility() == View.GONE)
                    adFrame.setVisibility(View.VISIBLE);

                nativeAd.setOnPaidEventListener(adValue -> {
                    logAppsFlyerRevenue(adUnitId, "Native", adValue);
                });
            });

            // Video ads start with sound on.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flow as the three-argument loadNative, plus a shimmer placeholder and an outer
     * container. The shimmer is hidden when an ad arrives or the load fails. The container is
     * hidden only on failure, offline or no-ads, so on success it keeps whatever visibility the
     * caller gave it.
     */
    public void loadNative(FrameLayout adFrame, ShimmerFrameLayout mFrameLayout, View adContainer, LayoutInflater layoutInflater, int layout) {
        if (!isNetworkAvailable(context) || isEnabledNoAds) {
            mFrameLayout.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            return;
        }

        try {
            String adUnitId = context.getString(R.string.admob_native_ad_unit);
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
            builder.forNativeAd(nativeAd -> {
                mFrameLayout.setVisibility(View.GONE);
                NativeAdView nativeAdView = (NativeAdView) layoutInflater.inflate(layout, null);
                populateNativeAdView(nativeAd, nativeAdView);
                adFrame.removeAllViews();
                adFrame.addView(nativeAdView);
                if (adFrame.getVisibility() == View.GONE)
                    adFrame.setVisibility(View.VISIBLE);

                nativeAd.setOnPaidEventListener(adValue -> {
                    logAppsFlyerRevenue(adUnitId, "Native", adValue);
                });
            });

            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    mFrameLayout.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same rendering as the three-argument loadNative, but requested from the separate "new"
     * native unit.
     */
    public void loadNativeNew(FrameLayout adFrame, LayoutInflater layoutInflater, int layout) {
        if (!isNetworkAvailable(context) || isEnabledNoAds) return;
        try {
            String adUnitId = context.getString(R.string.admob_native_ad_unit_new);
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
            builder.forNativeAd(nativeAd -> {
                NativeAdView nativeAdView = (NativeAdView) layoutInflater.inflate(layout, null);
                populateNativeAdView(nativeAd, nativeAdView);
                adFrame.removeAllViews();
                adFrame.addView(nativeAdView);
                if (adFrame.getVisibility() == View.GONE)
                    adFrame.setVisibility(View.VISIBLE);

                nativeAd.setOnPaidEventListener(adValue -> {
                    logAppsFlyerRevenue(adUnitId, "Native", adValue);
                });
            });

            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Preloads a native ad for the onboarding or language screen without rendering it. The result
     * goes into the matching slot and replaces any earlier ad not yet shown. Its paid-event
     * listener is attached now, so it still logs revenue when showNativeOnBoarding displays it
     * later. A failed load leaves the slot as it was.
     */
    public void loadNativeOnBoarding(boolean isOnboarding) {
        if (!isNetworkAvailable(context) || isEnabledNoAds) return;
        try {
            String adUnitId = isOnboarding ?
                    context.getString(R.string.admob_native_ad_unit_onboarding) :
                    context.getString(R.string.admob_native_ad_unit_language);
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
            builder.forNativeAd(nativeAd -> {
                if (isOnboarding) {
                    onboardingNative = nativeAd;
                } else {
                    languageNative = nativeAd;
                }

                nativeAd.setOnPaidEventListener(adValue -> {
                    logAppsFlyerRevenue(adUnitId, "Native", adValue);
                });
            });

            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Renders the preloaded ad for the chosen screen if one is waiting and empties that slot.
     * Otherwise it requests a new ad from the same unit and renders it on arrival. Offline, no-ads
     * and a failed load hide both the shimmer and the container.
     */
    public void showNativeOnBoarding(FrameLayout adFrameLayout, ShimmerFrameLayout mFrameLayout, View adContainer,
                                     LayoutInflater layoutInflater, int layout, boolean isOnboarding) {

        if (!isNetworkAvailable(context) || isEnabledNoAds) {
            mFrameLayout.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            return;
        }

        // The cached branch needs no new paid-event listener because loadNativeOnBoarding already
        // attached one.
        if (isOnboarding && onboardingNative != null) {
            setDataToNativeAd(adFrameLayout, mFrameLayout, layoutInflater, layout, onboardingNative);
            onboardingNative = null;
            return;
        } else if (!isOnboarding && languageNative != null) {
            setDataToNativeAd(adFrameLayout, mFrameLayout, layoutInflater, layout, languageNative);
            languageNative = null;
            return;
        }

        try {
            String adUnitId = isOnboarding ?
                    context.getString(R.string.admob_native_ad_unit_onboarding) :
                    context.getString(R.string.admob_native_ad_unit_language);
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
            builder.forNativeAd(nativeAd -> {
                setDataToNativeAd(adFrameLayout, mFrameLayout, layoutInflater, layout, nativeAd);
                nativeAd.setOnPaidEventListener(adValue -> {
                    logAppsFlyerRevenue(adUnitId, "Native", adValue);
                });
            });

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(false)
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    mFrameLayout.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Render steps shared by showNativeOnBoarding's cached and fresh paths: hide the shimmer,
     * inflate, populate, swap the frame's content and unhide the frame. It does not attach a
     * paid-event listener, so each caller handles revenue.
     */
    private void setDataToNativeAd(FrameLayout adFrameLayout, ShimmerFrameLayout mFrameLayout,
                                   LayoutInflater layoutInflater, int layout, NativeAd nativeAd) {
        mFrameLayout.setVisibility(View.GONE);
        NativeAdView nativeAdView = (NativeAdView) layoutInflater.inflate(layout, null);
        populateNativeAdView(nativeAd, nativeAdView);
        adFrameLayout.removeAllViews();
        adFrameLayout.addView(nativeAdView);
        if (adFrameLayout.getVisibility() == View.GONE)
            adFrameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Same rendering as the three-argument loadNative, requested from the big-style native unit,
     * with a log line when an ad arrives.
     */
    public void loadMediaNative(FrameLayout frameLayout, LayoutInflater layoutInflater, int layout) {
        if (!isNetworkAvailable(context) || isEnabledNoAds) return;
        try {
            String adUnitId = context.getString(R.string.admob_native_big_style_ad_unit);
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
            builder.forNativeAd(nativeBig -> {
                Log.d(TAG + "native_big_style", "loadBigStyleNative: ");
                NativeAdView nativeAdView = (NativeAdView) layoutInflater.inflate(layout, null);
                populateNativeAdView(nativeBig, nativeAdView);
                frameLayout.removeAllViews();
                frameLayout.addView(nativeAdView);
                if (frameLayout.getVisibility() == View.GONE)
                    frameLayout.setVisibility(View.VISIBLE);

                nativeBig.setOnPaidEventListener(adValue -> {
                    logAppsFlyerRevenue(adUnitId, "Native", adValue);
                });
            });

            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adaptive banner for the transfer screen. The frame is hidden when offline, with no-ads, or
     * on load failure, and shown once an ad loads. The AdView is built on the passed activity,
     * while the unit string and network check use the stored context.
     */
    public void loadTransferBanner(Activity activity, FrameLayout frameLayout) {
        try {
            if (!isNetworkAvailable(context) || isEnabledNoAds) {
                frameLayout.setVisibility(View.GONE);
                return;
            }
            AdView adView = new AdView(activity);
            String adUnitId = context.getString(R.string.admob_banner_transfer_screen);
            adView.setAdUnitId(adUnitId);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);

            // The size and unit id are set before loadAd, which an AdView needs before it can
            // request an ad.
            AdSize adSize = getAdSize(activity);
            adView.setAdSize(adSize);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    frameLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    frameLayout.setVisibility(View.VISIBLE);
                    Log.d(TAG + "1234", "onAdLoaded: bannr new");
                }
            });

            adView.loadAd(adRequest);
            adView.setOnPaidEventListener(adValue -> {
                logAppsFlyerRevenue(adUnitId, "Banner", adValue);
            });
        } catch (Exception e) {
            Log.d(TAG + "1234", "loadBanner: " + e.getMessage());
        }
    }

    /**
     * Adaptive banner from the main banner unit with no load listener. The frame is hidden only
     * for offline or no-ads; otherwise its visibility is left as it is whether the ad loads or
     * not.
     */
    public void loadAdaptiveBanner(Activity activity, FrameLayout frameLayout) {
        try {
            if (!isNetworkAvailable(context) || isEnabledNoAds) {
                frameLayout.setVisibility(View.GONE);
                return;
            }
            AdView adView = new AdView(activity);
            String adUnitId = context.getString(R.string.admob_banner_ad_unit);
            adView.setAdUnitId(adUnitId);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
            AdSize adSize = getAdSize(activity);
            adView.setAdSize(adSize);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setOnPaidEventListener(adValue -> {
                logAppsFlyerRevenue(adUnitId, "Banner", adValue);
            });
        } catch (Exception e) {
            Log.d(TAG, "loadAdaptiveBanner: " + e.getMessage());
        }
    }


    /**
     * Adaptive banner with a shimmer placeholder. A successful load shows the container and frame
     * and hides the shimmer. Failure, offline or no-ads hide both the shimmer and the container.
     */
    public void loadAdaptiveBanner(Activity activity, FrameLayout frameLayout, ShimmerFrameLayout mFrameLayout, View adContainer) {
        try {
            if (!isNetworkAvailable(context) || isEnabledNoAds) {
                adContainer.setVisibility(View.GONE);
                mFrameLayout.setVisibility(View.GONE);
                return;
            }
            AdView adView = new AdView(activity);
            String adUnitId = context.getString(R.string.admob_banner_ad_unit);
            adView.setAdUnitId(adUnitId);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
            AdSize adSize = getAdSize(activity);
            adView.setAdSize(adSize);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    mFrameLayout.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    mFrameLayout.setVisibility(View.GONE);
                }
            });

            adView.setOnPaidEventListener(adValue -> {
                logAppsFlyerRevenue(adUnitId, "Banner", adValue);
            });
        } catch (Exception e) {
            Log.d(TAG, "loadAdaptiveBanner: " + e.getMessage());
        }
    }

    /**
     * Same as the two-argument loadAdaptiveBanner but requested from the onboarding banner unit.
     */
    public void loadOnboardingBanner(Activity activity, FrameLayout frameLayout) {
        try {
            if (!isNetworkAvailable(context) || isEnabledNoAds) {
                frameLayout.setVisibility(View.GONE);
                return;
            }
            AdView adView = new AdView(activity);
            String adUnitId = context.getString(R.string.admob_banner_ad_unit_onboarding);
            adView.setAdUnitId(adUnitId);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
            AdSize adSize = getAdSize(activity);
            adView.setAdSize(adSize);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setOnPaidEventListener(adValue -> {
                logAppsFlyerRevenue(adUnitId, "Banner", adValue);
            });
        } catch (Exception e) {
            Log.d(TAG, "loadAdaptiveBanner: " + e.getMessage());
        }
    }

    /**
     * Fixed medium-rectangle banner (300x250 dp) from the exit unit. The frame is made visible
     * before the request, and there is no load listener. For offline or no-ads it returns without
     * changing the frame's visibility.
     */
    public void loadMediumRectangleBanner(Activity activity, FrameLayout frameLayout) {
        try {
            if (!isNetworkAvailable(context) || isEnabledNoAds) {
                return;
            }
            AdView adView = new AdView(activity);
            String adUnitId = context.getString(R.string.admob_banner_exit_ad_unit);
            adView.setAdUnitId(adUnitId);

            frameLayout.removeAllViews();
            frameLayout.addView(adView);
            if (frameLayout.getVisibility() == View.GONE) {
                frameLayout.setVisibility(View.VISIBLE);
            }

            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setOnPaidEventListener(adValue -> {
                logAppsFlyerRevenue(adUnitId, "Banner", adValue);
            });
        } catch (Exception e) {
            Log.d(TAG, "loadMediumRectangleBanner: " + e.getMessage());
        }
    }


    /**
     * Turns the screen width in pixels into density-independent pixels for the anchored adaptive
     * size. For example, 1080 px at density 2.75 gives 392.7, truncated to 392 dp. It measures the
     * whole display width, not the width of the frame.
     */
    private AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }


    /**
     * True only when no rewarded ad is cached and no load is pending, so a caller can avoid
     * starting a second request while one is in flight.
     */
    public boolean isRewardedAdNotLoaded() {
        return mRewardedAd == null && !mIsLoading;
    }

    /**
     * Requests one rewarded ad. The listener gets true when ads are disabled, since no ad is
     * needed, or when the ad loads. It gets false when offline or when the load fails. mIsLoading
     * is set before the request and cleared in both callbacks.
     */
    public void loadRewardedAd(Activity activity, OnSuccessListener<Boolean> onSuccessListener) {
        if (isEnabledNoAds) {
            onSuccessListener.onSuccess(true);
            return;
        }

        if (!isNetworkAvailable(activity)) {
            onSuccessListener.onSuccess(false);
            return;
        }

        mIsLoading = true;
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        // The unit id comes from the passed activity, so this method works even if initialize has
        // not stored a context.
        RewardedAd.load(activity, activity.getString(R.string.admob_rewarded_ad_id),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        super.onAdLoaded(rewardedAd);

                        mRewardedAd = rewardedAd;
                        mIsLoading = false;
                        onSuccessListener.onSuccess(true);
                        Log.d(TAG, "loadRewardedAd -> onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.d(TAG, "loadRewardedAd-> " + loadAdError.getMessage());

                        mRewardedAd = null;
                        mIsLoading = false;
                        onSuccessListener.onSuccess(false);
                    }
                });
    }

    /**
     * Shows the cached rewarded ad. The listener's value means "reward earned": true when ads are
     * disabled or when the reward callback fired before dismissal, false otherwise. Offline or an
     * empty slot report false and show a top snackbar on the given view. Nothing here reloads, so
     * the next showing needs another loadRewardedAd.
     */
    public void showRewardedVideo(Activity activity, View view, OnSuccessListener<Boolean> listener) {
        if (isEnabledNoAds) {
            listener.onSuccess(true);
            return;
        }

        if (!isNetworkAvailable(activity)) {
            listener.onSuccess(false);
            SnackBarUtils.showTopSnackBar(view, "No Internet Connection.");
            return;
        }

        if (mRewardedAd == null) {
            listener.onSuccess(false);
            SnackBarUtils.showTopSnackBar(view, "The rewarded ad wasn't ready yet.");
            return;

        }

        Log.d(TAG, "The rewarded ad ready ");
        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "onAdShowedFullScreenContent");
                // The flag is cleared when the ad appears so that a reward from an earlier showing
                // cannot carry over into this one.
                isRewardEarned = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.d(TAG, "onAdFailedToShowFullScreenContent");
                // A failed show discards the ad, so a retry needs a fresh load.
                mRewardedAd = null;

                SnackBarUtils.showTopSnackBar(view, "Failed to show fullscreen content.");
                listener.onSuccess(false);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d(TAG, "onAdDismissedFullScreenContent: isRewardEarned = " + isRewardEarned);
                mRewardedAd = null;
                // Passes on whatever the reward callback set during this showing. Closing the ad
                // before the reward fires gives false.
                listener.onSuccess(isRewardEarned);
            }
        });

        // The reward amount and type are only logged. The sole effect is the isRewardEarned flag
        // that the dismissal callback reads.
        mRewardedAd.show(activity, rewardItem -> {
            int rewardAmount = rewardItem.getAmount();
            String rewardType = rewardItem.getType();
            Log.d(TAG, "The user earned the reward = " + rewardAmount);
            Log.d(TAG, "Your reward type = " + rewardType);
            isRewardEarned = true;
        });

        mRewardedAd.setOnPaidEventListener(adValue -> {
            // Revenue is logged under the rewarded unit id read from the activity, the same id
            // loadRewardedAd used.
            logAppsFlyerRevenue(activity.getString(R.string.admob_rewarded_ad_id), "Rewarded", adValue);
        });

    }


}
