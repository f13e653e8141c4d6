/*
 * Posts and removes one fixed-id notification whose custom layout text and button label come from
 * shared preferences; any tap opens StartActivity. showMainNotification checks the notification
 * permission on Android 13 and later, makes sure the channel exists, builds the RemoteViews
 * notification and posts it. The NotificationManager is fetched once from the application context
 * and kept in a static field shared by all calls.
 */
package com.syvonia.sharenow.util.notification;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.util.Pair;

import com.melriren.common.SharedPrefHelper;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.App;
import com.syvonia.sharenow.activity.start.StartActivity;
import com.syvonia.sharenow.util.AppUtils;

public class CustomNotification {

    /**
     * Posting always reuses this id, so each call replaces the previous notification and
     * removeNotification with this id clears it.
     */
    public static final int RECORDING_NOTIFICATION_ID = 101;

    private static final String NOTIFICATION_CHANNEL_NAME = "com.syvonia.sharenow";
    private static final String NOTIFICATION_CHANNEL_ID = "com.syvonia.sharenow.app";

    private static NotificationManager notificationManager;

    /**
     * Returns null on API 33+ without POST_NOTIFICATIONS, so callers must handle null; otherwise
     * it returns the posted id and notification as a pair.
     */
    public static Pair<Integer, Notification> showMainNotification(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }
        // On API 26+ the channel must exist before posting, or the system won't display the
        // notification.
        createNotificationChannel();
        Notification notification = createMainCustomNotification(context);
        getNotificationManager().notify(RECORDING_NOTIFICATION_ID, notification);
        return new Pair<>(RECORDING_NOTIFICATION_ID, notification);
    }

    private static void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            // A silent channel whose content is shown in full on the lock screen; creating it
            // again with the same id doesn't reset settings the user changed.
            channel.setSound(null, null);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = getNotificationManager();
            // Skipped while notifications are disabled for the app.
            if (manager != null && manager.areNotificationsEnabled()) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Lazily cached from App.context, not the caller's context, so every call shares one manager.
     */
    private static NotificationManager getNotificationManager() {
        if (notificationManager != null)
            return notificationManager;
        notificationManager = (NotificationManager) App.context.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        return notificationManager;
    }

    private static Notification createMainCustomNotification(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
        // With saved text, the detail line shows it and the type picks the button label and image;
        // without text, only the click handler is set and the layout keeps its defaults.
        if (!SharedPrefHelper.readString("notification_text").isEmpty()) {
            remoteViews.setOnClickPendingIntent(R.id.bt_notification, getRecordingPendingIntent(context, SharedPrefHelper.readString("notification_type")));
            remoteViews.setTextViewText(R.id.tv_notification_detail, SharedPrefHelper.readString("notification_text"));
            // Compared ignoring case, so "clone" or "CLONE" gives the Clone label and icon; any
            // other type gets Remove.
            if (SharedPrefHelper.readString("notification_type").equalsIgnoreCase("clone")) {
                remoteViews.setTextViewText(R.id.bt_notification, "Clone");
                remoteViews.setImageViewResource(R.id.img_notification, R.drawable.ic_clone);
            } else {
                remoteViews.setTextViewText(R.id.bt_notification, "Remove");
                remoteViews.setImageViewResource(R.id.img_notification, R.drawable.ic_remover_duplicate);
            }

        } else {
            remoteViews.setOnClickPendingIntent(R.id.bt_notification, getRecordingPendingIntent(context, SharedPrefHelper.readString("notification_type")));
        }
        return customNotificationBuilder(context, remoteViews);
    }

    private static Notification customNotificationBuilder(Context context, RemoteViews remoteViews) {
        int smallIcon = AppUtils.getValidNotificationIcon();
        // DecoratedCustomViewStyle wraps the custom view in the system's standard header;
        // PRIORITY_LOW matters only below API 26, where channels don't exist.
        return new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContent(remoteViews)
                .build();
    }


    private static PendingIntent getRecordingPendingIntent(Context context, String type) {
        Intent intent = new Intent(context, StartActivity.class);
        return PendingIntent.getActivity(context, 0, intent, AppUtils.getPendingIntent());
    }

    public static void removeNotification(int id) {
        getNotificationManager().cancel(id);
    }
}
