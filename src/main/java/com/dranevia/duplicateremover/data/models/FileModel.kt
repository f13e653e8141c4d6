/*
 * Describes one file entry as a serializable value with optional metadata and a mutable selection
 * flag.
 */
package com.dranevia.duplicateremover.data.models

import java.io.Serializable

data class FileModel(
    val name: String? = null,
    val path: String? = null,
    val date: Long? = null,
    val size: Long? = null,
    val type: String? = null,
    val viewType: String = "photo",
    var isSelected:Boolean = false
) : Serializable
