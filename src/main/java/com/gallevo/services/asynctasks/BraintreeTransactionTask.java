/*
 * Submits a payment to the server and delivers the reply map to a listener. The request carries
 * the user's email, a payment method nonce from the caller and a fixed source tag. As with the
 * other tasks here, the progress dialog is shown in onPreExecute and the POST runs in
 * doInBackground. In onPostExecute the dialog is dismissed and then the listener is called. An
 * exception during the request leaves the listener with an empty map.
 */
package com.gallevo.services.asynctasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.gallevo.R;
import com.gallevo.listener.OnBraintreeTransactionTaskCompleted;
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

public class BraintreeTransactionTask extends AsyncTask<Void, Integer, Map<String, String>> {
  private final Logger LOG = LoggerFactory.getLogger(getClass());
  /**
   * Static weak reference, shared by all instances; the latest constructor call decides which
   * activity it points to.
   */
  private static WeakReference<Context> contextRef;
  private OnBraintreeTransactionTaskCompleted listener;
  private ProgressDialog progressDialog;
  private User user;
  /**
   * Taken from the caller and sent unchanged as payment_method_nonce; nothing here checks it.
   */
  private String nonce;

  public BraintreeTransactionTask(
      final AppCompatActivity appCompatActivity,
      final OnBraintreeTransactionTaskCompleted mListener,
      final User mUser,
      final String mNonce) {
    contextRef = new WeakReference<>(appCompatActivity);
    listener = mListener;
    progressDialog = new ProgressDialog(contextRef.get(), R.style.AppCompatAlertDialogStyle);
    user = mUser;
    nonce = mNonce;
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    progressDialog.setIndeterminate(true);
    progressDialog.setMessage("Please wait. Connecting to Braintree payments..");
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  @Override
  protected Map<String, String> doInBackground(Void... voids) {
    return getBraintreeParams(user);
  }

  private Map<String, String> getBraintreeParams(User user) {
    Context context = contextRef.get();
    Map<String, String> responseMap = new HashMap<>();
    try {
      URL url = new URL("https://www.service.example/api/charge/braintree/transaction");
      Map<String, String> urlParameters = new HashMap<>();
      urlParameters.put("email_id", user.getEmailId());
      urlParameters.put("payment_method_nonce", nonce);
      // A fixed tag naming the Android app as the origin of the payment.
      urlParameters.put("payment_source", "GRE_CLOUD_ANDROID_APP");
      responseMap =
          (Map<String, String>)
              AppUtils.getHttpsURLConnectionResponse(
                  url, urlParameters, "POST", null, Constants.DEFAULT_MAP_STRING_TYPE_TOKEN);
    } catch (Exception exception) {
      // Any failure, including a null user whose email cannot be read, is logged here, and the
      // empty map is returned.
      LogUtils.logError(
          LOG, context, user, "Error occurred while getting Braintree params.", exception);
    }
    return responseMap;
  }

  @Override
  protected void onPostExecute(Map<String, String> responseMap) {
    super.onPostExecute(responseMap);
    // The dialog is gone before the listener runs, so the listener sees the UI without it.
    if (progressDialog.isShowing()) progressDialog.dismiss();
    listener.onBraintreeTransactionTaskCompleted(responseMap);
  }
}
