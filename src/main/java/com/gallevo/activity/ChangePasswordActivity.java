/*
 * Lets a signed-in user change their password. validate checks the three password fields,
 * changePassword encrypts the current and new passwords and starts ChangePasswordTask, and the
 * task reports back through onChangePasswordTaskCompleted. The submit button is disabled while a
 * request is in flight and re-enabled on every failure path, so it also guards against duplicate
 * submissions. A success shows a non-cancelable dialog whose only button clears stored preferences
 * and sends the user to SignInSocialActivity.
 */
package com.gallevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.gallevo.R;
import com.gallevo.databinding.ActivityChangePasswordBinding;
import com.gallevo.listener.OnChangePasswordTaskCompleted;
import com.gallevo.model.User;
import com.gallevo.services.asynctasks.ChangePasswordTask;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;
import com.gallevo.util.AppUtils;
import com.gallevo.util.MySharedPreferences;
import com.gallevo.util.cipher.Encryptor;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ChangePasswordActivity extends AppCompatActivity implements OnChangePasswordTaskCompleted {

    private ActivityChangePasswordBinding binding;

    private MySharedPreferences mySharedPreferences;

    private User user;

    static {
        // Runs once at class initialization, not per screen opening.
        new GalleVoSocketLoggerTask().execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Callers must pass the "signed_account" extra, because the name and email fields below
        // are filled from it unconditionally.
        user = getIntent().getParcelableExtra("signed_account");
        // Name and email are display-only; the email sent to the server is taken from user, not
        // from these fields.
        binding.inputChangePasswordName.setEnabled(false);
        binding.inputChangePasswordEmail.setEnabled(false);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.change_password_screen_title);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.orange));
        setSupportActionBar(toolbar);
        mySharedPreferences = MySharedPreferences.getSharedPrefs(this);
        binding.inputChangePasswordName.setText(user.getFullName());
        binding.inputChangePasswordEmail.setText(user.getEmailId());
        binding.changePasswordSubmit.setOnClickListener(view -> changePassword());
    }

    public void changePassword() {
        // Invalid input keeps the button usable, and the field errors set by validate show what to
        // fix.
        if (!validate()) {
            binding.changePasswordSubmit.setEnabled(true);
            return;
        }
        binding.changePasswordSubmit.setEnabled(false);
        // Only the current password is trimmed; the new password is sent exactly as typed, so "
        // abcd" keeps its two leading spaces.
        final String currentPassword = String.valueOf(binding.inputCurrentPassword.getText()).trim();
        final String newPassword = String.valueOf(binding.inputNewPassword.getText());
        final String encryptedCurrentPassword = Encryptor.encrypt(currentPassword);
        final String encryptedNewPassword = Encryptor.encrypt(newPassword);
        final Map<String, String> params = new HashMap<>();
        params.put("email_id", user.getEmailId());
        // requireNonNull makes a null encryption result fail at once instead of placing null into
        // the request map.
        params.put("current_password", Objects.requireNonNull(encryptedCurrentPassword));
        params.put("new_password", Objects.requireNonNull(encryptedNewPassword));

        // Any exception while creating or starting the task re-enables the button so the user can
        // retry.
        try {
            new ChangePasswordTask(this, params).execute();
        } catch (Exception e) {
            e.printStackTrace();
            binding.changePasswordSubmit.setEnabled(true);
        }
    }

    /**
     * Checks all three fields on every call rather than stopping at the first error, so each bad
     * field shows its own message and errors on corrected fields are cleared.
     */
    public boolean validate() {
        boolean valid = true;
        final String currentPassword = String.valueOf(binding.inputCurrentPassword.getText());
        final String newPassword = String.valueOf(binding.inputNewPassword.getText());
        final String confirmNewPassword = String.valueOf(binding.inputConfirmNewPassword.getText());

        // Only an empty field is rejected here; a value of spaces passes this check and is then
        // trimmed to "" in changePassword before encryption.
        if (currentPassword.length() < 1) {
            binding.inputCurrentPassword.setError("Please enter your current password");
            valid = false;
        } else {
            binding.inputCurrentPassword.setError(null);
        }

        // Four characters is the shortest accepted: "abc" is rejected and "abcd" passes.
        if (newPassword.isEmpty() || newPassword.length() < 4) {
            binding.inputNewPassword.setError("Password should be more than 4 characters");
            valid = false;
        } else {
            binding.inputNewPassword.setError(null);
        }

        // The confirmation must equal the new password exactly, with case and spaces included, and
        // it also has to meet the four-character minimum on its own.
        if (confirmNewPassword.isEmpty() || confirmNewPassword.length() < 4 ||
                (!confirmNewPassword.equals(newPassword))) {
            binding.inputConfirmNewPassword.setError("Password do not match");
            valid = false;
        } else {
            binding.inputConfirmNewPassword.setError(null);
        }

        return valid;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.activity_wordlist_bar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            final Intent mySuperIntent = new Intent(this, MainActivity.class);
            if (user != null && user.getEmailId() != null) {
                mySuperIntent.putExtra("signed_account", user);
            }
            startActivityForResult(mySuperIntent, 0);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        final Intent mySuperIntent = new Intent(this, MainActivity.class);
        if (user != null && user.getEmailId() != null) {
            mySuperIntent.putExtra("signed_account", user);
        }
        startActivityForResult(mySuperIntent, 0);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onChangePasswordTaskCompleted(final Map<String, String> resultMap) {
        // Objects.equals lets a missing "status" key compare without throwing. A null map, or any
        // status other than "success" or "fail", falls through to the generic message.
        if (resultMap != null && Objects.equals(resultMap.get("status"), "success")) {
            showSuccessAlertBox();
        } else if (resultMap != null && Objects.equals(resultMap.get("status"), "fail")) {
            // On "fail" the server's "message" value is shown as it is, and the button is
            // re-enabled for another attempt.
            AppUtils.getToast(this, resultMap.get("message"), Toast.LENGTH_SHORT).show();
            binding.changePasswordSubmit.setEnabled(true);
        } else {
            AppUtils.getToast(this, "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
            binding.changePasswordSubmit.setEnabled(true);
        }
    }

    private void showSuccessAlertBox() {
        // The dialog cannot be cancelled, so back presses and outside touches do not dismiss it.
        // Its only exit is OK, which signs the user out so they must sign in with the new
        // password.
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setTitle("Password change successful")
                .setMessage("Your password has been changed successfully. Please login with new password.")
                .setPositiveButton("OK", (dialog, which) -> {
                    doLogout();
                })
                .setCancelable(false)
                .show();
    }

    private void doLogout() {
        // Preferences are emptied before the first-time flag is written; swapping these two steps
        // would erase the flag right after setting it.
        AppUtils.emptySharedPrefs(mySharedPreferences);
        final Intent mySuperIntent = new Intent(this, SignInSocialActivity.class);
        mySuperIntent.putExtra("signed_out", true);
        mySharedPreferences.writeBoolean("is_first_time_user", true);
        startActivityForResult(mySuperIntent, 0);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
