/*
 * Loads the number of duplicate groups per type on the IO dispatcher and publishes the map as
 * LiveData for the result screen. Each getDuplicatesSize call starts a separate load, and the map
 * that is posted last is the one observers keep.
 */
package com.dranevia.duplicateremover.presentation.duplicate.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranevia.duplicateremover.domain.duplicate.result.DuplicatesResultUseCaseImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class DuplicateResultViewModel @Inject constructor(private val useCase: DuplicatesResultUseCaseImpl) :
    ViewModel() {

    private val _duplicateSize = MutableLiveData<HashMap<String, Int>>()

    /**
     * Duplicate groups per type ("images", "videos", "audios", "documents", "others").
     */
    val duplicateSize: LiveData<HashMap<String, Int>>
        get() = _duplicateSize

    fun getDuplicatesSize() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread, where LiveData's setValue
            // would throw.
            _duplicateSize.postValue(useCase.getDuplicatesSize())
        }
    }
}
