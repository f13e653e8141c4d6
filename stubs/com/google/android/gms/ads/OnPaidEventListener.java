// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: no ad is ever available,
// never called.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
