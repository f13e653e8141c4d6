// Stand-in for Firebase Authentication (firebase-auth), which no registry serves: the locally signed-in user.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
