// Stand-in for Google Play services' Scopes: the OAuth scope names called.
package com.google.android.gms.common;

public class Scopes {

    public static final String PROFILE = "profile";
}
