// Stand-in for Meta Audience Network (audience-network-sdk), which no registry serves: no ad is ever available,
// so there is nothing to set up.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
