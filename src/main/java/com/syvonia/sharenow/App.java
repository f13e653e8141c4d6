package com.syvonia.sharenow;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.melriren.common.ContextClass;
import com.melriren.common.Utils.RemoteConfigUtils;
import com.melriren.common.ads.AppsFlyerClass;
import com.melriren.common.ads.openad.OpenAdsManager;

import kotlin.Unit;

/**
 * The application: holds the process-wide context and runs the set-up that the shared module needs before any
 * screen starts (preferences and analytics read ContextClass, the open-ad observer must see every activity).
 * The ad SDK itself is initialised by StartActivity, since AdsManager.initialize needs an activity.
 */
// HILT: the duplicate remover's Hilt part makes this class @HiltAndroidApp(Application.class) and extends Hilt_App.
public class App extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Firebase analytics and crashlytics need the default app; its options come from the google_* strings.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
        ContextClass.init(this);
        // Read early so that the open-ad timer below sees the configured values; StartActivity waits for the fetch.
        RemoteConfigUtils.INSTANCE.init(fetched -> Unit.INSTANCE);
        AppsFlyerClass.setupAppsFlyer(this);
        OpenAdsManager.getInstance(this);
    }
}
