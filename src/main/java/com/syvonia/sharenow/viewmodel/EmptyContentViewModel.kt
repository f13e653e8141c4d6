/*
 * Holds observable content and loading flags for data binding, and with() records whether content
 * exists while showing or hiding the given view to match.
 */
package com.syvonia.sharenow.viewmodel

import android.view.View
import androidx.databinding.ObservableBoolean

class EmptyContentViewModel {
    var hasContent = ObservableBoolean()
    var loading = ObservableBoolean()

    fun with(content: View, hasContent: Boolean) {
        this.hasContent.set(hasContent)
        content.visibility = if (hasContent) View.VISIBLE else View.GONE
    }
}
