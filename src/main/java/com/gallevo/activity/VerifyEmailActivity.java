package com.gallevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.facebook.login.LoginManager;
import com.gallevo.R;
import com.gallevo.databinding.ActivityVerifyEmailBinding;
import com.gallevo.listener.OnEmailVerificationTaskCompleted;
import com.gallevo.listener.OnSendVerificationEmailTaskCompleted;
import com.gallevo.model.User;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;
import com.gallevo.services.asynctasks.SendVerificationEmailTask;
import com.gallevo.services.asynctasks.remotedatabase.EmailVerificationTask;
import com.gallevo.util.AppUtils;
import com.gallevo.util.MySharedPreferences;

import java.util.Map;
import java.util.Objects;

public class VerifyEmailActivity extends AppCompatActivity implements OnSendVerificationEmailTaskCompleted,
        OnEmailVerificationTaskCompleted {

    private EditText verificationCodeText;
    private Button verifyButton;
    private Button resendVerificationEmailButton;
    private User signedAccount;
    private MySharedPreferences mySharedPreferences;
    private int resendCount = 0;
    static {
        new GalleVoSocketLoggerTask().execute();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityVerifyEmailBinding binding = ActivityVerifyEmailBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Reference the UI elements for easy access.
        verificationCodeText = binding.inputVerificationCode;
        verifyButton = binding.btnVerify;
        resendVerificationEmailButton = binding.btnResendVerificationEmail;
        TextView linkTryDifferentAccount = binding.linkTryDifferentAccount;
        TextView userEmailIdText = binding.userEmailId;

        mySharedPreferences = MySharedPreferences.getSharedPrefs(this);

        verifyButton.setOnClickListener(v -> verifyEmail());
        signedAccount = getIntent().getParcelableExtra("signed_account");

        if(mySharedPreferences.readString("email_verification_code") == null ||
                mySharedPreferences.readString("email_verification_code").equals("null")) {
            SendVerificationEmailTask sendVerificationEmailTask = new SendVerificationEmailTask(signedAccount, this);
            sendVerificationEmailTask.execute();
        }




        userEmailIdText.setText(String.format(getResources().getString(R.string.user_otp_email_id), signedAccount.getEmailId()));

        // Create the Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.verify_email_screen_title);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.orange));
        setSupportActionBar(toolbar);

        linkTryDifferentAccount.setOnClickListener(v -> {
            Intent signInIntent = new Intent(getApplicationContext(), SignInSocialActivity.class);
            startActivityForResult(signInIntent, 0);
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });

        resendVerificationEmailButton.setOnClickListener(v -> {
            resendCount++;
            if(resendCount <= 3) {
                new SendVerificationEmailTask(signedAccount, this).execute();
                AppUtils.getToast(this, "OTP sent to " + signedAccount.getEmailId() + ".", Toast.LENGTH_LONG).show();
            } else {
                resendVerificationEmailButton.setBackground(getDrawable(R.drawable.button_background_disabled));
                AppUtils.getToast(this, "You cannot send OTP more than 3 times." , Toast.LENGTH_LONG).show();
                resendVerificationEmailButton.setEnabled(false);
            }

        });
    }

    // Sends the entered OTP to the backend, which checks it against the code it sent.
    public void verifyEmail() {

        if (!validate()) {
        } else {
            verifyButton.setEnabled(false);
            resendVerificationEmailButton.setEnabled(false);
            new EmailVerificationTask(signedAccount, true, verificationCodeText.getText().toString(), this).execute();
        }
    }

    @Override
    public void onEmailVerificationTaskCompleted(Map<String, String> resultMap) {
        if(Objects.equals(resultMap.get("status"), "success")) {
            mySharedPreferences.writeBoolean("is_email_verified", true);
            Intent mainIntent = new Intent(getApplicationContext(), StartActivity.class);
            mainIntent.putExtra("signed_account", signedAccount);
            startActivityForResult(mainIntent, 0);
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        } else {
            AppUtils.getToast(getBaseContext(), resultMap.get("message"), Toast.LENGTH_SHORT).show();
            verifyButton.setEnabled(true);
            resendVerificationEmailButton.setEnabled(true);
        }
    }

    public boolean validate() {
        boolean valid = true;
        String verificationCode = verificationCodeText.getText().toString();
        if (verificationCode.isEmpty() || verificationCode.length() != 4) {
            verificationCodeText.setError("Please enter 4 digit OTP");
            valid = false;
        } else {
            verificationCodeText.setError(null);
        }

        return valid;
    }

    @Override
    public void onBackPressed() {
        Intent signInIntent = new Intent(getApplicationContext(), SignInSocialActivity.class);
        startActivityForResult(signInIntent, 0);
        finish();
        overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_payment_bar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // Navigate
        if(id == R.id.action_home) {
            LoginManager.getInstance().logOut();
            startActivityForResult(new Intent(this, SignInSocialActivity.class), 0);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSendVerificationEmailTaskCompleted(Map<String, String> resultMap) {
        if (resultMap != null && Objects.equals(resultMap.get("status"), "fail")){
            AppUtils.getToast(this, resultMap.get("message"), Toast.LENGTH_SHORT).show();
        }
    }
}
