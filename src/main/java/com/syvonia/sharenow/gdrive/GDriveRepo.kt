/*
 * Uploads a local file to Google Drive and records the upload in Firebase Realtime Database.
 * saveToGDrive obtains a DriveServiceHelper and chains three asynchronous steps: get a folder for
 * the uid and file type, upload the file into it, then store the returned holder under
 * smart_share/users/uid/timestamp/type/name. Each step starts only from the previous step's
 * success listener, and a failure at any step dismisses the progress dialog and records the
 * exception. The repository is a lazily created singleton that keeps a reference to the users
 * node.
 */
package com.syvonia.sharenow.gdrive

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import com.syvonia.sharenow.gdrive.model.GoogleDriveFileHolder
import java.io.File
import java.util.Calendar

class GDriveRepo {

    companion object {
        private var sInstance: GDriveRepo? = null
        val TAG: String = GDriveRepo::class.java.simpleName
        const val COLLECTION_ID = "smart_share"
        const val USER_UID = "UID"
        const val BPM_REF = "BPM_REF"
        const val FOLDER_IDs = "folder_ids"

        fun getInstance(): GDriveRepo {
            // Created on the first call and reused afterwards.
            sInstance = sInstance ?: GDriveRepo()
            return sInstance as GDriveRepo
        }
    }

    private val firebaseDatabase = FirebaseDatabase.getInstance()
    /**
     * Each user's uploads are stored beneath this node, keyed by uid.
     */
    private val usersRef = firebaseDatabase.reference.child(COLLECTION_ID).child("users")


    fun saveToGDrive(context: Context, uId: String, file: File, fileType: String) {
        // The helper may be null; createFolder handles that case.
        createFolder(context, uId, DriveServiceHelper.getDriveServiceHelper(context), file, fileType)

    }

    private fun createFolder(
        context: Context,
        uId: String,
        driveServiceHelper: DriveServiceHelper?,
        file: File,
        fileType: String
    ) {
        // The folder must exist before the upload because its id becomes the upload parent. With
        // no helper an error is shown and the dialog is dismissed.
        driveServiceHelper?.createFolderIfNotExist(uId, fileType, "")
            ?.addOnSuccessListener { googleDriveFileHolder ->
                Log.d(TAG, "saveToGDrive: $googleDriveFileHolder")
                uploadFile(uId, driveServiceHelper, file, fileType, googleDriveFileHolder)
            }
            ?.addOnFailureListener { e ->
                Log.e(TAG, "onFailure -> Create Folder: $e")
                showLongToastError("Backup uploading failed, we will try to upload it again at later time, ")
                dismissProgressDialog()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            ?: run {
                showLongToastError("Backup uploading failed, we will try to upload it again at later time, ")
                dismissProgressDialog()
            }

    }

    private fun uploadFile(
        uId: String,
        driveServiceHelper: DriveServiceHelper,
        file: File,
        fileType: String,
        googleDriveFileHolder: GoogleDriveFileHolder
    ) {

        driveServiceHelper.uploadFile(file, fileType, googleDriveFileHolder.folderId)
            .addOnSuccessListener { result ->
                result.folderId = googleDriveFileHolder.folderId
                saveToFireBase(uId, result, fileType)
            }
            .addOnFailureListener { e ->
                Log.e(TAG, "onFailure-> Upload File: $e")
                showLongToastError("Backup uploading failed, we will try to upload it again at later time, ")
                dismissProgressDialog()
                FirebaseCrashlytics.getInstance().recordException(e)
            }

    }

    internal fun saveToFireBase(id: String, googleDriveFileHolder: GoogleDriveFileHolder, type: String) {
        Log.d(TAG, "saveToFireBase: $googleDriveFileHolder")
        // Realtime Database keys cannot contain . # $ [ ] or /, so these are replaced by dashes.
        // For example, type "image/png" becomes "image-png" and name "my.photo#1.jpg" becomes
        // "my-photo-1-jpg"; a null name becomes "null". The timestamp level separates uploads made
        // at different times.
        usersRef.child(id).child(getFormattedTimeWithDate(Calendar.getInstance().timeInMillis)).child(
            type.replace("/", "-")
        ).child(
            googleDriveFileHolder.name.toString()
                .replace(".", "-")
                .replace(Regex("[#\$\\[\\]/]"), "-")
        ).setValue(googleDriveFileHolder)
            .addOnSuccessListener {
                Log.d(
                    TAG,
                    "getDriveServiceHelper: USER_FOLDER_ID= ${googleDriveFileHolder.folderId}"
                )
                showShortToastSuccess("File is uploaded successfully!")
                dismissProgressDialog()
            }.addOnFailureListener { e ->
                Log.e(TAG, "saveToFireBase: $e")
                dismissProgressDialog()
                FirebaseCrashlytics.getInstance().recordException(e)
            }

    }

    fun getValueFromFirebase(uid: String, id: String, callback: (String?) -> Unit) {
        callback(null)
    }


    /**
     * Returns the DATA column of the first row matched by the URI; the finally block closes the
     * cursor whether reading succeeds or throws.
     */
    private fun getRealPathFromURI(context: Context, contentUri: Uri?): String {

        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.getContentResolver().query(contentUri!!, proj, null, null, null)
            val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(column_index)!!
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }

    }


}
