/*
 * Posts caller-supplied parameters to the forgot-password endpoint and hands the reply map back to
 * the starting activity, which doubles as the listener. The flow is the same as for the other
 * tasks: show the dialog, POST in the background, then dismiss the dialog and notify. A thrown
 * exception during the request results in an empty map for the activity.
 */
package com.gallevo.services.asynctasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.gallevo.R;
import com.gallevo.listener.OnResetPasswordTaskCompleted;
import com.gallevo.util.AppUtils;
import com.gallevo.util.Constants;
import com.gallevo.util.LogUtils;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForgotPasswordTask extends AsyncTask<Void, Integer, Map<String, String>> {
  private final Logger LOG = LoggerFactory.getLogger(getClass());
  private static WeakReference<Context> contextRef;
  /**
   * These fields are final, so each one is fixed at construction for the task's single run.
   */
  private final OnResetPasswordTaskCompleted listener;
  private final Map<String, String> params;
  private final ProgressDialog progressDialog;

  public ForgotPasswordTask(
      final AppCompatActivity appCompatActivity, final Map<String, String> urlParams) {
    contextRef = new WeakReference<>(appCompatActivity);
    // Construction fails with ClassCastException unless the activity implements
    // OnResetPasswordTaskCompleted.
    listener = (OnResetPasswordTaskCompleted) appCompatActivity;
    // The caller's map object is kept, not copied. Changes the caller makes to it before
    // doInBackground runs are sent too.
    params = urlParams;
    progressDialog = new ProgressDialog(contextRef.get(), R.style.AppCompatAlertDialogStyle);
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    progressDialog.setIndeterminate(true);
    progressDialog.setMessage("Resetting password, please wait...");
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  @Override
  protected Map<String, String> doInBackground(Void... voids) {
    return getResetPasswordParams(params);
  }

  private Map<String, String> getResetPasswordParams(Map<String, String> urlParams) {
    // Needed only to log errors; null once the activity is collected.
    Context context = contextRef.get();
    Map<String, String> responseMap = new HashMap<>();
    try {
      URL url = new URL("https://www.service.example/api/mobile/forgot_password");
      responseMap =
          AppUtils.getHttpsURLConnectionResponse(
              url, urlParams, "POST", null, Constants.DEFAULT_MAP_STRING_TYPE_TOKEN);
    } catch (Exception exception) {
      // null stands for the absent user. The empty map from above is then returned.
      LogUtils.logError(
          LOG, context, null, "Error occurred while getting change password params.", exception);
    }
    return responseMap;
  }

  @Override
  protected void onPostExecute(Map<String, String> responseMap) {
    super.onPostExecute(responseMap);
    // Closing the dialog first means the activity's callback runs with it already gone.
    if (progressDialog.isShowing()) progressDialog.dismiss();
    listener.onResetPasswordTaskCompleted(responseMap);
  }
}
