// Stand-in for the maker's framework library (com.iamhco.android.framework), which no registry serves:
// one file abstraction over java.io.File and single content Uris.
package com.iamhco.android.framework.io;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

/**
 * A file or folder on disk (fromFile, or fromUri with a file Uri), or a single document behind a
 * content Uri, read through the ContentResolver. Only files on disk can list, create or hold
 * children; a content document answers those with nothing.
 */
public class DocumentFile {
    private final File mFile;
    private final Context mContext;
    private final Uri mUri;

    private DocumentFile(File file, Context context, Uri uri) {
        mFile = file;
        mContext = context;
        mUri = uri;
    }

    public static DocumentFile fromFile(File file) {
        return new DocumentFile(file, null, Uri.fromFile(file));
    }

    public static DocumentFile fromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme()))
            return fromFile(new File(uri.getPath()));
        return new DocumentFile(null, context.getApplicationContext(), uri);
    }

    public Uri getUri() {
        return mUri;
    }

    /**
     * Null for a content document.
     */
    public File getFile() {
        return mFile;
    }

    public String getName() {
        if (mFile != null)
            return mFile.getName();
        String name = query(OpenableColumns.DISPLAY_NAME);
        return name != null ? name : mUri.getLastPathSegment();
    }

    /**
     * The MIME type by the name's extension, or application/octet-stream; null for a folder.
     */
    public String getType() {
        if (mFile == null)
            return mContext.getContentResolver().getType(mUri);
        if (mFile.isDirectory())
            return null;
        String name = mFile.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (type == null)
            type = URLConnection.guessContentTypeFromName(name);
        return type != null ? type : "application/octet-stream";
    }

    public DocumentFile getParentFile() {
        File parent = mFile == null ? null : mFile.getParentFile();
        return parent == null ? null : fromFile(parent);
    }

    public long length() {
        if (mFile != null)
            return mFile.length();
        String size = query(OpenableColumns.SIZE);
        return size == null ? 0 : Long.parseLong(size);
    }

    public long lastModified() {
        if (mFile != null)
            return mFile.lastModified();
        String modified = query(DocumentsContract.Document.COLUMN_LAST_MODIFIED);
        return modified == null ? 0 : Long.parseLong(modified);
    }

    public boolean exists() {
        return mFile != null ? mFile.exists() : query(OpenableColumns.DISPLAY_NAME) != null;
    }

    public boolean isDirectory() {
        return mFile != null && mFile.isDirectory();
    }

    public boolean isFile() {
        return mFile != null ? mFile.isFile() : exists();
    }

    public boolean canRead() {
        return mFile != null ? mFile.canRead() : exists();
    }

    public boolean canWrite() {
        return mFile != null ? mFile.canWrite() : exists();
    }

    public DocumentFile[] listFiles() {
        File[] files = mFile == null ? null : mFile.listFiles();
        DocumentFile[] list = new DocumentFile[files == null ? 0 : files.length];
        for (int i = 0; i < list.length; i++)
            list[i] = fromFile(files[i]);
        return list;
    }

    public DocumentFile findFile(String name) {
        File file = mFile == null ? null : new File(mFile, name);
        return file != null && file.exists() ? fromFile(file) : null;
    }

    /**
     * Makes an empty file in this folder; null when it cannot, or when the name is taken.
     */
    public DocumentFile createFile(String mimeType, String name) {
        try {
            File file = mFile == null ? null : new File(mFile, name);
            return file != null && (mFile.isDirectory() || mFile.mkdirs()) && file.createNewFile()
                    ? fromFile(file) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Makes the folder, or gives the one that is there; null when it cannot.
     */
    public DocumentFile createDirectory(String name) {
        File file = mFile == null ? null : new File(mFile, name);
        return file != null && (file.isDirectory() || file.mkdirs()) ? fromFile(file) : null;
    }

    public boolean delete() {
        if (mFile != null)
            return mFile.delete();
        try {
            return mContext.getContentResolver().delete(mUri, null, null) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public InputStream openInputStream() throws IOException {
        return mFile != null ? new FileInputStream(mFile) : mContext.getContentResolver().openInputStream(mUri);
    }

    public OutputStream openOutputStream(boolean append) throws IOException {
        return mFile != null ? new FileOutputStream(mFile, append)
                : mContext.getContentResolver().openOutputStream(mUri, append ? "wa" : "w");
    }

    private String query(String column) {
        try (Cursor cursor = mContext.getContentResolver().query(mUri, new String[]{column}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return mUri.toString();
    }
}
