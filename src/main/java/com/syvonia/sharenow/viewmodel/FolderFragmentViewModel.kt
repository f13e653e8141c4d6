/*
 * Keeps a folder count and a media size as LiveData. The public properties are the same
 * MutableLiveData objects as the private fields, and the setters assign value, which must happen
 * on the main thread.
 */
package com.syvonia.sharenow.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FolderFragmentViewModel : ViewModel() {
    private var _folderCount = MutableLiveData<Long>()
    val folderCount: MutableLiveData<Long> = _folderCount

    private var _mediaSize = MutableLiveData<Long>()
    val mediaSize: MutableLiveData<Long> = _mediaSize

    fun setFolderCount(folderCount: Long) {
        _folderCount.value = folderCount
    }

    fun setMediaSize(mediaSize: Long) {
        _mediaSize.value = mediaSize
    }
}
