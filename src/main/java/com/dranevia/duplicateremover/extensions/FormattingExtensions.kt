/*
 * Formats byte counts using 1024-based units, and epoch-millisecond timestamps as day-month-year
 * text for display.
 */
package com.dranevia.duplicateremover.extensions

import android.text.format.DateFormat
import kotlin.math.log10
import kotlin.math.pow

fun Long.readableSize(): String {
    if (this <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // digitGroups is the whole part of log base 1024. For example, 1536 gives 1, and 1536 / 1024
    // prints "1.5 KB".
    val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt()
    return String.format("%.1f %s", this.toDouble() / 1024.0.pow(digitGroups), units[digitGroups])
}

fun Int.readableSize(): String {
    if (this <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt()
    return String.format("%.1f %s", this.toDouble() / 1024.0.pow(digitGroups), units[digitGroups])
}

fun Long.readableDate(): String {
    return DateFormat.format("dd MMM, yyyy", this).toString()
}
