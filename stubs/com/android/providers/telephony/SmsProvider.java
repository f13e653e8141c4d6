// Stand-in for the phone's SMS provider (Telephony.Sms, authority "sms"), which Robolectric lacks. No default-SMS-app
// check on writes. URIs: content://sms[/id] (all messages; insert takes the type from the values), content://sms/inbox
// and content://sms/sent[/id] (type 1 and 2; an insert there gets that type). Columns: _id, address, date, date_sent,
// type, body, read, service_center; rows come newest first (date DESC) unless a sort order is given.
package com.android.providers.telephony;

import android.content.ContentValues;
import android.net.Uri;

import com.android.providers.StoreProvider;

public class SmsProvider extends StoreProvider {

    @Override
    protected String[] schema() {
        return new String[]{"CREATE TABLE sms (_id INTEGER PRIMARY KEY, address TEXT, date INTEGER, date_sent INTEGER DEFAULT 0,"
                + " type INTEGER, body TEXT, read INTEGER DEFAULT 0, service_center TEXT)"};
    }

    @Override
    protected String[] target(Uri uri) {
        switch (box(uri)) {
            case "": return new String[]{"sms", null, "date DESC"};
            case "inbox": return new String[]{"sms", "type = 1", "date DESC"};
            case "sent": return new String[]{"sms", "type = 2", "date DESC"};
            default: return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String box = box(uri);
        if (box.equals("inbox") || box.equals("sent")) {
            values = new ContentValues(values);
            values.put("type", box.equals("inbox") ? 1 : 2);
        }
        return super.insert(uri, values);
    }

    private static String box(Uri uri) {
        return uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().size() > 1 ? "?" : uri.getPathSegments().get(0);
    }
}
