// Stand-in for Google Play services' GoogleSignInOptions: the options are accepted and not used.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public Builder requestScopes(Scope scope) {
            return this;
        }

        /**
         * Every request is ignored, so build gives empty options; Play services' options instead
         * keep the requested token, email and scopes.
         */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
