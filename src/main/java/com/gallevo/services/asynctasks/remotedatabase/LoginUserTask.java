/*
 * Logs a user in by posting email, password and a caller-supplied source to the backend, with a
 * non-cancelable progress dialog shown while the request runs. On a "success" status it marks the
 * user as logged in and mirrors the returned profile, pricing and trial fields into shared
 * preferences. It forces the trial-ended flag when the trial end date has passed. onPreExecute
 * shows the dialog built in the constructor, and onPostExecute dismisses it before calling the
 * listener.
 */
package com.gallevo.services.asynctasks.remotedatabase;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.gallevo.R;
import com.gallevo.helper.FirebaseHelper;
import com.gallevo.listener.OnLoginTaskCompleted;
import com.gallevo.model.User;
import com.gallevo.util.AppUtils;
import com.gallevo.util.Constants;
import com.gallevo.util.LogUtils;
import com.gallevo.util.MySharedPreferences;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginUserTask extends AsyncTask<Void, Integer, Map<String, String>> {
    /**
     * Static, so every instance shares it and each new task replaces it; firebaseHelper is shared
     * the same way.
     */
    private static WeakReference<Context> contextRef;
    private final Logger LOG = LoggerFactory.getLogger(getClass());
    private static FirebaseHelper firebaseHelper;
    private ProgressDialog progressDialog;
    private String emailID;
    private String password;
    private OnLoginTaskCompleted listener;
    private String source;
    private MySharedPreferences mySharedPreferences;

    public LoginUserTask(AppCompatActivity activity, String emailID, String password, OnLoginTaskCompleted listener, String source) {
        contextRef = new WeakReference<>(activity);
        this.emailID = emailID;
        this.password = password;
        this.listener = listener;
        this.source = source;

        mySharedPreferences = MySharedPreferences.getSharedPrefs(contextRef.get());
        firebaseHelper = FirebaseHelper.getSharedInstance((AppCompatActivity) contextRef.get());
        // Built against the activity in the constructor, so onPreExecute only configures and shows
        // it.
        progressDialog = new ProgressDialog(contextRef.get(), R.style.AppCompatAlertDialogStyle);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Verifying account. Please wait..");
        // Not cancelable, so the user cannot dismiss it before the login reply arrives and
        // onPostExecute closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Map<String, String> doInBackground(Void... ignore) {
        Map<String, String> resultMap = this.checkUserInRemoteDb(this.emailID, this.password);

        if (resultMap != null && Objects.equals(resultMap.get("status"), "success")) {
            // The logged-in flag is written only on success; a failed login leaves earlier
            // preference values as they were.
            mySharedPreferences.writeBoolean("local_is_user_logged_in", true);
            mySharedPreferences.writeString("local_first_name", resultMap.get("first_name"));
            mySharedPreferences.writeString("local_last_name", resultMap.get("last_name"));
            mySharedPreferences.writeString("local_full_name", resultMap.get("full_name"));
            mySharedPreferences.writeString("local_email_id", resultMap.get("email_id"));
            mySharedPreferences.writeString("charge_id", resultMap.get("charge_id"));
            mySharedPreferences.writeString("country_code_from_api", resultMap.get("country_code_from_api"));
            mySharedPreferences.writeString("ap_currency_symbol", resultMap.get("ap_currency_symbol"));
            mySharedPreferences.writeString("ap_amount", resultMap.get("ap_amount"));
            mySharedPreferences.writeString("trial_start_date", resultMap.get("trial_start_date"));
            mySharedPreferences.writeString("trial_end_date", resultMap.get("trial_end_date"));
            // The server's "trial_type" key is stored under the local name "user_trial_type".
            mySharedPreferences.writeString("user_trial_type", resultMap.get("trial_type"));
            mySharedPreferences.writeBoolean("is_trial_ended", Boolean.parseBoolean(resultMap.get("is_trial_ended")));
            mySharedPreferences.writeBoolean("is_email_verified", Boolean.parseBoolean(resultMap.get("is_email_verified")));

            // An end date already past sets is_trial_ended to true over a server "false", while a
            // future date keeps the server's value. If parsing throws, the crash helper records it
            // and the flag from the reply stands.
            if (resultMap.get("trial_end_date") != null && Objects.requireNonNull(resultMap.get("trial_end_date")).length() > 0) {
                try {
                    Date trialEndDate = Constants.trialDateFormat.parse(resultMap.get("trial_end_date"));
                    Date currentDate = new Date();
                    if (currentDate.after(trialEndDate)) {
                        mySharedPreferences.writeBoolean("is_trial_ended", true);
                    }
                } catch (Exception e) {
                    firebaseHelper.logCrash(e);
                    e.printStackTrace();
                }
            }
        }

        return resultMap;
    }

    private Map<String, String> checkUserInRemoteDb(String emailID, String password) {
        Context context = contextRef.get();
        Map<String, String> resultMap = new HashMap<>();
        try {
            URL url = new URL("https://www.app-backend.example/api/mobile/android/get_login_user");

            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("email_id", emailID);
            requestParams.put("password", password);
            // The caller chooses source here, while GetUserTask sends a fixed value to the same
            // endpoint.
            requestParams.put("source", source);
            resultMap = (Map<String, String>) AppUtils.getHttpsURLConnectionResponse(url, requestParams, "POST", null, Constants.DEFAULT_MAP_STRING_TYPE_TOKEN, true);
        } catch (Exception e) {
            // resultMap is still empty after this catch, so the finally block turns it into the
            // fail map returned to doInBackground.
            firebaseHelper.logCrash(e);

            User user = new User();
            user.setEmailId(emailID);
            LogUtils.logError(LOG, context, user,"Error occurred while checking user in remote db.", e);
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
        // The dialog is dismissed only if still showing, before the listener can react to the
        // result.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        listener.onLoginTaskCompleted(result);
    }
}
