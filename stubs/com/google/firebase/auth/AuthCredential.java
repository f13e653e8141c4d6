// Stand-in for Firebase Authentication (firebase-auth), which no registry serves: the tokens of a Google
// sign-in, from which the local sign-in takes the account.
package com.google.firebase.auth;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class AuthCredential {
    private final String idToken;
    private final String accessToken;

    AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    /** The account's id ("sub", else "email") when the ID token is a JWT, else the token itself; null with no token. */
    String accountId() {
        if (idToken == null) return accessToken;
        String[] parts = idToken.split("\\.");
        if (parts.length == 3) {
            try {
                JsonObject claims = JsonParser.parseString(
                        new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                if (claims.has("sub")) return claims.get("sub").getAsString();
                if (claims.has("email")) return claims.get("email").getAsString();
            } catch (RuntimeException e) {
                // Not a JWT: the token itself names the account.
            }
        }
        return idToken;
    }
}
