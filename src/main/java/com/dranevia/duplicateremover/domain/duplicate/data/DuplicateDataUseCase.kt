/*
 * Contract for reading duplicate files grouped under string keys for a given type, deleting chosen
 * duplicates, and watching deletion status as a flow of Resource counts.
 */
package com.dranevia.duplicateremover.domain.duplicate.data

import com.dranevia.duplicateremover.data.models.FileModel
import com.dranevia.duplicateremover.data.repositories.Resource
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.flow.Flow

interface DuplicateDataUseCase {
    suspend fun getDuplicateData(type: String): HashMap<String, List<File?>>
    suspend fun deleteDuplicateData(files: List<FileModel>)
    suspend fun getDuplicatesSizeStatus(): Flow<Resource<Int>>
}
