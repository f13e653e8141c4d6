/*
 * Connects a junk-scanning use case to the UI. scanJunks starts the scan on the IO dispatcher.
 * getJunkScanStatus and getScanMessage each collect a use-case flow and post every Resource state
 * into LiveData for observers. getDuplicatesSize fetches a single map into its own LiveData. Each
 * call to a collecting method launches another collector, and all of this work is cancelled when
 * viewModelScope is cleared.
 */
package com.dranevia.duplicateremover.presentation.duplicate.scanning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranevia.duplicateremover.data.repositories.Resource
import com.dranevia.duplicateremover.domain.scanning.JunkScanningUseCaseImpl
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DuplicateScanningViewModel @Inject constructor(private val useCase: JunkScanningUseCaseImpl) :
    ViewModel() {

    /**
     * Starts as false, so observers see "not complete" before any status arrives.
     */
    private val _scanCompleteStatus = MutableLiveData(false)
    private val _scanMessage = MutableLiveData<String>()
    private val _duplicateFileSize = MutableLiveData<HashMap<String, Int>>()

    val scanCompleteStatus: LiveData<Boolean>
        get() = _scanCompleteStatus
    val scanMessage: LiveData<String>
        get() = _scanMessage

    /**
     * Hands out the same mutable instance as _duplicateFileSize, so callers can also write to it.
     */
    val duplicateFileCount: MutableLiveData<HashMap<String, Int>>
        get() = _duplicateFileSize

    fun scanJunks() {
        viewModelScope.launch(Dispatchers.IO) {
            useCase.scanJunk()
        }
    }

    fun getJunkScanStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            useCase.getJunkStatus().collect {
                when (it) {
                    is Resource.DataError -> {
                        // An error also counts as complete. postValue is used because this runs
                        // off the main thread, where setValue would throw.
                        _scanCompleteStatus.postValue(true)
                    }

                    is Resource.Loading -> {
                        _scanCompleteStatus.postValue(false)
                    }

                    is Resource.Success -> {
                        _scanCompleteStatus.postValue(true)
                    }
                }
            }
        }
    }

    // Distinct JVM name so it does not clash with the scanMessage getter
    @JvmName("getScanMessage_2")
    fun getScanMessage() {
        viewModelScope.launch(Dispatchers.IO) {
            useCase.getScanMessage().collect { it ->
                when (it) {
                    is Resource.DataError -> {
                        // Falls back to a fixed text when the error carries no data.
                        _scanMessage.postValue(it.data ?: "Something went wrong")
                    }

                    is Resource.Loading -> {
                        _scanMessage.postValue("Loading...")
                    }

                    is Resource.Success -> {
                        // A Success with null data keeps showing the in-progress text.
                        _scanMessage.postValue(it.data ?: "Scanning...")
                    }
                }
            }
        }
    }

    fun getDuplicatesSize() {
        viewModelScope.launch(Dispatchers.IO) {
            // The use-case call blocks this IO coroutine, and its result is posted once.
            _duplicateFileSize.postValue(useCase.getDuplicatesSize())
        }
    }
}
