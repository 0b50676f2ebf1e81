/*
 * Collects the name, email and mobile number of an unpaid user passed in the launching intent,
 * shows the price from shared preferences, and runs a PayTm checkout. Pressing Pay validates the
 * fields and starts a PayTmTokenTask. Its result map comes back through onPayTmTokenTaskCompleted
 * into onStartTransaction, which opens the PayTm production service. A transaction response is
 * handed to PayTmChargeTask, whose result lands in onPaymentPayTmTaskCompleted. The coupon button
 * runs ValidateCouponTask on its own, and a successful check sets isCouponValidated, which is
 * passed into both later tasks.
 */
package com.gallevo.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.facebook.login.LoginManager;
import com.gallevo.R;
import com.gallevo.databinding.ActivityPaymentPaytmBinding;
import com.gallevo.listener.OnPayTmTokenTaskCompleted;
import com.gallevo.listener.OnPaymentPayTmTaskCompleted;
import com.gallevo.listener.coupon.OnValidateCouponTaskCompleted;
import com.gallevo.model.User;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;
import com.gallevo.services.asynctasks.PayTmChargeTask;
import com.gallevo.services.asynctasks.PayTmTokenTask;
import com.gallevo.services.asynctasks.remotedatabase.coupon.ValidateCouponTask;
import com.gallevo.util.AppUtils;
import com.gallevo.util.LogUtils;
import com.gallevo.util.MySharedPreferences;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class represents the User PayTm purchase
 *
 * @see android.app.Activity
 */
public class PaymentPayTmActivity extends AppCompatActivity implements OnPayTmTokenTaskCompleted,
        OnPaymentPayTmTaskCompleted, OnValidateCouponTaskCompleted, View.OnClickListener {

    /**
     * Both are static and are filled only when Pay is pressed, from the "app_version" and
     * "os_version" preferences; the logging calls in the transaction callbacks pass them along.
     */
    private static String appVersion, osVersion;
    static {
        // The static initializer runs once per class load, so one GalleVoSocketLoggerTask starts
        // when the class is first used, not once per activity instance.
        new GalleVoSocketLoggerTask().execute();
    }
    private final Logger LOG = LoggerFactory.getLogger(this.getClass());
    private EditText fullNameText;
    private EditText emailText;
    private EditText mobileText;
    private TextView totalAmountText, totalSaleAmountText;
    private Button payButton, btnCouponApply;
    private LinearLayout whatView;
    private EditText couponCodeText;
    private MySharedPreferences mySharedPreferences;
    private User unPaidUser;

    /**
     * Set only by a successful coupon check; once true it stays true for this instance and is
     * forwarded to PayTmTokenTask and PayTmChargeTask.
     */
    private boolean isCouponValidated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding inflates the layout, and the fields below are taken from it so the rest of
        // the class works on these references.
        ActivityPaymentPaytmBinding activityPaymentPaytmBinding = ActivityPaymentPaytmBinding.inflate(getLayoutInflater());
        setContentView(activityPaymentPaytmBinding.getRoot());
        fullNameText = activityPaymentPaytmBinding.inputFullName;
        emailText = activityPaymentPaytmBinding.inputEmail;
        mobileText = activityPaymentPaytmBinding.inputMobile;
        totalAmountText = activityPaymentPaytmBinding.textTotalAmount;
        totalSaleAmountText = activityPaymentPaytmBinding.textTotalSaleAmount;
        payButton = activityPaymentPaytmBinding.btnPay;
        whatView = activityPaymentPaytmBinding.whatIGetPaytm;
        TextView screenDescPaytm = activityPaymentPaytmBinding.screenDescPaytm;
        btnCouponApply = activityPaymentPaytmBinding.btnCouponApply;
        couponCodeText = activityPaymentPaytmBinding.couponCodePaytm;

        mySharedPreferences = MySharedPreferences.getSharedPrefs(this);
        // The user parcel under the key "unpaid_user" is read here; the rest of the class
        // dereferences it, so the launching intent must supply it.
        unPaidUser = getIntent().getParcelableExtra("unpaid_user");
        screenDescPaytm.setText(getResources().getString(R.string.complete_payment));

        // Each price value comes from a preference and falls back to a built-in default when the
        // stored string is null or empty; e.g. no "ap_amount" stored gives "349.00" and no
        // "ap_sale_amount" gives "249.00".
        String currencySymbol = (mySharedPreferences.readString("ap_currency_symbol") != null
                && !"".equals(mySharedPreferences.readString("ap_currency_symbol"))) ? mySharedPreferences.readString("ap_currency_symbol") :
                "\u20b9";
        String amount = (mySharedPreferences.readString("ap_amount") != null &&
                !"".equals(mySharedPreferences.readString("ap_amount"))) ? mySharedPreferences.readString("ap_amount") : "349.00";
        String saleAmount = (mySharedPreferences.readString("ap_sale_amount") != null &&
                !"".equals(mySharedPreferences.readString("ap_sale_amount"))) ? mySharedPreferences.readString("ap_sale_amount") : "249.00";

        // The struck-through list price plus a sale price is shown only when the two amounts
        // differ as doubles and "ap_on_sale" is exactly "true". For example, 349.00 against 249.00
        // with the flag on shows both, while "249" and "249.00" compare equal and take the
        // single-price branch.
        if (!Double.valueOf(amount).equals(Double.valueOf(saleAmount)) && mySharedPreferences.readString("ap_on_sale") != null
                && "true".equals(mySharedPreferences.readString("ap_on_sale"))) {
            totalAmountText.setText(String.format("%s %s", currencySymbol, amount));
            totalAmountText.setPaintFlags(totalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            totalSaleAmountText.setVisibility(View.VISIBLE);
            totalSaleAmountText.setText(String.format("%s %s", currencySymbol, saleAmount));
        } else {
            totalSaleAmountText.setVisibility(View.GONE);
            // Without a sale price the single amount is enlarged to 18sp, the same size the sale
            // price gets after a coupon is accepted.
            totalAmountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            totalAmountText.setText(String.format("%s %s", currencySymbol, amount));
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.payment_screen_title);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.orange));
        this.setSupportActionBar(toolbar);

        fullNameText.setText(unPaidUser.getFullName());
        emailText.setText(unPaidUser.getEmailId());
        // The mobile field is prefilled only when the user has a non-empty number; otherwise it is
        // left blank for input.
        if(unPaidUser != null && unPaidUser.getMobileNumber() != null && unPaidUser.getMobileNumber().length() > 0) {
            mobileText.setText(unPaidUser.getMobileNumber());
        }

        // All three views share this activity as listener, and onClick tells them apart by view
        // id.
        whatView.setOnClickListener(this);
        payButton.setOnClickListener(this);
        btnCouponApply.setOnClickListener(this);
    }

    /**
     * This method starts the PayTm transaction with the received parameters
     */
    public void onStartTransaction(Map<String, String> inParamMap) {
        // An empty map means no token parameters came back, so no transaction is started and Pay
        // is turned back on.
        if (inParamMap.size() == 0) {
            payButton.setEnabled(true);
            AppUtils.getToast(PaymentPayTmActivity.this, "Cannot connect to GRE Cloud server. Please try again!",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The production PayTm service is used, with the token parameters copied into a new
        // HashMap and wrapped as the order.
        PaytmPGService Service = PaytmPGService.getProductionService();

        PaytmOrder paytmParamsOrder = new PaytmOrder(new HashMap<>(inParamMap));
        Service.initialize(paytmParamsOrder, null);
        Service.enableLog(this);
        // Both boolean arguments are passed as true. Every callback below except
        // onTransactionResponse re-enables Pay; that one hands off to PayTmChargeTask, and Pay is
        // re-enabled when the charge result arrives.
        Service.startPaymentTransaction(this, true, true, new PaytmPaymentTransactionCallback() {
            @Override
            public void someUIErrorOccurred(String inErrorMessage) {
                payButton.setEnabled(true);
                AppUtils.getToast(PaymentPayTmActivity.this, "Something went wrong. Please try again!",
                        Toast.LENGTH_SHORT).show();
                LogUtils.logError(LOG, "Error in someUIErrorOccurred for user: " + unPaidUser.getEmailId()
                        + " error: " + inErrorMessage, appVersion, osVersion);
            }

            @Override
            public void onTransactionResponse(Bundle inResponse) {
                LogUtils.logInfo(LOG, "Payment Transaction is successful " + inResponse, appVersion, osVersion);
                // The SDK response bundle, the user and the coupon flag go to PayTmChargeTask;
                // this activity is both context and listener, so the result returns through
                // onPaymentPayTmTaskCompleted.
                new PayTmChargeTask(PaymentPayTmActivity.this, inResponse, PaymentPayTmActivity.this, unPaidUser,
                        isCouponValidated).execute();
            }

            @Override
            public void networkNotAvailable() {
                payButton.setEnabled(true);
                AppUtils.getToast(PaymentPayTmActivity.this, "Please connect to the internet and try again!",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void clientAuthenticationFailed(String inErrorMessage) {
                payButton.setEnabled(true);
                LogUtils.logError(LOG, "Error in clientAuthenticationFailed for user: " + unPaidUser.getEmailId()
                        + " error: " + inErrorMessage, appVersion, osVersion);
                AppUtils.getToast(PaymentPayTmActivity.this, "Something went wrong. Please try again!",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
                payButton.setEnabled(true);
                LogUtils.logError(LOG, "Error in onErrorLoadingWebPage for user: " + unPaidUser.getEmailId()
                        + " error: " + inErrorMessage, appVersion, osVersion);
                AppUtils.getToast(PaymentPayTmActivity.this, "Something went wrong. Please try again!",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBackPressedCancelTransaction() {
                payButton.setEnabled(true);
                LogUtils.logInfo(LOG, "Back pressed on transaction for user: " + unPaidUser.getEmailId(),
                        appVersion, osVersion);
            }

            @Override
            public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                payButton.setEnabled(true);
                LogUtils.logInfo(LOG, "Payment Transaction Failed on onTransactionCancel for user: " +
                        unPaidUser.getEmailId(), appVersion, osVersion);
            }
        });
    }

    /**
     * This method performs the field validation before payment
     *
     * @return true | false
     */
    public boolean validate() {
        // Every field is checked even after an earlier one fails, so all invalid fields show their
        // errors at once, and fields that pass have any old error cleared.
        boolean valid = true;

        String fullName = fullNameText.getText().toString();
        String email = emailText.getText().toString();
        String mobile = mobileText.getText().toString();

        // A name passes with at least 3 characters; the length check alone would already reject an
        // empty string.
        if (fullName.isEmpty() || fullName.length() < 3) {
            fullNameText.setError("at least 3 characters");
            valid = false;
        } else {
            fullNameText.setError(null);
        }

        // The email must match Android's Patterns.EMAIL_ADDRESS pattern.
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailText.setError("enter a valid email address");
            valid = false;
        } else {
            emailText.setError(null);
        }

        // Only the length is checked: any 10 characters pass, e.g. "9876543210", while 9 or 11
        // characters fail.
        if (mobile.length() != 10) {
            mobileText.setError("Enter Valid Mobile Number");
            valid = false;
        } else {
            mobileText.setError(null);
        }

        return valid;
    }

    /**
     * This method performs the field validation for coupon text
     *
     * @return true | false
     */
    public boolean validateCouponText() {
        boolean valid = true;

        String couponCode = couponCodeText.getText().toString();

        // Codes shorter than 6 characters are rejected here, before any ValidateCouponTask is
        // started.
        if (couponCode.isEmpty() || couponCode.length() < 6) {
            couponCodeText.setError("at least 6 characters");
            valid = false;
        } else {
            couponCodeText.setError(null);
        }

        return valid;
    }

    @Override
    public void onPayTmTokenTaskCompleted(Map<String, String> resultMap) {
        // The token task's map is passed on unchanged; onStartTransaction treats an empty map as a
        // connection failure.
        onStartTransaction(resultMap);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu inMenu) {
        getMenuInflater().inflate(R.menu.activity_payment_bar, inMenu);
        return super.onCreateOptionsMenu(inMenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem inItem) {
        int id = inItem.getItemId();

        // The home action logs out of Facebook login, opens SignInSocialActivity and finishes this
        // screen with a fade.
        if (id == R.id.action_home) {
            LoginManager.getInstance().logOut();
            Intent signInIntent = new Intent(PaymentPayTmActivity.this, SignInSocialActivity.class);
            startActivityForResult(signInIntent, 0);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }

        return super.onOptionsItemSelected(inItem);
    }

    @Override
    public void onPaymentPayTmTaskCompleted(Map<String, String> responseMap) {
        // Pay was left disabled through the transaction, so it is re-enabled here whatever the
        // outcome.
        payButton.setEnabled(true);
        // Only the "success" and "fail" statuses are acted on; a null map or any other status just
        // leaves Pay re-enabled with no message. On success the "charge_id" is stored before
        // navigating away.
        if (responseMap != null && Objects.equals(responseMap.get("status"), "success")) {
            mySharedPreferences.writeString("charge_id", responseMap.get("charge_id"));
            updateUi();
        } else if (responseMap != null && Objects.equals(responseMap.get("status"), "fail")) {
            AppUtils.getToast(PaymentPayTmActivity.this, responseMap.get("message"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * updates UI when user paid, starts activity accordingly
     */
    private void updateUi() {
        // Navigation happens only when the user has a non-empty email. The "is_email_verified"
        // preference, false by default, picks StartActivity or VerifyEmailActivity, and the user
        // is passed on as "signed_account".
        if (unPaidUser.getEmailId() != null && !unPaidUser.getEmailId().equals("")) {
            Intent intent;
            if (mySharedPreferences.readBoolean("is_email_verified", false)) {
                intent = new Intent(PaymentPayTmActivity.this, StartActivity.class);
            } else {
                intent = new Intent(PaymentPayTmActivity.this, VerifyEmailActivity.class);
            }

            intent.putExtra("signed_account", unPaidUser);
            startActivityForResult(intent, 0);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens SignInSocialActivity and finishes this activity, rather than returning
        // to whatever screen came before.
        final Intent mainIntent = new Intent(getApplicationContext(), SignInSocialActivity.class);
        startActivityForResult(mainIntent, 0);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == whatView.getId()) {
            // The view opens a list dialog built from the dialog_what_i_get array; tapping an item
            // only logs it at debug level.
            final String[] items = getResources().getStringArray(R.array.dialog_what_i_get);

            new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                    .setTitle("Your purchase includes")
                    .setItems(items, (dialog, item) -> LogUtils.logDebug(LOG, this, unPaidUser,
                            "You choose item " + items[item]))
                    .setPositiveButton("Ok", null)
                    .show();
        } else if (viewId == payButton.getId()) {
            // Pay is disabled before validation so repeated taps cannot start a second token task;
            // it is re-enabled at once when validation fails.
            payButton.setEnabled(false);
            if (!validate()) {
                payButton.setEnabled(true);
                return;
            }

            // The entered mobile number is copied onto the user before the token task, so an
            // edited number is the one sent.
            unPaidUser.setMobileNumber(mobileText.getText().toString());
            new PayTmTokenTask(this, this, unPaidUser, isCouponValidated).execute();
            appVersion = mySharedPreferences.readString("app_version");
            osVersion = mySharedPreferences.readString("os_version");
        } else if (viewId == btnCouponApply.getId()) {
            // The same disable-then-validate pattern guards the coupon button; after a started
            // check it is re-enabled in onValidateCouponTaskCompleted.
            btnCouponApply.setEnabled(false);
            if (!validateCouponText()) {
                btnCouponApply.setEnabled(true);
                return;
            }

            new ValidateCouponTask(this, unPaidUser, couponCodeText.getText().toString(), this).execute();
        }
    }

    @Override
    public void onValidateCouponTaskCompleted(Map<String, String> resultMap) {
        // On success the new sale amount is written to the "ap_sale_amount" preference, so later
        // reads see the discounted price. The list price is struck through at 14sp, and the sale
        // price is shown at 18sp using the currency symbol from the result map rather than from
        // preferences.
        if (resultMap.size() > 0 && "success".equals(resultMap.get("status"))) {
            mySharedPreferences.writeString("ap_sale_amount", resultMap.get("ap_sale_amount"));
            totalAmountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            totalAmountText.setPaintFlags(totalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            totalSaleAmountText.setVisibility(View.VISIBLE);
            totalSaleAmountText.setText(String.format("%s %s", resultMap.get("ap_currency_symbol"),
                    resultMap.get("ap_sale_amount")));
            totalSaleAmountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            isCouponValidated = true;
        }

        // A "fail" result shows the server message in a long toast; any other status changes
        // nothing visible.
        if (resultMap.size() > 0 && "fail".equals(resultMap.get("status"))) {
            AppUtils.getToast(PaymentPayTmActivity.this, resultMap.get("message"), Toast.LENGTH_LONG).show();
        }

        // The coupon button is re-enabled whatever the result, so another code can be tried.
        btnCouponApply.setEnabled(true);
    }
}
