/*
 * Reads a Serializable extra from an Intent or Bundle. It uses the typed getter on API 33 and
 * above, and the deprecated untyped getter with a cast below that.
 */
package com.dranevia.duplicateremover.extensions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import java.io.Serializable

@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Intent.getSerializableExtraProvider(identifierParameter: String): T? {
    return if (Build.VERSION.SDK_INT >= 33)
        this.getSerializableExtra(identifierParameter, T::class.java)  // If SDK version is 33 or above
    else
        this.getSerializableExtra(identifierParameter) as T?
}

@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Bundle.getSerializableExtraProvider(identifierParameter: String): T? {
    return if (Build.VERSION.SDK_INT >= 33)
        this.getSerializable(identifierParameter, T::class.java)  // If SDK version is 33 or above
    else
        this.getSerializable(identifierParameter) as T?
}
