/*
 * Callback contract reporting a list position together with a boolean selection flag for it.
 */
package com.syvonia.sharenow.interfaces;

public interface TransferSelectionListener {
    void onItemSelection(int position, boolean isInSelected);
}
