/*
 * Maps known peer devices and their last-seen addresses to two database tables through
 * AccessDatabase.DatabaseObject. getTableName, getWhere and getWhereArgs pick the row; getValues
 * gives the columns to write; reconstruct fills the fields back from a cursor. A row is looked up
 * by setting the key fields, usually through a constructor, and handing the object to the
 * database's reconstruct. In each class, getWhere and getWhereArgs must stay in step, because the
 * arguments fill the placeholders in order.
 */
package com.syvonia.sharenow.object;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvonia.sharenow.database.AccessDatabase;

import static com.syvonia.sharenow.database.AccessDatabase.getLong;
import static com.syvonia.sharenow.database.AccessDatabase.getString;

/**
 * A phone this one knows, by the id it introduced itself with. isRestricted means it may not
 * connect (not accepted yet, or rejected); isTrusted means its transfers need no asking.
 */
public class NetworkDevice implements AccessDatabase.DatabaseObject {
    /**
     * The key; every query of this table uses only this field.
     */
    public String deviceId;
    public String nickname;
    public String brand;
    public String model;
    public String versionName;
    public int versionCode;
    public long lastUsageTime;
    public boolean isRestricted;
    public boolean isTrusted;

    public NetworkDevice() {
    }

    /**
     * Key-only object, meant to be filled by the database's reconstruct.
     */
    public NetworkDevice(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String getTableName() {
        return AccessDatabase.TABLE_DEVICES;
    }

    @Override
    public String getWhere() {
        return "deviceId=?";
    }

    @Override
    public String[] getWhereArgs() {
        return new String[]{deviceId};
    }

    @Override
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        values.put("deviceId", deviceId);
        values.put("nickname", nickname);
        values.put("brand", brand);
        values.put("model", model);
        values.put("versionName", versionName);
        values.put("versionCode", versionCode);
        values.put("lastUsageTime", lastUsageTime);
        // Booleans are stored as the integers 1 and 0.
        values.put("isRestricted", isRestricted ? 1 : 0);
        values.put("isTrusted", isTrusted ? 1 : 0);
        return values;
    }

    @Override
    public void reconstruct(Cursor cursor) {
        deviceId = getString(cursor, "deviceId");
        nickname = getString(cursor, "nickname");
        brand = getString(cursor, "brand");
        model = getString(cursor, "model");
        versionName = getString(cursor, "versionName");
        // Stored as an integer column, read as a long and narrowed to int.
        versionCode = (int) getLong(cursor, "versionCode");
        lastUsageTime = getLong(cursor, "lastUsageTime");
        // Only exactly 1 reads as true; any other stored value reads as false.
        isRestricted = getLong(cursor, "isRestricted") == 1;
        isTrusted = getLong(cursor, "isTrusted") == 1;
    }

    /**
     * Where a device was last reached: through which network adapter of this phone, at which
     * address. The address is the one the peer was seen at, never one written in the code.
     */
    public static class Connection implements AccessDatabase.DatabaseObject {
        public String deviceId;
        public String adapterName;
        public String ipAddress;
        public long lastCheckedDate;

        public Connection() {
        }

        /**
         * Finds the connection by its address.
         */
        public Connection(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public Connection(String deviceId, String adapterName) {
            this.deviceId = deviceId;
            this.adapterName = adapterName;
        }

        @Override
        public String getTableName() {
            return AccessDatabase.TABLE_CONNECTIONS;
        }

        @Override
        public String getWhere() {
            // With both device and adapter set, the row is picked by that pair; otherwise it is
            // picked by ipAddress alone, as happens after the address-only constructor.
            return deviceId != null && adapterName != null ? "deviceId=? AND adapterName=?" : "ipAddress=?";
        }

        @Override
        public String[] getWhereArgs() {
            // Uses the same test as getWhere, so the arguments match the placeholders: two for the
            // pair, one for the address.
            return deviceId != null && adapterName != null ? new String[]{deviceId, adapterName}
                    : new String[]{ipAddress};
        }

        @Override
        public ContentValues getValues() {
            ContentValues values = new ContentValues();
            values.put("deviceId", deviceId);
            values.put("adapterName", adapterName);
            values.put("ipAddress", ipAddress);
            values.put("lastCheckedDate", lastCheckedDate);
            return values;
        }

        @Override
        public void reconstruct(Cursor cursor) {
            deviceId = getString(cursor, "deviceId");
            adapterName = getString(cursor, "adapterName");
            ipAddress = getString(cursor, "ipAddress");
            lastCheckedDate = getLong(cursor, "lastCheckedDate");
        }
    }
}
