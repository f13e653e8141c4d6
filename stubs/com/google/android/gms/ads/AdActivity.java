// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: no ad is ever available,
// the activity that would host full-screen ads; nothing ever starts it.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
