// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: no ad is ever available,
// the status says nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
