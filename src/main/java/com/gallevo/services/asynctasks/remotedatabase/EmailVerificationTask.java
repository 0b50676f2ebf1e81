/*
 * Sends an email-verification update to the backend on a background thread: the verified flag, the
 * email address and an OTP. The reply is passed to a listener on the main thread. All inputs are
 * fixed in the constructor. updateEmailVerification builds the POST and replaces any exception or
 * status-less reply with a fixed fail map, so the listener always gets a "status" key.
 */
package com.gallevo.services.asynctasks.remotedatabase;

import android.os.AsyncTask;

import com.gallevo.listener.OnEmailVerificationTaskCompleted;
import com.gallevo.model.User;
import com.gallevo.util.AppUtils;
import com.gallevo.util.Constants;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class EmailVerificationTask extends AsyncTask<Void, Integer, Map<String, String>> {
    private User user;
    private Boolean isEmailVerified;
    private String otp;
    private OnEmailVerificationTaskCompleted listener;

    public EmailVerificationTask(User user, Boolean isEmailVerified, String otp, OnEmailVerificationTaskCompleted listener) {
        this.user = user;
        this.isEmailVerified = isEmailVerified;
        this.otp = otp;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Map<String, String> doInBackground(Void... ignore) {
        // The otp field is read inside updateEmailVerification rather than passed in.
        return updateEmailVerification(this.user, this.isEmailVerified);
    }

    // The backend checks the OTP against the code it sent before it stores the flag.
    private Map<String, String> updateEmailVerification(User user, Boolean isEmailVerified) {
        Map<String, String> resultMap = new HashMap<>();
        try {
            URL url = new URL("https://www.app-backend.example/api/mobile/android/update_email_verification");

            Map<String, String> requestParams = new HashMap<>();
            // A null user or a null isEmailVerified throws here; the catch prints it and the
            // finally block substitutes the fail map.
            requestParams.put("email_id", user.getEmailId());
            requestParams.put("is_email_verified", isEmailVerified.toString());
            requestParams.put("otp", otp);

            resultMap = AppUtils.getHttpsURLConnectionResponse(url, requestParams, "POST", null, Constants.DEFAULT_MAP_STRING_TYPE_TOKEN);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Fall back to a generic failure response when the server gave no status
            if (resultMap == null || !resultMap.containsKey("status")) {
                resultMap = new HashMap<>();
                resultMap.put("status", "fail");
                resultMap.put("message", "Something went wrong. Please try again!");
            }
        }

        return resultMap;
    }

    @Override
    protected void onPostExecute(Map<String, String> result) {
        super.onPostExecute(result);

        // The result is never null here because of that fallback in updateEmailVerification.
        listener.onEmailVerificationTaskCompleted(result);
    }
}
