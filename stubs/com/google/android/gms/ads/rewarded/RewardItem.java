// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: no ad is ever available,
// no reward is ever earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
