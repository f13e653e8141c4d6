package com.syvonia.sharenow.gdrive.model

/**
 * A Drive file or folder as the app records it in the database under
 * smart_share/users/<uid>/<date>/<type>/<name>: the Drive id (what a restore downloads), its name,
 * MIME type and size, and folderId, the Drive folder that holds it (for a folder, its own id).
 * A bean with a no-arg constructor so the database can map it both ways.
 */
class GoogleDriveFileHolder {
    var id: String? = null
    var name: String? = null
    var mimeType: String? = null
    var size: Long? = null
    var folderId: String? = null

    override fun toString(): String = "GoogleDriveFileHolder(id=$id, name=$name, mimeType=$mimeType, size=$size, folderId=$folderId)"
}
