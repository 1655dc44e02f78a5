// Stand-in for Google sign-in (play-services-auth), GoogleSignInClient.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** An Intent for the sign-in screen; no activity handles it here (see GoogleSignIn). */
    public Intent getSignInIntent() {
        return new Intent("sign-in");
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
