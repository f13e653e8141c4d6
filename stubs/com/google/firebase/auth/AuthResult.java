// Stand-in for Firebase Authentication (firebase-auth), which no registry serves: the result of a local
// sign-in; the callers read the user from FirebaseAuth.getCurrentUser().
package com.google.firebase.auth;

public class AuthResult {
    AuthResult() {
    }
}
