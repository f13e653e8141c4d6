/*
 * Declares the storage contract: scanning media chosen by a type string, watching scan progress
 * and results as Resource flows, and deleting or restoring files. Progress getters return flows
 * rather than values, so a caller starts scanStorage and collects count, size, status and message
 * separately.
 */
package com.dranevia.duplicateremover.data.repositories.storage

import com.dranevia.duplicateremover.data.models.FileModel
import com.dranevia.duplicateremover.data.models.FolderModel
import com.dranevia.duplicateremover.data.repositories.Resource
import kotlinx.coroutines.flow.Flow

interface StorageRepository {
    suspend fun scanStorage(type: String, allScan: Boolean)
    suspend fun getScanningCount(): Flow<Resource<Int>>
    suspend fun getScanningSize(): Flow<Resource<Long>>
    suspend fun getScanningStatus(): Flow<Resource<Boolean>>
    suspend fun cancelScan()
    suspend fun getFolders(): Flow<Resource<List<FolderModel>>>
    /**
     * Elements of the returned list may be null.
     */
    suspend fun getFilesByFolder(folderId: String): Flow<Resource<List<FileModel?>>>
    suspend fun deleteFiles(folderId: String, files: List<FileModel>)
    suspend fun deleteFile(fileModel: FileModel)
    suspend fun restoreFiles(type: String, files: List<FileModel>)
    suspend fun restoreFile(fileModel: FileModel, type: String)
    suspend fun getRecoveryProcessStatus(): Flow<Resource<Boolean>>
    suspend fun clearResources()
    suspend fun getScanningMessage(): Flow<Resource<String>>
}
