package com.syvonia.sharenow.object;

import com.iamhco.android.framework.object.Selectable;

/**
 * An item of a list that can be selected and filtered by keywords.
 */
public interface Editable extends Selectable {
    /**
     * True when the item matches any of the keywords.
     */
    boolean applyFilter(String[] filteringKeywords);
}
