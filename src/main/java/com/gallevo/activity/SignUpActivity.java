/*
 * Collects the fields for a native email/password account, validates them, and registers the
 * account through RegisterUserTask. signUp runs validate, copies the fields into the newUser built
 * in onCreate, disables the button and starts the task. The task's onRegistrationTaskCompleted
 * callback then shows either a success dialog that leads to StartActivity or a failure toast that
 * re-enables the button. The back button, the login link and the home menu item all reopen
 * SignInSocialActivity and finish this screen.
 */
package com.gallevo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.facebook.login.LoginManager;
import com.gallevo.R;
import com.gallevo.databinding.ActivitySignupBinding;
import com.gallevo.listener.OnRegistrationTaskCompleted;
import com.gallevo.model.User;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;
import com.gallevo.services.asynctasks.remotedatabase.RegisterUserTask;
import com.gallevo.util.AppUtils;
import com.gallevo.util.MySharedPreferences;

import java.util.Map;
import java.util.Objects;

public class SignUpActivity extends AppCompatActivity
        implements OnRegistrationTaskCompleted {

    private EditText firstNameText;
    private EditText lastNameText;
    private EditText emailText;
    private EditText mobileText;
    private EditText passwordText;
    private EditText reEnterPasswordText;
    private Button signUpButton;

    private User newUser;

    private MySharedPreferences mySharedPreferences;

    static {
        // Runs once when the class is first loaded, not for each sign-up attempt.
        new GalleVoSocketLoggerTask().execute();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivitySignupBinding binding = ActivitySignupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        firstNameText = binding.inputFirstName;
        lastNameText = binding.inputLastName;
        emailText = binding.inputEmail;
        mobileText = binding.inputMobile;
        passwordText = binding.inputPassword;
        reEnterPasswordText = binding.inputReEnterPassword;
        signUpButton = binding.btnSignup;
        TextView loginLink = binding.linkLogin;

        mySharedPreferences = MySharedPreferences.getSharedPrefs(this);
        // Cleared on entry, the opposite of the social sign-in converters, which set it true.
        mySharedPreferences.writeBoolean("is_email_verified", false);

        signUpButton.setOnClickListener(view -> signUp());

        // Created once and reused across attempts; each signUp overwrites its fields, so a retry
        // after a failure sends the latest input.
        newUser = new User();

        Toolbar toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.sign_up_screen_title);
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.orange));
        setSupportActionBar(toolbar);

        loginLink.setOnClickListener(view -> {
            // Start the SignIn activity
            startActivityForResult(new Intent(getApplicationContext(),
                    SignInSocialActivity.class), 0);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

    }

    /**
     * The button stays disabled while the task runs; only the failure paths re-enable it, and
     * success keeps it disabled.
     */
    public void signUp() {
        if (!validate()) {
            signUpButton.setEnabled(true);
            return;
        }

        signUpButton.setEnabled(false);

        String firstName = firstNameText.getText().toString();
        String lastName = lastNameText.getText().toString();
        String email = emailText.getText().toString();
        String mobile = mobileText.getText().toString();
        String password = passwordText.getText().toString();

        newUser.setFirstName(firstName);
        newUser.setLastName(lastName);
        // The full name joins first and last name with one space, so an empty last name leaves a
        // trailing space, for example "Ann ".
        newUser.setFullName(firstName + " " + lastName);
        newUser.setEmailId(email);
        newUser.setMobileNumber(mobile);
        newUser.setPassword(password);
        // Marks the account as a native password account, as opposed to the social sources set by
        // the sign-in screen.
        newUser.setSource("ANDROID_NATIVE");


        // Catches only exceptions thrown while starting the task; failures reported later arrive
        // through onRegistrationTaskCompleted.
        try {
            new RegisterUserTask(this, newUser, this).execute();
        } catch (Exception e) {
            e.printStackTrace();
            signUpButton.setEnabled(true);
        }
    }

    public void onSignUpSuccess() {
        signUpButton.setEnabled(false);
        // The result is set before the dialog appears, so it is already in place when start()
        // finishes this activity.
        setResult(Activity.RESULT_OK, null);

        // The dialog cannot be cancelled, so OK is the only way out, and it opens StartActivity.
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setTitle("Account creation successful")
                .setMessage("Your account has been created successfully. "
                        + "Please login with your email ID and password.")
                .setPositiveButton("OK", (dialog, which) -> start())
                .setCancelable(false)
                .show();
    }

    public void start(){
        startActivityForResult(new Intent(getApplicationContext(), StartActivity.class), 0);
        finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void onSignUpFailed(String message) {
        AppUtils.getToast(getBaseContext(), message, Toast.LENGTH_SHORT).show();
        signUpButton.setEnabled(true);
    }

    /**
     * Checks every field without stopping at the first failure, so all errors show at once;
     * setError(null) clears marks left by the previous attempt.
     */
    public boolean validate() {
        boolean valid = true;
        String firstName = firstNameText.getText().toString();
        String lastName = lastNameText.getText().toString();
        String userName = emailText.getText().toString();
        String mobile = mobileText.getText().toString();
        String password = passwordText.getText().toString();
        String reEnterPassword = reEnterPasswordText.getText().toString();

        // The first name needs at least 3 characters and no comma, period, quote, slash, backslash
        // or digit; for example "Al" fails on length and "Ann2" fails on the digit.
        if (firstName.isEmpty() || firstName.length() < 3 || firstName.contains(",") ||
                firstName.contains(".") || firstName.contains("\"") || firstName.contains("'") ||
                firstName.contains("/") || firstName.contains("\\") || firstName.matches(".*\\d.*")) {
            firstNameText.setError("Enter a valid first name");
            valid = false;
        } else {
            firstNameText.setError(null);
        }

        // The same character rules as the first name, but no minimum length, so an empty last name
        // passes.
        if (lastName.contains(",") ||
                lastName.contains(".") || lastName.contains("\"") || lastName.contains("'") ||
                lastName.contains("/") || lastName.contains("\\") || lastName.matches(".*\\d.*")) {
            lastNameText.setError("Enter a valid last name");
            valid = false;
        } else {
            lastNameText.setError(null);
        }

        if (userName.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(userName).matches()) {
            emailText.setError("Enter a valid email address");
            valid = false;
        } else {
            emailText.setError(null);
        }

        // Only the length is checked: exactly 10 characters of any kind, so "555-123456" passes
        // and an 11-digit number fails.
        if (mobile.length() != 10) {
            mobileText.setError("Enter Valid Mobile Number");
            valid = false;
        } else {
            mobileText.setError(null);
        }

        // Accepts 4 or more characters, so "abcd" passes and "abc" fails.
        if (password.isEmpty() || password.length() < 4) {
            passwordText.setError("Password should be more than 4 characters");
            valid = false;
        } else {
            passwordText.setError(null);
        }

        // The retyped password must equal the first one exactly; a length check alone would not
        // catch a typo.
        if (reEnterPassword.isEmpty() || reEnterPassword.length() < 4
                || !(reEnterPassword.equals(password))) {
            reEnterPasswordText.setError("Password do not match");
            valid = false;
        } else {
            reEnterPasswordText.setError(null);
        }
        return valid;
    }

    @Override
    public void onBackPressed() {
        // Back reopens the social sign-in screen instead of returning through the stack, since
        // that screen finished itself when it opened this one.
        startActivityForResult(new Intent(getApplicationContext(), SignInSocialActivity.class), 0);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }


    @Override
    public void onRegistrationTaskCompleted(Map<String, String> resultMap) {
        // A null map, or a status other than "success" or "fail", does nothing, so the button
        // stays disabled.
        if (resultMap != null && Objects.equals(resultMap.get("status"), "success")) {
            onSignUpSuccess();
        } else if (resultMap != null && Objects.equals(resultMap.get("status"), "fail")) {
            // Both branches show the server's message; String.valueOf turns a missing message into
            // the text "null".
            if(Objects.equals(resultMap.get("message"),"Something went wrong. Please try again!")){
                onSignUpFailed("Something went wrong. Please try again!");
            } else {
                onSignUpFailed(String.valueOf(resultMap.get("message")));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.activity_payment_bar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logs out the Facebook session before reopening sign-in, so the Facebook button starts
        // from a signed-out state.
        if (item.getItemId() == R.id.action_home) {
            // clear the fb login session
            LoginManager.getInstance().logOut();

            startActivityForResult(new Intent(this, SignInSocialActivity.class), 0);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
