// Stand-in for the AppsFlyer SDK (af-android-sdk), which no registry serves: nothing is tracked or sent;
// start tells the conversion listener that attribution is unavailable.
package com.appsflyer;

import android.content.Context;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private AppsFlyerConversionListener conversionListener;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
        return this;
    }

    public void setDebugLog(boolean debug) {
    }

    public void start(Context context) {
        if (conversionListener != null) {
            conversionListener.onConversionDataFail("AppsFlyer is unavailable on this device");
        }
    }
}
