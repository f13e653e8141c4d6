// Stand-in for the maker's framework library (com.iamhco.android.framework), which no registry serves:
// an item that a PowerfulActionMode.SelectorConnection can select (the app's Editable items).
package com.iamhco.android.framework.object;

/**
 * An item with a selection state. setSelectableSelected returns false when the item refuses the
 * change (for example a group header).
 */
public interface Selectable {
    boolean isSelectableSelected();

    boolean setSelectableSelected(boolean selected);
}
