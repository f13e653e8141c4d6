// Stand-in for the maker's framework library (com.iamhco.android.framework), which no registry serves:
// files offered objects into groups by their Merger.
package com.iamhco.android.framework.util.listing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects objects into groups: an object offered with a merger equal to an earlier one joins that
 * merger's belongings. getList gives the groups in the order they were first offered;
 * getSortedList orders them by the mergers' compareTo.
 */
public class Lister<T, V extends Merger<T>> {
    private final Map<V, V> mergers = new LinkedHashMap<>();

    public void offer(T object, V merger) {
        V group = mergers.get(merger);
        if (group == null) {
            group = merger;
            mergers.put(merger, merger);
        }
        group.getBelongings().add(object);
    }

    public List<V> getList() {
        return new ArrayList<>(mergers.values());
    }

    public List<V> getSortedList() {
        List<V> list = getList();
        Collections.sort(list);
        return list;
    }
}
