// Stand-in for Google Play services' GoogleSignIn: the account comes from the sign-in result Intent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /**
     * Hands on the account stored under GoogleSignInAccount.EXTRA_ACCOUNT, or fails with
     * SIGN_IN_CANCELLED when the Intent holds none.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(GoogleSignInAccount.EXTRA_ACCOUNT);
        if (account == null) {
            return new Task<>(null, new ApiException(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        }
        return new Task<>(account, null);
    }
}
