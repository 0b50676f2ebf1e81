/*
 * Checks a coupon code for a user against the remote server while a blocking progress dialog is
 * shown. AsyncTask runs onPreExecute on the UI thread to show the dialog. It runs doInBackground
 * on a worker thread to post the email, coupon code and app name. It then runs onPostExecute back
 * on the UI thread to close the dialog and pass the reply map to the listener.
 */
package com.gallevo.services.asynctasks.remotedatabase.coupon;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.gallevo.R;
import com.gallevo.listener.coupon.OnValidateCouponTaskCompleted;
import com.gallevo.model.User;
import com.gallevo.util.AppUtils;
import com.gallevo.util.Constants;
import com.gallevo.util.LogUtils;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValidateCouponTask extends AsyncTask<Void, Integer, Map<String, String>> {

    private final Logger LOG = LoggerFactory.getLogger(getClass());

    /**
     * Held through a WeakReference, so get() may return null once the activity is gone;
     * validateCoupon only reads it to give error logging a context.
     */
    private static WeakReference<Context> contextRef;
    private ProgressDialog progressDialog;
    private OnValidateCouponTaskCompleted listener;
    private User user;
    private String couponCode;

    public ValidateCouponTask(AppCompatActivity activity, User user, String couponCode, OnValidateCouponTaskCompleted listener) {
        contextRef = new WeakReference<>(activity);
        this.user = user;
        this.couponCode = couponCode;
        this.listener = listener;
        // The dialog is built here from the activity just stored, before execute; onPreExecute
        // only configures and shows it.
        this.progressDialog = new ProgressDialog(contextRef.get(), R.style.AppCompatAlertDialogStyle);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Validating coupon, please wait.");
        // With cancel turned off, the back key cannot close the dialog, so only onPostExecute
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Map<String, String> doInBackground(Void... strings) {
        // Runs on the worker thread; the map it returns reaches onPostExecute unchanged.
        return this.validateCoupon(user);
    }

    /**
     * Never returns null. An exception leaves the map empty, and a null reply is replaced by an
     * empty map; the finally block then fills it with the failure status.
     */
    private Map<String, String> validateCoupon(final User user) {
        final Context context = contextRef.get();
        Map<String, String> activateCouponResponse = new HashMap<>();

        try {
            URL url = new URL("https://www.vocab-sync.example/api/coupon/validate");
            Map<String, String> body = new HashMap<>();
            body.put("email_id", user.getEmailId());
            body.put("coupon_code", couponCode);
            body.put("app_name", "YOUR_APP_NAME");
            // The reply is parsed with the shared string-to-string map type token, and the cast
            // expects every value in the reply to be a string.
            activateCouponResponse = (Map<String, String>) AppUtils.getHttpsURLConnectionResponse(url, body, "POST", null, Constants.DEFAULT_MAP_STRING_TYPE_TOKEN, true);
        } catch (final Exception e) {
            // The context passed to logging may be null here if the activity has already been
            // collected.
            LogUtils.logError(LOG, context, user, "Error occurred while validating coupon code.", e);
        } finally {
            // Fall back to a failure response when the server gave no status
            if (activateCouponResponse == null || !activateCouponResponse.containsKey("status")) {
                activateCouponResponse = new HashMap<>();
                activateCouponResponse.put("status", "fail");
                activateCouponResponse.put("message", "Something went wrong. Please try again!");
            }
        }

        return activateCouponResponse;
    }

    @Override
    protected void onPostExecute(Map<String, String> map) {
        super.onPostExecute(map);
        // Because of the finally block above, the listener always gets a map with a status key,
        // e.g. {status=fail, message=Something went wrong...} after a network error.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        listener.onValidateCouponTaskCompleted(map);
    }
}
