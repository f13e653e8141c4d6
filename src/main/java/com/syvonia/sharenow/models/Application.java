package com.syvonia.sharenow.models;

import android.net.Uri;

/**
 * A received file as the history lists show it: name, path, last-modified time and the Uri it is
 * opened with.
 */
public class Application {
    private final String fileName;
    private final String filePath;
    private final long fileDate;
    private final Uri uri;

    public Application(String fileName, String filePath, long fileDate, Uri uri) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileDate = fileDate;
        this.uri = uri;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileDate() {
        return fileDate;
    }

    public Uri getUri() {
        return uri;
    }
}
