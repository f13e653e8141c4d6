package com.syvonia.sharenow.util

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.syvonia.sharenow.App

/**
 * Request code under which the all-files-access screen reports back (PermissionActivity.onActivityResult).
 */
const val REQUEST_ALL_FILES_ACCESS = 122

fun isRPlus(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

/**
 * All-files access on Android 11 and later; below that the runtime storage permissions stand for it, so this is true.
 * Read from the app-op as Environment.isExternalStorageManager does: the op's mode, or the permission when the op is
 * left at its default.
 */
fun isRPlusStoragePermissionGranted(): Boolean {
    if (!isRPlus()) return true
    val context = App.context
    val mode = context.getSystemService(AppOpsManager::class.java).unsafeCheckOpNoThrow(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.packageName
    )
    return if (mode == AppOpsManager.MODE_DEFAULT) context.isGranted(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    else mode == AppOpsManager.MODE_ALLOWED
}

/**
 * The permissions that the permission screen's rows name: contacts, messages, phone and call logs, and storage
 * below Android 11. All of them must be granted before the start flow goes on.
 */
private fun requiredPermissions(): Array<String> {
    val list = mutableListOf(
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS,
        Manifest.permission.READ_SMS,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.WRITE_CALL_LOG
    )
    if (!isRPlus()) {
        list += Manifest.permission.READ_EXTERNAL_STORAGE
        list += Manifest.permission.WRITE_EXTERNAL_STORAGE
    }
    return list.toTypedArray()
}

/**
 * What the permission screen asks for at once: the required permissions, plus the notification permission on
 * Android 13 and later, which is asked for but not required.
 */
fun isRplusPermission(): Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        requiredPermissions() + Manifest.permission.POST_NOTIFICATIONS
    else requiredPermissions()

private fun Context.isGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun isAllPermissionGranted(context: Context): Boolean =
    requiredPermissions().all { context.isGranted(it) } && isRPlusStoragePermissionGranted()

/**
 * The start flow's final gate: true only when every required permission, and all-files access on Android 11+, is held.
 */
fun checkPermissions(activity: Activity): Boolean = isAllPermissionGranted(activity)

fun checkContactPermissions(activity: Activity): Boolean =
    activity.isGranted(Manifest.permission.READ_CONTACTS) && activity.isGranted(Manifest.permission.WRITE_CONTACTS)

/**
 * Below Android 13 notifications need no runtime permission.
 */
fun Context.isNotificationPermissionGranted(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || isGranted(Manifest.permission.POST_NOTIFICATIONS)

fun openAppSettings(activity: Activity) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        .setData(Uri.fromParts("package", activity.packageName, null))
    try {
        activity.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * Opens the all-files-access screen for this app (Android 11+); the answer comes back to the activity's
 * onActivityResult with REQUEST_ALL_FILES_ACCESS. Falls back to the general list when the per-app screen is missing.
 */
fun requestForPermissions(activity: Activity) {
    if (!isRPlus()) return
    try {
        activity.startActivityForResult(
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                .setData(Uri.parse("package:" + activity.packageName)),
            REQUEST_ALL_FILES_ACCESS
        )
    } catch (e: ActivityNotFoundException) {
        activity.startActivityForResult(
            Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION),
            REQUEST_ALL_FILES_ACCESS
        )
    }
}
