/*
 * Forwards each junk-scan call and the duplicate-count query directly to the injected
 * JunkRepositoryImpl, adding no logic of its own. One object therefore serves both use-case
 * interfaces.
 */
package com.dranevia.duplicateremover.domain.scanning

import com.dranevia.duplicateremover.data.repositories.Resource
import com.dranevia.duplicateremover.data.repositories.duplicate.JunkRepositoryImpl
import com.dranevia.duplicateremover.domain.duplicate.result.DuplicatesResultUseCase
import kotlinx.coroutines.flow.Flow
import java.util.HashMap
import javax.inject.Inject

class JunkScanningUseCaseImpl @Inject constructor(private val repository: JunkRepositoryImpl) :
    JunkScanningUseCase, DuplicatesResultUseCase {


    override suspend fun scanJunk() {
        repository.scanJunks()
    }

    override suspend fun getJunkStatus(): Flow<Resource<Boolean>> = repository.getJunkScanStatus()
    override suspend fun getScanMessage(): Flow<Resource<String>> =
        repository.getJunkScanMessage()

    /**
     * Returns the repository's map unchanged, with whatever keys and counts
     * getDuplicatesDetailsCount builds.
     */
    override suspend fun getDuplicatesSize(): HashMap<String, Int> {
        return repository.getDuplicatesDetailsCount()
    }
}
