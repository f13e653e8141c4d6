/*
 * Shows and hides one shared modal progress dialog, shows the app's styled toasts, formats
 * timestamps as dates, and builds a file path inside an external storage folder that it creates
 * when needed. The dialog lives in one top-level variable, so showProgressDialog and
 * dismissProgressDialog act on the same instance and are meant to be called as a pair. The toasts
 * use the application context, so they need no activity.
 */
package com.syvonia.sharenow.gdrive

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.icu.text.SimpleDateFormat
import android.os.Environment
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.muddzdev.styleabletoast.StyleableToast
import com.syvonia.share.now.R
import com.syvonia.sharenow.App
import com.syvonia.sharenow.util.isRPlus
import java.io.File
import java.util.Date
import java.util.Locale

const val MIME_TYPE_CVC = "application/vnd.ms-excel"

/**
 * Holds the most recently created dialog, and each new show replaces it, so only that last dialog
 * can be closed through dismissProgressDialog.
 */
var progressDialog: Dialog? = null

fun showProgressDialog(activity: AppCompatActivity) {
    // Returns early while a dialog is already visible, so repeated calls do not stack dialogs.
    if (progressDialog != null && progressDialog!!.isShowing) {
        return
    }

    progressDialog = Dialog(activity).also {
        it.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    // The dialog is not cancelable, so it stays up until code dismisses it.
    progressDialog?.setCancelable(false)
    progressDialog?.setContentView(R.layout.dialog_progress)
    progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    progressDialog?.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    )

    // Skips showing over a finishing activity, and posts the show call to the UI thread.
    if (!activity.isFinishing) {
        activity.runOnUiThread {
            progressDialog?.show()
        }
    }
}

fun dismissProgressDialog() {
    progressDialog?.dismiss()
}


fun showShortToastError(message: String) {
    StyleableToast.Builder(App.context)
            .backgroundColor(ContextCompat.getColor(App.context, R.color.colorPremium))
            .text(message).textColor(ContextCompat.getColor(App.context, R.color.colorWhite))
            .solidBackground()
            .textSize(12f)
            .cornerRadius(12)
            .length(Toast.LENGTH_SHORT)
            .show()
}

fun showLongToastError(message: String) {
    StyleableToast.Builder(App.context)
            .backgroundColor(ContextCompat.getColor(App.context, R.color.colorPremium))
            .text(message).textColor(ContextCompat.getColor(App.context, R.color.colorWhite))
            .solidBackground()
            .textSize(12f)
            .cornerRadius(12)
            .length(Toast.LENGTH_LONG)
            .show()
}

fun showShortToastSuccess(message: String) {
    StyleableToast.Builder(App.context)
            .backgroundColor(ContextCompat.getColor(App.context, R.color.colorPremium))
            .text(message).textColor(ContextCompat.getColor(App.context, R.color.colorWhite))
            .solidBackground()
            .textSize(12f)
            .cornerRadius(12)
            .length(Toast.LENGTH_SHORT)
            .show()
}

/**
 * Takes epoch milliseconds and drops the time of day, giving a two-digit day, an English month
 * abbreviation and a four-digit year.
 */
fun getFormattedTimeWithDate(date: Long): String {
    return SimpleDateFormat("dd MMM yyyy", Locale.US).format(Date(date))
}

fun createDirectoryPath(subFolder: String, filename: String): String? {
    // When isRPlus() is true, the folder sits under a fixed folder in the public Downloads
    // directory; otherwise it sits directly under the external storage root.
    val directoryPath: String? = if (isRPlus()) {
        //Create the app own public directory
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator +
                "Smart Now Backup" + File.separator + subFolder
    } else {
        "${Environment.getExternalStorageDirectory().path}${File.separator}$subFolder"
    }

    directoryPath?.let {
        val dir = File(it)
        // mkdirs also creates missing parents, and null is returned only when the folder is absent
        // and cannot be made. For example, subFolder "images" and filename "a.jpg" give
        // "<root>/images/a.jpg", and the file itself is not created.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("Utils", "Oops! Failed create directory")
            return null
        }
        return "$it${File.separator}$filename"
    }
    return directoryPath
}
