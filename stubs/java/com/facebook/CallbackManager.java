// Stand-in for the Facebook SDK's CallbackManager: takes the login result Intent and hands the token it carries
// (AccessToken.EXTRA_TOKEN) to the LoginButton's callback, or cancels when there is none.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginResult;

public class CallbackManager {

    public static final int LOGIN_REQUEST_CODE = 64206;

    private FacebookCallback<LoginResult> loginCallback;

    public static class Factory {

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void setLoginCallback(FacebookCallback<LoginResult> callback) {
        loginCallback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE || loginCallback == null) {
            return false;
        }
        AccessToken token = data == null ? null : data.getParcelableExtra(AccessToken.EXTRA_TOKEN);
        if (token == null) {
            loginCallback.onCancel();
        } else {
            AccessToken.setCurrentAccessToken(token);
            loginCallback.onSuccess(new LoginResult(token));
        }
        return true;
    }
}
