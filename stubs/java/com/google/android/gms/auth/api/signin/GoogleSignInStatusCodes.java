// Stand-in for Google Play services' GoogleSignInStatusCodes (with the CommonStatusCodes it inherits): the
// published numeric values.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInStatusCodes {

    public static final int INVALID_ACCOUNT = 5;
    public static final int NETWORK_ERROR = 7;
    public static final int INTERNAL_ERROR = 8;
    public static final int CANCELED = 16;
    public static final int SIGN_IN_CANCELLED = 12501;
}
