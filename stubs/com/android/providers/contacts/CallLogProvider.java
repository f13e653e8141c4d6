// Stand-in for the phone's call log provider (CallLog.Calls, authority "call_log"), which Robolectric lacks.
// URI: content://call_log/calls[/id], query and insert. Columns: _id, number, date (ms), duration (s), type;
// rows come newest first (date DESC) unless a sort order is given.
package com.android.providers.contacts;

import android.net.Uri;

import com.android.providers.StoreProvider;

public class CallLogProvider extends StoreProvider {

    @Override
    protected String[] schema() {
        return new String[]{"CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, duration INTEGER, type INTEGER)"};
    }

    @Override
    protected String[] target(Uri uri) {
        return "/calls".equals(uri.getPath()) ? new String[]{"calls", null, "date DESC"} : null;
    }
}
