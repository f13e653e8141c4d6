// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: no ad is ever available,
// a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
