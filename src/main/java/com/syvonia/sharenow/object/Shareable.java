package com.syvonia.sharenow.object;

import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * A thing that can be sent: a name, a type, a date and size (milliseconds, bytes) and the Uri its
 * bytes are read from. Items start unselected.
 */
public class Shareable implements Editable {
    public long id;
    public String friendlyName;
    public String fileName;
    public String mimeType;
    public long date;
    public long size;
    public Uri uri;

    private boolean mIsSelected;

    public Shareable(long id, String friendlyName, String fileName, String mimeType, long date, long size, Uri uri) {
        this.id = id;
        this.friendlyName = friendlyName;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.date = date;
        this.size = size;
        this.uri = uri;
    }

    /**
     * The type is guessed from the name's extension.
     */
    public Shareable(String fileName, Uri uri) {
        this(0, fileName, fileName, typeOf(fileName), 0, 0, uri);
    }

    private static String typeOf(String fileName) {
        String type = fileName == null ? null : MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public boolean isSelectableSelected() {
        return mIsSelected;
    }

    @Override
    public boolean setSelectableSelected(boolean selected) {
        mIsSelected = selected;
        return true;
    }

    @Override
    public boolean applyFilter(String[] filteringKeywords) {
        for (String keyword : filteringKeywords)
            if (searchMatches(keyword))
                return true;

        return false;
    }

    /**
     * The name lists sort by.
     */
    public String getComparableName() {
        return friendlyName;
    }

    /**
     * True when the name holds the query, ignoring case.
     */
    public boolean searchMatches(String query) {
        String name = getComparableName();
        return name != null && query != null && name.toLowerCase().contains(query.toLowerCase());
    }
}
