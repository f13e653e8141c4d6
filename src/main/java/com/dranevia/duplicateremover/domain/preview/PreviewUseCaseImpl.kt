/*
 * Routes single-file actions to two repositories. Large-video, duplicate and screenshot deletions
 * go to the junk repository. Storage deletion and restore go to the storage repository, which
 * forwards them to its data source.
 */
package com.dranevia.duplicateremover.domain.preview

import com.dranevia.duplicateremover.data.models.FileModel
import com.dranevia.duplicateremover.data.repositories.duplicate.JunkRepositoryImpl
import com.dranevia.duplicateremover.data.repositories.storage.StorageRepositoryImpl
import javax.inject.Inject

class PreviewUseCaseImpl@Inject constructor(private val dataRepository :StorageRepositoryImpl, private val repository: JunkRepositoryImpl):
    PreviewUseCase {
    override suspend fun deleteLargeVideoFile(fileModel: FileModel) {
        repository.deleteLargeVideo(fileModel)
    }

    override suspend fun deleteDuplicateFile(fileModel: FileModel) {
        repository.deleteDuplicate(fileModel)
    }

    override suspend fun deleteScreenshotFile(fileModel: FileModel) {
        repository.deleteScreenshot(fileModel)
    }

    override suspend fun deleteStorageFile(fileModel: FileModel) {
        dataRepository.deleteFile(fileModel)
    }

    override suspend fun restoreFiles(fileModel: FileModel, type: String) {
        // Takes the file first and the type second, matching restoreFile. The repository's batch
        // restoreFiles takes the type first.
        dataRepository.restoreFile(fileModel, type)
    }

}
