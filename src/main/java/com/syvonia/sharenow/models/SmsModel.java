/*
 * Holds a shareable SMS item, keeping its file name and Uri in its own public fields next to what
 * it passes to Shareable.
 */
package com.syvonia.sharenow.models;

import android.net.Uri;

import com.syvonia.sharenow.object.Shareable;

public class SmsModel extends Shareable {

    public Uri uri;

    public String fileName;

    public SmsModel(long id, String name, String path, String mimeType, long size, long dateModified, Uri data, String fileName, Uri uri) {
        super(id, name, path, mimeType, size, dateModified, data);

        this.fileName = fileName;
        this.uri = uri;
    }

    /**
     * The short form gives only the name and Uri to Shareable and stores both here as well.
     */
    public SmsModel(String fileName, Uri uri){
        super(fileName, uri);
        this.fileName = fileName;
        this.uri = uri;
    }
}
