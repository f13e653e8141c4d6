// Stand-in for Firebase Realtime Database (firebase-database), which no registry serves: the callback that
// receives the data stored at a reference.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
