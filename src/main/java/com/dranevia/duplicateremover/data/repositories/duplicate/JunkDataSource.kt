/*
 * Scans external storage, sorts what it finds into junk files, screenshots, large videos and
 * per-type buckets, hands those buckets to DuplicateFinder, and publishes running byte totals and
 * scan progress through state flows. scanJunks drives the full pass. It resets every collection,
 * walks the storage tree through scanDirectory and classifyFile, reads the DCIM Screenshots
 * folder, then runs five duplicate searches in parallel before marking the scan done. The sets and
 * maps it builds are shared state: the getters turn them into FileModel lists, and the delete
 * methods shrink them while adjusting the published sizes. The getters read these collections
 * directly, so results reflect whatever the last finished scan left there.
 */
package com.dranevia.duplicateremover.data.repositories.duplicate

import android.content.Context
import android.os.Environment
import com.dranevia.duplicateremover.R
import com.dranevia.duplicateremover.data.models.Duplicates
import com.dranevia.duplicateremover.data.models.FileModel
import com.dranevia.duplicateremover.data.repositories.Resource
import com.dranevia.duplicateremover.extensions.getType
import com.dranevia.duplicateremover.extensions.isAudio
import com.dranevia.duplicateremover.extensions.isDocument
import com.dranevia.duplicateremover.extensions.isImageOrGif
import com.dranevia.duplicateremover.extensions.isJunkFile
import com.dranevia.duplicateremover.extensions.isVideo
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object JunkDataSource {

    /**
     * Each mutable flow below is exposed as a read-only Flow and starts as Resource.Loading until
     * a scan or delete publishes a value.
     */
    internal val _scanningStatus = MutableStateFlow<Resource<Boolean>>(Resource.Loading())
    val scanningStatus: Flow<Resource<Boolean>> = _scanningStatus

    internal val _scanningProgressMessage = MutableStateFlow<Resource<String>>(Resource.Loading())
    val scanningProgressMessage: Flow<Resource<String>> = _scanningProgressMessage

    /**
     * Running byte total of junk files: scanSplashJunks and classifyFile add to it, while
     * deleteFiles replaces it with a fresh sum.
     */
    internal val _junkSize = MutableStateFlow<Resource<Long>>(Resource.Loading())
    val junkSize: Flow<Resource<Long>> = _junkSize

    internal val _screenShotsSize = MutableStateFlow<Resource<Long>>(Resource.Loading())
    val screenShotsSize: Flow<Resource<Long>> = _screenShotsSize

    private val _largeFilesSize = MutableStateFlow<Resource<Long>>(Resource.Loading())
    val largeFilesSize: Flow<Resource<Long>> = _largeFilesSize

    /**
     * Set to Loading at the start of deleteDuplicates and to the deleted byte count as an Int
     * afterwards; resetValues does not touch it.
     */
    private val _deleteDuplicateStatus = MutableStateFlow<Resource<Int>>(Resource.Loading())
    val deleteDuplicateStatus: Flow<Resource<Int>> = _deleteDuplicateStatus

    private val _duplicatesSize = MutableStateFlow<Resource<Long>>(Resource.Loading())
    val duplicatesSize: Flow<Resource<Long>> = _duplicatesSize

    // Duplicates
    internal val duplicates = Duplicates()
    /**
     * Per-type buckets filled by classifyFile during the storage walk and later read by
     * scanDuplicates; appends lock on the bucket itself.
     */
    internal val documentFiles = mutableListOf<File>()
    internal val imageFiles = mutableListOf<File>()
    internal val videoFiles = mutableListOf<File>()
    internal val audioFiles = mutableListOf<File>()
    internal val otherFiles = mutableListOf<File>()

    /**
     * Hash sets, so a File seen twice is stored once; java.io.File equality compares paths, which
     * lets the delete methods remove entries with a new File built from a FileModel path.
     */
    internal val junkFiles = hashSetOf<File>()
    internal val screenShotFiles = hashSetOf<File>()
    private val largeFiles = hashSetOf<File>()

    /**
     * Returns every scan collection and the scan-related flows to empty or Loading, so a new scan
     * starts its sums from nothing.
     */
    internal fun resetValues() {
        _scanningStatus.value = Resource.Loading()
        _scanningProgressMessage.value = Resource.Loading()
        _junkSize.value = Resource.Loading()
        _screenShotsSize.value = Resource.Loading()
        _largeFilesSize.value = Resource.Loading()
        junkFiles.clear()
        screenShotFiles.clear()
        largeFiles.clear()
        _duplicatesSize.value = Resource.Loading()
        duplicates.documents.clear()
        duplicates.images.clear()
        duplicates.videos.clear()
        duplicates.audios.clear()
        duplicates.others.clear()
        documentFiles.clear()
        imageFiles.clear()
        videoFiles.clear()
        audioFiles.clear()
        otherFiles.clear()
    }

    /**
     * Light pass that only totals junk bytes into junkSize without storing any file; it has no
     * withContext, so it runs on the caller's dispatcher.
     */
    suspend fun scanSplashJunks() {
        // Clearing first matters because openDirectoryJunks adds to whatever junk size is already
        // published.
        resetValues()
        // Get the external storage directory
        val externalStorageDir: File = Environment.getExternalStorageDirectory()
        openDirectoryJunks(externalStorageDir)
    }

    private fun openDirectoryJunks(
        directory: File,
    ) {
        // listFiles returns null for a path it cannot list, so unreadable folders are skipped
        // instead of failing the walk.
        val fileList = directory.listFiles()
        fileList?.forEach { file ->
            // Handle file or directory
            if (file.exists()) {
                if (file.isDirectory) {
                    openDirectoryJunks(file)
                } else {
                    if (file.isJunkFile()) {
                        // When the flow carries no data yet, the file's own length starts the
                        // total; junk files of 10 and 5 bytes publish 10, then 15.
                        _junkSize.value = Resource.Success(_junkSize.value.data?.plus(file.length()) ?: file.length())
                    }
                }
            }
        }
    }

    // Junk code
    suspend fun scanJunks(context: Context) {
        // The order is required: resetValues clears old results, realAllTempAndCacheFiles fills
        // the per-type buckets, and only then can the duplicate searches read those buckets.
        withContext(Dispatchers.Default) {
            resetValues()

            _scanningProgressMessage.value =
                Resource.Success(context.getString(R.string.scanning_your_media_almost_there))
            realAllTempAndCacheFiles(context)
            readScreenshots(context)

            // The five searches run concurrently over separate buckets and share only the
            // duplicates object and the size flow.
            val scanDuplicates = listOf(
                async { scanDuplicates("documents", context) },
                async { scanDuplicates("images", context) },
                async { scanDuplicates("videos", context) },
                async { scanDuplicates("audios", context) },
                async { scanDuplicates("others", context) })

            // Waiting for all five keeps the status from reporting completion while any search is
            // still writing its result.
            scanDuplicates.awaitAll()

            _scanningStatus.value = Resource.Success(true)
            _scanningProgressMessage.value =
                Resource.Success(context.getString(R.string.scan_complete_review_duplicated_file))
        }
    }

    /**
     * Runs DuplicateFinder on the bucket named by type, stores the result in the matching field of
     * duplicates and republishes the total size; any name not listed falls to the others bucket.
     */
    internal suspend fun scanDuplicates(
        type: String,
        context: Context
    ) {
        withContext(Dispatchers.IO) {
            _scanningProgressMessage.value =
                Resource.Success(context.getString(R.string.scanning_duplicates))
            val duplicatesFound = when (type) {
                "audios" -> DuplicateFinder.findDuplicates(audioFiles)
                "videos" -> DuplicateFinder.findDuplicates(videoFiles)
                "images" -> DuplicateFinder.findDuplicates(imageFiles)
                "documents" -> DuplicateFinder.findDuplicates(documentFiles)
                else -> DuplicateFinder.findDuplicates(otherFiles)
            }
            Timber.d(duplicatesFound.values.size.toString())
            // Locked because the parallel searches write here while updateDuplicatesSize reads all
            // five maps under the same lock.
            synchronized(duplicates) {
                when (type) {
                    "audios" -> duplicates.audios = duplicatesFound
                    "videos" -> duplicates.videos = duplicatesFound
                    "images" -> duplicates.images = duplicatesFound
                    "documents" -> duplicates.documents = duplicatesFound
                    else -> duplicates.others = duplicatesFound
                }
            }

            // Each finished search republishes the total, so the size grows as categories
            // complete.
            updateDuplicatesSize()
        }
    }

    /**
     * Adds the length of every file in every group, including the copy that would be kept, so a
     * group of three 2 MB files contributes 6 MB.
     */
    internal fun updateDuplicatesSize() {
        var totalSize: Long = 0
        synchronized(duplicates) {
            duplicates.documents.values.forEach { list ->
                totalSize += list.sumOf { it.length() }
            }
            duplicates.images.values.forEach { list ->
                totalSize += list.sumOf { it.length() }
            }
            duplicates.videos.values.forEach { list ->
                totalSize += list.sumOf { it.length() }
            }
            duplicates.audios.values.forEach { list ->
                totalSize += list.sumOf { it.length() }
            }
            duplicates.others.values.forEach { list ->
                totalSize += list.sumOf { it.length() }
            }
        }

        // A zero total, such as when no group was found, is published as DataError(-3) rather than
        // Success(0).
        if (totalSize > 0) {
            _duplicatesSize.value = Resource.Success(totalSize)
        } else {
            _duplicatesSize.value = Resource.DataError(-3)
        }
    }

    // Junks
    internal suspend fun realAllTempAndCacheFiles(context: Context) {
        withContext(Dispatchers.IO) {
            _scanningProgressMessage.value =
                Resource.Success(context.getString(R.string.scanning_junk_files))
            // Get the external storage directory
            val externalStorageDir: File = Environment.getExternalStorageDirectory()
            // Walks the whole external storage tree, filling the junk, large-file and per-type
            // collections through classifyFile.
            scanDirectory(externalStorageDir)
        }
    }

    /**
     * Depth-first walk with no depth limit that hands each regular file to classifyFile.
     */
    internal fun scanDirectory(directory: File) {
        val fileList = directory.listFiles()
        fileList?.forEach { file ->
            // Handle file or directory
            if (file.exists()) {
                if (file.isDirectory) {
                    scanDirectory(file)
                } else {
                    classifyFile(file)
                }
            }
        }
    }

    // Handles file classification
    private fun classifyFile(file: File) {

        // Checks run in this order, so a junk file never also lands in a type bucket, whatever its
        // size.
        if (file.isJunkFile()) {
            synchronized(junkFiles) { // Protect access to junkFiles
                junkFiles.add(file)
                updateFlowValue(_junkSize, file.length())
            }
        } else if (file.length() > 30 * (1024 * 1024)) {
            // Reached for files over 30 * 1024 * 1024 = 31,457,280 bytes; only videos are kept as
            // large files, and big files of any other type go into no collection.
            if (file.isVideo()) {
                synchronized(largeFiles) { // Protect access to largeFiles
                    if (file.length() > 0) {
                        largeFiles.add(file)
                        updateFlowValue(_largeFilesSize, file.length())
                    }
                }
            }
        } else {
            // Check file types and store in lists
            if (file.isDocument()) {
                // Type checks are tried in this order, so a file matching several goes to the
                // first match, and anything unmatched goes to otherFiles.
                synchronized(documentFiles) { // Protect access
                    documentFiles.add(file)
                }
            } else if (file.isImageOrGif()) {
                synchronized(imageFiles) { // Protect access
                    imageFiles.add(file)
                }
            } else if (file.isVideo()) {
                synchronized(videoFiles) { // Protect access
                    videoFiles.add(file)
                }
            } else if (file.isAudio()) {
                synchronized(audioFiles) { // Protect access
                    audioFiles.add(file)
                }
            } else synchronized(otherFiles) { otherFiles.add(file) }
        }
    }

    /**
     * Looks only at the direct children of DCIM/Screenshots, without descending into subfolders,
     * and keeps image or GIF files.
     */
    internal suspend fun readScreenshots(context: Context) {
        withContext(Dispatchers.IO) {
            _scanningProgressMessage.value =
                Resource.Success(context.getString(R.string.scanning_screenshots))
            val screenshotsDir = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM
                ), "Screenshots"
            )
            // With no such folder, the set stays empty and the screenshot size stays Loading.
            if (screenshotsDir.exists()) {
                screenshotsDir.listFiles()?.forEach { file ->
                    if (file.exists()) {
                        if (file.isImageOrGif()) {
                            synchronized(screenShotFiles) { // Protect access
                                screenShotFiles.add(file)
                                updateFlowValue(_screenShotsSize, file.length())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds fileSize to the flow's current data, or starts from fileSize when there is none; with
     * 100 published and a 50-byte file the flow becomes Success(150).
     */
    internal fun updateFlowValue(flow: MutableStateFlow<Resource<Long>>, fileSize: Long) {
        flow.value = Resource.Success(
            flow.value.data?.plus(fileSize) ?: fileSize
        )
    }

    /**
     * Launches on a new IO scope and returns its Job, so the caller is not suspended and the size
     * update arrives later.
     */
    fun deleteFiles(selectedFiles: List<FileModel>) = CoroutineScope(Dispatchers.IO).launch {

        val pathsToRemove = selectedFiles.map { File(it.path ?: "") }.toSet()
        // Drops the selected entries from junkFiles by path equality before any file is touched on
        // disk.
        junkFiles.removeAll(pathsToRemove)

        // Delete the selected files from storage
        selectedFiles.forEach { fileModel ->
            val file = fileModel.path?.let { File(it) }
            if (file != null) {
                if (file.exists()) {
                    file.delete()  // Delete the file from the file system
                }
            }
        }
        // Recomputed from the files left in the set rather than subtracted, so only the remaining
        // junk is counted.
        _junkSize.value = Resource.Success(junkFiles.sumOf { it.length() })
    }

    /**
     * Matches by substring and takes the first hit in this order, so any argument containing
     * "images" returns the image groups; an argument naming none of the five gets a new empty map.
     */
    fun getDuplicatesFiles(arg: String): HashMap<String, List<File>> {
        return if (arg.contains("documents")) duplicates.documents
        else if (arg.contains("images")) duplicates.images
        else if (arg.contains("videos")) duplicates.videos
        else if (arg.contains("audios")) duplicates.audios
        else if (arg.contains("others")) duplicates.others
        else hashMapOf()
    }

    /**
     * Counts only groups holding more than one file; image groups of sizes 3, 1 and 2 give 2. The
     * delete methods shrink groups, so a group left with one file stops being counted.
     */
    fun getDuplicatesDetailsCount(): HashMap<String, Int> {
        val duplicateCount = hashMapOf<String, Int>()

        duplicateCount["documents"] = duplicates.documents.filter { it.value.size > 1 }.size
        duplicateCount["images"] = duplicates.images.filter { it.value.size > 1 }.size
        duplicateCount["videos"] = duplicates.videos.filter { it.value.size > 1 }.size
        duplicateCount["audios"] = duplicates.audios.filter { it.value.size > 1 }.size
        duplicateCount["others"] = duplicates.others.filter { it.value.size > 1 }.size

        return duplicateCount
    }


    // DuplicateFinder stores each group as a mutable list; the maps only type it as List.
    private fun List<File>.remove(file: File) = (this as MutableList<File>).remove(file)

    /**
     * Each file's length is read before it is deleted. The file is removed from every category map
     * because the call does not say which map holds it.
     */
    fun deleteDuplicates(files: List<FileModel>) {
        _deleteDuplicateStatus.value = Resource.Loading()
        var sizeDeleted: Long = 0
        files.forEach { file ->
            val file2Remove = file.path?.let { File(it) }
            if (file2Remove != null && file2Remove.exists()) {
                sizeDeleted += file2Remove.length()
                duplicates.images.forEach { list ->
                    list.value.remove(file2Remove)
                }
                duplicates.documents.forEach { list ->
                    list.value.remove(file2Remove)
                }
                duplicates.videos.forEach { list ->
                    list.value.remove(file2Remove)
                }
                duplicates.audios.forEach { list ->
                    list.value.remove(file2Remove)
                }
                duplicates.others.forEach { list ->
                    list.value.remove(file2Remove)
                }

                file2Remove.delete()
            }
        }
        // The summed byte count is published as an Int.
        _deleteDuplicateStatus.value = Resource.Success(sizeDeleted.toInt())
    }

    /**
     * Single-file form of deleteDuplicates; it publishes a status only when the path exists and
     * does not set Loading first.
     */
    fun deleteDuplicate(fileModel: FileModel) {
        val file2Remove = fileModel.path?.let { File(it) }
        if (file2Remove != null && file2Remove.exists()) {
            val sizeDeleted = file2Remove.length()
            duplicates.images.forEach { list ->
                list.value.remove(file2Remove)
            }
            duplicates.documents.forEach { list ->
                list.value.remove(file2Remove)
            }
            duplicates.videos.forEach { list ->
                list.value.remove(file2Remove)
            }
            duplicates.audios.forEach { list ->
                list.value.remove(file2Remove)
            }
            duplicates.others.forEach { list ->
                list.value.remove(file2Remove)
            }

            file2Remove.delete()
            _deleteDuplicateStatus.value = Resource.Success(sizeDeleted.toInt())
        }
    }

    /**
     * After all deletions the size is recomputed from the on-disk lengths of the screenshots still
     * in the set.
     */
    fun deleteScreenshots(files: List<FileModel>) {
        files.forEach { file ->
            val file2Remove = file.path?.let { File(it) }
            if (file2Remove != null && file2Remove.exists()) {
                screenShotFiles.remove(file2Remove)

                file2Remove.delete()
            }
        }
        _screenShotsSize.value = Resource.Success(screenShotFiles.sumOf { it.length() })
    }

    /**
     * The size is republished even when the path was null or missing; it then equals the current
     * total.
     */
    fun deleteScreenshot(fileModel: FileModel) {
        val file2Remove = fileModel.path?.let { File(it) }
        if (file2Remove != null && file2Remove.exists()) {
            screenShotFiles.remove(file2Remove)
            file2Remove.delete()
        }
        _screenShotsSize.value = Resource.Success(screenShotFiles.sumOf { it.length() })
    }

    /**
     * Pages hold 20 entries: with 45 large files, page 1 covers indexes 0 to 19 and page 3 covers
     * 40 to 44. Page 4 starts at 60, past the end, so it gets DataError(-4), the same result as an
     * empty set.
     */
    fun getLargeFiles(page: Int): Flow<Resource<List<FileModel>>> {
        return if (largeFiles.isEmpty()) {
            MutableStateFlow(Resource.DataError(-4))
        } else {
            val startIndex = (page - 1) * 20
            val endIndex = min(startIndex + 20, largeFiles.size)
            if (startIndex >= largeFiles.size) {
                MutableStateFlow(Resource.DataError(-4))
            } else {
                // toList copies the set, and subList then takes the page from that copy.
                val data = largeFiles.toList()
                    .subList(startIndex, endIndex)
                    .map {
                        FileModel(
                            name = it.name,
                            path = it.absolutePath,
                            date = it.lastModified(),
                            size = it.length(),
                            type = it.getType(),
                            isSelected = true
                        )
                    }
                MutableStateFlow(
                    Resource.Success(
                        data
                    )
                )
            }
        }
    }

    /**
     * Subtracts the size stored in each FileModel, not the on-disk length, and only for paths
     * actually removed from largeFiles. With 100 published and two tracked 40-byte entries
     * deleted, the flow becomes 20.
     */
    fun deleteLargeFiles(files: List<FileModel>) {
        var newSize = 0L
        files.forEach { file ->
            val file2Remove = file.path?.let { File(it) }
            if (file2Remove != null && file2Remove.exists()) {
                if (largeFiles.remove(file2Remove)) newSize += file.size ?: 0L

                file2Remove.delete()
            }
        }
        // With no published data, the subtraction starts from 0.
        val oldSize = _largeFilesSize.value.data ?: 0L

        _largeFilesSize.value = Resource.Success(oldSize - newSize)
    }

    /**
     * Same rule as deleteLargeFiles for one file; the size is republished unchanged when nothing
     * was removed.
     */
    fun deleteLargeFile(fileModel: FileModel) {
        val file2Remove = fileModel.path?.let { File(it) }
        var removed = false
        if (file2Remove != null && file2Remove.exists()) {
            removed = largeFiles.remove(file2Remove)

            file2Remove.delete()
        }
        val oldSize = _largeFilesSize.value.data ?: 0

        val newSize = if (removed) fileModel.size ?: 0L else 0L
        _largeFilesSize.value = Resource.Success(oldSize - newSize)
    }

    /**
     * Clears the junk, screenshot and large-file sets and resets the scan flows. The per-type
     * buckets, duplicate maps, and the junk and duplicate size flows keep their values.
     */
    fun clearGarbage() {
        _scanningStatus.value = Resource.Loading()
        _scanningProgressMessage.value = Resource.Loading()
        _screenShotsSize.value = Resource.Loading()
        _largeFilesSize.value = Resource.Loading()
        junkFiles.clear()
        screenShotFiles.clear()
        largeFiles.clear()
    }

    /**
     * Builds a new snapshot on each call, reading name, date, size and type from disk at that
     * moment, with every entry marked selected; an empty set yields DataError(-4).
     */
    fun getJunkFiles(): Flow<Resource<List<FileModel>>> =
        if (junkFiles.isEmpty() == true) MutableStateFlow(Resource.DataError(-4))
        else MutableStateFlow(
            Resource.Success(
                junkFiles.map {
                    FileModel(
                        name = it.name,
                        path = it.absolutePath,
                        date = it.lastModified(),
                        size = it.length(),
                        type = it.getType(),
                        isSelected = true
                    )
                }
            )
        )

    /**
     * Same snapshot scheme as getJunkFiles, applied to screenShotFiles.
     */
    fun getScreenshots(): Flow<Resource<List<FileModel>>> =
        if (screenShotFiles.isEmpty() == true) MutableStateFlow(Resource.DataError(-4))
        else MutableStateFlow(
            Resource.Success(
                screenShotFiles.map {
                    FileModel(
                        name = it.name,
                        path = it.absolutePath,
                        date = it.lastModified(),
                        size = it.length(),
                        type = it.getType(),
                        isSelected = true
                    )
                }
            )
        )

    /**
     * Same total and DataError(-3) rule as updateDuplicatesSize, but it reads the maps without
     * taking the duplicates lock.
     */
    fun computeDuplicatesSize() {
        var totalSize: Long = 0
        duplicates.documents.values.forEach { list ->
            totalSize += list.sumOf { it.length() }
        }
        duplicates.images.values.forEach { list ->
            totalSize += list.sumOf { it.length() }
        }
        duplicates.videos.values.forEach { list ->
            totalSize += list.sumOf { it.length() }
        }
        duplicates.audios.values.forEach { list ->
            totalSize += list.sumOf { it.length() }
        }
        duplicates.others.values.forEach { list ->
            totalSize += list.sumOf { it.length() }
        }

        if (totalSize > 0) {
            _duplicatesSize.value = Resource.Success(totalSize)
        } else {
            _duplicatesSize.value = Resource.DataError(-3)
        }
    }
}
