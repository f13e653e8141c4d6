package com.syvonia.sharenow.ui.callback;

import android.content.Context;

/**
 * A page that names itself, e.g. for its tab.
 */
public interface TitleSupport {
    CharSequence getTitle(Context context);
}
