/*
 * Maps one file row of the transfers table through AccessDatabase.DatabaseObject. The key is
 * request id, device and direction together, so an outgoing row and an incoming row with the same
 * request id never clash, even in one table. The communication service moves flag from PENDING to
 * RUNNING and then to DONE or INTERRUPTED, or to REMOVED when the user refuses the offer.
 */
package com.syvonia.sharenow.object;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvonia.sharenow.database.AccessDatabase;

import static com.syvonia.sharenow.database.AccessDatabase.getLong;
import static com.syvonia.sharenow.database.AccessDatabase.getString;

/**
 * One file of a transfer group, for one peer device. The sender picks requestId; the receiver
 * keeps it, so both sides name the file alike. file is where the bytes are read from (outgoing)
 * or were written to (incoming); directory is an optional sub-folder under the group's savePath.
 */
public class TransferObject implements AccessDatabase.DatabaseObject {
    public long requestId;
    public long groupId;
    public String deviceId;
    public String friendlyName;
    public String file;
    public String fileMimeType;
    public String directory;
    public long fileSize;
    public Type type;
    /**
     * New objects start PENDING without being set explicitly.
     */
    public Flag flag = Flag.PENDING;

    public TransferObject() {
    }

    public TransferObject(long requestId, String deviceId, Type type) {
        this.requestId = requestId;
        this.deviceId = deviceId;
        this.type = type;
    }

    public TransferObject(long requestId, long groupId, String deviceId, String friendlyName, String file,
                          String fileMimeType, long fileSize, Type type) {
        this(requestId, deviceId, type);
        this.groupId = groupId;
        this.friendlyName = friendlyName;
        this.file = file;
        this.fileMimeType = fileMimeType;
        this.fileSize = fileSize;
    }

    /**
     * Stable for the same request, device and direction; used as a notification id.
     */
    public long getId() {
        // Built from the three key parts: requestId 42, device "abc" and INCOMING hash the text
        // "42_abc_INCOMING". The int hash is widened to long.
        return (requestId + "_" + deviceId + "_" + type).hashCode();
    }

    @Override
    public String getTableName() {
        return AccessDatabase.TABLE_TRANSFERS;
    }

    @Override
    public String getWhere() {
        return "requestId=? AND deviceId=? AND type=?";
    }

    @Override
    public String[] getWhereArgs() {
        // type is given by its enum name, matching how getValues stores it.
        return new String[]{String.valueOf(requestId), deviceId, String.valueOf(type)};
    }

    @Override
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        values.put("requestId", requestId);
        values.put("groupId", groupId);
        values.put("deviceId", deviceId);
        // Enums are stored by name, and reconstruct reads them back with valueOf. A stored name
        // that no constant has throws IllegalArgumentException, so renaming a constant breaks rows
        // already written.
        values.put("type", type.toString());
        values.put("friendlyName", friendlyName);
        values.put("file", file);
        values.put("fileMimeType", fileMimeType);
        values.put("directory", directory);
        values.put("fileSize", fileSize);
        values.put("flag", flag.toString());
        return values;
    }

    @Override
    public void reconstruct(Cursor cursor) {
        requestId = getLong(cursor, "requestId");
        groupId = getLong(cursor, "groupId");
        deviceId = getString(cursor, "deviceId");
        type = Type.valueOf(getString(cursor, "type"));
        friendlyName = getString(cursor, "friendlyName");
        file = getString(cursor, "file");
        fileMimeType = getString(cursor, "fileMimeType");
        directory = getString(cursor, "directory");
        fileSize = getLong(cursor, "fileSize");
        flag = Flag.valueOf(getString(cursor, "flag"));
    }

    public enum Type {
        INCOMING,
        OUTGOING
    }

    public enum Flag {
        PENDING,
        RUNNING,
        INTERRUPTED,
        REMOVED,
        DONE
    }
}
