// Stand-in for Google sign-in (play-services-auth), GoogleSignInAccount. create(...) is the
// stand-in's own way for a run or test to make the account a user signs in with.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {

    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;

    private GoogleSignInAccount(String id, String idToken, String email, String displayName) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
    }

    /** Run/test only: an account with the given id, ID token, email and display name. */
    public static GoogleSignInAccount create(String id, String idToken, String email, String displayName) {
        return new GoogleSignInAccount(id, idToken, email, displayName);
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return null;
    }

    public String getFamilyName() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
