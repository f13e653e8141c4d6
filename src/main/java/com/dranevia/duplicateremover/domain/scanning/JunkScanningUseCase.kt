/*
 * Declares a junk scan action and two flows that report scan status and scan messages.
 */
package com.dranevia.duplicateremover.domain.scanning

import com.dranevia.duplicateremover.data.repositories.Resource
import kotlinx.coroutines.flow.Flow

interface JunkScanningUseCase {
    suspend fun scanJunk()
    suspend fun getJunkStatus(): Flow<Resource<Boolean>>
    suspend fun getScanMessage(): Flow<Resource<String>>
}
