// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: no ad is ever available,
// so every load reports this error with the "no fill" code.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill: ads are not available on this device.");
    }
}
