/*
 * Wraps FirebaseAnalytics behind a lazily created process-wide singleton. The constructor takes
 * its Context from ContextClass, so ContextClass.init must already have run. When that context is
 * null, firebaseAnalytics stays null and both send methods silently drop events. sendAnalytics
 * builds its own bundle, while sendAppsflyerAnalytics forwards one built by the caller.
 */
package com.melriren.common;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * This class is used to manage the analytics to Firebase
 */
public class AnalyticsManager {


    /**
     * Action words meant for sendAnalytics. ACTION_VIEW is also the bundle key under which that
     * method repeats the action.
     */
    public static final String ACTION         = "action";
    public static final String ACTION_VIEW    = "action_view";
    public static final String PRESSED        = "pressed";
    public static final String CLICKED        = "clicked";
    public static final String CHECKED        = "checked";
    public static final String SHOWED         = "showed";
    public static final String OPENED         = "opened";
    public static final String SEEK           = "seek";
    public static final String FAILED         = "failed";
    public static final String CAST           = "cast";
    public static final String DENIED         = "denied";
    public static final String ALLOWED        = "allowed";
    public static final String REQUESTED      = "requested";
    public static final String DISMISSED      = "dismissed";
    public static final String LOADED         = "loaded";
    public static final String CANCELED       = "canceled";

    private static AnalyticsManager manager = null;

    private FirebaseAnalytics firebaseAnalytics;

    private AnalyticsManager()
    {
        Context context= ContextClass.getInstance().getContext();
        if(context!=null)
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static AnalyticsManager getInstance()
    {
        if(manager == null)
            manager = new AnalyticsManager();
        return manager;
    }

    public void sendAnalytics(String itemName, String action)
    {
        Bundle bundle = new Bundle();
        // Example: sendAnalytics("scan", CLICKED) logs an event named "clicked" whose bundle holds
        // CONTENT_TYPE="scan" and action_view="clicked".
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, itemName);
        bundle.putString(AnalyticsManager.ACTION_VIEW, action);
        if(firebaseAnalytics!=null)
            firebaseAnalytics.logEvent(action, bundle);
    }


    public void sendAppsflyerAnalytics(String eventName,Bundle bundle)
    {
        // The bundle is logged unchanged under eventName through the same Firebase instance, and
        // this method adds no parameters of its own.
        if(firebaseAnalytics!=null)
            firebaseAnalytics.logEvent(eventName, bundle);
    }

}
