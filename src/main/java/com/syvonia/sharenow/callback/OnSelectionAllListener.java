package com.syvonia.sharenow.callback;

/**
 * Hears that a list's select-all state changed, so the screen can show it.
 */
public interface OnSelectionAllListener {
    void selectAll(boolean isAllSelected);
}
