// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: no ad is ever available,
// only onAdFailedToLoad is ever called.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
