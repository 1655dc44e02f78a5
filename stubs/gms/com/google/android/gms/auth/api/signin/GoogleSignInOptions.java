// Stand-in for Google sign-in (play-services-auth), GoogleSignInOptions.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    final boolean email;
    final String serverClientId;

    private GoogleSignInOptions(boolean email, String serverClientId) {
        this.email = email;
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        private boolean email;
        private String serverClientId;

        public Builder requestEmail() {
            email = true;
            return this;
        }

        /**
         * Any value is stored, even an empty one, which the Google builder rejects.
         */
        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, serverClientId);
        }
    }
}
