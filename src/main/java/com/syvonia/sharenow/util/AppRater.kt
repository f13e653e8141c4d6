package com.syvonia.sharenow.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.melriren.common.AnalyticsManager
import com.melriren.common.SharedPrefHelper
import com.syvonia.share.now.R

/**
 * Asks the user to rate the app after a finished transfer. "Rate" and "No thanks" end the asking for good; "Later"
 * asks again at the next chance.
 */
object AppRater {
    private const val PREF_DONT_SHOW = "app_rater_dont_show"

    fun showRating(activity: Activity) {
        if (activity.isFinishing || SharedPrefHelper.readBoolean(PREF_DONT_SHOW)) return
        AnalyticsManager.getInstance().sendAnalytics("showed", "app_rater")
        AlertDialog.Builder(activity)
            .setTitle(R.string.text_rateTitle)
            .setMessage(R.string.text_rateMessage)
            .setPositiveButton(R.string.butn_rate) { _, _ ->
                SharedPrefHelper.writeBoolean(PREF_DONT_SHOW, true)
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_app_rater_rate")
                AppUtils.rateUs(activity)
            }
            .setNeutralButton(R.string.butn_later, null)
            .setNegativeButton(R.string.butn_noThanks) { _, _ ->
                SharedPrefHelper.writeBoolean(PREF_DONT_SHOW, true)
            }
            .show()
    }
}
