package com.melriren.common.Utils.extensions

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

/**
 * Extension checks are case-sensitive, so "photo.JPG" falls through to "Other".
 */
val File.isImageOrGif: Boolean
    get() = extension == "jpg" || extension == "jpeg" || extension == "png" || extension == "gif"

val File.isVideo: Boolean
    get() = extension == "mp4" || extension == "3gp" || extension == "mkv" || extension == "avi" || extension == "flv"

val File.isAudio: Boolean
    get() = extension == "mp3" || extension == "wav" || extension == "m4a"

val File.isDocument: Boolean
    get() = extension == "pdf" || extension == "doc" || extension == "docx" || extension == "xls" || extension == "xlsx" || extension == "ppt" || extension == "pptx"

/**
 * Only the direct parent folder name is checked. A file nested deeper under a cache folder is not
 * junk.
 */
val File.isJunkFile: Boolean
    get() {
        // Junk: tmp/apk/log files, or files inside cache or thumbnail folders
        return extension == "tmp" || extension == "apk" || extension == "log" || parentFile?.name?.contains("cache", ignoreCase = true) == true || parentFile?.name?.contains("thumb", ignoreCase = true) == true
    }

fun File.getType(): String {
        return when {
            isImageOrGif -> "Image"
            isVideo -> "Video"
            isAudio -> "Audio"
            isDocument -> "Document"
            else -> "Other"
        }
    }

fun File.getExtension(): String = this.extension


/**
 * The result is in milliseconds. It is 0 for a missing file, an unreadable file, or one with no
 * duration tag.
 */
fun File.getMediaDuration(): Long {
        if (!this.exists()) return 0 // Ensure the file exists before processing

        // Initialize MediaMetadataRetriever
        val retriever = MediaMetadataRetriever()
        return try {
            // Set the data source to the file path
            retriever.setDataSource(this.absolutePath)

            // Extract duration string
            val durationStr =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

            // Parse and return the duration
            durationStr?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            try {
                retriever.release() // Release resources
            } catch (e: Exception) {
            }
        }
    }


/**
 * This is a substring test on the whole path, so any file under a Screenshots folder counts,
 * and a camera photo under DCIM does not.
 */
val File.isScreenShot : Boolean get() = this.absolutePath.contains("Screenshots")


    fun File.containsHiddenFolder(): Boolean {
            // This matches a dot-prefixed name only when a slash follows it, so hidden folders
            // count and a hidden file at the end does not. For example, "/sdcard/.thumbs/a.jpg"
            // matches and "/sdcard/.nomedia" does not.
            val regex = Regex("/\\.[^/]+/")
            return regex.containsMatchIn(path)
        }

fun getAudioContentUri(context: Context, filePath: String): Uri? {
    val projection = arrayOf(MediaStore.Audio.Media._ID)
    val selection = MediaStore.Audio.Media.DATA + "=?"
    val selectionArgs = arrayOf(filePath)

    // The path must equal the DATA column exactly. The first matching row wins, and null is
    // returned when nothing matches or the query fails.
    context.contentResolver.query(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        projection,
        selection,
        selectionArgs,
        null
    ).use { cursor ->
        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
            return Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id.toString())
        }
    }
    return null
}

fun openFile(context: Context, filePath: String) {
    val file = File(filePath)
    val mimeType = getMimeType(filePath) ?: "*/*"

    // Get a Uri for the file using FileProvider
    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    // Create an intent to view the file
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, mimeType)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // This flag is needed because context may not be an Activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    // Check if there's an app that can handle the intent
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    } else {
        println("No app found to open this file type.")
    }
}

fun getMimeType(filePath: String): String? {
    // The extension is lowercased for the lookup, so "REPORT.PDF" still resolves to a MIME type.
    val extension = File(filePath).extension.lowercase()
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
}
