/*
 * Signs a user in with email and password. localLogin checks both fields, encrypts the password
 * with Encryptor and starts LoginUserTask, with this activity as the callback.
 * onLoginTaskCompleted turns a successful result map into a User and starts bookmark and progress
 * sync tasks. It then goes to StartActivity or VerifyEmailActivity, depending on the stored
 * verification flag; on failure it shows the message and re-enables the button. The sign-up link,
 * the forgot-password link and the back key each start another screen and finish this one.
 */
package com.gallevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gallevo.R;
import com.gallevo.databinding.ActivitySigninLocalBinding;
import com.gallevo.enums.ProType;
import com.gallevo.enums.Roles;
import com.gallevo.helper.FirebaseHelper;
import com.gallevo.listener.OnLoginTaskCompleted;
import com.gallevo.model.User;
import com.gallevo.services.asynctasks.DownloadPhoto;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;
import com.gallevo.services.asynctasks.remotedatabase.LoginUserTask;
import com.gallevo.services.asynctasks.remotedatabase.bookmark.SyncBookmarkTask;
import com.gallevo.services.asynctasks.remotedatabase.progress.SyncProgressTask;
import com.gallevo.util.AppUtils;
import com.gallevo.util.LogUtils;
import com.gallevo.util.MySharedPreferences;
import com.gallevo.util.cipher.Encryptor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SignInLocalActivity extends AppCompatActivity implements OnLoginTaskCompleted {

    /**
     * Per-instance logger, named after the runtime class.
     */
    private final Logger LOG = LoggerFactory.getLogger(this.getClass());
    private FirebaseHelper firebaseHelper;
    private EditText loginEmail;
    private EditText loginPassword;
    private Button localLoginButton;
    private MySharedPreferences mySharedPreferences;

    static {
        // A static initializer runs once, when the class is first initialized, not on each
        // creation of the activity.
        new GalleVoSocketLoggerTask().execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ActivitySigninLocalBinding binding = ActivitySigninLocalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loginEmail = binding.inputLoginEmail;
        loginPassword = binding.inputLoginPassword;
        localLoginButton = binding.localLoginButton;
        TextView linkSignup = binding.linkSignup;
        TextView forgotPassword = binding.forgotPassword;

        mySharedPreferences = MySharedPreferences.getSharedPrefs(this);
        firebaseHelper = FirebaseHelper.getSharedInstance(this);

        // Each link finishes this screen after starting the next one, so pressing back there does
        // not return here.
        linkSignup.setOnClickListener(v -> {
            // Start the Signup activity
            Intent intent = new Intent(getApplicationContext(), SignUpActivity.class);
            startActivityForResult(intent, 0);
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        forgotPassword.setOnClickListener(v -> {
            // Start the Forgot activity
            Intent intent = new Intent(getApplicationContext(), ForgotPasswordActivity.class);
            startActivityForResult(intent, 0);
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        // Button click listeners
        localLoginButton.setOnClickListener(v -> localLogin());

    }

    private void localLogin() {
        if (!validate()) {
            return;
        }

        // Disabling the button stops a second tap from starting a second login task. Only
        // onLocalLoginFailed enables it again.
        localLoginButton.setEnabled(false);


        try {
            String emailId = loginEmail.getText().toString();
            // Only the encrypted form of the password reaches the task; the email is sent as
            // typed.
            String password = Encryptor.encrypt(loginPassword.getText().toString());
            // This activity is passed both as the context and as the OnLoginTaskCompleted
            // callback, so the task's result arrives in onLoginTaskCompleted.
            new LoginUserTask(this, emailId, password, this, "ANDROID_NATIVE").execute();
        } catch (Exception e) {
            LogUtils.logError(LOG,
                    this,
                    null,
                    "Error occurred while using Local Sign In for user " + loginEmail.getText().toString(),
                    e);
        }
    }

    public void onLocalLoginFailed(String message) {
        AppUtils.getToast(getBaseContext(), message, Toast.LENGTH_SHORT).show();
        localLoginButton.setEnabled(true);
    }

    /**
     * Both fields are checked every time, so each can show its own error at once. isValid is set
     * by the email test and can only be lowered by the password test. A password of 4 or more
     * characters passes: "abcd" is accepted, while "abc" sets the error.
     */
    private boolean validate() {

        final String email = loginEmail.getText().toString();
        final String password = loginPassword.getText().toString();

        boolean isValid = false;

        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            loginEmail.setError("Enter a valid email address");
            isValid = false;
        } else {
            isValid = true;
            loginEmail.setError(null);
        }

        if (password.isEmpty() || password.length() < 4) {
            loginPassword.setError("Password should be more than 4 characters");
            isValid = false;
        } else {
            loginPassword.setError(null);
        }

        return isValid;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void onLocalLoginSuccess(final User signedAccount) {

        if (signedAccount != null) {
            LogUtils.logInfo(LOG,
                    this,
                    signedAccount,
                    "User logged in :: " + signedAccount.getEmailId());

            firebaseHelper.logUser(signedAccount);
            firebaseHelper.logLoginEvent();
        }

        // is_app_killed is stored as a string. Boolean.parseBoolean gives true only for "true",
        // ignoring case, and false for a missing (null) value, so normal routing runs unless the
        // flag is set.
        if (Boolean.parseBoolean(mySharedPreferences.readString("is_app_killed"))) {
            AppUtils.showKilledAlert(this);
        } else {
            Intent intent;
            // The flag defaults to false, so a user with no stored verification state is sent to
            // VerifyEmailActivity.
            if (mySharedPreferences.readBoolean("is_email_verified", false)) {
                intent = new Intent(this, StartActivity.class);
            } else {
                intent = new Intent(this, VerifyEmailActivity.class);
            }

            if (signedAccount != null && signedAccount.getEmailId() != null) {
                intent.putExtra("signed_account", signedAccount);
            }

            startActivityForResult(intent, 0);
            this.finish();
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back leads to the social sign-in screen, with a right-push animation that mirrors the
        // left push used going forward.
        Intent intent = new Intent(this, SignInSocialActivity.class);
        startActivityForResult(intent, 0);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * this method will create a new sign account for User class
     *
     * @param map map object
     * @return User
     */
    private User signInLocalResultToUser(Map<String, String> map) {
        // A null map yields an empty User with a null email, so the caller always gets an object,
        // and neither logging nor the photo download below is started.
        User result = new User();
        if (map != null) {
            // The creation timestamp is formatted as yyyy-MM-dd HH:mm:ss in the America/New_York
            // zone with the US locale, so it shows 24-hour New York time whatever the device
            // settings are.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("America/New_York"));
            final String crDate = simpleDateFormat.format(new Date());
            // Every local sign-in gets the USER role and WORD_LISTS pro type; neither is read from
            // the map.
            final List<String> roles = new ArrayList<>();
            roles.add(Roles.USER.toString());

            final List<String> pros = new ArrayList<>();
            pros.add(ProType.WORD_LISTS.toString());

            result.setEmailId(map.get("email_id"));
            result.setFirstName(map.get("first_name"));
            result.setLastName(map.get("last_name"));
            result.setFullName(map.get("full_name"));
            result.setPhotoUrl(null);
            result.setEnabled(true);
            result.setType("user");
            result.setProTypes(pros);
            result.setCreatedt(crDate);
            result.setRoles(roles);
            result.setSource(map.get("source"));

            // Logging and the photo download run only when the map carried an email.
            if (result.getEmailId() != null) {
                firebaseHelper.logUser(result);
                new DownloadPhoto(this, result).execute();
            }
        }
        return result;
    }

    @Override
    public void onLoginTaskCompleted(Map<String, String> resultSet) {
        try {

            // Objects.equals tolerates a missing status key. A null map, or any status other than
            // "success" or "fail", leaves the screen unchanged with the button still disabled.
            if (resultSet != null && Objects.equals(resultSet.get("status"), "success")) {
                final User user = signInLocalResultToUser(resultSet);

                // Sync needs a non-empty email, because both tasks are keyed by it.
                if(user.getEmailId() != null && user.getEmailId().length() > 0) {
                    //do bookmark sync
                    final SyncBookmarkTask syncBookmarkTask = new SyncBookmarkTask(this.getApplication(), user.getEmailId());
                    syncBookmarkTask.execute();

                    //do progress sync
                    final SyncProgressTask syncProgressTask = new SyncProgressTask(this.getApplication(), user.getEmailId());
                    syncProgressTask.execute();
                }

                // Both sync tasks have already been started before navigation, and they run on the
                // Application.
                onLocalLoginSuccess(user);
            } else if (resultSet != null && Objects.equals(resultSet.get("status"), "fail")) {
                onLocalLoginFailed(resultSet.get("message"));
            }
        } catch (Exception e) {
            // Any exception from building the user, starting the sync tasks or navigating is only
            // logged, with the typed email in the message.
            LogUtils.logError(LOG,
                    this,
                    null,
                    "Error occurred while using Local Sign In for user " + loginEmail.getText().toString(),
                    e);
        }
    }
}
