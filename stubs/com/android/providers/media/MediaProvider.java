// Stand-in for the phone's MediaStore provider (authority "media"), which Robolectric lacks: one row per file under
// Environment.getExternalStorageDirectory(), indexed again before every query (new files get rows, changed files
// new values, deleted files lose theirs; ids stay stable). Hidden files and folders are left out.
// URIs: content://media/external/{images,video,audio}/media[/id], .../audio/albums, .../file[/id].
// Columns: _id, _data, _display_name, title, _size, mime_type, date_added, date_modified (seconds), bucket_display_name
// (folder name), duration (ms), artist, album, album_id; albums: _id, album, album_art (null).
// Duration and audio tags come from MediaMetadataRetriever (under Robolectric: ShadowMediaMetadataRetriever.addMetadata);
// untagged audio has artist "<unknown>" and its folder's name as album. Item URIs can be opened and typed.
package com.android.providers.media;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.android.providers.StoreProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MediaProvider extends StoreProvider {

    @Override
    protected String[] schema() {
        return new String[]{
                "CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT UNIQUE, _display_name TEXT, title TEXT, _size INTEGER,"
                        + " mime_type TEXT, media_type INTEGER, date_added INTEGER, date_modified INTEGER, bucket_display_name TEXT,"
                        + " duration INTEGER, artist TEXT, album TEXT, album_id INTEGER)",
                "CREATE VIEW albums AS SELECT DISTINCT album_id AS _id, album, NULL AS album_art FROM files WHERE media_type = 2"};
    }

    @Override
    protected String[] target(Uri uri) {
        List<String> path = uri.getPathSegments();
        String kind = path.size() > 1 ? path.get(1) : "";
        String table = path.size() > 2 ? path.get(2) : "";
        if (kind.equals("file") && path.size() == 2) return new String[]{"files", null, null};
        // Only the media tables and audio albums resolve, so other MediaStore paths, such as audio
        // artists or genres, give null here although the platform serves them.
        if (!table.equals("media") && !(kind.equals("audio") && table.equals("albums"))) return null;
        switch (kind) {
            case "images": return new String[]{"files", "media_type = 1", null};
            case "audio": return table.equals("albums") ? new String[]{"albums", null, null} : new String[]{"files", "media_type = 2", null};
            case "video": return new String[]{"files", "media_type = 3", null};
            default: return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Rows are rebuilt from the files on every query rather than by the platform's media
        // scanner, so new files show up at once.
        scan();
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The platform accepts inserts into MediaStore to create media files, but here every
        // insert throws.
        throw new UnsupportedOperationException("Rows follow the files under external storage");
    }

    @Override
    public String getType(Uri uri) {
        return column(uri, "mime_type");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String data = column(uri, "_data");
        if (data == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File(data), ParcelFileDescriptor.parseMode(mode));
    }

    private String column(Uri uri, String name) {
        try (Cursor cursor = query(uri, new String[]{name}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Brings the rows in line with the files under external storage. */
    private synchronized void scan() {
        Set<String> seen = new HashSet<>();
        walk(Environment.getExternalStorageDirectory(), seen);
        try (Cursor cursor = db.query("files", new String[]{"_data"}, null, null, null, null, null)) {
            while (cursor.moveToNext())
                if (!seen.contains(cursor.getString(0))) db.delete("files", "_data = ?", new String[]{cursor.getString(0)});
        }
    }

    private void walk(File dir, Set<String> seen) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.getName().startsWith(".")) continue;
            if (file.isDirectory()) {
                walk(file, seen);
                continue;
            }
            String path = file.getAbsolutePath();
            seen.add(path);
            long modified = file.lastModified() / 1000;
            try (Cursor cursor = db.query("files", new String[]{"_size", "date_modified"}, "_data = ?", new String[]{path}, null, null, null)) {
                if (cursor.moveToFirst() && cursor.getLong(0) == file.length() && cursor.getLong(1) == modified) continue;
            }
            ContentValues values = describe(file, modified);
            if (db.update("files", values, "_data = ?", new String[]{path}) == 0) {
                values.put("date_added", modified);
                db.insert("files", null, values);
            }
        }
    }

    private static ContentValues describe(File file, long modified) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mime = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        int type = mime == null ? 0 : mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2 : mime.startsWith("video/") ? 3 : 0;
        String folder = file.getParentFile().getName();
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", name);
        values.put("title", dot < 0 ? name : name.substring(0, dot));
        values.put("_size", file.length());
        values.put("mime_type", mime);
        values.put("media_type", type);
        values.put("date_modified", modified);
        values.put("bucket_display_name", folder);
        if (type == 2 || type == 3) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                values.put("duration", duration == null ? 0 : Long.parseLong(duration));
                String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                if (title != null) values.put("title", title);
                values.put("artist", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
                values.put("album", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
            } catch (RuntimeException e) {
                values.put("duration", 0);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        if (type == 2) {
            if (values.getAsString("artist") == null) values.put("artist", MediaStore.UNKNOWN_STRING);
            if (values.getAsString("album") == null) values.put("album", folder);
            // The album id is the album name's hash masked to a non-negative value, so equal album
            // names in different folders share one id, unlike the platform, which assigns ids
            // itself.
            values.put("album_id", values.getAsString("album").hashCode() & 0x7fffffff);
        }
        return values;
    }
}
