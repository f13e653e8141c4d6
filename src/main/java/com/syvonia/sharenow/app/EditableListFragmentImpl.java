package com.syvonia.sharenow.app;

import com.iamhco.android.framework.widget.PowerfulActionMode;
import com.syvonia.sharenow.object.Editable;

import java.util.List;

/**
 * A list whose items a screen's selection callback and action mode can select.
 */
public interface EditableListFragmentImpl<T extends Editable> {
    void setSelectionCallback(EditableListFragment.SelectionCallback<T> callback);

    void setSelectorConnection(PowerfulActionMode.SelectorConnection<T> connection);

    /**
     * The selected items, title rows left out.
     */
    List<T> getSelectedItemList();

    /**
     * Selects or clears every item; the callback, when given, hears of it.
     */
    void setSelectionAll(EditableListFragment.SelectionCallback<T> callback, boolean selected);
}
