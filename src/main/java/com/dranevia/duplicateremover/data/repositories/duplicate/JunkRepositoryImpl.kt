/*
 * Implements JunkRepository by forwarding every call to JunkDataSource, passing the injected
 * context only to scanJunks. Scanning, results and progress are held in JunkDataSource, not in
 * this class, so every instance reads the same flows and lists. Getters return JunkDataSource's
 * flow properties as they are, and each delete or scan returns once the data source call finishes.
 */
package com.dranevia.duplicateremover.data.repositories.duplicate

import android.content.Context
import com.dranevia.duplicateremover.data.models.FileModel
import com.dranevia.duplicateremover.data.repositories.Resource
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Hilt injects the application context, so holding it does not tie the repository to any one
 * screen's lifetime.
 */
class JunkRepositoryImpl @Inject constructor(@ApplicationContext val context: Context) :
    JunkRepository {
    override suspend fun scanDuplicatesStatus(): Flow<Resource<Boolean>> {
        return JunkDataSource.scanningStatus
    }

    override suspend fun scanDuplicatesMessage(): Flow<Resource<String>> {
        return JunkDataSource.scanningProgressMessage
    }

    override suspend fun getDuplicatesDetailsCount(): HashMap<String, Int> {
        return JunkDataSource.getDuplicatesDetailsCount()
    }

    override suspend fun getDuplicatesFiles(arg: String): HashMap<String, List<File>> {
        return JunkDataSource.getDuplicatesFiles(arg)
    }

    override suspend fun deleteDuplicates(files: List<FileModel>) {
        JunkDataSource.deleteDuplicates(files)
    }

    override suspend fun getDeletedDuplicatesStatus(): Flow<Resource<Int>> {
        return JunkDataSource.deleteDuplicateStatus
    }

    override suspend fun deleteDuplicate(fileModel: FileModel) {
        JunkDataSource.deleteDuplicate(fileModel)
    }

    override suspend fun scanJunks() {
        JunkDataSource.scanJunks(context)
    }

    /**
     * Returns the same scanningStatus flow as scanDuplicatesStatus, so junk and duplicate scans
     * share one status; the two message getters likewise share scanningProgressMessage.
     */
    override suspend fun getJunkScanStatus(): Flow<Resource<Boolean>> {
        return JunkDataSource.scanningStatus
    }

    override suspend fun getJunkScanMessage(): Flow<Resource<String>> {
        return JunkDataSource.scanningProgressMessage
    }

    override suspend fun getJunksSize(): Flow<Resource<Long>> {
        return JunkDataSource.junkSize
    }

    override suspend fun getScreenshotsSize(): Flow<Resource<Long>> {
        return JunkDataSource.screenShotsSize
    }

    /**
     * Videos here map to the data source's large files; largeFilesSize backs this getter.
     */
    override suspend fun getVideosSize(): Flow<Resource<Long>> {
        return JunkDataSource.largeFilesSize
    }

    /**
     * Unlike the other size getters, this one awaits computeDuplicatesSize before returning the
     * flow, so every call runs that work first.
     */
    override suspend fun getDuplicatesSize(): Flow<Resource<Long>> {
        JunkDataSource.computeDuplicatesSize()
        return JunkDataSource.duplicatesSize
    }

    override suspend fun getJunkFiles(): Flow<Resource<List<FileModel>>> {
        return JunkDataSource.getJunkFiles()
    }

    /**
     * Junk deletion uses the general deleteFiles rather than a junk-specific method.
     */
    override suspend fun deleteJunkFiles(selectedFiles: List<FileModel>) {
        JunkDataSource.deleteFiles(selectedFiles)
    }

    override suspend fun getScreenshots(): Flow<Resource<List<FileModel>>> {
        return JunkDataSource.getScreenshots()
    }

    override suspend fun deleteScreenshots(files: List<FileModel>) {
        JunkDataSource.deleteScreenshots(files)
    }

    override suspend fun deleteScreenshot(fileModel: FileModel) {
        JunkDataSource.deleteScreenshot(fileModel)
    }

    /**
     * The page number is passed through to getLargeFiles unchanged.
     */
    override suspend fun getLargeVideos(page: Int): Flow<Resource<List<FileModel>>> {
        return JunkDataSource.getLargeFiles(page)
    }

    override suspend fun deleteLargeVideos(files: List<FileModel>) {
        JunkDataSource.deleteLargeFiles(files)
    }

    override suspend fun deleteLargeVideo(fileModel: FileModel) {
        JunkDataSource.deleteLargeFile(fileModel)
    }

    override suspend fun clearGarbage() {
        JunkDataSource.clearGarbage()
    }

    /**
     * Unlike scanJunks, this scan receives no context.
     */
    override suspend fun scanSplashJunks() {
        JunkDataSource.scanSplashJunks()
    }
}
