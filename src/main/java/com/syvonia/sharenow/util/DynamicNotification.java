package com.syvonia.sharenow.util;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * A notification builder that keeps its id, so the same object can be shown again after a change
 * (it replaces itself) and cancelled later.
 */
public class DynamicNotification extends NotificationCompat.Builder
{
    private final NotificationManagerCompat mManager;
    private final int mNotificationId;

    public DynamicNotification(Context context, NotificationManagerCompat manager, String channelId, int notificationId)
    {
        super(context, channelId);
        mManager = manager;
        mNotificationId = notificationId;
    }

    /**
     * Posts (or re-posts) the notification. Without the notification permission nothing is posted.
     */
    public DynamicNotification show()
    {
        try {
            mManager.notify(mNotificationId, build());
        } catch (SecurityException ignored) {
        }
        return this;
    }

    public void cancel()
    {
        mManager.cancel(mNotificationId);
    }

    public int getNotificationId()
    {
        return mNotificationId;
    }

    /**
     * Shows the bar at the given percent and posts the change.
     */
    public DynamicNotification updateProgress(int percent)
    {
        setProgress(100, percent, false);
        return show();
    }
}
