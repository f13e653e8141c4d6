/*
 * Listener for list rows: a row click, and selection changes with their totals.
 */
package com.syvonia.sharenow.interfaces

interface OnRecyclerItemClick {
    fun onItemClick(position: Int)
    fun onSelectionClick(dataSize: Long, updateCount: Int)
}
