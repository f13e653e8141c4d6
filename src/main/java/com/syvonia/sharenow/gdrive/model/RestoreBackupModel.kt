package com.syvonia.sharenow.gdrive.model

/**
 * A backup (or one of its folders) in the restore list; id is its database key, e.g. the backup's
 * date "12 Mar 2024" or a folder name such as "image".
 */
class RestoreBackupModel {
    var id: String? = null
}
