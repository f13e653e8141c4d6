// Stand-in for Firebase Authentication (firebase-auth), which no registry serves: a plain local sign-in. The
// Google credential's account gives a stable uid, kept in the app's preferences (context from
// android.app.ActivityThread.currentApplication(), by reflection) so the same user comes back after a restart.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final SharedPreferences prefs;

    private FirebaseAuth(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            Context context;
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("No application context", e);
            }
            instance = new FirebaseAuth(context.getSharedPreferences("firebase-auth", Context.MODE_PRIVATE));
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        String uid = prefs.getString("uid", null);
        return uid == null ? null : new FirebaseUser(uid);
    }

    /** Signs in the credential's account: the same Google account always gets the same uid. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String account = credential.accountId();
        if (account == null) return Tasks.forException(new IllegalArgumentException("The credential names no account"));
        String uid = UUID.nameUUIDFromBytes(account.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        prefs.edit().putString("uid", uid).apply();
        return Tasks.forResult(new AuthResult());
    }
}
