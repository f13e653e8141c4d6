/*
 * Shares one context, one NotificationManagerCompat, the database and the preferences with the
 * transfer code. It registers both channels each time it is built. Builders from
 * buildDynamicNotification post through the same manager, so their notifications can also be
 * removed with cancel here. getNotificationSettings turns the two preferences into a defaults
 * mask.
 */
package com.syvonia.sharenow.util.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.syvonia.share.now.R;
import com.syvonia.sharenow.database.AccessDatabase;
import com.syvonia.sharenow.util.DynamicNotification;

/**
 * Makes the transfer notifications: the two channels, "tsLowPriority" for ongoing work and
 * "tsHighPriority" for questions and results, and the sound/vibration the settings ask for.
 */
public class NotificationUtils
{
    public static final String NOTIFICATION_CHANNEL_HIGH = "tsHighPriority";
    public static final String NOTIFICATION_CHANNEL_LOW = "tsLowPriority";

    private final Context mContext;
    private final NotificationManagerCompat mManager;
    private final AccessDatabase mDatabase;
    private final SharedPreferences mPreferences;

    public NotificationUtils(Context context, AccessDatabase database, SharedPreferences preferences)
    {
        mContext = context;
        mManager = NotificationManagerCompat.from(context);
        mDatabase = database;
        mPreferences = preferences;

        // Channels exist only from Android 8; below that, NotificationCompat ignores the channel
        // id. Creating a channel whose id already exists leaves its importance unchanged, so later
        // constructions keep a channel the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_HIGH,
                    context.getString(R.string.text_notificationChannelHigh), NotificationManager.IMPORTANCE_HIGH));
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_LOW,
                    context.getString(R.string.text_notificationChannelLow), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public DynamicNotification buildDynamicNotification(long notificationId, String channelId)
    {
        // The id is narrowed to int, which keeps its low 32 bits: 4294967297 becomes 1, so ids
        // that differ only above that range share one notification.
        return new DynamicNotification(getContext(), getManager(), channelId, (int) notificationId);
    }

    public void cancel(int notificationId)
    {
        mManager.cancel(notificationId);
    }

    public Context getContext()
    {
        return mContext;
    }

    public AccessDatabase getDatabase()
    {
        return mDatabase;
    }

    public NotificationManagerCompat getManager()
    {
        return mManager;
    }

    /**
     * The defaults for questions and results: sound and vibration unless the settings turn them
     * off ("notification_sound", "notification_vibrate").
     */
    public int getNotificationSettings()
    {
        // Lights are always included, and a missing preference counts as on. For example, sound
        // off and vibrate on gives DEFAULT_LIGHTS | DEFAULT_VIBRATE. On Android 8 and later the
        // channel's own settings decide instead.
        int defaults = NotificationCompat.DEFAULT_LIGHTS;
        if (mPreferences.getBoolean("notification_sound", true))
            defaults |= NotificationCompat.DEFAULT_SOUND;
        if (mPreferences.getBoolean("notification_vibrate", true))
            defaults |= NotificationCompat.DEFAULT_VIBRATE;
        return defaults;
    }
}
