/*
 * Shows a long-duration Snackbar pinned to the top of the screen rather than its usual bottom
 * position.
 */
package com.melriren.common

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.snackbar.Snackbar

object SnackBarUtils {

    @JvmStatic
    fun showTopSnackBar(view: View, message: String) {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)

        val snackbarView = snackbar.view

        // The cast throws ClassCastException unless the parent that Snackbar.make attaches to
        // gives the view FrameLayout params.
        val params = snackbarView.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
        snackbarView.layoutParams = params

        snackbar.show()
    }
}
