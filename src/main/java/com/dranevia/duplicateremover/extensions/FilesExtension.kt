/*
 * Sorts files into categories by extension and flags junk files. Also reads media duration and
 * detects screenshot or hidden-folder paths from the path text. All extension tests compare exact,
 * case-sensitive strings.
 */
package com.dranevia.duplicateremover.extensions

import android.media.MediaMetadataRetriever
import java.io.File

fun File.isImageOrGif(): Boolean = extension == "jpg"
        || extension == "jpeg"
        || extension == "png"
        || extension == "gif"

fun File.isVideo(): Boolean = extension == "mp4"
        || extension == "3gp"
        || extension == "mkv"
        || extension == "avi"
        || extension == "flv"

fun File.isAudio(): Boolean = extension == "mp3"
        || extension == "wav"
        || extension == "m4a"

fun File.isDocument(): Boolean = extension == "pdf"
        || extension == "doc"
        || extension == "docx"
        || extension == "xls"
        || extension == "xlsx"
        || extension == "ppt"
        || extension == "pptx"

/**
 * A file counts as junk if its extension is tmp, apk or log. It also counts if its direct parent
 * folder's name contains cache or thumb in any letter case. A file with no parent matches by
 * extension only.
 */
fun File.isJunkFile() = extension == "tmp"
        || extension == "apk"
        || extension == "log"
        || parentFile?.name?.contains("cache", true) == true
        || parentFile?.name?.contains("thumb", true) == true

/**
 * Tests run in this order, and anything unmatched falls back to Other. For example, photo.GIF
 * returns Other because the extension match is case-sensitive.
 */
fun File.getType(): String {
    return when {
        isImageOrGif() -> {
            "Image"
        }

        isVideo() -> {
            "Video"
        }

        isAudio() -> {
            "Audio"
        }

        isDocument() -> {
            "Document"
        }

        else -> {
            "Other"
        }
    }
}

fun File.getExtension() = extension

/**
 * Returns 0 for a missing file, for a file the retriever cannot open, and for absent or
 * non-numeric duration metadata. Otherwise it returns the reported duration in milliseconds.
 */
fun File.getMediaDuration(): Long {
    return if (!exists()) {
        0
    } else {
        try {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(absolutePath)
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                duration?.toLongOrNull() ?: 0
            } finally {
                // This runs in finally, so the retriever is released even when setDataSource or
                // extractMetadata throws.
                retriever.release()
            }
        } catch (e: Exception) {
            0
        }
    }
}

/**
 * This is a case-sensitive substring match on the full path, so any file under a Screenshots folder
 * counts, and a camera photo under DCIM does not.
 */
fun File.isScreenShot() = absolutePath.contains("Screenshots")

/**
 * Uses the path as given, and the dot folder must be followed by a slash. /sdcard/.thumbs/a.jpg
 * matches, but /sdcard/.nomedia and the relative .hidden/a.jpg do not.
 */
fun File.containsHiddenFolder(): Boolean {
    val regex = "/\\.[^/]+/".toRegex() // It matches any folder name starting with a dot "."
    val path = this.path
    return regex.containsMatchIn(path)
}
