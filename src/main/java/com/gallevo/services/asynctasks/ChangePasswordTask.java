/*
 * Posts a caller-built parameter map to the change-password endpoint and returns the reply map to
 * the activity that started the task. That activity also serves as the listener. The dialog is
 * shown in onPreExecute, the request runs in doInBackground, and onPostExecute dismisses the
 * dialog before notifying the activity. An empty map reaches the activity if the request throws.
 */
package com.gallevo.services.asynctasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.gallevo.R;
import com.gallevo.listener.OnChangePasswordTaskCompleted;
import com.gallevo.util.AppUtils;
import com.gallevo.util.Constants;
import com.gallevo.util.LogUtils;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChangePasswordTask extends AsyncTask<Void, Integer, Map<String, String>> {
  private final Logger LOG = LoggerFactory.getLogger(getClass());
  private static WeakReference<Context> contextRef;
  private OnChangePasswordTaskCompleted listener;
  private Map<String, String> params;
  private ProgressDialog progressDialog;

  public ChangePasswordTask(
      final AppCompatActivity appCompatActivity, final Map<String, String> urlParams) {
    contextRef = new WeakReference<>(appCompatActivity);
    // The activity must implement OnChangePasswordTaskCompleted; otherwise this cast throws
    // ClassCastException during construction.
    listener = (OnChangePasswordTaskCompleted) appCompatActivity;
    // Sent exactly as given, with no keys added here. The caller must therefore supply every field
    // the endpoint expects.
    params = urlParams;
    progressDialog = new ProgressDialog(contextRef.get(), R.style.AppCompatAlertDialogStyle);
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    progressDialog.setIndeterminate(true);
    progressDialog.setMessage("Changing password, please wait...");
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  @Override
  protected Map<String, String> doInBackground(Void... voids) {
    return getChangePasswordParams(params);
  }

  private Map<String, String> getChangePasswordParams(Map<String, String> urlParams) {
    // Only used for logging; may be null if the activity is gone.
    Context context = contextRef.get();
    Map<String, String> responseMap = new HashMap<>();
    try {
      URL url = new URL("https://www.service.example/api/mobile/change_password");
      responseMap =
          AppUtils.getHttpsURLConnectionResponse(
              url, urlParams, "POST", null, Constants.DEFAULT_MAP_STRING_TYPE_TOKEN);
    } catch (Exception exception) {
      // No User is held by this task, so null is passed to the logger.
      LogUtils.logError(
          LOG, context, null, "Error occurred while getting change password params.", exception);
    }
    return responseMap;
  }

  @Override
  protected void onPostExecute(Map<String, String> responseMap) {
    super.onPostExecute(responseMap);
    // Dismissed before the callback so the activity handles the result with the dialog closed.
    if (progressDialog.isShowing()) progressDialog.dismiss();
    listener.onChangePasswordTaskCompleted(responseMap);
  }
}
