/*
 * Lays out media lists in a grid of three columns when the adapter reports grid support, and in
 * the base linear list otherwise. Representative rows span the full width.
 */
package com.syvonia.sharenow.app;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.sharenow.widget.GalleryGroupEditableListAdapter;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

/**
 * A list of media: shown as a grid when the adapter supports one, with each title row taking a
 * whole line.
 */
public abstract class GalleryGroupEditableListFragment<T extends GalleryGroupEditableListAdapter.GalleryGroupShareable, V extends GroupEditableListAdapter.GroupViewHolder, A extends GalleryGroupEditableListAdapter<T, V>>
        extends EditableListFragment<T, V, A> {
    private static final int SPAN_COUNT = 3;

    @Override
    protected RecyclerView.LayoutManager onLayoutManager() {
        // Called from onViewCreated after the adapter is made, so getAdapter is non-null at this
        // point.
        if (!getAdapter().isGridSupported())
            return super.onLayoutManager();

        GridLayoutManager manager = new GridLayoutManager(getContext(), SPAN_COUNT);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Read for each position while laying out. A representative row takes all 3 spans
                // and any other row takes 1. For example, a title followed by 4 items gives a
                // title line, a row of 3, then a row of 1.
                A adapter = getAdapter();
                return adapter != null && adapter.getItemViewType(position)
                        == GroupEditableListAdapter.VIEW_TYPE_REPRESENTATIVE ? SPAN_COUNT : 1;
            }
        });
        return manager;
    }
}
