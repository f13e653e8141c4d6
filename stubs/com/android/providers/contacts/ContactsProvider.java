// Stand-in for the phone's contacts provider (ContactsContract, authority "com.android.contacts"), which Robolectric
// lacks. Each raw contact makes its own contact (no merging of raw contacts).
// URIs: raw_contacts (insert: account_type, account_name; answers raw_contacts/<id>), data (insert: raw_contact_id,
// mimetype, is_primary, is_super_primary, data1..data15, so every CommonDataKinds row: name, phone, email, IM, event,
// relation, postal address, organization, note, nickname, website, group membership, photo), data and data/phones
// (query: the data columns plus contact_id, lookup, contact_last_updated_timestamp), contacts (query: _id, lookup,
// contact_last_updated_timestamp, display_name (the name row's data1, else a phone number), has_phone_number).
// Inserts set contact_last_updated_timestamp (milliseconds); applyBatch runs as one transaction.
package com.android.providers.contacts;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import com.android.providers.StoreProvider;

public class ContactsProvider extends StoreProvider {

    @Override
    protected String[] schema() {
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= 14; i++) data.append(", data").append(i);
        return new String[]{
                "CREATE TABLE contacts (_id INTEGER PRIMARY KEY, lookup TEXT, contact_last_updated_timestamp INTEGER)",
                "CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, account_type TEXT, account_name TEXT)",
                "CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER NOT NULL, mimetype TEXT NOT NULL,"
                        + " is_primary INTEGER DEFAULT 0, is_super_primary INTEGER DEFAULT 0" + data + ", data15 BLOB)",
                "CREATE VIEW data_v AS SELECT data.*, contact_id, lookup, contact_last_updated_timestamp FROM data"
                        + " JOIN raw_contacts r ON r._id = raw_contact_id JOIN contacts c ON c._id = contact_id",
                "CREATE VIEW contacts_v AS SELECT c.*, (SELECT data1 FROM data_v d WHERE d.contact_id = c._id AND data1 IS NOT NULL"
                        + " AND mimetype IN ('" + StructuredName.CONTENT_ITEM_TYPE + "', '" + Phone.CONTENT_ITEM_TYPE + "')"
                        + " ORDER BY mimetype = '" + Phone.CONTENT_ITEM_TYPE + "', d._id LIMIT 1) AS display_name,"
                        + " EXISTS (SELECT 1 FROM data_v d WHERE d.contact_id = c._id AND mimetype = '" + Phone.CONTENT_ITEM_TYPE + "')"
                        + " AS has_phone_number FROM contacts c"};
    }

    @Override
    protected String[] target(Uri uri) {
        switch (uri.getPath()) {
            case "/contacts": return new String[]{"contacts_v", null, null};
            case "/raw_contacts": return new String[]{"raw_contacts", null, null};
            case "/data": return new String[]{"data_v", null, null};
            case "/data/phones": return new String[]{"data_v", "mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'", null};
            default: return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long now = System.currentTimeMillis();
        long id;
        if ("/raw_contacts".equals(uri.getPath())) {
            ContentValues contact = new ContentValues();
            contact.put("contact_last_updated_timestamp", now);
            long contactId = db.insertOrThrow("contacts", null, contact);
            contact.put("lookup", "0r" + contactId);
            db.update("contacts", contact, "_id = " + contactId, null);
            values = values == null ? new ContentValues() : new ContentValues(values);
            values.put("contact_id", contactId);
            id = db.insertOrThrow("raw_contacts", null, values);
        } else if ("/data".equals(uri.getPath())) {
            id = db.insertOrThrow("data", null, values);
            db.execSQL("UPDATE contacts SET contact_last_updated_timestamp = ? WHERE _id ="
                    + " (SELECT contact_id FROM raw_contacts WHERE _id = ?)", new Object[]{now, values.getAsLong("raw_contact_id")});
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }
}
