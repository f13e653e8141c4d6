// Stand-in for Firebase Realtime Database (firebase-database), which no registry serves: the local store has
// no server to refuse a read, so onCancelled never gets one of these; the type is here for the callers' signatures.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
