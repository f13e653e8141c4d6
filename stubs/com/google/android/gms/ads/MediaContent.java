// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: no ad is ever available,
// media of a native ad, which never loads.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
