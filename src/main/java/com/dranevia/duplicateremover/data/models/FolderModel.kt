/*
 * Serializable folder entry holding its file entries and a mutable expanded flag.
 */
package com.dranevia.duplicateremover.data.models

import java.io.Serializable

data class FolderModel(
    val id:String,
    val name:String?,
    var files:List<FileModel>,
    var isExpanded: Boolean = false
):Serializable
