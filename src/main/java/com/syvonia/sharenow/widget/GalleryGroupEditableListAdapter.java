/*
 * Adds an album grouping mode on top of the base grouping. Items built with the full constructor
 * carry an album name, and getGroupTitle uses it as the group title in that mode.
 */
package com.syvonia.sharenow.widget;

import android.content.Context;
import android.net.Uri;

/**
 * A group adapter for media, which can also group items by their album (folder).
 */
public abstract class GalleryGroupEditableListAdapter<T extends GalleryGroupEditableListAdapter.GalleryGroupShareable, V extends GroupEditableListAdapter.GroupViewHolder>
        extends GroupEditableListAdapter<T, V> {
    /**
     * Kept apart from MODE_GROUP_BY_NOTHING (100) and MODE_GROUP_BY_DATE (110), which are passed
     * through the same groupBy argument.
     */
    public static final int MODE_GROUP_BY_ALBUM = 111;

    public GalleryGroupEditableListAdapter(Context context, int groupBy) {
        super(context, groupBy);
    }

    @Override
    protected String getGroupTitle(int groupBy, T object) {
        // An item whose albumName is null gets a null title and stays ungrouped. Every other mode
        // falls back to the base date grouping.
        return groupBy == MODE_GROUP_BY_ALBUM ? object.albumName : super.getGroupTitle(groupBy, object);
    }

    public static class GalleryGroupShareable extends GroupShareable {
        public String albumName;

        public GalleryGroupShareable(int viewType, String representativeText) {
            super(viewType, representativeText);
        }

        public GalleryGroupShareable(long id, String friendlyName, String fileName, String albumName, String mimeType,
                                     long date, long size, Uri uri) {
            super(id, friendlyName, fileName, mimeType, date, size, uri);
            this.albumName = albumName;
        }
    }
}
