/*
 * Builds the screen in onCreate from the user carried in the starting intent, which may be absent,
 * and later steps all read that same user field. Every move to another screen goes through launch,
 * which forwards the user when it has an email, starts the target and finishes this screen with a
 * fade. When the user has an email, onCreate starts a refresh task with this activity as its
 * completion listener. The completion then reads the stored trial and charge state to decide
 * whether to leave for a payment screen. The preferences handle set in onCreate is what that
 * completion reads, so it relies on onCreate having run first.
 */
package com.gallevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gallevo.R;
import com.gallevo.activity.generic.BoxListActivity;
import com.gallevo.adapter.MainAdapter;
import com.gallevo.databinding.ActivityMainBinding;
import com.gallevo.listener.BottomNavigationViewSelectedListener;
import com.gallevo.listener.MainWordSetClickListener;
import com.gallevo.listener.OnGetUserTaskCompleted;
import com.gallevo.model.User;
import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.room.model.Wordset;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;
import com.gallevo.services.asynctasks.remotedatabase.GetUserTask;
import com.gallevo.util.AppUtils;
import com.gallevo.util.LogUtils;
import com.gallevo.util.MySharedPreferences;

import java.util.ArrayList;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The main screen: one card per word set, the user's header, the menu and the bottom navigation.
 * It refreshes the user from the backend and sends a user whose trial ended unpaid to payment.
 */
public class MainActivity extends AppCompatActivity implements MainWordSetClickListener, OnGetUserTaskCompleted {

    static {
        // Runs once, when the class is first initialized, not on each creation of the activity, so
        // recreating the screen does not start another logger task.
        new GalleVoSocketLoggerTask().execute();
    }

    /**
     * One logger per instance, named after the runtime class; the payment redirect logs through
     * it.
     */
    private final Logger LOG = LoggerFactory.getLogger(getClass());
    private MySharedPreferences mySharedPreferences;
    /**
     * Null when the intent carries no "signed_account" extra; each use either checks it or hands
     * it on as it is.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read before any view is filled, since the header and the navigation listener below take
        // this value.
        user = getIntent().getParcelableExtra("signed_account");
        mySharedPreferences = MySharedPreferences.getSharedPrefs(this);

        final Toolbar toolbar = binding.mainAppBar.toolbar;
        toolbar.setTitle(R.string.app_name);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.orange));
        setSupportActionBar(toolbar);

        // The name lines come from AppUtils given the possibly null user, while the email line is
        // left null when there is no user.
        binding.mainNavigationHeader.headerUserName.setText(getString(R.string.main_header_greeting, AppUtils.getUserName(user)));
        binding.mainNavigationHeader.headerFullName.setText(AppUtils.getFullName(user));
        binding.mainNavigationHeader.headerEmail.setText(user != null ? user.getEmailId() : null);

        binding.mainListContent.wordSetListView.setLayoutManager(new LinearLayoutManager(this));
        binding.mainListContent.wordSetListView.setAdapter(new MainAdapter(this));

        // The listener receives the current user and the home item id, which is this screen's own
        // tab.
        binding.bottomNavigationBar.bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationViewSelectedListener(this, user, R.id.action_bottom_home));
        // Marks the home tab as selected so the bar matches this screen.
        binding.bottomNavigationBar.bottomNavigation.getMenu().findItem(R.id.action_bottom_home).setChecked(true);

        // Without an email the refresh is not started, so no payment check is triggered from here.
        if (user != null && user.getEmailId() != null) {
            new GetUserTask(this, user.getEmailId(), this).execute();
        }
    }

    /**
     * Whatever the status of the refresh, the stored trial and payment state decides: an ended
     * trial without a stored charge id leads to the payment screen.
     */
    @Override
    public void onGetUserTaskCompleted(Map<String, String> map) {
        // A missing "is_trial_ended" key reads as false and keeps the user on this screen.
        if (mySharedPreferences.readBoolean("is_trial_ended", false)
                && AppUtils.isEmpty(mySharedPreferences.readString("charge_id"))) {
            LogUtils.logInfo(LOG, this, user, "Trial ended without payment, opening the payment screen.");
            // The stored country code picks the payment screen: exactly "IN" opens the first
            // class, and any other value or null opens the second.
            final Intent intent = new Intent(this, "IN".equals(mySharedPreferences.readString("country_code_from_api"))
                    ? PaymentPayTmActivity.class : PaymentBraintreeActivity.class);
            // The user is passed on under "unpaid_user" even when it is null.
            intent.putExtra("unpaid_user", user);
            startActivityForResult(intent, 0);
            // Finishing here keeps the main screen off the back stack behind the payment screen.
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void wordSetItemClicked(View view, int position) {
        // The adapter lists the word sets by ascending id, the order of this TreeMap.
        final Wordset wordset = new ArrayList<>(WordSetupHelper.getAllWordsetsMapById().values()).get(position);
        final Intent intent = new Intent(this, BoxListActivity.class);
        // Both values go out as strings, and the start index is the clicked position itself.
        intent.putExtra("word_list_id", String.valueOf(wordset.getId()));
        intent.putExtra("word_set_start_index", String.valueOf(position));
        intent.putExtra("box_title", wordset.getName());
        launch(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each of the five menu items opens one screen through launch and consumes the event; any
        // other id falls through to the default handling.
        switch (item.getItemId()) {
            case R.id.action_preferences:
                launch(new Intent(this, PreferencesActivity.class));
                return true;
            case R.id.action_feedback:
                launch(new Intent(this, FeedbackActivity.class));
                return true;
            case R.id.action_change_password:
                launch(new Intent(this, ChangePasswordActivity.class));
                return true;
            case R.id.action_terms_of_use:
                launch(new Intent(this, TermsOfUseActivity.class));
                return true;
            case R.id.action_about_us:
                launch(new Intent(this, AboutUsActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared exit path: it attaches the user only when it has an email, the same condition
     * onCreate uses for the refresh, then replaces this screen with the target.
     */
    private void launch(Intent intent) {
        if (user != null && user.getEmailId() != null) {
            intent.putExtra("signed_account", user);
        }
        startActivityForResult(intent, 0);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
