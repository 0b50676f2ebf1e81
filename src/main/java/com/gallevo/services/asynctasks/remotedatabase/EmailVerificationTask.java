package com.gallevo.services.asynctasks.remotedatabase;

import android.os.AsyncTask;

import com.gallevo.model.User;
import com.gallevo.util.AppUtils;
import com.gallevo.util.Constants;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class EmailVerificationTask extends AsyncTask<Void, Integer, Integer> {
    private User user;
    private Boolean isEmailVerified;

    public EmailVerificationTask(User user, Boolean isEmailVerified) {
        this.user = user;
        this.isEmailVerified = isEmailVerified;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... ignore) {
        updateEmailVerification(this.user, this.isEmailVerified);
        return 0;
    }

    private void updateEmailVerification(User user, Boolean isEmailVerified) {
        try {
            URL url = new URL("https://www.app-backend.example/api/mobile/android/update_email_verification");

            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("email_id", user.getEmailId());
            requestParams.put("is_email_verified", isEmailVerified.toString());

            AppUtils.getHttpsURLConnectionResponse(url, requestParams, "POST", null, Constants.DEFAULT_MAP_STRING_TYPE_TOKEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
