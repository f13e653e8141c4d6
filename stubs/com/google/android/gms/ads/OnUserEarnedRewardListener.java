// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: no ad is ever available,
// never called, as no rewarded ad loads.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
