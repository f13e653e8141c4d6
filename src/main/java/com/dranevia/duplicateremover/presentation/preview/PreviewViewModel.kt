/*
 * Runs file deletion and restoration for the preview screen on the IO dispatcher inside
 * viewModelScope, choosing which use case method to call from a type string. Both methods return
 * at once without reporting a result to the caller.
 */
package com.dranevia.duplicateremover.presentation.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranevia.duplicateremover.data.models.FileModel
import com.dranevia.duplicateremover.domain.preview.PreviewUseCaseImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class PreviewViewModel @Inject constructor(
    val useCase: PreviewUseCaseImpl
) : ViewModel() {

    fun deleteFiles(fileModel: FileModel, type: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // "duplicates", "screenshots" and "largeVideos" each pick their own delete; any other
            // value, including null or the text "null", goes to deleteStorageFile.
            when (type) {
                "duplicates" -> useCase.deleteDuplicateFile(fileModel)
                "screenshots" -> useCase.deleteScreenshotFile(fileModel)
                "largeVideos" -> useCase.deleteLargeVideoFile(fileModel)
                else -> useCase.deleteStorageFile(fileModel)
            }
        }
    }

    fun restoreFiles(fileModel: FileModel, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike deletion, the type is passed through to the use case unchanged.
            useCase.restoreFiles(fileModel, type)
        }
    }
}
