// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: no ad is ever available,
// base of the full-screen ad load callbacks; only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** Reports "no fill" on the main thread, after the caller's load call has returned. */
    public static void postNoFill(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
