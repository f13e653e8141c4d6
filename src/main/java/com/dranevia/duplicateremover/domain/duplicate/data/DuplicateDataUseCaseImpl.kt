/*
 * Passes duplicate queries and deletions straight to the junk repository.
 */
package com.dranevia.duplicateremover.domain.duplicate.data

import com.dranevia.duplicateremover.data.models.FileModel
import com.dranevia.duplicateremover.data.repositories.Resource
import com.dranevia.duplicateremover.data.repositories.duplicate.JunkRepositoryImpl
import java.io.File
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DuplicateDataUseCaseImpl @Inject constructor(private val repository: JunkRepositoryImpl) :
    DuplicateDataUseCase {
    override suspend fun getDuplicateData(type: String): HashMap<String, List<File?>> {
        // Copies the repository's map into a new HashMap, so callers can add or remove keys
        // without touching the repository's map. The lists inside are still the same objects.
        return HashMap(repository.getDuplicatesFiles(type))
    }

    override suspend fun deleteDuplicateData(files: List<FileModel>) {
        repository.deleteDuplicates(files)
    }

    override suspend fun getDuplicatesSizeStatus(): Flow<Resource<Int>> {
        return repository.getDeletedDuplicatesStatus()
    }

}
