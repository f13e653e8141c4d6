/*
 * Static helpers that read and write typed values in one private SharedPreferences file named
 * "private-prefs", opened once from the ContextClass context and then cached. Each write opens a
 * fresh editor and applies it. Reads return 0, 0L, "" or false when the key is absent, unless the
 * caller passes a default.
 */
package com.melriren.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefHelper {

    private static final int MODE = Context.MODE_PRIVATE; // private access

    private static SharedPreferences preferences;

    private static SharedPreferences getPreferences() {
        Context context= ContextClass.getInstance().getContext();
        // The file is cached only once a non-null context exists. Before ContextClass.init runs,
        // getInstance() returns null and the line above throws.
        if(preferences==null && context!=null  ) {
            preferences= context.getSharedPreferences("private-prefs", MODE);
        }
        return preferences;
    }

    private static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    public static void writeInteger(String key, int value) {
        // apply() queues the disk write and returns at once, so a read right after still sees the
        // new value from memory.
        getEditor().putInt(key, value).apply();
    }

    public static int readInteger(String key) {
        return getPreferences().getInt(key, 0);
    }

    public static void writeLong(String key, long value) {
        getEditor().putLong(key, value).apply();
    }

    public static long readLong(String key) {
        return getPreferences().getLong(key, 0);
    }

    public static void writeString(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    public static String readString(String key) {
        return getPreferences().getString(key, "");
    }

    public static String readString(String key, String defalutVal) {
        return getPreferences().getString(key, defalutVal);
    }

    public static void writeBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean readBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static boolean readBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    //Do not use this method until intended.
    public static void clearAll() {
        // commit() writes synchronously on the calling thread and removes every key in the file.
        getEditor().clear().commit();
    }

}
