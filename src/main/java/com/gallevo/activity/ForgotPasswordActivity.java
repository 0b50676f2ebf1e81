/*
 * Runs a two-step password reset: the user first requests a one-time code for an email address,
 * then submits that code with a new password. receiveOtp validates the email and starts
 * SendVerificationEmailTask, whose callback enables the reset button. resetPassword validates the
 * code and passwords, encrypts the new password and starts ForgotPasswordTask, whose callback
 * shows a success dialog or sends the user back to request a fresh code. Success clears stored
 * preferences and opens StartActivity; back and the home item lead to SignInSocialActivity.
 */
package com.gallevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.facebook.login.LoginManager;
import com.gallevo.R;
import com.gallevo.databinding.ActivityForgotPasswordBinding;
import com.gallevo.listener.OnResetPasswordTaskCompleted;
import com.gallevo.listener.OnSendVerificationEmailTaskCompleted;
import com.gallevo.services.asynctasks.ForgotPasswordTask;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;
import com.gallevo.services.asynctasks.SendVerificationEmailTask;
import com.gallevo.util.AppUtils;
import com.gallevo.util.MySharedPreferences;
import com.gallevo.util.cipher.Encryptor;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ForgotPasswordActivity extends AppCompatActivity implements OnSendVerificationEmailTaskCompleted,
        OnResetPasswordTaskCompleted {

    private EditText emailText;

    private EditText otpText;

    private EditText passwordText;

    private EditText reEnterPasswordText;

    private Button receiveOtpButton;

    private Button resetPasswordButton;

    /**
     * Email last read from the input. validateStepOne sets it for SendVerificationEmailTask, and
     * resetPassword reads it again before building its request.
     */
    private String emailID;

    private MySharedPreferences mySharedPreferences;

    static {
        // Runs once at class initialization, not per screen opening.
        new GalleVoSocketLoggerTask().execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityForgotPasswordBinding binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        emailText = binding.inputEmail;

        otpText = binding.inputOtp;

        passwordText = binding.inputPassword;

        reEnterPasswordText = binding.inputReEnterPassword;

        resetPasswordButton = binding.btnResetPassword;

        receiveOtpButton = binding.btnReceiveOtp;

        mySharedPreferences = MySharedPreferences.getSharedPrefs(this);

        // Reset on every creation of this screen, so a verified state stored earlier under this
        // key does not carry over into a new reset attempt.
        mySharedPreferences.writeBoolean("is_email_verified", false);

        receiveOtpButton.setOnClickListener(view -> receiveOtp());

        resetPasswordButton.setOnClickListener(view -> resetPassword());

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.forgot_password_screen_title);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.orange));
        setSupportActionBar(toolbar);
    }

    public void receiveOtp() {
        // validateStepOne also stores the typed email in emailID, which the task below reads.
        // Validation must therefore run before the task is created.
        if (!validateStepOne()) {
            receiveOtpButton.setEnabled(true);
            return;
        }
        receiveOtpButton.setEnabled(false);
        // Both buttons stay disabled until onSendVerificationEmailTaskCompleted decides which one
        // to re-enable.
        resetPasswordButton.setEnabled(false);
        new SendVerificationEmailTask(emailID, this).execute();
    }

    public void resetPassword() {
        if (!validateStepTwo()) {
            resetPasswordButton.setEnabled(true);
            return;
        }

        resetPasswordButton.setEnabled(false);

        final String otp;
        final String newPassword;
        final String encryptedPassword;

        // The email is read from the field again here instead of reusing the step-one value, so
        // the request uses whatever the field holds at this moment.
        emailID = emailText.getText().toString();
        otp = otpText.getText().toString();
        newPassword = passwordText.getText().toString();
        // Any exception while encrypting or starting the task re-enables both buttons, so either
        // step can be retried.
        try {
            encryptedPassword = Encryptor.encrypt(Objects.requireNonNull(newPassword));

            final Map<String, String> params = new HashMap<>();
            params.put("email_id", emailID);
            params.put("otp", Objects.requireNonNull(otp));
            params.put("new_password", encryptedPassword);

            new ForgotPasswordTask(this, params).execute();
        } catch (Exception e) {
            e.printStackTrace();
            resetPasswordButton.setEnabled(true);
            receiveOtpButton.setEnabled(true);
        }


    }

    /**
     * Both buttons are disabled so nothing can be resubmitted while the dialog is up, and
     * RESULT_OK is recorded for any caller that started this screen for a result.
     */
    public void onResetPasswordSuccess() {
        resetPasswordButton.setEnabled(false);
        receiveOtpButton.setEnabled(false);
        setResult(RESULT_OK, null);
        // The dialog cannot be cancelled, so its OK button, which calls start(), is the only way
        // forward.
        new AlertDialog.Builder(ForgotPasswordActivity.this, R.style.AppCompatAlertDialogStyle)
                .setTitle("Password reset successful")
                .setMessage("Your password has been reset successfully. Please login with new password.")
                .setPositiveButton("OK", (dialog, which) -> {
                    start();
                })
                .setCancelable(false)
                .show();
    }

    public void start() {
        // Stored preferences are cleared before StartActivity opens. This exit uses the push-left
        // animation, while the back key uses push-right.
        AppUtils.emptySharedPrefs(mySharedPreferences);
        final Intent i = new Intent(getApplicationContext(), StartActivity.class);
        startActivityForResult(i, 0);
        finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public boolean validateStepOne() {
        boolean valid = true;
        emailID = emailText.getText().toString();
        // Empty input and any text the platform email pattern rejects, such as a value with no
        // "@", get the same error.
        if (emailID.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailID).matches()) {
            emailText.setError("Enter a valid email address");
            valid = false;
        } else {
            emailText.setError(null);
        }
        return valid;
    }

    /**
     * Checks all three fields on every call. The code only has to be non-empty, the password needs
     * at least four characters, and the re-entry must match it exactly.
     */
    public boolean validateStepTwo() {
        boolean valid = true;

        String otpTemp = otpText.getText().toString();
        String pw = passwordText.getText().toString();
        String reEnterPw = reEnterPasswordText.getText().toString();
        if (otpTemp.isEmpty()) {
            otpText.setError("Enter a valid OTP");
            valid = false;
        } else {
            otpText.setError(null);
        }
        if (pw.isEmpty() || pw.length() < 4) {
            passwordText.setError("Password should be more than 4 characters");
            valid = false;
        } else {
            passwordText.setError(null);
        }

        if (reEnterPw.isEmpty() || reEnterPw.length() < 4 || !(reEnterPw.equals(pw))) {
            reEnterPasswordText.setError("Password do not match");
            valid = false;
        } else {
            reEnterPasswordText.setError(null);
        }

        return valid;
    }

    @Override
    public void onBackPressed() {
        // Start the signIn activity
        final Intent i = new Intent(getApplicationContext(), SignInSocialActivity.class);
        startActivityForResult(i, 0);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.activity_payment_bar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            // Clears the Facebook login session before going to the sign-in screen.
            LoginManager.getInstance().logOut();
            final Intent i = new Intent(ForgotPasswordActivity.this, SignInSocialActivity.class);
            startActivityForResult(i, 0);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSendVerificationEmailTaskCompleted(Map<String, String> resultMap) {
        if (resultMap != null && Objects.equals(resultMap.get("status"), "success")) {
            // The code is stored only when present and longer than one character; otherwise any
            // code stored earlier under this key is left in place.
            if (resultMap.containsKey("email_verification_code") &&
                    (resultMap.get("email_verification_code")).length() > 1) {
                mySharedPreferences.writeString("email_verification_code",
                        resultMap.get("email_verification_code"));
            }
            // Success unlocks step two; the code button stays disabled, so no second code can be
            // requested from this state.
            resetPasswordButton.setEnabled(true);
        } else if (resultMap != null && Objects.equals(resultMap.get("status"), "fail")) {
            AppUtils.getToast(this, resultMap.get("message"), Toast.LENGTH_SHORT).show();
            receiveOtpButton.setEnabled(true);
            resetPasswordButton.setEnabled(false);
        }
    }

    @Override
    public void onResetPasswordTaskCompleted(final Map<String, String> resultMap) {
        if (resultMap != null && Objects.equals(resultMap.get("status"), "success")) {
            onResetPasswordSuccess();
        } else if (resultMap != null && Objects.equals(resultMap.get("status"), "fail")) {
            AppUtils.getToast(this, resultMap.get("message"), Toast.LENGTH_SHORT).show();
            receiveOtpButton.setEnabled(true);
            resetPasswordButton.setEnabled(false);
        }
    }
}
