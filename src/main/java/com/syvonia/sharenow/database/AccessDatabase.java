/*
 * An SQLiteOpenHelper that makes six tables the first time the database file is created.
 * DatabaseObject rows are written by publish, which replaces any row with the same key. They are
 * deleted by remove, and read back either by reconstruct, which throws a type-specific not-found
 * exception when nothing matches, or by the list queries. Those queries build each object with a
 * no-argument constructor and fill it from the cursor. Removing a group or a device first deletes
 * the rows that refer to it. getInstance keeps a single helper tied to the application context.
 */
package com.syvonia.sharenow.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvonia.sharenow.exception.AssigneeNotFoundException;
import com.syvonia.sharenow.exception.ConnectionNotFoundException;
import com.syvonia.sharenow.exception.DeviceNotFoundException;
import com.syvonia.sharenow.exception.NotFoundException;
import com.syvonia.sharenow.exception.TransferGroupNotFoundException;
import com.syvonia.sharenow.exception.TransferNotFoundException;
import com.syvonia.sharenow.object.NetworkDevice;
import com.syvonia.sharenow.object.TextStreamObject;
import com.syvonia.sharenow.object.TransferGroup;
import com.syvonia.sharenow.object.TransferObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The transfer engine's store, in the app's own database folder: known devices and their
 * connections, transfer groups with their assignees (the peer device of each group) and files,
 * and received texts. Each object names its table, its key and its columns itself.
 */
public class AccessDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "transfer.db";
    public static final String TABLE_DEVICES = "devices";
    public static final String TABLE_CONNECTIONS = "connections";
    public static final String TABLE_GROUPS = "transferGroups";
    public static final String TABLE_ASSIGNEES = "assignees";
    public static final String TABLE_TRANSFERS = "transfers";
    public static final String TABLE_TEXTS = "texts";

    private static AccessDatabase sInstance;
    private final Context mContext;

    private AccessDatabase(Context context) {
        // Schema version 1; the tables come only from onCreate, the first time the file is
        // created.
        super(context, DATABASE_NAME, null, 1);
        mContext = context;
    }

    /**
     * One database per application; a new application (as in a new test) gets a new one.
     */
    public static synchronized AccessDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Contexts are compared by reference, so a different Application object replaces the kept
        // helper with a new one.
        if (sInstance == null || sInstance.mContext != app)
            sInstance = new AccessDatabase(app);
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_DEVICES + " (deviceId TEXT PRIMARY KEY, nickname TEXT, brand TEXT,"
                + " model TEXT, versionName TEXT, versionCode INTEGER, lastUsageTime INTEGER, isRestricted INTEGER,"
                + " isTrusted INTEGER)");
        // The composite keys allow one connection row per device and adapter name, and one
        // assignee row per group and device. Transfers are keyed by request, device and type, so
        // one request can hold several rows.
        db.execSQL("CREATE TABLE " + TABLE_CONNECTIONS + " (deviceId TEXT NOT NULL, adapterName TEXT NOT NULL,"
                + " ipAddress TEXT, lastCheckedDate INTEGER, PRIMARY KEY (deviceId, adapterName))");
        db.execSQL("CREATE TABLE " + TABLE_GROUPS + " (groupId INTEGER PRIMARY KEY, dateCreated INTEGER, savePath TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_ASSIGNEES + " (groupId INTEGER NOT NULL, deviceId TEXT NOT NULL,"
                + " connectionAdapter TEXT, PRIMARY KEY (groupId, deviceId))");
        db.execSQL("CREATE TABLE " + TABLE_TRANSFERS + " (requestId INTEGER NOT NULL, groupId INTEGER, deviceId TEXT NOT NULL,"
                + " type TEXT NOT NULL, friendlyName TEXT, file TEXT, fileMimeType TEXT, directory TEXT, fileSize INTEGER,"
                + " flag TEXT, PRIMARY KEY (requestId, deviceId, type))");
        db.execSQL("CREATE TABLE " + TABLE_TEXTS + " (id INTEGER PRIMARY KEY, text TEXT, date INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Each reconstruct overload fills the given object from the first row matching its key and
     * throws that type's exception when no row matches.
     */
    public void reconstruct(NetworkDevice device) throws DeviceNotFoundException {
        if (!load(device))
            throw new DeviceNotFoundException();
    }

    public void reconstruct(NetworkDevice.Connection connection) throws ConnectionNotFoundException {
        if (!load(connection))
            throw new ConnectionNotFoundException();
    }

    public void reconstruct(TransferGroup group) throws TransferGroupNotFoundException {
        if (!load(group))
            throw new TransferGroupNotFoundException();
    }

    public void reconstruct(TransferGroup.Assignee assignee) throws AssigneeNotFoundException {
        if (!load(assignee))
            throw new AssigneeNotFoundException();
    }

    public void reconstruct(TransferObject transferObject) throws TransferNotFoundException {
        if (!load(transferObject))
            throw new TransferNotFoundException();
    }

    public void reconstruct(TextStreamObject textStreamObject) throws NotFoundException {
        if (!load(textStreamObject))
            throw new NotFoundException();
    }

    /**
     * Inserts the object, or replaces the row with the same key.
     */
    public void publish(DatabaseObject object) {
        // On a key conflict SQLite deletes the old row and inserts the new one. Columns missing
        // from getValues therefore take their defaults rather than keeping their old values.
        getWritableDatabase().insertWithOnConflict(object.getTableName(), null, object.getValues(),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void remove(DatabaseObject object) {
        getWritableDatabase().delete(object.getTableName(), object.getWhere(), object.getWhereArgs());
    }

    /**
     * Also removes the group's files and assignees.
     */
    public void remove(TransferGroup group) {
        String[] args = {String.valueOf(group.groupId)};
        // The group's transfers and assignees are deleted before the group row itself. These are
        // three separate delete statements.
        getWritableDatabase().delete(TABLE_TRANSFERS, "groupId=?", args);
        getWritableDatabase().delete(TABLE_ASSIGNEES, "groupId=?", args);
        remove((DatabaseObject) group);
    }

    /**
     * Also removes the device's connections and its places as an assignee.
     */
    public void remove(NetworkDevice device) {
        String[] args = {device.deviceId};
        // Also deletes the device's connections and assignee rows. Its transfer rows are left in
        // place.
        getWritableDatabase().delete(TABLE_CONNECTIONS, "deviceId=?", args);
        getWritableDatabase().delete(TABLE_ASSIGNEES, "deviceId=?", args);
        remove((DatabaseObject) device);
    }

    public List<NetworkDevice> getDevices() {
        // Ordered by lastUsageTime, with the most recently used device first.
        return query(TABLE_DEVICES, null, null, "lastUsageTime DESC", NetworkDevice::new);
    }

    public List<NetworkDevice.Connection> getConnections(String deviceId) {
        return query(TABLE_CONNECTIONS, "deviceId=?", new String[]{deviceId}, "lastCheckedDate DESC",
                NetworkDevice.Connection::new);
    }

    /**
     * The device's most recently checked connection.
     */
    public NetworkDevice.Connection getConnection(String deviceId) throws ConnectionNotFoundException {
        // Relies on getConnections sorting by lastCheckedDate DESC, so index 0 is the latest
        // connection. An empty list throws.
        List<NetworkDevice.Connection> list = getConnections(deviceId);
        if (list.isEmpty())
            throw new ConnectionNotFoundException();
        return list.get(0);
    }

    public List<TransferGroup> getGroups() {
        return query(TABLE_GROUPS, null, null, "dateCreated DESC", TransferGroup::new);
    }

    public List<TransferGroup.Assignee> getAssignees(long groupId) {
        return query(TABLE_ASSIGNEES, "groupId=?", new String[]{String.valueOf(groupId)}, null,
                TransferGroup.Assignee::new);
    }

    public List<TransferObject> getTransfers(long groupId) {
        // Sorted by SQLite's implicit rowid, so the rows come back in the order their rowids were
        // assigned.
        return query(TABLE_TRANSFERS, "groupId=?", new String[]{String.valueOf(groupId)}, "rowid",
                TransferObject::new);
    }

    private boolean load(DatabaseObject object) {
        // A limit of "1" reads at most one row. The cursor is closed by try-with-resources even if
        // reconstruct throws.
        try (Cursor cursor = getReadableDatabase().query(object.getTableName(), null, object.getWhere(),
                object.getWhereArgs(), null, null, null, "1")) {
            if (!cursor.moveToFirst())
                return false;
            object.reconstruct(cursor);
            return true;
        }
    }

    private <T extends DatabaseObject> List<T> query(String table, String where, String[] args, String order,
                                                    Supplier<T> maker) {
        List<T> list = new ArrayList<>();
        // Passing null as the columns reads every column. Each row gets a new object from the
        // maker.
        try (Cursor cursor = getReadableDatabase().query(table, null, where, args, null, null, order)) {
            while (cursor.moveToNext()) {
                T object = maker.get();
                object.reconstruct(cursor);
                list.add(object);
            }
        }
        return list;
    }

    public static String getString(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no such
        // column.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public static long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * A row of one of the tables: where it lives, the key that finds it, and its columns.
     */
    public interface DatabaseObject {
        String getTableName();

        /**
         * The key as a selection with ? placeholders, filled from getWhereArgs.
         */
        String getWhere();

        String[] getWhereArgs();

        ContentValues getValues();

        void reconstruct(Cursor cursor);
    }
}
