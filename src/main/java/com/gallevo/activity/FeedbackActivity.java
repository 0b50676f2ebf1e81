/*
 * Collects a feedback message from the signed-in user, sends it with SendFeedbackMessage and gets
 * the outcome through onSendFeedbackTaskCompleted. The user from the "signed_account" extra fills
 * the read-only name and email fields and is passed whole to the task. The send button is disabled
 * when a request starts and re-enabled only on a "fail" result. On success the screen returns to
 * MainActivity, as the home menu item and the back key also do.
 */
package com.gallevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.gallevo.R;
import com.gallevo.databinding.ActivityFeedbackBinding;
import com.gallevo.listener.OnSendFeedbackTaskCompleted;
import com.gallevo.model.User;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;
import com.gallevo.services.asynctasks.SendFeedbackMessage;
import com.gallevo.util.AppUtils;

import java.util.Map;
import java.util.Objects;

public class FeedbackActivity extends AppCompatActivity implements OnSendFeedbackTaskCompleted {

    private ActivityFeedbackBinding binding;

    private User user;

    static {
        // Runs once at class initialization, not per screen opening.
        new GalleVoSocketLoggerTask().execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Callers must supply this extra, since its name and email are read below without a null
        // check.
        user = getIntent().getParcelableExtra("signed_account");
        binding.inputFeedbackName.setEnabled(false);
        binding.inputFeedbackEmail.setEnabled(false);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.send_feedback_screen_title);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.orange));
        setSupportActionBar(toolbar);
        binding.inputFeedbackName.setText(user.getFullName());
        binding.inputFeedbackEmail.setText(user.getEmailId());
        // Empty or whitespace-only messages are stopped with a toast before any request is made.
        // Otherwise the trimmed text is sent, so "  hi  " goes out as "hi".
        binding.feedbackSend.setOnClickListener(view -> {
            final String feedbackMessage = String.valueOf(binding.inputFeedbackMessage.getText());
            if (feedbackMessage.length() == 0 || feedbackMessage.trim().equals("")) {
                AppUtils.getToast(this, "Please enter message!", Toast.LENGTH_SHORT).show();
            } else {
                // Disabling the button before starting the task keeps repeated taps from sending
                // the same message twice while the request runs.
                binding.feedbackSend.setEnabled(false);
                new SendFeedbackMessage(this, user, feedbackMessage.trim(), this).execute();
            }
        });

        // The label's hint switches between two strings. Gaining focus shows the message prompt,
        // and losing focus with an empty field restores the sample text; leaving with text typed
        // keeps the current hint.
        binding.inputFeedbackMessage.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.inputFeedbackMessageLabel.setHint(getResources().
                        getText(R.string.feedback_screen_message_text));
            } else if (binding.inputFeedbackMessage.getText().toString().length() == 0) {
                binding.inputFeedbackMessageLabel.setHint(getResources().
                        getText(R.string.feedback_screen_message_text_sample));
            }
        });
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
            // The user is forwarded only when it has an email.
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
    public void onSendFeedbackTaskCompleted(final Map<String, String> resultMap) {
        // The toast is shown just before finish(). Toasts are not tied to an activity, so the long
        // toast stays visible over MainActivity.
        if (resultMap != null && Objects.equals(resultMap.get("status"), "success")) {
            AppUtils.getToast(this, "Feedback sent successfully.", Toast.LENGTH_LONG).show();
            final Intent mySuperIntent = new Intent(this, MainActivity.class);
            if (user != null && user.getEmailId() != null) {
                mySuperIntent.putExtra("signed_account", user);
            }
            startActivityForResult(mySuperIntent, 0);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (resultMap != null && Objects.equals(resultMap.get("status"), "fail")) {
            binding.feedbackSend.setEnabled(true);
            AppUtils.getToast(this, resultMap.get("message"), Toast.LENGTH_SHORT).show();
        }
    }
}
