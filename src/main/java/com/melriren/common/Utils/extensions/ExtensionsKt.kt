/*
 * Extension helpers for views, activities and fragments: short snackbars, status bar styling,
 * hiding the soft keyboard, fade-in and fade-out visibility changes, and applying color or
 * drawable resources. The two native-ad helpers add a lifecycle observer that starts a repeating
 * coroutine on resume and cancels it on pause, so the callback runs only while the owner is
 * resumed.
 */
package com.melriren.common.Utils.extensions

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.melriren.common.R
import com.melriren.common.Utils.RemoteConfigUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun View.showSnackBarGravity(message:String){
    // Anchoring to this view makes the snackbar appear above it instead of at the bottom of its
    // parent.
    val snack = Snackbar.make(this, message, Snackbar.LENGTH_SHORT).setAnchorView(this)
    snack.show()
}

fun View.showSnackBar(message: String) {
    val snack = Snackbar.make(this, message, Snackbar.LENGTH_SHORT)
    snack.show()
}
fun AppCompatActivity.setDarkStatusBars() {
    window.statusBarColor = ContextCompat.getColor(this, R.color.colorSecondary)
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    // False asks for light status bar icons to suit the dark background, while the navigation bar
    // is set to use dark icons.
    windowInsetsController.isAppearanceLightStatusBars = false
    windowInsetsController.isAppearanceLightNavigationBars = true
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun View.visibilityShow() {
    val fadeIn = AlphaAnimation(0.0f, 1.0f)
    // The plain variants fade over 800 ms, and the F variants fade over 400 ms.
    fadeIn.duration = 800
    visibility = View.VISIBLE
    this.startAnimation(fadeIn)
}

fun View.visibilityHide() {
    val fadeOut = AlphaAnimation(1.0f, 0.0f)
    fadeOut.duration = 800
    // Visibility becomes GONE at once, before the fade-out animation starts.
    visibility = View.GONE
    this.startAnimation(fadeOut)
}
fun View.visibilityShowF() {
    val fadeIn = AlphaAnimation(0.0f, 1.0f)
    fadeIn.duration = 400
    visibility = View.VISIBLE
    this.startAnimation(fadeIn)
}

fun View.visibilityHideF() {
    val fadeOut = AlphaAnimation(1.0f, 0.0f)
    fadeOut.duration = 400
    visibility = View.GONE
    this.startAnimation(fadeOut)
}
fun Context.setBgTintColor(view: View, color: Int) {
    ViewCompat.setBackgroundTintList(
        view, ContextCompat.getColorStateList(
            this, color
        )
    )
}
fun Context.setTextColor(textView: TextView, color: Int) {
    textView.setTextColor(ContextCompat.getColor(this, color))
}

fun Context.setDrawable(imageView: ImageView, drawable: Int) {
    imageView.setImageDrawable(ContextCompat.getDrawable(this, drawable))
}

fun Fragment.loadAndRefreshNativeAd(
    onAdRefresh: () -> Unit
) {
    var adRefreshJob: Job? = null
    // The rate is read as seconds and captured once at registration, so a rate of 30 gives a 30000
    // ms delay, and later config changes are not seen.
    val refreshInterval = RemoteConfigUtils.nativeAdRefreshRate * 1000

    // This uses the view lifecycle, so it must be called while the fragment has a view.
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            adRefreshJob = viewLifecycleOwner.lifecycleScope.launch {
                while (isActive) {
                    // The callback fires as soon as the owner resumes and then once per interval.
                    onAdRefresh.invoke()
                    delay(refreshInterval)
                }
            }
        }

        override fun onPause(owner: LifecycleOwner) {
            // Cancelling on pause and clearing the reference lets each resume start exactly one
            // fresh loop.
            adRefreshJob?.cancel()
            adRefreshJob = null
        }
    })
}

fun AppCompatActivity.loadAndRefreshNativeAdActivity(
    onAdRefresh: () -> Unit
) {
    val refreshInterval = RemoteConfigUtils.nativeAdRefreshRate * 1000

    var adRefreshJob: Job? = null

    // Same pattern as the fragment version, but it is bound to the activity's own lifecycle.
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            adRefreshJob = lifecycleScope.launch {
                while (isActive) {
                    onAdRefresh.invoke()
                    delay(refreshInterval)
                }
            }
        }

        override fun onPause(owner: LifecycleOwner) {
            adRefreshJob?.cancel()
            adRefreshJob = null
        }
    })
}
