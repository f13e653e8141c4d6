// Stand-in for Firebase Realtime Database (firebase-database), which no registry serves: a reference is a
// path into the local JSON tree kept by FirebaseDatabase. Results and listeners arrive on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this(database, Collections.emptyList(), path);
    }

    private DatabaseReference(FirebaseDatabase database, List<String> parent, String path) {
        this.database = database;
        this.path = new ArrayList<>(parent);
        for (String key : path.split("/")) {
            if (!key.isEmpty()) this.path.add(key);
        }
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path, pathString);
    }

    /** Stores the value (a POJO, map, list, string, number or boolean, mapped by Gson); null removes it. */
    public Task<Void> setValue(Object value) {
        try {
            database.write(path, value == null ? null : FirebaseDatabase.GSON.toJsonTree(value));
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = snapshot();
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    private DataSnapshot snapshot() {
        return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), database.read(path));
    }
}
