// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: no ad is ever available,
// never called, as no full-screen ad loads.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
