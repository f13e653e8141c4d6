/*
 * Finds media and document files on external storage, groups them by parent directory, and
 * publishes scan progress and results through StateFlows that callers collect. A scan enters
 * through startScan, which clears the previous results and then either queries MediaStore or walks
 * the directory tree. Each accepted file passes through addFile, which updates the message, count
 * and size, and then through addFileToFolder, which updates the folder map; updateFolders
 * publishes that map once the scan ends. getFilesByFolder, deleteFiles and deleteFile look folders
 * up in whatever list _folders currently holds, so they see results only after a scan or
 * getFolders has published a list. restoreFiles copies chosen files into a subfolder of external
 * storage and reports the outcome through recoveryStatus.
 */
package com.dranevia.duplicateremover.data.repositories.storage

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dranevia.duplicateremover.data.models.FileModel
import com.dranevia.duplicateremover.data.models.FolderModel
import com.dranevia.duplicateremover.data.repositories.Resource
import com.dranevia.duplicateremover.extensions.containsHiddenFolder
import com.dranevia.duplicateremover.extensions.isAudio
import com.dranevia.duplicateremover.extensions.isDocument
import com.dranevia.duplicateremover.extensions.isImageOrGif
import com.dranevia.duplicateremover.extensions.isVideo
import java.io.File
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Being an object, all state below is shared by every caller in the process, and each new scan
 * wipes the results of the previous one.
 */
object StorageDataSource {

    // State objects
    private val _scanningStatus = MutableStateFlow<Resource<Boolean>>(Resource.Loading())
    /**
     * Stays Loading while a scan runs and becomes Success(true) when it finishes; stopScan and
     * resetValues set it back to Loading.
     */
    val scanningStatus: Flow<Resource<Boolean>> = _scanningStatus

    /**
     * Number of files accepted so far. It is read and rewritten under scanningCountLock because
     * concurrent scan jobs add to it.
     */
    private val _scanningCount = MutableStateFlow<Resource<Int>>(Resource.Loading())
    val scanningCount: Flow<Resource<Int>> = _scanningCount

    private val _scanningSize = MutableStateFlow<Resource<Long>>(Resource.Loading())
    val scanningSize: Flow<Resource<Long>> = _scanningSize

    /**
     * Carries the path of the file most recently added, for showing scan progress.
     */
    private val _scanningMessage = MutableStateFlow<Resource<String>>(Resource.Loading())
    val scanningMessage: Flow<Resource<String>> = _scanningMessage

    /**
     * Loading while restoreFiles runs, then either DataError(-7) when a file did not fit in free
     * space or Success(true).
     */
    private val _recoveryStatus = MutableStateFlow<Resource<Boolean>>(Resource.Loading())
    val recoveryStatus: Flow<Resource<Boolean>> = _recoveryStatus

    private val _folders = MutableStateFlow<Resource<List<FolderModel>>>((Resource.Loading()))
    val folders: Flow<Resource<List<FolderModel>>> = _folders

    private val _files = MutableStateFlow<Resource<List<FileModel>>>((Resource.Loading()))
    val files: Flow<Resource<List<FileModel>>> = _files

    // Synchronized data structures
    private val deletedFiles = CopyOnWriteArrayList<FileModel>()
    /**
     * Keyed by the parent directory path of each file, so all files from one directory share one
     * FolderModel.
     */
    private val deletedFolders = ConcurrentHashMap<String, FolderModel>()

    // Mutexes for thread-safe operations
    private val scanningCountLock = Mutex()
    private val scanningSizeLock = Mutex()

    /**
     * Set by startScan and cleared by stopScan; the MediaStore cursor loop stops reading rows once
     * it is false.
     */
    private var isScanning = false

    /**
     * Publishes a snapshot of the folder map, or DataError(-4) when the map holds no folders.
     */
    fun getFolders() {
        if (deletedFolders.isNotEmpty()) {
            _folders.value = Resource.Success(deletedFolders.values.toList())
        } else {
            _folders.value = Resource.DataError(-4)
        }
    }

    /**
     * An unknown folderId and a folder with no files both produce the same DataError(-4).
     */
    fun getFilesByFolder(folderId: String) {
        val folderModel = _folders.value.data?.find { it.id == folderId }
        if (folderModel != null) {
            if (folderModel.files.isNotEmpty()) {
                _files.value = Resource.Success(folderModel.files)
            } else {
                _files.value = Resource.DataError(-4)
            }
        } else {
            _files.value = Resource.DataError(-4)
        }
    }

    /**
     * Deletes the given files from disk and from the folder's list. If the folder is not in the
     * published list, nothing happens, not even disk deletion. The result of File.delete is not
     * checked.
     */
    fun deleteFiles(folderId: String, files: List<FileModel>) {
        val folderModel = _folders.value.data?.find { it.id == folderId }
        if (folderModel != null) {
            val remainingFiles = folderModel.files.toMutableList()
            remainingFiles.removeAll(files)
            files.forEach {
                it.path?.let { path -> File(path).delete() }
            }
            folderModel.files = remainingFiles
        }
    }

    /**
     * Acts only when the path is non-null and the file exists. The model is removed from every
     * published folder's list before the file is deleted from disk.
     */
    fun deleteFile(fileModel: FileModel) {
        val file = fileModel.path?.let { File(it) }
        if (file != null) {
            if (file.exists()) {
                _folders.value.data?.forEach {
                    val files = it.files.toMutableList()
                    files.remove(fileModel)
                    it.files = files
                }
                file.delete()
            }
        }
    }

    fun restoreFiles(type: String, files: List<FileModel>, context: Context) {
        _recoveryStatus.value = Resource.Loading()
        // "deep_scan" and "images" both map to Photos, and any unlisted type goes to Recovered;
        // for example "videos" copies into PhotoRecoveryMaster/Videos under external storage.
        val folderName = when (type) {
            "deep_scan" -> "Photos"
            "audios" -> "Audios"
            "images" -> "Photos"
            "videos" -> "Videos"
            "documents" -> "Documents"
            else -> "Recovered"
        }
        val externalStorageDirectory =
            File(Environment.getExternalStorageDirectory(), "PhotoRecoveryMaster/$folderName")

        // The result of mkdirs is not checked; a failed copy into a missing directory would
        // surface as an exception caught below.
        if (externalStorageDirectory.exists().not()) {
            externalStorageDirectory.mkdirs()
        }

        var lowSpace = false
        files.forEach { fileModel ->
            try {
                fileModel.path?.let { path ->
                    if (path.isNotEmpty()) {
                        val sourceFile = File(path)
                        if (sourceFile.exists()) {
                            val destinationFile = File(externalStorageDirectory, sourceFile.name)

                            // Free space is re-read for each file, so it reflects what earlier
                            // copies in this loop have used.
                            val stats = StatFs(externalStorageDirectory.path)
                            val availableBytes =
                                stats.availableBytes // Get available storage space in bytes

                            // Example: a 50 MB file with 40 MB free sets DataError(-7) and skips
                            // only this file; the loop carries on, so later smaller files can
                            // still be copied, while the final Success is suppressed.
                            if (availableBytes < sourceFile.length()) {
                                _recoveryStatus.value =
                                    Resource.DataError(-7)
                                lowSpace = true
                                return@forEach
                            } else {
                                // An existing file with the same name in the destination is
                                // replaced.
                                if (destinationFile.exists()) {
                                    destinationFile.delete()
                                }
                                sourceFile.copyTo(destinationFile, overwrite = true)
                                // Asks the media scanner to index the copy so it appears in
                                // galleries and players; the completion callback does nothing.
                                MediaScannerConnection.scanFile(
                                    context,
                                    arrayOf(destinationFile.toString()),
                                    null
                                ) { _, _ ->

                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors are recorded per file and the loop continues, so a file that failed to
                // copy still ends in Success(true) unless space ran out.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        if (!lowSpace) {
            _recoveryStatus.value = Resource.Success(true)
        }
    }

    fun restoreFile(fileModel: FileModel, type: String, context: Context) {
        restoreFiles(type, listOf(fileModel), context)
    }

    /**
     * Runs on the IO dispatcher. allScan chooses the MediaStore query; otherwise the directory
     * tree is walked.
     */
    private suspend fun startScan(context: Context, type: String, allScan: Boolean = false) {
        withContext(Dispatchers.IO) {
            // Must run first, so that counters start from Loading, whose missing data addFile
            // treats as zero.
            resetValues()
            isScanning = true

            if (allScan) {
                scanMediaStore(context, type)
            } else {
                scanEnvironment(type)
            }
        }
    }

    suspend fun scanPhotos(context: Context, allScan: Boolean) {
        startScan(context, "images", allScan)
    }

    suspend fun scanAllVideos(context: Context, allScan: Boolean) {
        startScan(context, "videos", allScan)
    }

    suspend fun scanAllAudios(context: Context, allScan: Boolean) {
        startScan(context, "audios", allScan)
    }

    suspend fun scanAllDocuments(context: Context, allScan: Boolean) {
        startScan(context, "documents", allScan)
    }

    /**
     * Stops only the MediaStore loop through isScanning and returns the status flow to Loading.
     */
    fun stopScan() {
        isScanning = false
        _scanningStatus.value = Resource.Loading()
    }

    private fun resetValues() {
        deletedFiles.clear()
        deletedFolders.clear()
        _scanningCount.value = Resource.Loading()
        _scanningSize.value = Resource.Loading()
        _scanningStatus.value = Resource.Loading()
        _scanningMessage.value = Resource.Loading()
        _folders.value = Resource.Loading()
    }

    /**
     * An unrecognised type returns here without setting any status.
     */
    private suspend fun scanMediaStore(context: Context, type: String) {
        val queryUri = when (type) {
            "images" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            "videos" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            "audios" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            "documents" -> MediaStore.Files.getContentUri("external")

            else -> return
        }

        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.DATA
        )

        // Each selection has exactly as many placeholders as its argument array has MIME types.
        val (selection, format) = when (type) {
            "audios" -> "${MediaStore.Audio.Media.MIME_TYPE} IN (?, ?)" to arrayOf(
                "audio/mpeg",
                "audio/x-wav"
            )

            "images" -> "${MediaStore.Images.Media.MIME_TYPE} IN (?, ?, ?, ?)" to arrayOf(
                "image/jpeg",
                "image/png",
                "image/gif",
                "image/webp"
            )

            "videos" -> "${MediaStore.Video.Media.MIME_TYPE} IN (?, ?, ?, ?, ?)" to arrayOf(
                "video/mp4",
                "video/3gpp",
                "video/x-matroska",
                "video/avi",
                "video/x-flv"
            )

            "documents" -> "${MediaStore.Files.FileColumns.MIME_TYPE} IN (?, ?, ?, ?, ?)" to arrayOf(
                "application/pdf",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            )

            else -> null to null
        }

        // When the query returns null, the block below is skipped and the scan still reports
        // Success with whatever folders exist.
        val query = context.contentResolver.query(
            queryUri,
            projection,
            selection,
            format,
            null
        )

        query?.use { cursor ->
            val columnIndexName =
                cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            val columnIndexSize = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
            val columnIndexDateModified =
                cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)
            val columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)

            // moveToNext runs before isScanning is checked, so stopping takes effect at the next
            // row.
            while (cursor.moveToNext() && isScanning) {

                // The DATA column supplies the file system path that the File checks below need.
                val file = File(cursor.getString(columnIndexData))

                if (file.isFile) {

                    // Skip files that were already restored into the app's own folder
                    if (file.path.contains("PhotoRecoveryMaster").not()) {
                        // Zero-length files are skipped and never counted.
                        if (file.length() > 0) {

                            val fileModel = FileModel(
                                name = cursor.getString(columnIndexName),
                                path = file.path,
                                date = cursor.getLong(columnIndexDateModified) * 1000,
                                size = cursor.getLong(columnIndexSize),
                                type = file.extension,
                            )

                            addFile(fileModel)
                            addFileToFolder(fileModel)
                        }
                    }
                }
            }
        }

        _scanningStatus.value = Resource.Success(true)
        updateFolders()
    }

    /**
     * Walks the tree depth-first with an explicit stack instead of recursion. For every non-empty
     * directory it launches one coroutine that checks that directory's files while the loop goes
     * on popping directories. The stack and visitedFolders are touched only by this loop, never by
     * the jobs.
     */
    private suspend fun scanEnvironment(type: String) {
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        val stack = Stack<File>()
        val visitedFolders = HashSet<String>()

        if (externalStorageDirectory.exists()) {
            stack.push(externalStorageDirectory)

            withContext(Dispatchers.IO) {
                val jobs = mutableListOf<Job>()
                while (stack.isNotEmpty()) {

                    val folder = stack.pop()

                    // Check if the folder has already been visited
                    if (!visitedFolders.add(folder.absolutePath)) continue

                    if (folder.isDirectory) {
                        folder.listFiles()?.let { listFiles ->
                            if (listFiles.isNotEmpty()) {

                                listFiles.forEach {
                                    // Only directories go on the stack; files are left to the job
                                    // launched below.
                                    if (it.isDirectory && visitedFolders.contains(it.absolutePath).not()) {
                                        stack.push(it)
                                    }
                                }

                                // One job per directory means all files sharing a parent are added
                                // sequentially by a single coroutine, which addFileToFolder's
                                // unlocked list replacement depends on.
                                jobs += launch {
                                    for (file in listFiles) {
                                        if (file.isDirectory.not()) {
                                            // Only files for which containsHiddenFolder() is true
                                            // and that have non-zero length are considered; a type
                                            // outside the four branches adds nothing.
                                            if (file.containsHiddenFolder() && file.length() > 0) {
                                                when (type) {
                                                    "audios" -> {
                                                        if (file.isAudio()) {
                                                            val fileModel =
                                                                createFileModelFromImage(
                                                                    file
                                                                )
                                                            addFile(fileModel)
                                                            addFileToFolder(fileModel)
                                                        }
                                                    }

                                                    "images" -> {
                                                        if (file.isImageOrGif()) {
                                                            val fileModel =
                                                                createFileModelFromImage(
                                                                    file
                                                                )
                                                            addFile(fileModel)
                                                            addFileToFolder(fileModel)
                                                        }
                                                    }

                                                    "videos" -> {
                                                        if (file.isVideo()) {
                                                            val fileModel =
                                                                createFileModelFromImage(
                                                                    file
                                                                )
                                                            addFile(fileModel)
                                                            addFileToFolder(fileModel)
                                                        }
                                                    }

                                                    "documents" -> {
                                                        if (file.isDocument()) {
                                                            val fileModel =
                                                                createFileModelFromImage(
                                                                    file
                                                                )
                                                            addFile(fileModel)
                                                            addFileToFolder(fileModel)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Waits for every directory job, so the status and folder list are published only
                // after all files have been added.
                jobs.joinAll()
                _scanningStatus.value = Resource.Success(true)
                updateFolders()
            }
        }
    }

    /**
     * Builds the model from file metadata, with the date in milliseconds from lastModified; it
     * serves all four types.
     */
    private fun createFileModelFromImage(file: File): FileModel = with(file) {
        FileModel(
            name = name,
            path = absolutePath,
            size = length(),
            date = lastModified(),
            type = extension
        )
    }

    /**
     * Both callers pass a non-null Long size, which the !! relies on. Example: count 3 and size
     * 1000 plus a 250-byte file become count 4 and size 1250.
     */
    private suspend fun addFile(file: FileModel) {
        _scanningMessage.value = Resource.Success(file.path ?: "")
        deletedFiles.add(file)
        scanningCountLock.withLock {
            _scanningCount.value = Resource.Success((_scanningCount.value.data ?: 0) + 1)
        }
        scanningSizeLock.withLock {
            _scanningSize.value =
                Resource.Success((_scanningSize.value.data ?: 0L) + file.size!!)
        }
    }

    private fun addFileToFolder(file: FileModel) {
        // The folder id is the parent path; for /storage/emulated/0/DCIM/a.jpg the id is
        // /storage/emulated/0/DCIM and the name DCIM. A model with no path or no parent is
        // skipped.
        val folderId = file.path?.let { File(it).parent } ?: return
        // getOrPut on the concurrent map returns the single stored FolderModel even if two callers
        // race to create it.
        val folderModel = deletedFolders.getOrPut(folderId) {
            val lastSegment = folderId.substringAfterLast(File.separator)
            val segments = mutableListOf<FileModel>()
            FolderModel(folderId, lastSegment, segments)
        }
        // The list is copied, extended and assigned back rather than mutated in place.
        val updatedList = folderModel.files.toMutableList().apply { add(file) }
        folderModel.files = updatedList
    }

    /**
     * Publishes a copied list, so later map changes do not alter what collectors already hold; an
     * empty map yields DataError(-4).
     */
    private fun updateFolders() {
        val snapshot = synchronized(deletedFolders) {
            deletedFolders.values.toList()
        }
        if (snapshot.isNotEmpty()) {
            _folders.value = Resource.Success(snapshot)
        } else {
            _folders.value = Resource.DataError(-4)
        }
    }
}
