/*
 * Runs as a foreground service that copies the items chosen in DriveSharingActivity, makes one
 * Drive folder for each non-empty category, uploads the items one at a time, and records each
 * uploaded file under the user's node in the Realtime Database. Control moves through a chain of
 * callbacks. First, createCloudFolders and createFolderCallBack call each other until every needed
 * folder has an id. Then the upload methods work through contacts, images, videos, music and
 * documents in that order. Each Drive upload leads to saveToFireBase, whose callbacks broadcast
 * progress and call callRecursive for the next index, and a stop broadcast sets isServiceStop so
 * the chain halts at its next step.
 */
package com.syvonia.sharenow.gdrive.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.syvonia.share.now.R
import com.syvonia.sharenow.activity.DriveSharingActivity
import com.syvonia.sharenow.adapter.SendDocumentListAdapter
import com.syvonia.sharenow.adapter.SendImageListAdapter
import com.syvonia.sharenow.adapter.SendMusicListAdapter
import com.syvonia.sharenow.adapter.SendVideoListAdapter
import com.syvonia.sharenow.app.Service
import com.syvonia.sharenow.gdrive.DriveServiceHelper
import com.syvonia.sharenow.gdrive.GDriveRepo
import com.syvonia.sharenow.gdrive.dismissProgressDialog
import com.syvonia.sharenow.gdrive.getFormattedTimeWithDate
import com.syvonia.sharenow.gdrive.model.GoogleDriveFileHolder
import com.syvonia.sharenow.gdrive.showLongToastError
import com.syvonia.sharenow.models.ContactModel
import com.syvonia.sharenow.util.AppUtils
import com.syvonia.sharenow.util.FileUtils
import com.syvonia.sharenow.util.ToastUtils

import java.io.File
import java.util.Calendar

/**
 * Progress is held in fields shared by the callbacks. Each folder or upload step starts the next
 * one only from its own completion callback.
 */
class FileUploadingService : Service() {

    /**
     * Set in init. If it is still null when folders are made, createFolderCallBack stops the
     * service.
     */
    private var driveServiceHelper: DriveServiceHelper? = null
    /**
     * These flags are set by createFolderCallBack. createCloudFolders reads them to pick the next
     * folder it still has to make.
     */
    var isImageFolderCreated = false
    var isVideoFolderCreated = false
    var isAudioFolderCreated = false
    var isContactFolderCreated = false
    var isFileFolderCreated = false
    /**
     * Each of these is set when the last item of its category is started, not when it finishes. So
     * the broadcast for that last item already reports the category as done.
     */
    private var isContactUploaded = false
    private var isImagesUploaded = false
    private var isVideosUploaded = false
    private var isMusicUploaded = false
    private var isFileUploaded = false
    /**
     * Set by the stop broadcast; checked in callRecursive and in the folder callback so that no
     * further item is started after a stop.
     */
    var isServiceStop = false
    private lateinit var notificationManager: NotificationManager
    /**
     * Assigned here at construction and again in init.
     */
    private var firebaseDatabase: FirebaseDatabase = FirebaseDatabase.getInstance()
    private var usersRef: DatabaseReference =
        firebaseDatabase.reference.child("smart_share").child("users")
    /**
     * Set in init. It becomes the text "null" when the intent or its extra is missing, because
     * toString on a null String? returns that.
     */
    private var user_id = ""
    val CHANNEL_ID = "channel_id_upload"
    /**
     * Copies of the activity's selections, which the upload chain reads. createCloudFolders reads
     * the activity's own lists instead.
     */
    var driveImagesList = java.util.ArrayList<SendImageListAdapter.ImageHolder>()
    var driveVideosList = java.util.ArrayList<SendVideoListAdapter.VideoHolder>()
    var driveMusicList = java.util.ArrayList<SendMusicListAdapter.SongHolder>()
    var driveFileList = java.util.ArrayList<SendDocumentListAdapter.FileHolder>()
    var driveContactList = java.util.ArrayList<ContactModel>()
    /**
     * Drive folder ids, empty until the matching folder callback fills them. Every upload in a
     * category is sent to that category's id.
     */
    var imageFolderId = ""
    var videoFolderId = ""
    var audioFolderId = ""
    var fileFolderId = ""
    var contactFolderId = ""

    /**
     * Running Drive and database tasks are not cancelled. Their callbacks check isServiceStop and
     * do not start another item.
     */
    private val stopService: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            isServiceStop = true;
            stopSelf()
        }
    }

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        // RECEIVER_EXPORTED exists only from API 33, so older versions register without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                stopService, IntentFilter("stop_uploading_service"),
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(stopService, IntentFilter("stop_uploading_service"))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The notification's cancel action opens DriveSharingActivity with "disable" set to true.
        // CLEAR_TOP brings an existing instance forward by clearing activities above it.
        val disableIntent = Intent(
            this@FileUploadingService,
            DriveSharingActivity::class.java
        ).putExtra("disable", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val disablePendingIntent = PendingIntent.getActivity(
            this@FileUploadingService,
            0,
            disableIntent,
            AppUtils.getPendingIntent()
        )
        val builder = NotificationCompat.Builder(this@FileUploadingService, CHANNEL_ID)
            .setContentTitle(getString(R.string.text_appName))
            .setContentText("Uploading Files To Drive ...")
            .addAction(
                R.drawable.arrow_up,
                "Cancel Uploading",
                disablePendingIntent
            )
            .setCategory(NotificationCompat.CATEGORY_SERVICE).setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.arrow_up)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    this@FileUploadingService.resources,
                    R.drawable.arrow_up
                )
            )
        // The service goes foreground before any work starts. START_NOT_STICKY means the system
        // does not recreate it after killing it, so an interrupted upload is not resumed.
        startForeground(12345, builder.build())
        init(intent)
        return START_NOT_STICKY
    }

    /**
     * Notification channels exist only from Android O (API 26). On older versions
     * NotificationCompat ignores the builder's channel id.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "My uploading file service."

            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            // The channel plays no sound and hides its content on a secure lock screen.
            channel.setSound(null, null);
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE;
            notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Each call appends the activity's current selections to the copies without clearing them
     * first, then starts folder creation.
     */
    private fun init(intent: Intent?) {
        firebaseDatabase = FirebaseDatabase.getInstance()
        usersRef = firebaseDatabase.reference.child("smart_share").child("users")
        user_id = intent?.getStringExtra("user_id").toString()
        driveServiceHelper = DriveServiceHelper.getDriveServiceHelper(this)
        // copy the selected items from the drive sharing activity
        driveImagesList.addAll(DriveSharingActivity.driveImagesList)
        driveVideosList.addAll(DriveSharingActivity.driveVideosList)
        driveMusicList.addAll(DriveSharingActivity.driveMusicList)
        driveFileList.addAll(DriveSharingActivity.driveFilesList)
        driveContactList.addAll(DriveSharingActivity.driveContactList)

        createCloudFolders()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Makes at most one folder per call, in the order contact, image, video, audio, file. The
     * success callback sets that category's flag and calls back here, so the next missing folder
     * gets made. Once every non-empty category has its flag, uploading begins. The folder name
     * comes from the first item's MIME type with "/" replaced, so "image/jpeg" becomes
     * "image-jpeg". The index 1 to 5 tells the callback which fields to fill.
     */
    internal fun createCloudFolders() {
        if (!isContactFolderCreated && DriveSharingActivity.driveContactList.size > 0) {
            println("checking the folder creating callback.....44")
            createFolderCallBack(
                driveServiceHelper, user_id, DriveSharingActivity.driveContactList[0].mimeType.replace("/", "-"),
                1, "contact"
            )
        } else if (!isImageFolderCreated && DriveSharingActivity.driveImagesList.size > 0) {
            println("checking the folder creating callback.....11")
            createFolderCallBack(
                driveServiceHelper, user_id, DriveSharingActivity.driveImagesList[0].mimeType.replace("/", "-"),
                2, "image"
            )
        } else if (!isVideoFolderCreated && DriveSharingActivity.driveVideosList.size > 0) {
            println("checking the folder creating callback.....22")
            createFolderCallBack(
                driveServiceHelper, user_id, DriveSharingActivity.driveVideosList[0].mimeType.replace("/", "-"),
                3, "video"
            )
        } else if (!isAudioFolderCreated && DriveSharingActivity.driveMusicList.size > 0) {
            println("checking the folder creating callback.....33")
            createFolderCallBack(
                driveServiceHelper, user_id, DriveSharingActivity.driveMusicList[0].mimeType.replace("/", "-"),
                4, "audio"
            )
        } else if (!isFileFolderCreated && DriveSharingActivity.driveFilesList.size > 0) {
            println("checking the folder creating callback.....44")
            createFolderCallBack(
                driveServiceHelper, user_id, DriveSharingActivity.driveFilesList[0].mimeType.replace("/", "-"),
                5, "file"
            )
        } else {
            startUploadingFiles()
        }
    }

    /**
     * The service stops at once if the helper is null, if the task chain yields null, or if the
     * folder task fails. If a stop arrives while the task runs, the success callback returns
     * without storing the id or going on.
     */
    private fun createFolderCallBack(helper: DriveServiceHelper?, uId: String, mimeType: String, index: Int, type: String) {
        helper?.createFolderIfNotExist(uId, mimeType, type)?.addOnSuccessListener {
            if (isServiceStop) return@addOnSuccessListener
            when (index) {
                1 -> {
                    contactFolderId = it.folderId.toString()
                    isContactFolderCreated = true
                    createCloudFolders()
                }
                2 -> {
                    imageFolderId = it.folderId.toString()
                    isImageFolderCreated = true
                    createCloudFolders()
                }
                3 -> {
                    videoFolderId = it.folderId.toString()
                    isVideoFolderCreated = true
                    createCloudFolders()
                }
                4 -> {
                    audioFolderId = it.folderId.toString()
                    isAudioFolderCreated = true
                    createCloudFolders()
                }
                5 -> {
                    fileFolderId = it.folderId.toString()
                    isFileFolderCreated = true
                    createCloudFolders()
                }
            }
        }?.addOnFailureListener { stopSelf() } ?: stopSelf()
    }

    /**
     * Starts at index 0 of the first non-empty list, in the same order used for folder creation.
     * Later categories are reached when each upload method moves on after its own list runs out.
     */
    private fun startUploadingFiles() {
        if (driveContactList.isNotEmpty()) {
            uploadContactFile(0)
        } else if (driveImagesList.isNotEmpty()) {
            uploadImageFile(0)
        } else if (driveVideosList.isNotEmpty()) {
            uploadVideoFile(0)
        } else if (driveMusicList.isNotEmpty()) {
            uploadMusicFile(0)
        } else if (driveFileList.isNotEmpty()) {
            uploadDocumentFile(0)
        }
    }

    /**
     * Uploads the item at index. Once index passes the end, it shows a toast if any images existed
     * and moves to videos at index 0. The next index is started only from the upload's callbacks
     * through callRecursive, so items go strictly one after another.
     */
    private fun uploadImageFile(index: Int) {
        if (driveImagesList.size > 0 && index < driveImagesList.size) {
            val imageFile: File?
            val driveImageUri: SendImageListAdapter.ImageHolder = driveImagesList[index]
            // A null path gives a null File, which is passed on to the upload as is.
            imageFile = getRealPathFromURI(this, driveImageUri.uri, "image")
                ?.let { File(it) }
            uploadFileOnDrive(
                user_id, driveServiceHelper , imageFile,  driveImageUri.mimeType ,
                imageFolderId, index, "image"
            )

            if (index == driveImagesList.size - 1) {
                isImagesUploaded = true
            }
        } else if (index >= driveImagesList.size) {
            if (driveImagesList.size > 0)
            ToastUtils.showToast(this, "Images Uploaded Successfully")
            uploadVideoFile(0)
        }
    }

    /**
     * Same pattern as images. When the videos run out, the chain hands over to music.
     */
    private fun uploadVideoFile(index: Int) {
        if (driveVideosList.size > 0 && index < driveVideosList.size) {
            val videoFile: File?
            val videoFileUri: SendVideoListAdapter.VideoHolder =  driveVideosList[index]
            videoFile = getRealPathFromURI(this, videoFileUri.uri, "video")
                ?.let { File(it) }
            uploadFileOnDrive(
                user_id, driveServiceHelper , videoFile, videoFileUri.mimeType ,
                videoFolderId, index, "video"
            )
            if (index == driveVideosList.size - 1) {
                isVideosUploaded = true
            }
        } else if (index >= driveVideosList.size) {
            if (driveVideosList.size > 0)
            ToastUtils.showToast(this, "Videos Uploaded Successfully")
            uploadMusicFile(0)
        }
    }

    /**
     * Same pattern as images. When the music runs out, the chain hands over to documents.
     */
    private fun uploadMusicFile(index: Int) {
        if (driveMusicList.size > 0 && index < driveMusicList.size) {
            val musicFile: File?
            val musicFileUri: SendMusicListAdapter.SongHolder = driveMusicList[index]
            musicFile = getRealPathFromURI(this, musicFileUri.uri, "music")
                ?.let { File(it) }
            uploadFileOnDrive(
                user_id, driveServiceHelper , musicFile, musicFileUri.mimeType ,
                audioFolderId, index, "music"
            )
            if (index == driveMusicList.size -1) {
                isMusicUploaded = true
            }
        } else if (index >= driveMusicList.size) {
            if ( driveMusicList.size > 0)
            ToastUtils.showToast(this, "Musics Uploaded Successfully")
            uploadDocumentFile(0)
        }
    }

    /**
     * This is the last link of the chain. When documents run out, it sends a final progress
     * broadcast and the success broadcast, then stops the service, even if some uploads failed
     * along the way.
     */
    private fun uploadDocumentFile(index: Int) {
        if ( driveFileList.size > 0 && index < driveFileList.size) {
            val documentFile: File?
            val documentFileUri: SendDocumentListAdapter.FileHolder =  driveFileList[index]
            documentFile = getRealPathFromURI(this, documentFileUri.uri, "file")
                ?.let { File(it) }

            uploadFileOnDrive(
                user_id, driveServiceHelper , documentFile, documentFileUri.mimeType ,
                fileFolderId, index, "file"
            )
            if (index == driveFileList.size - 1) {
                isFileUploaded = true
            }
        } else if (index >=  driveFileList.size) {
            if (driveFileList.size > 0)
            ToastUtils.showToast(this, "Documents Uploaded Successfully")

            // Here index equals the list size, so index - 1 is the last position and sendBroadCast
            // reports it back as the size. With 3 documents, index 3 becomes 2 and the "index"
            // extra is "3". With no documents it reports "0".
            sendBroadCast(index - 1 , "file")
            sendSuccessBroadCast()

            stopSelf()
        }
    }

    /**
     * Contacts go first and always use the fixed MIME type "application/json". When they run out,
     * the chain hands over to images.
     */
    private fun uploadContactFile(index: Int) {
        if (driveContactList.size > 0 && index < driveContactList.size) {
            var file: File?
            val contactUri: ContactModel = driveContactList[index]
            file = getRealPathFromURI(this, contactUri.uri, "contact")
                ?.let { File(it) }
            uploadFileOnDrive(
                user_id, driveServiceHelper , file, "application/json" ,
                contactFolderId, index, "contact"
            )
            if (index == driveContactList.size - 1) {
                isContactUploaded = true
            }
        } else if (index >= driveContactList.size) {
            if (driveContactList.size > 0)
            ToastUtils.showToast(this@FileUploadingService, "Contacts Uploaded Successfully")
            uploadImageFile(0)
        }
    }

    /**
     * On Drive success, the folder id is stamped onto the returned holder and the holder is saved
     * to the database. On failure, a toast is shown and the chain skips to the next item with no
     * database entry. With a null helper, neither callback is attached and the chain does not
     * continue.
     */
    private fun uploadFileOnDrive( uId: String, driveServiceHelper: DriveServiceHelper?,
                                   file: File?,fileType: String, folderId: String, index: Int, uploadType: String ) {
        driveServiceHelper?.uploadFile(file, fileType, folderId)
            ?.addOnSuccessListener {
                it.folderId=folderId
                saveToFireBase(uId, it, fileType, index, uploadType)
            }
            ?.addOnFailureListener {
                showLongToastError("Backup uploading failed, we will try to upload it again at later time, ")
                callRecursive(index, uploadType)
                dismissProgressDialog()
            }
    }

    /**
     * Moves the category named by uploadType on to index + 1, or ends the service if a stop was
     * requested. Any other uploadType value does nothing.
     */
    private fun callRecursive(index: Int, uploadType: String) {
        if (!isServiceStop) {
            when (uploadType) {
                "file" -> {
                    uploadDocumentFile(index + 1)
                }
                "image" -> {
                    uploadImageFile(index + 1)
                }
                "music" -> {
                    uploadMusicFile(index + 1)
                }
                "video" -> {
                    uploadVideoFile(index + 1)
                }
                "contact" -> {
                    uploadContactFile(index + 1)
                }
            }
        } else {
            stopSelf()
        }
    }

    /**
     * Realtime Database keys may not contain . # $ [ or ], so each of these becomes "-". For
     * example, "photo.jpg" is stored as "photo-jpg".
     */
    private fun sanitizeFirebasePath(path: String): String {
        return path.replace("[.#$\\[\\]]".toRegex(), "-")
    }

    internal fun saveToFireBase(id: String, googleDriveFileHolder: GoogleDriveFileHolder,
                                type: String, index: Int, uploadType: String
    ) {
        Log.d(GDriveRepo.TAG, "saveToFireBase: $googleDriveFileHolder")
        // Dots are removed because the formatted time becomes a database key.
        val key: String = getFormattedTimeWithDate(Calendar.getInstance().timeInMillis).replace(".", "")

        usersRef.child(id).child(key)
            .child(
                if (uploadType != "contact") {
                    val types = type.split("/").toTypedArray()
                    types[0]
                } else {
                    "contact"
                }
            )
            .child(sanitizeFirebasePath(googleDriveFileHolder.name.toString()))
            .setValue(googleDriveFileHolder)
            .addOnSuccessListener {
                sendBroadCast(index, uploadType)
                Log.d(GDriveRepo.TAG, "getDriveServiceHelper: USER_FOLDER_ID= " + googleDriveFileHolder.folderId)
                callRecursive(index, uploadType)
            }
            .addOnFailureListener { e ->
                sendBroadCast(index, uploadType)
                callRecursive(index, uploadType)
                Log.e(GDriveRepo.TAG, "saveToFireBase: $e")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
    }

    /**
     * Reports progress for one category. The "index" extra is index + 1 as text, the 1-based count
     * of items handled so far, so index 0 gives "1". The totals come from the copied lists, and
     * the flags show which categories have reached their last item.
     */
    private fun sendBroadCast(index: Int, uploadType: String) {
        val intent = Intent("drive_uploading_data_broadcast")
        intent.putExtra("type", uploadType)
        intent.putExtra("index", (index + 1).toString())
        intent.putExtra("is_musics_uploaded", isMusicUploaded)
        intent.putExtra("is_images_uploaded", isImagesUploaded)
        intent.putExtra("is_videos_uploaded", isVideosUploaded)
        intent.putExtra("is_file_uploaded", isFileUploaded)
        intent.putExtra("is_contact_uploaded", isContactUploaded)
        intent.putExtra("total_contact_counter", driveContactList.size)
        intent.putExtra("total_image_counter", driveImagesList.size)
        intent.putExtra("total_videos_counter", driveVideosList.size)
        intent.putExtra("total_musics_counter",driveMusicList.size)
        intent.putExtra("total_file_counter",  driveFileList.size)
        sendBroadcast(intent)
    }

    /**
     * Sent once, after the document step ends the chain.
     */
    private fun sendSuccessBroadCast() {
        sendBroadcast(Intent("drive_uploading_success_data_broadcast"))
    }

    /**
     * Resolves the content Uri through FileUtils.getPath, and the nullable return type allows no
     * path to be found.
     */
    private fun getRealPathFromURI(context: Context, contentUri: Uri?, type: String): String? {
        return FileUtils.getPath(contentUri, context)
    }

    /**
     * Unregisters the receiver added in onCreate. This call must stay paired with that
     * registration, since unregisterReceiver throws for a receiver that is not registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(stopService)
    }
}
