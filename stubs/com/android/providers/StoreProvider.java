// Stand-in for the storage part of the phone's system providers (media, contacts, SMS, call log), which Robolectric
// lacks: an in-memory SQLite store. Each provider names its tables and maps a URI onto a table or view plus a row
// filter; query honours projection, selection with args and sortOrder; a trailing number in the URI picks one row.
package com.android.providers;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.ArrayList;

public abstract class StoreProvider extends ContentProvider {
    protected SQLiteDatabase db;

    /** CREATE statements of the store. */
    protected abstract String[] schema();

    /** {table or view, row filter or null, default sort order or null} for a URI's path without a trailing id; null if unknown. */
    protected abstract String[] target(Uri uri);

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String sql : schema()) db.execSQL(sql);
        return true;
    }

    /** The target of a URI, its row filter extended by the trailing id when there is one. */
    protected String[] resolve(Uri uri) {
        String last = uri.getLastPathSegment();
        boolean item = last != null && last.matches("\\d+");
        String[] t = target(item ? uri.buildUpon().path(uri.getPath().substring(0, uri.getPath().lastIndexOf('/'))).build() : uri);
        if (t == null || !item) return t;
        return new String[]{t[0], (t[1] == null ? "" : t[1] + " AND ") + "_id = " + last, null};
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] t = resolve(uri);
        if (t == null) return null;
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(t[0]);
        if (t[1] != null) builder.appendWhere(t[1]);
        Cursor cursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder != null ? sortOrder : t[2]);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String[] t = resolve(uri);
        if (t == null) throw new IllegalArgumentException("Unknown URI " + uri);
        Uri row = ContentUris.withAppendedId(uri, db.insertOrThrow(t[0], null, values));
        getContext().getContentResolver().notifyChange(uri, null);
        return row;
    }

    /** One transaction per batch, as on a phone: a failing operation leaves none of the batch behind. */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The app does not update " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The app does not delete " + uri);
    }
}
