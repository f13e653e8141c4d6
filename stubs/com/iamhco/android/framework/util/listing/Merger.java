// Stand-in for the maker's framework library (com.iamhco.android.framework), which no registry serves:
// the group key that a Lister files objects under.
package com.iamhco.android.framework.util.listing;

import java.util.ArrayList;
import java.util.List;

/**
 * A group key: mergers that are equal stand for the same group, and compareTo orders the groups.
 * The objects filed under the group are its belongings.
 */
public abstract class Merger<T> implements Comparable<Merger<T>> {
    private final List<T> belongings = new ArrayList<>();

    public List<T> getBelongings() {
        return belongings;
    }

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();
}
