/*
 * Records a wallet payment with the server. Every entry of the caller's Bundle is copied into
 * string parameters, and email, source tag and coupon flag are added. The parameters are posted,
 * and the listener receives the reply map. Unlike the token tasks, this result always has a status
 * key: a failed request or a reply without status is replaced by status "fail" and a retry
 * message. The dialog is shown before the request and dismissed before the listener is called.
 */
package com.gallevo.services.asynctasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gallevo.R;
import com.gallevo.listener.OnPaymentPayTmTaskCompleted;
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

public class PayTmChargeTask extends AsyncTask<Void, Integer, Map<String, String>> {
  private final Logger LOG = LoggerFactory.getLogger(getClass());
  private static WeakReference<Context> contextRef;
  private ProgressDialog progressDialog;
  private OnPaymentPayTmTaskCompleted listener;
  /**
   * Values may be of any type; each one is turned into text with String.valueOf when the
   * parameters are built.
   */
  private Bundle bundle;
  private User user;
  /**
   * Sent as the text "true" or "false".
   */
  private boolean isCouponValidated;

  public PayTmChargeTask(
      final AppCompatActivity appCompatActivity,
      final Bundle bundle,
      final OnPaymentPayTmTaskCompleted mListener,
      final User mUser,
      final boolean mIsCouponValidated) {
    contextRef = new WeakReference<>(appCompatActivity);
    progressDialog = new ProgressDialog(contextRef.get(), R.style.AppCompatAlertDialogStyle);
    this.listener = mListener;
    this.bundle = bundle;
    this.user = mUser;
    this.isCouponValidated = mIsCouponValidated;
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    progressDialog.setIndeterminate(true);
    progressDialog.setMessage("Registering payment, please wait.");
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  @Override
  protected void onProgressUpdate(Integer... values) {
    super.onProgressUpdate(values);
  }

  @Override
  protected Map<String, String> doInBackground(Void... none) {
    return sendPaymentPaytm(bundle, user);
  }

  private Map<String, String> sendPaymentPaytm(final Bundle bundle, final User user) {
    Context context = contextRef.get();
    Map<String, String> responseMap = new HashMap<>();
    Map<String, String> urlParams = new HashMap<>();
    // Example: a bundle {"id": 42, "note": null} becomes {"id": "42", "note": "null"}, since
    // String.valueOf turns a null value into the text "null". This runs before the try, so bundle
    // and user must be non-null; an exception here is not caught by this method.
    for (String key : bundle.keySet()) {
      urlParams.put(String.valueOf(key), String.valueOf(bundle.get(key)));
    }
    // Added after the bundle copy, so these three keys overwrite any bundle entries with the same
    // names.
    urlParams.put("email_id", user.getEmailId());
    urlParams.put("source", "GRE_CLOUD_ANDROID_APP");
    urlParams.put("is_coupon_validated", String.valueOf(isCouponValidated));
    try {
      URL url = new URL("https://www.service.example/api/mobile/charge/paytm");
      responseMap =
          (Map<String, String>)
              AppUtils.getHttpsURLConnectionResponse(
                  url, urlParams, "POST", null, Constants.DEFAULT_MAP_STRING_TYPE_TOKEN);
    } catch (Exception exception) {
      LogUtils.logError(
          LOG, context, user, "Error occurred while sending payment to paytm.", exception);
    } finally {
      // Runs after success and after the catch alike. It covers a null reply, a caught exception
      // (the map is still empty) and a reply with no status. Example: a reply {"message": "x"} is
      // discarded and replaced by the fail map.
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
    // The listener is called only after the dialog is closed.
    if (progressDialog.isShowing()) progressDialog.dismiss();
    listener.onPaymentPayTmTaskCompleted(responseMap);
  }
}
