/*
 * Implements the storage contract by forwarding every call to the StorageDataSource singleton,
 * passing the application context where scans and restores need it. Getters hand back that
 * singleton's flow fields, so all callers observe the same scan and recovery state. Folder and
 * file queries first ask the data source to load, then return its flow.
 */
package com.dranevia.duplicateremover.data.repositories.storage

import android.content.Context
import com.dranevia.duplicateremover.data.models.FileModel
import com.dranevia.duplicateremover.data.models.FolderModel
import com.dranevia.duplicateremover.data.repositories.Resource
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class StorageRepositoryImpl @Inject constructor(
    @ApplicationContext val context: Context
) : StorageRepository {
    override suspend fun scanStorage(type: String, allScan: Boolean) {
        // Type strings are matched exactly. Both "deep_scan" and "images" run the photo scan. Any
        // other string matches no branch, so nothing is scanned and no error is raised.
        when (type) {
            "deep_scan" -> StorageDataSource.scanPhotos(context, allScan)
            "audios" -> StorageDataSource.scanAllAudios(context, allScan)
            "images" -> StorageDataSource.scanPhotos(context, allScan)
            "videos" -> StorageDataSource.scanAllVideos(context, allScan)
            "documents" -> StorageDataSource.scanAllDocuments(context, allScan)
        }
    }

    override suspend fun getScanningCount(): Flow<Resource<Int>> {
        return StorageDataSource.scanningCount
    }

    override suspend fun getScanningSize(): Flow<Resource<Long>> {
        return StorageDataSource.scanningSize
    }

    override suspend fun getScanningStatus(): Flow<Resource<Boolean>> {
        return StorageDataSource.scanningStatus
    }

    override suspend fun getScanningMessage(): Flow<Resource<String>> {
        return StorageDataSource.scanningMessage
    }

    override suspend fun cancelScan() {
        StorageDataSource.stopScan()
    }

    override suspend fun getFolders(): Flow<Resource<List<FolderModel>>> {
        // Asks the data source to load folders before returning its folders flow, which is the
        // same object on every call.
        StorageDataSource.getFolders()
        return StorageDataSource.folders
    }

    override suspend fun getFilesByFolder(folderId: String): Flow<Resource<List<FileModel?>>> {
        Timber.d("FolderId: $folderId")
        // The data source is asked for this folder's files, then its shared files flow is
        // returned, cast so its elements may be null.
        StorageDataSource.getFilesByFolder(folderId)
        return StorageDataSource.files as Flow<Resource<List<FileModel?>>>
    }

    override suspend fun deleteFiles(
        folderId: String,
        files: List<FileModel>
    ) {
        StorageDataSource.deleteFiles(folderId, files)
    }

    override suspend fun restoreFiles(type: String, files: List<FileModel>) {
        StorageDataSource.restoreFiles(type, files, context)
    }

    override suspend fun getRecoveryProcessStatus(): Flow<Resource<Boolean>> {
        return StorageDataSource.recoveryStatus
    }

    override suspend fun deleteFile(fileModel: FileModel) {
        StorageDataSource.deleteFile(fileModel)
    }

    override suspend fun restoreFile(fileModel: FileModel, type: String) {
        StorageDataSource.restoreFile(fileModel, type, context)
    }

    override suspend fun clearResources() {
    }


}
