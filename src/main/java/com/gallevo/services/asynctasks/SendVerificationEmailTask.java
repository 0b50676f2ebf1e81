/*
 * Asks the backend to resend a verification email on a background thread and hands the server's
 * reply map to a listener on the main thread. One constructor takes a User and the other a bare
 * address, and resendVerificationEmail uses the User's address when a User was given, else the
 * stored string. Any exception, or a reply without a "status" key, is replaced by a fixed fail
 * map. The listener therefore always receives a map holding "status", plus "message" on that
 * fallback.
 */
package com.gallevo.services.asynctasks;

import android.os.AsyncTask;

import com.gallevo.listener.OnSendVerificationEmailTaskCompleted;
import com.gallevo.model.User;
import com.gallevo.util.AppUtils;
import com.gallevo.util.Constants;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class SendVerificationEmailTask extends AsyncTask<Void, Integer, Map<String, String>> {
    private OnSendVerificationEmailTaskCompleted listener;
    private User user;
    private String emailID;

    /**
     * Leaves emailID null, so the request takes its address from this User.
     */
    public SendVerificationEmailTask(User user, OnSendVerificationEmailTaskCompleted listener) {
        this.user = user;
        this.listener = listener;
    }

    /**
     * Leaves user null, which makes resendVerificationEmail send this address instead.
     */
    public SendVerificationEmailTask(String emailID, OnSendVerificationEmailTaskCompleted listener) {
        this.emailID = emailID;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Map<String, String> doInBackground(Void... ignore) {
        return resendVerificationEmail(this.user);
    }

    private Map<String, String> resendVerificationEmail(User user) {
        Map<String, String> resultMap = new HashMap<>();
        try {
            URL url = new URL("https://www.app-backend.example/api/mobile/android/resend_verification_email");

            Map<String, String> requestParams = new HashMap<>();
            // The argument is the user field passed from doInBackground, so it is null only when
            // the address constructor was used.
            if(user != null) {
                requestParams.put("email_id", user.getEmailId());
            } else {
                requestParams.put("email_id", this.emailID);
            }

            // If this call throws, resultMap is still the empty map from above, and the finally
            // block turns it into the fail map.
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
    protected void onPostExecute (Map<String, String> result){
        super.onPostExecute(result);

        // Runs on the main thread after doInBackground; a null listener would throw here.
        listener.onSendVerificationEmailTaskCompleted(result);
    }
}
