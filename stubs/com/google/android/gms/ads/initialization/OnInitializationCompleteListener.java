// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: no ad is ever available,
// called once initialize has run.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
