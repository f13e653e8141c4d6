package com.syvonia.sharenow.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.iamhco.android.framework.io.DocumentFile;

import java.io.File;
import java.util.Locale;

/**
 * File helpers: the app's folder on the shared storage, size texts and intents that open a file.
 */
public class FileUtils {
    /**
     * The date folder (AppUtils.currentDate) of the Drive restore that runs now.
     */
    public static String currentDateTimeReceive = "";

    /**
     * "Fast Share" on the shared storage; received files go to its date folders. Not created here.
     */
    public static String getDefaultApplicationDirectoryPath(Context context) {
        return new File(Environment.getExternalStorageDirectory(), "Fast Share").getAbsolutePath();
    }

    /**
     * E.g. "1.5 MB": 1024-based, or 1000-based ("1.6 kB") when si is true.
     */
    public static String sizeExpression(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit)
            return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        char prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1);
        return String.format(Locale.getDefault(), "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }

    /**
     * An intent that views the file in another app, through the app's FileProvider for files on
     * disk. Throws when no Uri can be given for it.
     */
    public static Intent getOpenIntent(Context context, DocumentFile file) throws Exception {
        Uri uri = file.getFile() != null
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file.getFile())
                : file.getUri();
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, file.getType())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static String getPath(Uri uri, Context context) {
        return com.melriren.common.FileUtils.getPath(uri, context);
    }
}
