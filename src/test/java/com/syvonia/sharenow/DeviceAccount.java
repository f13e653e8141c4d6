package com.syvonia.sharenow;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Scope;
import com.google.api.services.drive.DriveScopes;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

/**
 * The phone's Google account part under Robolectric, which has no Play services: what the account picker does when
 * the user picks an account for the app's Google sign-in, through the served play-services classes (the account is
 * kept where GoogleSignIn.getLastSignedInAccount finds it). The account's id and ID token are made
 * from its e-mail address, so the same address always signs in the same user (the firebase-auth stand-in takes the
 * uid from the ID token).
 */
public final class DeviceAccount {
    private DeviceAccount() {
    }

    public static GoogleSignInAccount signIn(String email) {
        String id = UUID.nameUUIDFromBytes(email.getBytes(UTF_8)).toString();
        // zaa is the served class's own factory (id, ID token, email, display, given and family name, photo,
        // expiry in seconds, obfuscated id, scopes); its plain ones (createDefault, fromAccount) carry no ID token.
        return keep(GoogleSignInAccount.zaa(id, id, email, email, null, null, null, Long.MAX_VALUE / 1000, id,
                Collections.singleton(new Scope(DriveScopes.DRIVE_FILE))));
    }

    /** An account signed in without an ID token, which Firebase sign-in refuses. */
    public static GoogleSignInAccount signInWithoutIdToken(String email) {
        return keep(GoogleSignInAccount.fromAccount(new Account(email, "com.google")));
    }

    /**
     * If intent is the app's sign-in request (GoogleSignInClient.getSignInIntent, started for a result), picks the
     * account and answers the activity with RESULT_OK.
     */
    public static void answer(Activity activity, Intent intent, String email) {
        if (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals(SignInHubActivity.class.getName())) {
            signIn(email);
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent());
        }
    }

    /** Keeps the account as the sign-in hub does with the one the picker returns (zbn holds the signed-in account). */
    private static GoogleSignInAccount keep(GoogleSignInAccount account) {
        zbn.zbc(RuntimeEnvironment.getApplication()).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        return account;
    }
}
