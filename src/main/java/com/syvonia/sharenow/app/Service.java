/*
 * Gives every service the app's default preferences, fetched again on each call, and one
 * NotificationUtils per service instance.
 */
package com.syvonia.sharenow.app;

import android.content.SharedPreferences;

import com.syvonia.sharenow.util.AppUtils;
import com.syvonia.sharenow.util.notification.NotificationUtils;

/**
 * Base of the app's services: the default preferences and the notification helper, made once.
 */
public abstract class Service extends android.app.Service
{
    private NotificationUtils mNotificationUtils;

    public SharedPreferences getDefaultPreferences()
    {
        return AppUtils.getDefaultPreferences(getApplicationContext());
    }

    public NotificationUtils getNotificationUtils()
    {
        // Built on first use from the application context, the app database and the default
        // preferences, then reused by that service instance.
        if (mNotificationUtils == null)
            mNotificationUtils = new NotificationUtils(getApplicationContext(), AppUtils.getDatabase(getApplicationContext()),
                    getDefaultPreferences());

        return mNotificationUtils;
    }
}
