// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: no ad is ever available,
// listeners of banners and native loaders only ever hear onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
