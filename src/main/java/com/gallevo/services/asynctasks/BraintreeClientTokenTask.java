/*
 * Asks the server for a payment client token by posting the user's email, then passes the response
 * map to a listener. onPreExecute shows a blocking progress dialog on the UI thread, and
 * doInBackground runs the POST off it. onPostExecute then dismisses the dialog and calls the
 * listener. If the request throws, the listener gets an empty map.
 */
package com.gallevo.services.asynctasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.gallevo.R;
import com.gallevo.listener.OnBraintreeClientTokenTaskCompleted;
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

public class BraintreeClientTokenTask extends AsyncTask<Void, Integer, Map<String, String>> {
  private final Logger LOG = LoggerFactory.getLogger(getClass());
  /**
   * Held weakly so the task does not keep the activity alive. Because the field is static, every
   * instance shares it, and each constructor call replaces it.
   */
  private static WeakReference<Context> contextRef;
  private OnBraintreeClientTokenTaskCompleted listener;
  private ProgressDialog progressDialog;
  private User user;

  public BraintreeClientTokenTask(
      final AppCompatActivity appCompatActivity,
      final OnBraintreeClientTokenTaskCompleted mListener,
      final User mUser) {
    contextRef = new WeakReference<>(appCompatActivity);
    listener = mListener;
    // Built from the activity while it is known to be alive, because the reference is read right
    // after it is set. The dialog is shown and dismissed later on the UI thread.
    progressDialog = new ProgressDialog(contextRef.get(), R.style.AppCompatAlertDialogStyle);
    user = mUser;
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    progressDialog.setIndeterminate(true);
    progressDialog.setMessage("Please wait. Connecting to Braintree payments..");
    // Not cancelable, so only onPostExecute removes the dialog.
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  @Override
  protected Map<String, String> doInBackground(Void... voids) {
    return getBraintreeParams(user);
  }

  private Map<String, String> getBraintreeParams(User user) {
    // Used only for error logging; it is null if the activity has since been collected.
    Context context = contextRef.get();
    Map<String, String> responseMap = new HashMap<>();
    try {
      URL url = new URL("https://www.service.example/api/charge/braintree/token");
      Map<String, String> urlParameters = new HashMap<>();
      urlParameters.put("email_id", user.getEmailId());
      responseMap =
          (Map<String, String>)
              AppUtils.getHttpsURLConnectionResponse(
                  url, urlParameters, "POST", null, Constants.DEFAULT_MAP_STRING_TYPE_TOKEN);
    } catch (Exception exception) {
      // On any failure the error is logged with the user, and the empty map created above is
      // returned in place of a reply.
      LogUtils.logError(
          LOG, context, user, "Error occurred while getting Braintree params.", exception);
    }
    return responseMap;
  }

  @Override
  protected void onPostExecute(Map<String, String> responseMap) {
    super.onPostExecute(responseMap);
    // The isShowing check keeps dismiss from running on a dialog that is no longer shown.
    if (progressDialog.isShowing()) progressDialog.dismiss();
    listener.onBraintreeClientTokenTaskCompleted(responseMap);
  }
}
