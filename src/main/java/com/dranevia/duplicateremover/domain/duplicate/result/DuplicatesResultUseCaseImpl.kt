/*
 * Hands back the map the junk repository returns as is, with no new HashMap wrapped around it,
 * unlike the duplicate data use case.
 */
package com.dranevia.duplicateremover.domain.duplicate.result

import com.dranevia.duplicateremover.data.repositories.duplicate.JunkRepositoryImpl
import java.util.HashMap
import javax.inject.Inject

class DuplicatesResultUseCaseImpl @Inject constructor(private val repository: JunkRepositoryImpl) :
    DuplicatesResultUseCase {
    override suspend fun getDuplicatesSize(): HashMap<String, Int> {
        return repository.getDuplicatesDetailsCount()
    }

}
