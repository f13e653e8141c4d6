/*
 * Shows a full-screen, non-cancellable loading overlay with a transparent window background, tied
 * to an activity's lifecycle.
 */
package com.melriren.common.Utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.melriren.common.R

class LoadingDialog(val activity: Activity?) : Dialog(activity!!) {
    init {
        setContentView(R.layout.layout_loading_dialog)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialog() {
        // Both calls do nothing once the activity is finishing or destroyed, and repeated calls do
        // nothing because of the isShowing check.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed)
            if (!isShowing)
                show()
    }

    fun dismissDialog() {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed)
            if (isShowing)
                dismiss()
    }
}
