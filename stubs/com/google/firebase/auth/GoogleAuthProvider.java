// Stand-in for Firebase Authentication (firebase-auth), which no registry serves: wraps the Google sign-in
// tokens for FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken, accessToken);
    }
}
