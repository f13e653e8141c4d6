// Stand-in for the maker's framework library (com.iamhco.android.framework), which no registry serves:
// a group key made of a text (album, artist or folder in SendMusicListAdapter).
package com.iamhco.android.framework.util.listing.merger;

import com.iamhco.android.framework.util.listing.Merger;

/**
 * Groups objects by a text; a null text is the empty group. Groups sort alphabetically, ignoring
 * case.
 */
public class StringMerger<T> extends Merger<T> {
    private final String string;

    public StringMerger(String string) {
        this.string = string == null ? "" : string;
    }

    public String getString() {
        return string;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof StringMerger && ((StringMerger<?>) obj).string.equals(string);
    }

    @Override
    public int hashCode() {
        return string.hashCode();
    }

    @Override
    public int compareTo(Merger<T> other) {
        return other instanceof StringMerger
                ? string.compareToIgnoreCase(((StringMerger<T>) other).string) : 0;
    }
}
