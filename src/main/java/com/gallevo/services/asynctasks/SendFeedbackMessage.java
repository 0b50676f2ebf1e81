/*
 * Sends user feedback to the server as an HTML-formatted message. The sender's name, email and app
 * version are prepended to the text, and the reply map is passed to the listener. The dialog is
 * shown in onPreExecute, the request runs in doInBackground, and onPostExecute dismisses the
 * dialog and notifies the listener. The result always has a status key: if the request throws, or
 * the reply has none, a fail map with retry text replaces it. The context reference here is an
 * instance field, so each task keeps its own activity.
 */
package com.gallevo.services.asynctasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.gallevo.R;
import com.gallevo.listener.OnSendFeedbackTaskCompleted;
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

public class SendFeedbackMessage extends AsyncTask<Void, Integer, Map<String, String>> {
  private final Logger LOG = LoggerFactory.getLogger(getClass());
  /**
   * Not static, unlike the other tasks, so separate instances do not overwrite each other's
   * activity.
   */
  private WeakReference<Context> contextRef;
  private OnSendFeedbackTaskCompleted listener;
  private ProgressDialog progressDialog;
  private String message;
  private User user;

  public SendFeedbackMessage(
      final AppCompatActivity context,
      final User mUser,
      final String mMessage,
      final OnSendFeedbackTaskCompleted mListener) {
    // Any exception during construction is printed and swallowed. The object is then returned with
    // only the fields set before the failing line.
    try {
      contextRef = new WeakReference<>(context);
      listener = mListener;
      user = mUser;
      message = mMessage;
      progressDialog = new ProgressDialog(contextRef.get(), R.style.AppCompatAlertDialogStyle);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    progressDialog.setIndeterminate(true);
    progressDialog.setMessage("Sending feedback, please wait.");
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  @Override
  protected Map<String, String> doInBackground(Void... voids) {
    return sendFeedbackMessage(user);
  }

  private Map<String, String> sendFeedbackMessage(final User user) {
    Context context = contextRef.get();
    Map<String, String> responseMap = new HashMap<>();
    try {
      // Read from the installed package's own info and prefixed with "v"; a version name of 2.3
      // gives "v2.3". If the activity has been collected, get() returns null and this throws into
      // the catch, which leads to the fail map.
      String versionName =
          "v"
              + contextRef
                  .get()
                  .getPackageManager()
                  .getPackageInfo(contextRef.get().getPackageName(), 0)
                  .versionName;
      // Replaces the field with a header plus the original text. Example: name "N", email "E",
      // version "v2.3" and text "Hi" give "N<br/><br/>E<br/><br/>Version: v2.3 <br/><br/>Hi".
      message =
          new StringBuilder()
              .append(user.getFullName())
              .append("<br/><br/>")
              .append(user.getEmailId())
              .append("<br/><br/>")
              .append("Version: ")
              .append(versionName)
              .append(" <br/><br/>")
              .append(message)
              .toString();
      URL url = new URL("https://www.service.example/api/mobile/message/send");
      Map<String, String> urlParameters = new HashMap<>();
      // Name and email go out as separate fields as well as inside the message body.
      urlParameters.put("sender_email_id", user.getEmailId());
      urlParameters.put("sender_full_name", user.getFullName());
      urlParameters.put("subject", "[Android] Feedback from GRE Cloud");
      urlParameters.put("message", message);
      urlParameters.put("source", "GRE_CLOUD_ANDROID_APP");
      // Fixed tags mark the app as the source and the request as feedback.
      urlParameters.put("type", "FEEDBACK_MESSAGE");
      responseMap =
          AppUtils.getHttpsURLConnectionResponse(
              url,
              urlParameters,
              "POST",
              null,
              Constants.DEFAULT_MAP_STRING_TYPE_TOKEN);
    } catch (Exception exception) {
      exception.printStackTrace();
      // Printed and also logged with the user. The finally block then supplies the fail map,
      // because responseMap is still empty.
      LogUtils.logError(
          LOG, context, user, "Error occurred while sending feedback message.", exception);
    } finally {
      // Covers a null reply, a caught exception and a reply without status. Example: an empty
      // reply becomes {"status": "fail", "message": "Something went wrong. Please try again!"}.
      if (responseMap == null || !responseMap.containsKey("status")) {
        responseMap = new HashMap<>();
        responseMap.put("status", "fail");
        responseMap.put("message", "Something went wrong. Please try again!");
      }
    }
    return responseMap;
  }

  @Override
  protected void onPostExecute(Map<String, String> responseMap) {
    super.onPostExecute(responseMap);
    // The listener always gets a map that has a status key, and the dialog is already closed when
    // it runs.
    if (progressDialog.isShowing()) progressDialog.dismiss();
    listener.onSendFeedbackTaskCompleted(responseMap);
  }
}
