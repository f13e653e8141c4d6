/*
 * Holds a shareable contact item with its name, Uri, an optional backing File and a selection flag
 * that starts false.
 */
package com.syvonia.sharenow.models;

import android.net.Uri;

import com.syvonia.sharenow.object.Shareable;

import java.io.File;

public class ContactModel extends Shareable {

    public Uri uri;

    public String fileName;

    public File contactFile;

    public boolean isSelected = false;

    public ContactModel(long id, String name, String path, String mimeType, long size, long dateModified, Uri data, String fileName, Uri uri, File contactFile) {
        super(id, name, path, mimeType, size, dateModified, data);

        this.fileName = fileName;
        this.uri = uri;
        this.contactFile = contactFile;
    }

    /**
     * This form leaves contactFile null, so callers that need the file must use the full
     * constructor.
     */
    public ContactModel(String fileName, Uri uri){
        super(fileName, uri);
        this.fileName = fileName;
        this.uri = uri;
    }
}
