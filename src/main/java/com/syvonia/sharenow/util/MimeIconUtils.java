package com.syvonia.sharenow.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.syvonia.share.now.R;

import java.util.Locale;

/**
 * The icon of a file by its MIME type.
 */
public class MimeIconUtils {
    public static int loadMimeIcon(String mimeType) {
        if (mimeType == null)
            return R.drawable.ic_mime_file;
        if (mimeType.startsWith("image/"))
            return R.drawable.ic_mime_image;
        if (mimeType.startsWith("video/"))
            return R.drawable.ic_mime_video;
        if (mimeType.startsWith("audio/"))
            return R.drawable.ic_mime_audio;
        return R.drawable.ic_mime_file;
    }

    /**
     * The provider's type for a content Uri, else the type of the name's extension; the wildcard type
     * when neither is known.
     */
    public static String getMimeType(Context context, Uri uri) {
        String type = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()))
            type = context.getContentResolver().getType(uri);
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        }
        return type != null ? type : "*/*";
    }
}
