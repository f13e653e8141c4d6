/*
 * Groups string constants used as keys, directory and file names, intent actions and product SKUs,
 * along with a few mutable flags held in memory on this singleton. The flags start at fixed
 * defaults in each process and are not saved here, so readers see only values set since startup.
 */
package com.melriren.common

object Constants {
    const val TYPE_CLEAN_UP = "clean_up"
    const val TYPE_CLONE = "clone"
    const val INTERSTITIAL_COUNT = "interstitial_count"

    const val INTENT_TYPE = "intent_type"
    const val IS_NEW_USER = "is_new_user"
    const val IS_PRO_USER = "IS_NO_ADS_ENABLED"
    const val IS_CONSENT_AGREE = "is_consent_visited"
    const val IS_VISIT_SELECTION = "is_visit_selection"
    const val IS_FEATURE_VISITED = "is_feature_visited"
    const val IS_ONBOARDING_VISITED = "is_onboarding_visited"

    const val IS_NOTIFICATION_CLICKED = "is_notification_clicked"

    const val SELECTED_LANGUAGE = "selected_language"


    const val APP_DIRECTORY = "Fast Share"
    const val BACKUP_DIRECTORY = "Backup"

    //SMART SHARE SPECIFIC VARIABLES
    const val ACTION_MAIN = "android.intent.action.MAIN"
    const val ACTION_CONNECT_PC = "android.intent.action.ACTION_CONNECT_PC"
    const val ACTION_RECEIVE = "android.intent.action.ACTION_RECEIVE"
    const val ACTION_SEND = "android.intent.action.ACTION_SEND"

    const val HISTORY_ROOT_SEND = "smart_share_root_send"
    const val HISTORY_ROOT_RECEIVE = "smart_share_root_receive"
    const val HISTORY_FILE = "smart_share_text.txt"

    const val ITEM_SKU_WEEK = "item_1w"
    const val ITEM_SKU_ONE_MONTH = "item_1m"

    /**
     * Only this property is exposed to Java as a plain static field; the properties below are
     * reached through getters and setters.
     */
    @JvmField
    var isStartFlowCompleted: Boolean = false
    var isLanguageAdLoaded: Boolean = false
    var actionSource: String = "unknown"
    var currentAction: String? = null
}
