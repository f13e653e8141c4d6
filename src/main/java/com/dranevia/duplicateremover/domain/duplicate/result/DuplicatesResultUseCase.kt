/*
 * Contract returning duplicate counts as a map from string keys to integers.
 */
package com.dranevia.duplicateremover.domain.duplicate.result

import java.util.HashMap

interface DuplicatesResultUseCase {
    suspend fun getDuplicatesSize(): HashMap<String, Int>
}
