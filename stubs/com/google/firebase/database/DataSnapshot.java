// Stand-in for Firebase Realtime Database (firebase-database), which no registry serves: an immutable copy of
// the JSON stored at one path; getValue maps it to the asked class through Gson.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean hasChild(String path) {
        return child(path).value != null;
    }

    public DataSnapshot child(String path) {
        JsonElement node = value;
        String last = key;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(part) : null;
            last = part;
        }
        return new DataSnapshot(last, node);
    }

    /** The children in key order: integer keys first by number, then the others as strings. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            JsonObject object = value.getAsJsonObject();
            List<String> keys = new ArrayList<>(object.keySet());
            keys.sort((a, b) -> {
                boolean na = a.matches("-?\\d{1,18}"), nb = b.matches("-?\\d{1,18}");
                if (na && nb) return Long.compare(Long.parseLong(a), Long.parseLong(b));
                return na ? -1 : nb ? 1 : a.compareTo(b);
            });
            for (String k : keys) children.add(new DataSnapshot(k, object.get(k)));
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : FirebaseDatabase.GSON.fromJson(value, valueType);
    }
}
