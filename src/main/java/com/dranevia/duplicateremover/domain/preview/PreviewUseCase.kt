/*
 * Contract for deleting one previewed file by kind (large video, duplicate, screenshot or storage)
 * and for restoring one file under a type string.
 */
package com.dranevia.duplicateremover.domain.preview

import com.dranevia.duplicateremover.data.models.FileModel

interface PreviewUseCase {
    suspend fun deleteLargeVideoFile(fileModel: FileModel)
    suspend fun deleteDuplicateFile(fileModel: FileModel)
    suspend fun deleteScreenshotFile(fileModel: FileModel)
    suspend fun deleteStorageFile(fileModel: FileModel)
    suspend fun restoreFiles(fileModel: FileModel, type: String)
}
