/*
 * Persists transfer sessions and their peers in two tables through AccessDatabase.DatabaseObject;
 * each class names its table, its key's where clause and arguments, the columns to write and how
 * to read them back. A group row is keyed by groupId alone. An assignee row is keyed by group and
 * device together, so one group can hold several assignees and one device can appear in many
 * groups.
 */
package com.syvonia.sharenow.object;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvonia.sharenow.database.AccessDatabase;

import static com.syvonia.sharenow.database.AccessDatabase.getLong;
import static com.syvonia.sharenow.database.AccessDatabase.getString;

/**
 * One transfer session: the files sent together, on the sending and on the receiving phone alike.
 * savePath is the folder that received files land in.
 */
public class TransferGroup implements AccessDatabase.DatabaseObject {
    public long groupId;
    public long dateCreated;
    /**
     * The receiving side sets this to its day folder under Fast Share when an offer arrives.
     */
    public String savePath;

    public TransferGroup() {
    }

    public TransferGroup(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public String getTableName() {
        return AccessDatabase.TABLE_GROUPS;
    }

    @Override
    public String getWhere() {
        return "groupId=?";
    }

    @Override
    public String[] getWhereArgs() {
        // The long key is passed as text for the selection arguments.
        return new String[]{String.valueOf(groupId)};
    }

    @Override
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        values.put("groupId", groupId);
        values.put("dateCreated", dateCreated);
        values.put("savePath", savePath);
        return values;
    }

    @Override
    public void reconstruct(Cursor cursor) {
        groupId = getLong(cursor, "groupId");
        dateCreated = getLong(cursor, "dateCreated");
        savePath = getString(cursor, "savePath");
    }

    /**
     * The peer device of a group (the receiver on the sending phone, the sender on the receiving
     * one), and the adapter of this phone it is reached through.
     */
    public static class Assignee implements AccessDatabase.DatabaseObject {
        public long groupId;
        public String deviceId;
        /**
         * This phone's adapter name, or null when unknown; TransferInstance then asks the database
         * for the device's connection instead.
         */
        public String connectionAdapter;

        public Assignee() {
        }

        /**
         * Key only, for reconstruct or for writing a row without an adapter.
         */
        public Assignee(long groupId, String deviceId) {
            this.groupId = groupId;
            this.deviceId = deviceId;
        }

        public Assignee(long groupId, String deviceId, String connectionAdapter) {
            this(groupId, deviceId);
            this.connectionAdapter = connectionAdapter;
        }

        @Override
        public String getTableName() {
            return AccessDatabase.TABLE_ASSIGNEES;
        }

        @Override
        public String getWhere() {
            return "groupId=? AND deviceId=?";
        }

        @Override
        public String[] getWhereArgs() {
            // groupId becomes text; the order matches the placeholders of getWhere.
            return new String[]{String.valueOf(groupId), deviceId};
        }

        @Override
        public ContentValues getValues() {
            ContentValues values = new ContentValues();
            values.put("groupId", groupId);
            values.put("deviceId", deviceId);
            values.put("connectionAdapter", connectionAdapter);
            return values;
        }

        @Override
        public void reconstruct(Cursor cursor) {
            groupId = getLong(cursor, "groupId");
            deviceId = getString(cursor, "deviceId");
            connectionAdapter = getString(cursor, "connectionAdapter");
        }
    }
}
