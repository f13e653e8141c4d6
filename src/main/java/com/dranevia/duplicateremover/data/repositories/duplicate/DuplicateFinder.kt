package com.dranevia.duplicateremover.data.repositories.duplicate

import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

object DuplicateFinder {

    // Hashing reads files, so the groups are hashed on the IO pool.
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    // Function to find duplicates in a list of files


    suspend fun findDuplicates(files: List<File>): HashMap<String, List<File>> =
        coroutineScope {
            // A plain HashMap is enough here because it is filled in one pass before any job
            // starts.
            val fileMap = HashMap<String, MutableList<File>>()
            // Several async jobs write to this map at once, so it must be concurrent.
            val duplicateFilesMap = ConcurrentHashMap<String, List<File>>()

            // Group files by name and size for initial filtering
            files.forEach { file ->
                val key = "${file.name}_${file.length()}"
                // Only files sharing both name and length land in one group, so files with
                // different names are never compared.
                fileMap.getOrPut(key) { mutableListOf() }.add(file)
            }

            // Groups of one cannot hold a duplicate and are never hashed. Empty input gives an
            // empty map.
            val jobs = fileMap.entries
                .filter { (_, fileList) -> fileList.size > 1 }
                .map {
                    val fileList = it.value
                    async(dispatcher) {
                        processFileList(fileList, duplicateFilesMap)
                    }
                }

            jobs.awaitAll() // Wait for all jobs to finish
            // This returns a plain copy, made after every job has finished.
            HashMap(duplicateFilesMap)
        }

    // Splits one name-and-size group by content hash and keeps every hash shared by two or more
    // files. Keys are "<name>_<hash>", so groups of other names with the same content keep their
    // own keys. Each group is a mutable list, because deletes remove files from it. Empty files
    // free nothing and unreadable ones can't be compared, so both are left out.
    private suspend fun processFileList(
        files: List<File>,
        duplicateFilesMap: ConcurrentHashMap<String, List<File>>
    ) {
        val byHash = HashMap<String, MutableList<File>>()
        for (file in files) {
            if (file.length() == 0L) continue
            val hash = try {
                calculateFileHash(file)
            } catch (e: IOException) {
                continue
            }
            byHash.getOrPut("${file.name}_$hash") { mutableListOf() }.add(file)
        }
        byHash.forEach { (key, group) -> if (group.size > 1) duplicateFilesMap[key] = group }
    }

    // Function to calculate SHA-256 hash of a file


    private suspend fun calculateFileHash(file: File): String = withContext(Dispatchers.IO) {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use {
            val buffer = ByteArray(4096)
            var bytesRead: Int
            // The digest covers the whole file, so files that differ anywhere get different hashes.
            while (it.read(buffer).also { read -> bytesRead = read } != -1) {
                digest.update(buffer, 0, bytesRead)
            }
        }
        val hashBytes = digest.digest()
        // Each byte becomes two lowercase hex digits, so a 32-byte SHA-256 gives 64 characters.
        hashBytes.joinToString("") { "%02x".format(it) }
    }
}
