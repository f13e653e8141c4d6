package com.melriren.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Resolves the uris that the list screens hand around to plain file paths.
 */
public class FileUtils {

    /**
     * A file uri or a bare path gives its path; a content uri gives the file path that its provider reports in
     * MediaStore's DATA column. Returns null when no path can be found.
     */
    public static String getPath(Uri uri, Context context) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            return null;
        }
        // The app's own FileProvider (res/xml/provider_paths.xml) reports no DATA column; its "external" root is the
        // external storage, so such a uri maps back to the file there.
        if ((context.getPackageName() + ".fileprovider").equals(uri.getAuthority()) && uri.getPath().startsWith("/external/")) {
            return new File(Environment.getExternalStorageDirectory(), uri.getPath().substring("/external/".length())).getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
