/*
 * Downloads are chained rather than looped. downloadFile(index) starts one Task, and its success
 * or failure listener, running on the main thread, calls downloadFile(index + 1), so files
 * download one after another and counts is only touched from that thread. Each success adds one to
 * a category chosen from the file's MIME type, and those counts make up the log line. The stop
 * broadcast sets a flag that ends the chain at its next step, then writes the log for what has
 * finished and stops the service. isLogWritten keeps the chain's end and a stop from writing the
 * log twice.
 */
package com.syvonia.sharenow.gdrive.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syvonia.share.now.R
import com.syvonia.sharenow.activity.RestoreDriveDataActivity
import com.syvonia.sharenow.gdrive.DriveConstants
import com.syvonia.sharenow.gdrive.DriveServiceHelper
import com.syvonia.sharenow.gdrive.model.GoogleDriveFileHolder
import com.syvonia.sharenow.gdrive.showLongToastError
import com.syvonia.sharenow.util.FileUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Foreground service that downloads the files of the backup chosen in RestoreDriveDataActivity
 * (its static filesList), one at a time, into "Fast Share/Backup/<FileUtils.currentDateTimeReceive>/",
 * then writes that folder's receive log (smart_share_root_receive/smart_share_text.txt and info.txt,
 * as a transfer does) and sends "drive_downloading_success_data_broadcast". A file that fails is
 * skipped. "stop_downloading_service" stops it after the current file.
 */
class DownloadFileService : Service() {

    /**
     * Stays null if no account is signed in, in which case the service stops without downloading.
     */
    private var driveServiceHelper: DriveServiceHelper? = null
    /**
     * Filled from the restore screen's static list when the service starts.
     */
    private val files = ArrayList<GoogleDriveFileHolder>()
    /**
     * Assigned in onStartCommand before the first download begins.
     */
    private lateinit var backupFolder: File
    /**
     * Checked at the start of each step, so the download in progress finishes but no further one
     * starts.
     */
    private var isServiceStop = false
    private var isLogWritten = false
    /**
     * linkedMapOf keeps insertion order, which fixes the order of entries in the log line. Every
     * category starts at 0, so getValue always finds its key.
     */
    private val counts = linkedMapOf("Images" to 0, "Videos" to 0, "Music" to 0, "Apps" to 0, "Files" to 0)

    /**
     * Flags the stop, keeps what has already downloaded by writing the log, and ends the service.
     */
    private val stopService: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            isServiceStop = true
            writeReceiveLog()
            stopSelf()
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels are needed from Android O; the null sound keeps this ongoing
            // notification silent.
            val channel = NotificationChannel(CHANNEL_ID, "Downloading files service", NotificationManager.IMPORTANCE_DEFAULT)
            channel.setSound(null, null)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        val filter = IntentFilter(DriveConstants.STOP_DOWNLOADING_SERVICE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a receiver registered at runtime must declare its export flag; older
            // versions use the two-argument form.
            registerReceiver(stopService, filter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(stopService, filter)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The cancel action opens the restore screen with "disable", which asks before stopping.
        val disableIntent = Intent(this, RestoreDriveDataActivity::class.java).putExtra("disable", true)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_IMMUTABLE is required for pending intents on Android 12 and later;
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        val disablePendingIntent = PendingIntent.getActivity(this, 0, disableIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.text_appName))
            .setContentText(getString(R.string.downloading_from_drive))
            .addAction(R.drawable.ic_file_download_white_24dp, getString(R.string.cancel_downloading_action), disablePendingIntent)
            .setCategory(NotificationCompat.CATEGORY_SERVICE).setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.ic_file_download_white_24dp)
            .build()
        // The service goes to the foreground before any network work starts.
        startForeground(NOTIFICATION_ID, notification)

        Log.d(TAG, "Restoring backup " + intent?.getStringExtra("backup_id"))
        // A null list adds nothing. downloadFile(0) then ends at once, writes no log because all
        // counts are 0, sends the success broadcast and stops.
        files.addAll(RestoreDriveDataActivity.filesList ?: ArrayList())
        backupFolder = File(Environment.getExternalStorageDirectory(), "Fast Share/Backup/" + FileUtils.currentDateTimeReceive)
        driveServiceHelper = DriveServiceHelper.getDriveServiceHelper(this)
        if (driveServiceHelper == null) {
            showLongToastError("Please sign in to Google Drive again.")
            stopSelf()
        } else {
            // Starts the chain; every later step is started by the previous download's listener.
            downloadFile(0)
        }
        // Not restarted: the list and the folder name live in the restore screen's process state.
        return START_NOT_STICKY
    }

    private fun downloadFile(index: Int) {
        if (isServiceStop) return
        // The end of the chain. With three files, downloadFile(3) lands here.
        if (index >= files.size) {
            writeReceiveLog()
            sendBroadcast(Intent(DriveConstants.DRIVE_DOWNLOADING_SUCCESS_DATA_BROADCAST).setPackage(packageName))
            stopSelf()
            return
        }
        val holder = files[index]
        val fileId = holder.id
        // A holder without an id is skipped and not counted.
        if (fileId == null) {
            downloadFile(index + 1)
            return
        }
        // If the holder has no name, the file id is used as the local file name.
        driveServiceHelper!!.downloadFile(fileId, File(backupFolder, holder.name ?: fileId))
            .addOnSuccessListener {
                val key = categoryOf(holder.mimeType)
                // categoryOf only returns keys that already exist in counts, so getValue never
                // fails here.
                counts[key] = counts.getValue(key) + 1
                downloadFile(index + 1)
            }
            .addOnFailureListener { e ->
                Log.e(TAG, "Download of ${holder.name} failed", e)
                FirebaseCrashlytics.getInstance().recordException(e)
                showLongToastError("Could not download ${holder.name}")
                // A failure is not counted, and the chain moves on to the next file.
                downloadFile(index + 1)
            }
    }

    /**
     * For example, "image/jpeg" maps to Images, an APK to Apps, and "application/pdf" or a missing
     * type to Files.
     */
    private fun categoryOf(mimeType: String?): String = when {
        mimeType == null -> "Files"
        mimeType.startsWith("image/") -> "Images"
        mimeType.startsWith("video/") -> "Videos"
        mimeType.startsWith("audio/") -> "Music"
        mimeType == "application/vnd.android.package-archive" -> "Apps"
        else -> "Files"
    }

    /**
     * The same log a received transfer gets, so the backup tab and the Drive-restore history list
     * this date. Written once, and only when something was downloaded.
     */
    private fun writeReceiveLog() {
        // With two images and one other file, the line ends in
        // "Images:2,Videos:0,Music:0,Apps:0,Files:1".
        if (isLogWritten || counts.values.sum() == 0) return
        isLogWritten = true
        val now = Date()
        // Locale.US keeps the month names and the AM/PM marker in English whatever the device's
        // language.
        val log = "Date:" + SimpleDateFormat("dd MMM yyyy", Locale.US).format(now) +
                ",Time:" + SimpleDateFormat("hh:mm a", Locale.US).format(now) +
                ",device:Google Drive,action:From," +
                counts.entries.joinToString(",") { "${it.key}:${it.value}" }
        // A write failure is only logged; the service still finishes normally.
        try {
            val folder = File(backupFolder, "smart_share_root_receive")
            folder.mkdirs()
            File(folder, "smart_share_text.txt").writeText(log)
            File(folder, "info.txt").writeText("From")
        } catch (e: Exception) {
            Log.e(TAG, "The receive log could not be written", e)
        }
    }

    /**
     * Started only, never bound.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreate.
        unregisterReceiver(stopService)
    }

    companion object {
        private const val TAG = "DownloadFileService"
        private const val CHANNEL_ID = "channel_id_download"
        private const val NOTIFICATION_ID = 12346
    }
}
