// Stand-in for Firebase Realtime Database (firebase-database), which no registry serves: a small working
// replacement that keeps the whole tree as JSON in the app's files dir (firebase-database.json) through Gson.
// The context comes from android.app.ActivityThread.currentApplication() (reflection), so getInstance() needs
// no argument and no FirebaseApp.
package com.google.firebase.database;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.List;

public class FirebaseDatabase {
    static final Gson GSON = new Gson();
    private static FirebaseDatabase instance;

    private final File file;
    private JsonObject root;

    private FirebaseDatabase(File file) {
        this.file = file;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            Context context;
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("No application context", e);
            }
            instance = new FirebaseDatabase(new File(context.getFilesDir(), "firebase-database.json"));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    private JsonObject root() {
        if (root == null) {
            root = new JsonObject();
            if (file.exists()) {
                try (Reader in = new FileReader(file)) {
                    JsonElement read = JsonParser.parseReader(in);
                    if (read.isJsonObject()) root = read.getAsJsonObject();
                } catch (Exception e) {
                    // An unreadable file starts an empty tree.
                }
            }
        }
        return root;
    }

    /** A copy of the value at path, or null where nothing is stored. */
    synchronized JsonElement read(List<String> path) {
        JsonElement node = root();
        for (String key : path) {
            node = node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            if (node == null) return null;
        }
        return node.deepCopy();
    }

    /** Stores value at path (null removes it), drops emptied parents and saves the file. */
    synchronized void write(List<String> path, JsonElement value) throws Exception {
        if (path.isEmpty()) {
            root = value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
        } else {
            JsonObject[] parents = new JsonObject[path.size()];
            JsonObject node = root();
            for (int i = 0; i < path.size() - 1; i++) {
                parents[i] = node;
                JsonElement next = node.get(path.get(i));
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    node.add(path.get(i), next);
                }
                node = next.getAsJsonObject();
            }
            String last = path.get(path.size() - 1);
            if (value == null || value.isJsonNull()) {
                node.remove(last);
                for (int i = path.size() - 2; i >= 0 && node.size() == 0; i--) {
                    parents[i].remove(path.get(i));
                    node = parents[i];
                }
            } else {
                node.add(last, value);
            }
        }
        try (Writer out = new FileWriter(file)) {
            GSON.toJson(root, out);
        }
    }
}
