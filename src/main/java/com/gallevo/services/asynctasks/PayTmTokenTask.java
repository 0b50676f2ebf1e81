/*
 * Requests a payment token from the server by posting the user's email, mobile number and the
 * coupon-validation flag. The reply map is passed on to a listener. The progress dialog brackets
 * the request: it is shown in onPreExecute and dismissed in onPostExecute just before the listener
 * is notified. If the request throws, the listener receives an empty map. No status key is added
 * in that case, so callers must handle a map without one.
 */
package com.gallevo.services.asynctasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.gallevo.R;
import com.gallevo.listener.OnPayTmTokenTaskCompleted;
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

public class PayTmTokenTask extends AsyncTask<Void, Integer, Map<String, String>> {
  private final Logger LOG = LoggerFactory.getLogger(getClass());
  /**
   * Static and shared by all instances; each new task points it at its own activity.
   */
  private static WeakReference<Context> contextRef;
  private OnPayTmTokenTaskCompleted listener;
  private ProgressDialog progressDialog;
  private User user;
  /**
   * Chosen by the caller and sent as the text "true" or "false".
   */
  private boolean isCouponValidated;

  public PayTmTokenTask(
      final AppCompatActivity appCompatActivity,
      final OnPayTmTokenTaskCompleted mListener,
      final User mUser,
      final boolean mIsCouponValidated) {
    contextRef = new WeakReference<>(appCompatActivity);
    listener = mListener;
    progressDialog = new ProgressDialog(contextRef.get(), R.style.AppCompatAlertDialogStyle);
    user = mUser;
    isCouponValidated = mIsCouponValidated;
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    progressDialog.setIndeterminate(true);
    progressDialog.setMessage("Please wait. Connecting to Paytm..");
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  @Override
  protected Map<String, String> doInBackground(Void... voids) {
    return getPayTmToken(user);
  }

  private Map<String, String> getPayTmToken(User user) {
    // Used only when logging a failure; null if the activity has been collected.
    Context context = contextRef.get();
    Map<String, String> responseMap = new HashMap<>();
    try {
      URL url = new URL("https://www.service.example/api/charge/token");
      Map<String, String> urlParameters = new HashMap<>();
      // Reading from a null user throws here, inside the try. The exception is then caught below,
      // and the empty map is returned.
      urlParameters.put("email_id", user.getEmailId());
      urlParameters.put("mobile_number", user.getMobileNumber());
      urlParameters.put("is_coupon_validated", String.valueOf(isCouponValidated));
      responseMap =
          (Map<String, String>)
              AppUtils.getHttpsURLConnectionResponse(
                  url, urlParameters, "POST", null, Constants.DEFAULT_MAP_STRING_TYPE_TOKEN);
    } catch (Exception exception) {
      // The error is logged with the user, and responseMap keeps the empty map created above.
      LogUtils.logError(
          LOG, context, user, "Error occurred while getting paytm params.", exception);
    }
    return responseMap;
  }

  @Override
  protected void onPostExecute(Map<String, String> responseMap) {
    super.onPostExecute(responseMap);
    // Dismissing first leaves the screen clear when the listener handles the token reply.
    if (progressDialog.isShowing()) progressDialog.dismiss();
    listener.onPayTmTokenTaskCompleted(responseMap);
  }
}
