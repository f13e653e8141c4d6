// Stand-in for the AppsFlyer SDK (af-android-sdk), which no registry serves: attribution is unavailable,
// so only the failure callbacks are ever called.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String error);
}
