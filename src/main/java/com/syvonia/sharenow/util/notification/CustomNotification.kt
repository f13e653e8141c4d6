/*
 * Posts the app's notifications on a single high-importance, silent channel under one fixed id.
 * There are two kinds: a plain title-and-body notification, and a custom-layout notification with
 * three buttons that each open HomeActivity with a different action. Each public entry point first
 * checks notification permission, then creates the channel on API 26 and later if it is missing,
 * builds the notification and posts it through the system NotificationManager. Because both kinds
 * use NOTIFICATION_ID, one replaces the other, and removeNotification(NOTIFICATION_ID) clears
 * whichever is showing.
 */
@file:JvmName("CustomNotificationKtKt")

package com.syvonia.sharenow.util.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.syvonia.share.now.R
import com.syvonia.sharenow.activity.home.HomeActivity
import com.syvonia.sharenow.util.AppUtils
import com.syvonia.sharenow.util.isNotificationPermissionGranted

private const val NOTIFICATION_CHANNEL_ID = "com.syvonia.fast.share.app"
private const val NOTIFICATION_CHANNEL_NAME = "com.syvonia.fast.share"
const val NOTIFICATION_ID = 1337
/**
 * All three button PendingIntents share this request code, but their actions differ, so
 * Intent.filterEquals keeps them apart and they do not overwrite each other.
 */
const val PENDING_NOTIFICATION_REQUEST_CODE = 222

fun Context.showNotification(
    title: String?,
    body: String?,
): Pair<Int, Notification> {
    if (!isNotificationPermissionGranted()) {
        // Without permission nothing is posted, and the pair holds -1 and an empty Notification
        // instead of the real id and notification.
        return Pair(-1, Notification())
    }
    createNotificationChannelIfNeeded()
    val notification = createNotificationBuilder(title, body)
    val notificationManager = notificationManager()
    notificationManager?.notify(NOTIFICATION_ID, notification)
    return Pair(NOTIFICATION_ID, notification)
}

fun Context.showCustomNotification() {
    if (!isNotificationPermissionGranted()) {
        return
    }
    // Returns early if any notification with NOTIFICATION_ID is showing, including a plain one
    // from showNotification, so the custom notification is posted only when that id is free.
    if (isNotificationActive(NOTIFICATION_ID))
        return

    createNotificationChannelIfNeeded()
    val notification = createCustomNotificationBuilder()
    val notificationManager = notificationManager()
    notificationManager?.notify(NOTIFICATION_ID, notification)
}

private fun Context.createNotificationChannelIfNeeded() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager = notificationManager()
        // An existing channel is left untouched, so changes to the settings below only apply on
        // devices where the channel does not exist yet.
        if (notificationManager?.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
            val channel = NotificationChannel(
                /* id = */ NOTIFICATION_CHANNEL_ID,
                /* name = */ NOTIFICATION_CHANNEL_NAME,
                /* importance = */ NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableVibration(false)
            // A null sound together with disabled vibration keeps this high-importance channel
            // from making noise.
            channel.setSound(null, null)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager?.createNotificationChannel(channel)
        }
    }
}

private fun Context.createNotificationBuilder(
    title: String?,
    body: String?,
): Notification {
    return NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_notification)
        .setShowWhen(true)
        .setAutoCancel(true)
        .setContentTitle(title ?: "")
        .setContentText(body ?: "")
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setSilent(true)
        .setLargeIcon(
            /* l = */ BitmapFactory.decodeResource(resources, R.drawable.ic_notification)
        )
        .build()
}


fun Context.createCustomNotificationBuilder(): Notification {
    val notificationLayout = RemoteViews(packageName, R.layout.custom_notification_layout)

    notificationLayout.setOnClickPendingIntent(R.id.btnSender,createPendingIntent("android.intent.action.ACTION_SEND"))
    notificationLayout.setOnClickPendingIntent(R.id.btnReceiver,createPendingIntent("android.intent.action.ACTION_RECEIVE"))
    notificationLayout.setOnClickPendingIntent(R.id.btnConnectPC,createPendingIntent("android.intent.action.ACTION_CONNECT_PC"))

    return NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_notification)
        .setShowWhen(true)
        .setAutoCancel(true)
        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
        .setCustomContentView(notificationLayout)
        .setSilent(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .build()
}


/**
 * Wraps an Intent for HomeActivity with the given action, using the flags from
 * AppUtils.getPendingIntent(), and returns null if ClassNotFoundException is thrown.
 */
private fun Context.createPendingIntent(
    actionValue: String = "is_notification_clicked"
) =
    try {
        Intent(this, HomeActivity::class.java).setAction(actionValue).let {
            PendingIntent.getActivity(
                this,
                PENDING_NOTIFICATION_REQUEST_CODE,
                it,
                AppUtils.getPendingIntent()
            )
        }
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
        null
    }

// Checks whether a notification with the given id is currently shown.
private fun Context.isNotificationActive(notificationId: Int): Boolean {
    // Yields false when the manager or its active list is null.
    return notificationManager()?.activeNotifications?.any { it.id == notificationId } ?: false
}


// Cancel a notification.
fun Context.removeNotification(notificationId: Int) {
    notificationManager()?.cancel(notificationId)
}


/**
 * The nullable cast makes every caller use safe calls, so a null service turns them into no-ops.
 */
fun Context.notificationManager() =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
