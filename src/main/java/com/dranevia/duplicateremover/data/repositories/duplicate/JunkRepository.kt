/*
 * Declares the suspend operations for scanning, sizing, listing and deleting junk files,
 * duplicates, screenshots and large videos. Scans and deletes return nothing, so their progress,
 * outcomes and sizes reach callers only through the Flow-returning getters.
 */
package com.dranevia.duplicateremover.data.repositories.duplicate

import com.dranevia.duplicateremover.data.models.FileModel
import com.dranevia.duplicateremover.data.repositories.Resource
import java.io.File
import kotlinx.coroutines.flow.Flow

interface JunkRepository {

    suspend fun getDuplicatesDetailsCount(): HashMap<String, Int>
    suspend fun getDuplicatesFiles(arg: String): HashMap<String, List<File>>
    suspend fun deleteDuplicates(files: List<FileModel>)
    /**
     * Delete methods return Unit, so a deletion's outcome can be observed only through a flow such
     * as this one.
     */
    suspend fun getDeletedDuplicatesStatus(): Flow<Resource<Int>>
    suspend fun deleteDuplicate(fileModel: FileModel)
    suspend fun scanJunks()
    suspend fun scanSplashJunks()
    suspend fun getJunkScanStatus(): Flow<Resource<Boolean>>
    suspend fun scanDuplicatesMessage(): Flow<Resource<String>>
    suspend fun scanDuplicatesStatus(): Flow<Resource<Boolean>>
    suspend fun getJunkScanMessage(): Flow<Resource<String>>
    suspend fun getJunksSize(): Flow<Resource<Long>>
    suspend fun getScreenshotsSize(): Flow<Resource<Long>>
    suspend fun getVideosSize(): Flow<Resource<Long>>
    suspend fun getDuplicatesSize(): Flow<Resource<Long>>
    /**
     * Each flow wraps its value in Resource, so collectors must handle Loading and DataError as
     * well as Success.
     */
    suspend fun getJunkFiles(): Flow<Resource<List<FileModel>>>
    suspend fun deleteJunkFiles(selectedFiles: List<FileModel>)
    suspend fun getScreenshots(): Flow<Resource<List<FileModel>>>
    suspend fun deleteScreenshots(files: List<FileModel>)
    suspend fun deleteScreenshot(fileModel: FileModel)
    /**
     * The only listing that takes a page number; the other listings return their whole result in
     * one flow.
     */
    suspend fun getLargeVideos(page: Int): Flow<Resource<List<FileModel>>>
    suspend fun deleteLargeVideos(files: List<FileModel>)
    suspend fun deleteLargeVideo(fileModel: FileModel)
    suspend fun clearGarbage()

}
