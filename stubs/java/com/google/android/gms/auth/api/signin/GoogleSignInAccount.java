// Stand-in for Google Play services' GoogleSignInAccount: a signed-in Google account that a run creates and puts
// in the sign-in result Intent under EXTRA_ACCOUNT.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {

    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private final String email;
    private final String givenName;
    private final String familyName;
    private final String displayName;
    private final Uri photoUrl;

    /**
     * This public constructor lets a run build an account directly. Play services'
     * GoogleSignInAccount has no public constructor, and it also carries an id, an id token and
     * granted scopes, which this one lacks.
     */
    public GoogleSignInAccount(String email, String givenName, String familyName, String displayName, Uri photoUrl) {
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(givenName);
        dest.writeString(familyName);
        dest.writeString(displayName);
        dest.writeString(photoUrl == null ? null : photoUrl.toString());
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            String email = in.readString();
            String givenName = in.readString();
            String familyName = in.readString();
            String displayName = in.readString();
            String photoUrl = in.readString();
            return new GoogleSignInAccount(email, givenName, familyName, displayName,
                    photoUrl == null ? null : Uri.parse(photoUrl));
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
