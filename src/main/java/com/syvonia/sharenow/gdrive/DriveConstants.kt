/*
 * Gathers fixed string keys and action names in a companion object, so other code can refer to
 * them as DriveConstants members without creating an instance. Nothing here has behavior of its
 * own, so changing a value changes what any code that matches on that string receives.
 */
package com.syvonia.sharenow.gdrive

class DriveConstants {
    companion object {
        const val USERS = "users"

        //Current running upload
        const val IS_VIDEOS_UPLOADED = "is_videos_uploaded"
        const val IS_IMAGES_UPLOADED = "is_images_uploaded"
        const val IS_MUSICS_UPLOADED = "is_musics_uploaded"
        const val IS_FIlE_UPLOADED = "is_file_uploaded"
        const val IS_CONTACT_UPLOADED = "is_contact_uploaded"

        //Current total number of each directory
        const val TOTAL_MUSICS_COUNTER = "total_musics_counter"
        const val TOTAL_IMAGES_COUNTER = "total_image_counter"
        const val TOTAL_VIDEOS_COUNTER = "total_videos_counter"
        const val TOTAL_FILE_COUNTER = "total_file_counter"
        const val TOTAL_CONTACT_COUNTER = "total_contact_counter"

        /**
         * Upload has a stop action, a success broadcast and a third data broadcast, while download
         * has only a stop action and a success broadcast.
         */
        const val STOP_UPLOADING_SERVICE = "stop_uploading_service"
        const val DRIVE_UPLOADING_SUCCESS_DATA_BROADCAST = "drive_uploading_success_data_broadcast"
        const val DRIVE_UPLOADING_DATA_BROADCAST = "drive_uploading_data_broadcast"
        const val STOP_DOWNLOADING_SERVICE = "stop_downloading_service"
        const val DRIVE_DOWNLOADING_SUCCESS_DATA_BROADCAST = "drive_downloading_success_data_broadcast"

        const val APP_PATH = "smart_share"

        //Parent folder uniq id on google drive
        const val PRENT_FOLDER_ID = "parent_folder_id"

        //Parent folder display name on google drive
        const val PRENT_FOLDER_NAME = "parent_folder_name"
    }
}
