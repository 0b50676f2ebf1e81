/*
 * Shows the price, collects card details and takes one payment through Braintree. A tap on Pay
 * runs validate, stores a CardBuilder and starts BraintreeClientTokenTask. When that task reports
 * success, onBraintreeClientTokenTaskCompleted creates a BraintreeFragment and tokenizes the card.
 * Braintree answers with a nonce in onPaymentMethodNonceCreated, which starts
 * BraintreeTransactionTask, whose result arrives in onBraintreeTransactionTaskCompleted. These
 * steps share the cardBuilder field and the enabled state of payButton, which is turned off before
 * the first task and back on when a task, tokenizing or Braintree reports an error; on success the
 * charge id is saved and updateUi leaves the screen.
 */
package com.gallevo.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.Card;
import com.braintreepayments.api.exceptions.BraintreeError;
import com.braintreepayments.api.exceptions.ErrorWithResponse;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.BraintreePaymentResultListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.BraintreePaymentResult;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.facebook.login.LoginManager;
import com.google.android.material.textfield.TextInputLayout;
import com.gallevo.R;
import com.gallevo.databinding.ActivityPaymentBraintreeBinding;
import com.gallevo.listener.OnBraintreeClientTokenTaskCompleted;
import com.gallevo.listener.OnBraintreeTransactionTaskCompleted;
import com.gallevo.model.User;
import com.gallevo.services.asynctasks.BraintreeClientTokenTask;
import com.gallevo.services.asynctasks.BraintreeTransactionTask;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;
import com.gallevo.util.LogUtils;
import com.gallevo.util.MySharedPreferences;
import com.gallevo.watcher.CardExpiryWatcher;
import com.gallevo.watcher.FourDigitCardFormatWatcher;

import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements Braintree's nonce, cancel, error and result listeners so the fragment created with
 * this activity reports here, and the app's two task listeners, whose results are string maps read
 * by their status key.
 */
public class PaymentBraintreeActivity extends AppCompatActivity
        implements PaymentMethodNonceCreatedListener,
        BraintreeCancelListener,
        BraintreeErrorListener,
        BraintreePaymentResultListener,
        OnBraintreeClientTokenTaskCompleted,
        OnBraintreeTransactionTaskCompleted {

    /**
     * Passed to BraintreeFragment.newInstance as its authorization string; the same value serves
     * every payment made from this screen.
     */
    private static final String braintrainMerchantId = "YOUR_BRAINTREE_TOKENIZATION_KEY";
    /**
     * Created again on each successful client-token result, so a retry after a failure tokenizes
     * through a new fragment.
     */
    protected BraintreeFragment mBraintreeFragment;
    private final Logger LOG = LoggerFactory.getLogger(this.getClass());
    private EditText cardNumber;
    private EditText cardExp;
    private EditText cardBillingZip;
    private EditText cardCvc;
    private Button payButton;
    /**
     * Read once from the intent extra unpaid_user; handed to every task and log call and forwarded
     * to the next screen by updateUi.
     */
    private User unPaidUser;
    private MySharedPreferences mySharedPreferences;
    /**
     * Stays null until the first tap that passes validation; each later valid tap replaces it, so
     * tokenizing uses the card from the latest tap.
     */
    private CardBuilder cardBuilder;
    private TextInputLayout cardNumberLabel;

    static {
        // Start socket logger task
        new GalleVoSocketLoggerTask().execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPaymentBraintreeBinding binding = ActivityPaymentBraintreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        payButton = binding.btnPay;
        TextView textTotalAmount = binding.textTotalAmount;
        TextView textTotalSaleAmount = binding.textTotalSaleAmount;
        cardNumberLabel = binding.cardNumberLabel;
        cardNumber = binding.cardNumberInput;
        cardExp = binding.cardExpInput;
        cardCvc = binding.cardCvcInput;
        cardBillingZip = binding.cardBillingZipInput;
        LinearLayout whatIGet = binding.whatIGet;
        TextView screenDescBraintree = binding.screenDescBraintree;
        mySharedPreferences = MySharedPreferences.getSharedPrefs(this);
        unPaidUser = getIntent().getParcelableExtra("unpaid_user");
        screenDescBraintree.setText(getResources().getString(R.string.complete_payment));
        // Each stored price value falls back to a default when it is null, empty or the literal
        // text null; for example an ap_amount of "" shows 7.49, and the same rule gives $ and 4.49
        // below.
        String currencySymbol = (mySharedPreferences.readString("ap_currency_symbol") != null && !"".equals(mySharedPreferences.readString("ap_currency_symbol")) && !"null".equals(mySharedPreferences.readString("ap_currency_symbol"))) ?
                mySharedPreferences.readString("ap_currency_symbol") : "$";
        String totalAmount = (mySharedPreferences.readString("ap_amount") != null && !"".equals(mySharedPreferences.readString("ap_amount")) && !"null".equals(mySharedPreferences.readString("ap_amount"))) ?
                mySharedPreferences.readString("ap_amount") : "7.49";
        String saleAmount = (mySharedPreferences.readString("ap_sale_amount") != null && !"".equals(mySharedPreferences.readString("ap_sale_amount")) && !"null".equals(mySharedPreferences.readString("ap_sale_amount"))) ?
                mySharedPreferences.readString("ap_sale_amount") : "4.49";
        // The struck-through price plus the sale price show only when the two amounts differ as
        // numbers and ap_on_sale is exactly "true"; 7.49 against 4.49 shows both, while 7.49
        // against 7.490 counts as equal and shows one price. Double.valueOf throws on a stored
        // amount that is not a number.
        if (!Double.valueOf(totalAmount).equals(Double.valueOf(saleAmount)) && mySharedPreferences.readString("ap_on_sale") != null
                && "true".equals(mySharedPreferences.readString("ap_on_sale"))) {
            textTotalAmount.setText(String.format("%s %s", currencySymbol, totalAmount));
            textTotalAmount.setPaintFlags(textTotalAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textTotalSaleAmount.setVisibility(View.VISIBLE);
            textTotalSaleAmount.setText(String.format("%s %s", currencySymbol, saleAmount));
        } else {
            textTotalSaleAmount.setVisibility(View.GONE);
            // With no sale line the single price is drawn larger, at 18sp.
            textTotalAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textTotalAmount.setText(String.format("%s %s", currencySymbol, totalAmount));
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.payment_screen_title);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.orange));

        setSupportActionBar(toolbar);

        payButton.setOnClickListener(view -> {

            if (!validate()) {
                return;
            }

            try {
                // The expiry text is split on the slash that validate has already required, so
                // index 1 exists here; "08/27" gives month "08" and year "27".
                cardBuilder = new CardBuilder()
                        .cardNumber(cardNumber.getText().toString())
                        .expirationMonth(cardExp.getText().toString().split("/")[0])
                        .expirationYear(cardExp.getText().toString().split("/")[1])
                        .cvv(cardCvc.getText().toString())
                        .postalCode(cardBillingZip.getText().toString());
                // The card built above is only tokenized once this task reports success. The
                // cardBuilder field carries it to onBraintreeClientTokenTaskCompleted. Pay stays
                // off until the payment fails, so one tap makes one charge.
                payButton.setEnabled(false);
                new BraintreeClientTokenTask(this, this, unPaidUser).execute();
            } catch (Exception e) {
                payButton.setEnabled(true);
                LogUtils.logError(LOG, this, unPaidUser, "Error occurred while creating card token for Braintree.", e);
            }
        });

        // Each watcher is given the field that follows its own field in the form.
        cardNumber.addTextChangedListener(new FourDigitCardFormatWatcher(cardExp));
        cardExp.addTextChangedListener(new CardExpiryWatcher(cardCvc));

        // Focus shows the credit-card label; leaving the field shows the sample number only if the
        // field is empty, so typed digits keep the plain label.
        cardNumber.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                cardNumberLabel.setHint(getResources().getText(R.string.credit_card_text));
            } else if (cardNumber.getText().toString().length() == 0) {
                cardNumberLabel.setHint(getResources().getText(R.string.sample_card_number));
            }
        });

        // Lists the dialog_what_i_get items; tapping one only writes a debug log line.
        whatIGet.setOnClickListener(view -> {
            String[] items = getResources().getStringArray(R.array.dialog_what_i_get);

            new AlertDialog.Builder(PaymentBraintreeActivity.this, R.style.AppCompatAlertDialogStyle)
                    .setTitle("Your purchase includes")
                    .setItems(items, (dialogInterface, i) -> LogUtils.logDebug(LOG, this, unPaidUser, "You choose item " + items[i]))
                    .setPositiveButton("Ok", null)
                    .show();

        });
    }

    /**
     * Checks every field and sets or clears each field's error instead of stopping at the first
     * failure, so all problems appear together; returns true only when no check failed. The expiry
     * field holds one error at a time.
     */
    private boolean validate() {
        String cardNumber = this.cardNumber.getText().toString();
        String cardCvc = this.cardCvc.getText().toString();
        String cardZip = this.cardBillingZip.getText().toString();

        boolean valid = true;

        try {
            // Text without a slash or with a non-numeric month lands in the catch or the range
            // check: "ab/25" throws, and "0825" parses whole as 825, which is above 12.
            int month = Integer.parseInt(this.cardExp.getText().toString().split("/")[0]);
            if (month < 1 || month > 12) {
                this.cardExp.setError("enter a valid expiry month");
                valid = false;
            } else {
                this.cardExp.setError(null);
            }
        } catch (Exception e) {
            this.cardExp.setError("enter a valid expiry month");
            valid = false;
        }

        // The year is only checked once the month is valid
        if (valid) {
            try {
                // Only a missing, non-numeric or negative year fails; "08/" splits into one
                // element, so index 1 throws and the catch marks the year invalid.
                int year = Integer.parseInt(this.cardExp.getText().toString().split("/")[1]);
                if (year < 0) {
                    this.cardExp.setError("enter a valid expiry year");
                    valid = false;
                } else {
                    this.cardExp.setError(null);
                }
            } catch (Exception e) {
                this.cardExp.setError("enter a valid expiry year");
                valid = false;
            }
        }

        // The length counts every character in the field, separators included; any other length
        // fails, such as 16 digits typed with nothing between them.
        if (cardNumber.length() != 19) {
            this.cardNumber.setError("enter a valid card number");
            valid = false;
        } else {
            this.cardNumber.setError(null);
        }

        // Any text of three or more characters passes; no upper bound or digit check applies here.
        if (cardCvc.isEmpty() || cardCvc.length() < 3) {
            this.cardCvc.setError("enter a cvc");
            valid = false;
        } else {
            this.cardCvc.setError(null);
        }

        if (cardZip.isEmpty()) {
            this.cardBillingZip.setError("enter a valid zip code");
            valid = false;
        } else {
            this.cardBillingZip.setError(null);
        }

        return valid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the superclass; no request code from this screen is handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBraintreeClientTokenTaskCompleted(Map<String, String> result) {
        // A status other than success, or a map with no status key, takes the else branch; both
        // branches turn Pay back on and show the same retry dialog.
        if (result.containsKey("status") && Objects.equals(result.get("status"), "success")) {
            try {
                mBraintreeFragment = BraintreeFragment.newInstance(this, braintrainMerchantId);
                // Tokenizing reports through this activity's Braintree listeners, a nonce to
                // onPaymentMethodNonceCreated or a failure to onError.
                Card.tokenize(mBraintreeFragment, cardBuilder);
            } catch (Exception e) {
                LogUtils.logError(LOG, this, unPaidUser, "Error occurred while initiating mBraintreeFragment " + this.getClass().getSimpleName(), e);
                payButton.setEnabled(true);
                showDialog("Error communicating to server. Please try again.");
            }
        } else {
            payButton.setEnabled(true);
            showDialog("Error communicating to server. Please try again.");
        }
    }

    @Override
    public void onBraintreeTransactionTaskCompleted(Map<String, String> result) {
        // On success the returned charge_id is saved before the screen changes; a failure without
        // a message key turns Pay back on but shows no dialog.
        if (result.containsKey("status") && Objects.equals(result.get("status"), "success")) {
            mySharedPreferences.writeString("charge_id", result.get("charge_id"));
            updateUi();
        } else {
            payButton.setEnabled(true);
            if (result.containsKey("message")) {
                StringBuilder msg = new StringBuilder();
                msg.append("Error occurred: ").append(result.get("message"));
                showDialog(msg.toString());
            }
        }
    }

    private void updateUi() {
        // Navigation happens only for a user with a non-empty email id; otherwise nothing changes
        // and Pay stays disabled after the successful charge.
        if (unPaidUser.getEmailId() != null && !unPaidUser.getEmailId().equals("")) {
            Intent successIntent;
            // The stored is_email_verified flag, false when absent, chooses between the start
            // screen and email verification.
            if (mySharedPreferences.readBoolean("is_email_verified", false)) {
                successIntent = new Intent(PaymentBraintreeActivity.this, StartActivity.class);
            } else {
                successIntent = new Intent(PaymentBraintreeActivity.this, VerifyEmailActivity.class);
            }
            successIntent.putExtra("signed_account", unPaidUser);
            startActivityForResult(successIntent, 0);
            // This screen finishes right after starting the next one, so it no longer sits under
            // it on the back stack.
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_payment_bar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home action logs out of Facebook login, then opens the social sign-in screen and
        // closes this one.
        if (item.getItemId() == R.id.action_home) {
            LoginManager.getInstance().logOut();
            Intent signOutIntent = new Intent(PaymentBraintreeActivity.this, SignInSocialActivity.class);
            startActivityForResult(signOutIntent, 0);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the framework AlertDialog rather than the AppCompat one used for the purchase list; its
     * OK button only dismisses.
     */
    protected void showDialog(String message) {
        new android.app.AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // The nonce string goes with the user to the transaction task; Pay stays disabled until
        // that task reports a failure.
        new BraintreeTransactionTask(this, this, unPaidUser, paymentMethodNonce.getNonce()).execute();
    }

    @Override
    public void onBraintreePaymentResult(BraintreePaymentResult result) {
        LogUtils.logDebug(LOG, getApplicationContext(), unPaidUser, "Braintree Payment Result received: " + result.getClass().getSimpleName());
    }

    @Override
    public void onCancel(int requestCode) {
        // Only logged; Pay is not turned back on here, so after a cancel it stays disabled.
        LogUtils.logDebug(LOG, getApplicationContext(), unPaidUser, "Cancel received: " + requestCode);
    }

    @Override
    public void onError(Exception error) {
        // Every error re-enables Pay and shows a dialog: credit-card expiration month errors their
        // own, all others the error's message.
        payButton.setEnabled(true);

        if (error instanceof ErrorWithResponse) {
            ErrorWithResponse errorWithResponse = (ErrorWithResponse) error;

            // Looks up nested field errors, creditCard first and then expirationMonth inside it;
            // any other field error falls through to the general message below.
            BraintreeError cardErrors = errorWithResponse.errorFor("creditCard");
            if (cardErrors != null) {
                BraintreeError expirationMonthError = cardErrors.errorFor("expirationMonth");
                if (expirationMonthError != null) {
                    showDialog("Error with expiration month: " + expirationMonthError.getMessage());
                    return;
                }
            }
        }
        showDialog("Error occurred: " + error.getMessage());
    }

    @Override
    public void onBackPressed() {
        // Back always opens the social sign-in screen instead of the previous screen and closes
        // this one; unlike the home action, no logout call is made.
        Intent cancelPaymentIntent = new Intent(getApplicationContext(), SignInSocialActivity.class);
        startActivityForResult(cancelPaymentIntent, 0);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
