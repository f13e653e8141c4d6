/*
 * Stores received texts in the texts table through AccessDatabase.DatabaseObject, with id as the
 * only key. A TextStreamObject(id) is filled by the database's reconstruct; one made with an id
 * and text is written with publish, as the communication service does for each clipboard request.
 */
package com.syvonia.sharenow.object;

import android.content.ContentValues;
import android.database.Cursor;

import com.syvonia.sharenow.database.AccessDatabase;

import static com.syvonia.sharenow.database.AccessDatabase.getLong;
import static com.syvonia.sharenow.database.AccessDatabase.getString;

/**
 * A piece of text received from a peer, kept until the user copies or drops it.
 */
public class TextStreamObject implements AccessDatabase.DatabaseObject {
    public long id;
    public String text;
    public long date;

    public TextStreamObject() {
    }

    public TextStreamObject(long id) {
        this.id = id;
    }

    public TextStreamObject(long id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public String getTableName() {
        return AccessDatabase.TABLE_TEXTS;
    }

    @Override
    public String getWhere() {
        return "id=?";
    }

    @Override
    public String[] getWhereArgs() {
        // The long id is passed as text, because the selection arguments are strings.
        return new String[]{String.valueOf(id)};
    }

    @Override
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("text", text);
        values.put("date", date);
        return values;
    }

    @Override
    public void reconstruct(Cursor cursor) {
        id = getLong(cursor, "id");
        text = getString(cursor, "text");
        date = getLong(cursor, "date");
    }
}
