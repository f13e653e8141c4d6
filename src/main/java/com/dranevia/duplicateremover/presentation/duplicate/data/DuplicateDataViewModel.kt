package com.dranevia.duplicateremover.presentation.duplicate.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranevia.duplicateremover.data.models.FileModel
import com.dranevia.duplicateremover.data.models.FolderModel
import com.dranevia.duplicateremover.data.repositories.Resource
import com.dranevia.duplicateremover.domain.duplicate.data.DuplicateDataUseCaseImpl
import com.dranevia.duplicateremover.extensions.getType
import com.dranevia.duplicateremover.extensions.isImageOrGif
import com.dranevia.duplicateremover.extensions.isVideo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class DuplicateDataViewModel @Inject constructor(private val useCase: DuplicateDataUseCaseImpl) :
    ViewModel() {

    private val _duplicateData = MutableLiveData<List<FolderModel>>()
    private val _isDeletingFile = MutableLiveData(false)

    /**
     * The groups of one type that still hold two or more files, each as a FolderModel whose id is
     * the group key and whose name is the shared file name.
     */
    val duplicateData: LiveData<List<FolderModel>>
        get() = _duplicateData
    val isDeletingFile: LiveData<Boolean>
        get() = _isDeletingFile

    fun getDuplicateData(type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _duplicateData.postValue(loadGroups(type))
        }
    }

    /**
     * Deletes the files from storage and from the groups, then lists the groups again. The delete
     * status flow holds the result of the last delete, so it is read only after this one is done.
     */
    fun deleteDuplicateData(type: String, files: List<FileModel>) {
        _isDeletingFile.value = true
        viewModelScope.launch(Dispatchers.IO) {
            useCase.deleteDuplicateData(files)
            useCase.getDuplicatesSizeStatus().first { it !is Resource.Loading }
            _duplicateData.postValue(loadGroups(type))
            _isDeletingFile.postValue(false)
        }
    }

    /**
     * Drops a file that was deleted elsewhere (the preview) from the listed groups.
     */
    fun removeFile(path: String) {
        _duplicateData.value = _duplicateData.value?.mapNotNull { group ->
            group.copy(files = group.files.filter { it.path != path }).takeIf { it.files.size > 1 }
        }
    }

    private suspend fun loadGroups(type: String): List<FolderModel> =
        useCase.getDuplicateData(type)
            .mapNotNull { (key, files) ->
                val models = files.filterNotNull().sortedBy { it.path }.map { it.toFileModel() }
                if (models.size > 1) FolderModel(key, models.first().name, models) else null
            }
            .sortedBy { it.name }

    private fun File.toFileModel() = FileModel(
        name = name,
        path = absolutePath,
        date = lastModified(),
        size = length(),
        type = getType(),
        viewType = if (isVideo()) "video" else if (isImageOrGif()) "photo" else "file"
    )
}
