// Stand-in for Google sign-in (play-services-auth), GoogleSignIn. No Google account service
// exists here, so the account the "user" picks on the sign-in screen is set beforehand.
//
// Run/test entry: GoogleSignIn.setNextAccount(account) makes the next
// getSignedInAccountFromIntent return that account (make one with GoogleSignInAccount.create);
// with none set (or null) the sign-in ends cancelled: ApiException with status CommonStatusCodes.CANCELED.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private static GoogleSignInAccount nextAccount;

    private GoogleSignIn() {
    }

    /** Run/test only: the account chosen on the next sign-in; null means the user cancels. */
    public static synchronized void setNextAccount(GoogleSignInAccount account) {
        nextAccount = account;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The result of the sign-in screen whose result Intent is data. */
    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = nextAccount;
        nextAccount = null;
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        return Tasks.forResult(account);
    }
}
