package com.syvonia.sharenow.util;

import android.content.Context;

import com.syvonia.share.now.R;
import com.syvonia.sharenow.object.NetworkDevice;

import java.util.Locale;

/**
 * Text helpers.
 */
public class TextUtils {
    /**
     * A readable name for the network adapter a connection goes through.
     */
    public static String getAdapterName(Context context, NetworkDevice.Connection connection) {
        String name = connection == null || connection.adapterName == null ? ""
                : connection.adapterName.toLowerCase(Locale.US);
        if (name.isEmpty())
            return context.getString(R.string.text_unknownNetwork);
        if (name.startsWith("wlan"))
            return context.getString(R.string.text_wifi);
        if (name.startsWith("ap") || name.startsWith("swlan"))
            return context.getString(R.string.text_hotspot);
        return connection.adapterName;
    }

    /**
     * Whether word holds searchThis, ignoring case; false when either is null.
     */
    public static boolean searchWord(String word, String searchThis) {
        return word != null && searchThis != null
                && word.toLowerCase(Locale.getDefault()).contains(searchThis.toLowerCase(Locale.getDefault()));
    }
}
