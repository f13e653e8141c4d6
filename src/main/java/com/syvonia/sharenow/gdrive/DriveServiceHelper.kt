package com.syvonia.sharenow.gdrive

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.FileContent
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.melriren.common.SharedPrefHelper
import com.syvonia.share.now.R
import com.syvonia.sharenow.gdrive.model.GoogleDriveFileHolder
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import com.google.api.services.drive.model.File as DriveFile

/**
 * The app's Drive calls, each run on one background thread and returned as a Task whose listeners
 * run on the main thread. Folders are kept as smart_share/<uid>/<type>/<name> under My Drive.
 */
class DriveServiceHelper(private val drive: Drive) {

    private val executor: Executor = Executors.newSingleThreadExecutor()

    /**
     * Finds, or creates, each folder of the path smart_share/<uId>/<type>/<folderName> (a blank
     * type is left out). The holder's folderId is the last folder's id, the parent for uploads.
     */
    fun createFolderIfNotExist(uId: String, folderName: String, type: String): Task<GoogleDriveFileHolder> =
        Tasks.call(executor) {
            var folder: DriveFile? = null
            for (name in listOf(DriveConstants.APP_PATH, uId, type, folderName).filter { it.isNotBlank() }) {
                val parent = folder?.id ?: "root"
                folder = findFolder(name, parent) ?: drive.files().create(
                    DriveFile().setName(name).setMimeType(FOLDER_MIME_TYPE).setParents(listOf(parent))
                ).setFields(FILE_FIELDS).execute()
            }
            holderOf(folder!!).apply { folderId = id }
        }

    /** Uploads the file into the folder; fails when there is no file. */
    fun uploadFile(file: File?, mimeType: String, folderId: String?): Task<GoogleDriveFileHolder> =
        Tasks.call(executor) {
            requireNotNull(file) { "No file to upload" }
            val metadata = DriveFile().setName(file.name).setMimeType(mimeType)
            if (!folderId.isNullOrEmpty()) metadata.setParents(listOf(folderId))
            holderOf(drive.files().create(metadata, FileContent(mimeType, file)).setFields(FILE_FIELDS).execute())
        }

    /** Writes the Drive file's content to target (creating its folder) and returns target. */
    fun downloadFile(fileId: String, target: File): Task<File> =
        Tasks.call(executor) {
            target.parentFile?.mkdirs()
            FileOutputStream(target).use { drive.files().get(fileId).executeMediaAndDownloadTo(it) }
            target
        }

    private fun findFolder(name: String, parentId: String): DriveFile? =
        drive.files().list()
            .setQ("mimeType='$FOLDER_MIME_TYPE' and name='${name.replace("\\", "\\\\").replace("'", "\\'")}' and '$parentId' in parents and trashed=false")
            .setSpaces("drive")
            .setFields("files($FILE_FIELDS)")
            .execute().files?.firstOrNull()

    private fun holderOf(file: DriveFile) = GoogleDriveFileHolder().apply {
        id = file.id
        name = file.name
        mimeType = file.mimeType
        size = file.getSize() // not file.size: a Drive File is also a Map
        folderId = file.parents?.firstOrNull()
    }

    companion object {
        private const val FOLDER_MIME_TYPE = "application/vnd.google-apps.folder"
        private const val FILE_FIELDS = "id,name,mimeType,size,parents"

        /**
         * Setting (app preference) naming another Drive server, e.g. "http://127.0.0.1:8080/"; such
         * a server is called without a Google token. Unset, the client talks to Google's Drive with
         * the signed-in account's token.
         */
        const val DRIVE_ROOT_URL = "drive_root_url"

        /** Null until an account has signed in. */
        fun getDriveServiceHelper(context: Context): DriveServiceHelper? {
            val account = GoogleSignIn.getLastSignedInAccount(context) ?: return null
            val rootUrl = SharedPrefHelper.readString(DRIVE_ROOT_URL)
            val credential = if (rootUrl.isEmpty()) {
                GoogleAccountCredential.usingOAuth2(context, listOf(DriveScopes.DRIVE_FILE))
                    .setSelectedAccount(account.account)
            } else null
            val builder = Drive.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
                .setApplicationName(context.getString(R.string.text_appName))
            if (rootUrl.isNotEmpty()) builder.setRootUrl(rootUrl)
            return DriveServiceHelper(builder.build())
        }
    }
}
