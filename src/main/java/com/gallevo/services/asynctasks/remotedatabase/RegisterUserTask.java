/*
 * Registers a new account with the remote server while a modal progress dialog blocks the screen.
 * The constructor builds the preferences helper and the dialog from the activity. onPreExecute
 * shows the dialog, and doInBackground posts the user's fields, with the password passed through
 * Encryptor. On a "success" status it stores a registered flag, and onPostExecute dismisses the
 * dialog and hands the response map to the listener. The map handed back always carries a "status"
 * key, because any failure is replaced by a generic "fail" response.
 */
package com.gallevo.services.asynctasks.remotedatabase;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.gallevo.R;
import com.gallevo.listener.OnRegistrationTaskCompleted;
import com.gallevo.model.User;
import com.gallevo.util.AppUtils;
import com.gallevo.util.Constants;
import com.gallevo.util.LogUtils;
import com.gallevo.util.MySharedPreferences;
import com.gallevo.util.cipher.Encryptor;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegisterUserTask extends AsyncTask<Void, Integer, Map<String, String>> {

    /**
     * Static, so every instance shares one reference and each new task overwrites it; get() yields
     * null once the activity has been garbage collected.
     */
    private static WeakReference<Context> contextRef;
    private final Logger LOG = LoggerFactory.getLogger(getClass());
    private ProgressDialog progressDialog;
    private User user;
    private OnRegistrationTaskCompleted listener;
    private MySharedPreferences mySharedPreferences;

    public RegisterUserTask(AppCompatActivity appCompatActivity, User user,
                            OnRegistrationTaskCompleted listener) {
        contextRef = new WeakReference<Context>(appCompatActivity);
        this.user = user;
        this.listener = listener;
        // Both the preferences helper and the dialog are built here, while the caller still holds
        // the activity strongly.
        mySharedPreferences = MySharedPreferences.getSharedPrefs(contextRef.get());
        progressDialog = new ProgressDialog(contextRef.get(), R.style.AppCompatAlertDialogStyle);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Creating account, please wait.");
        // Not cancelable, so the back button cannot close the dialog; it stays up until
        // onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Map<String, String> doInBackground(Void... params) {
        Map<String, String> serverResponse = insertUserInRemoteDb(user);

        // The flag is only ever set to true on an exact "success"; a "fail" status leaves any
        // earlier value untouched.
        if (serverResponse != null && Objects.equals(serverResponse.get("status"), "success")) {
            mySharedPreferences.writeBoolean("is_user_remote_registered", true);
        }
        return serverResponse;
    }

    private Map<String, String> insertUserInRemoteDb(User user){
        Context context = contextRef.get();
        Map<String, String> serverResponse = new HashMap<>();

        try {
            URL url = new URL("https://www.app-backend.example/api/mobile/android/create_user");
            Map<String, String> postParams = new HashMap<>();
            postParams.put("first_name", user.getFirstName());
            postParams.put("last_name", user.getLastName());
            postParams.put("full_name", user.getFullName());
            postParams.put("email_id", user.getEmailId());
            postParams.put("mobile_number", user.getMobileNumber());
            // Only the password is transformed before sending; every other field goes as-is, and
            // null values are allowed in a HashMap.
            postParams.put("password", Encryptor.encrypt(user.getPassword()));
            postParams.put("photo_url", user.getPhotoUrl());
            postParams.put("source", user.getSource());
            // These two values come from preferences written elsewhere, so they may be absent on a
            // first run.
            postParams.put("payment_ask", mySharedPreferences.readString("show_payment_screen"));
            postParams.put("payment_source", "GRE_CLOUD_ANDROID_APP");
            postParams.put("country_code", mySharedPreferences.readString("country_code_from_api"));
            postParams.put("app_version", AppUtils.getVersionInfo(context));

            // The type token makes the helper parse the reply into a Map of strings.
            serverResponse = AppUtils
                    .getHttpsURLConnectionResponse(url, postParams, "POST", null,
                            Constants.DEFAULT_MAP_STRING_TYPE_TOKEN, true);
        } catch (Exception e) {
            // After an exception serverResponse is still the empty map from above, so the finally
            // block swaps in the failure response.
            LogUtils.logError(LOG, context, user, "Error occurred while inserting user in remote db.", e);
        } finally {
            // Fall back to a generic failure response when the server gave no usable status
            if (serverResponse == null || !serverResponse.containsKey("status")) {
                // A reply such as {"message":"taken"} with no "status" is discarded whole, so the
                // server's own message is lost too.
                serverResponse = new HashMap<>();
                serverResponse.put("status", "fail");
                serverResponse.put("message", "Something went wrong. Please try again!");
            }
        }
        return serverResponse;
    }

    @Override
    protected void onPostExecute(Map<String, String> result) {
        super.onPostExecute(result);
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // Runs on the UI thread after the dialog is gone, and result is never null here.
        listener.onRegistrationTaskCompleted(result);
    }

}
