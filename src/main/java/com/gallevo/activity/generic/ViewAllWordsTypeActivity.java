/*
 * Shows one of three whole-collection word lists, chosen by the screen_type extra: words with
 * progress, bookmarked words, or every word. That extra is both the bottom-navigation item checked
 * on entry and the selector for which WordSetupHelper map is loaded. Loading honours the
 * shuffle_words preference, which WordListActivity reads too. The toolbar title carries the number
 * of loaded words, and an empty progress or bookmark list shows an explanatory label. Home and
 * back go to MainActivity, and onResume restarts the app flow when the helper's caches are empty.
 */
package com.gallevo.activity.generic;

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
import com.gallevo.activity.MainActivity;
import com.gallevo.activity.SignInSocialActivity;
import com.gallevo.activity.StartActivity;
import com.gallevo.adapter.generic.ViewAllWordsTypeAdapter;
import com.gallevo.databinding.ActivityViewAllWordsTypeBinding;
import com.gallevo.listener.BottomNavigationViewSelectedListener;
import com.gallevo.model.User;
import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.room.model.Word;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;
import com.gallevo.util.LogUtils;
import com.gallevo.util.MySharedPreferences;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ViewAllWordsTypeActivity extends AppCompatActivity {

    static {
        // Runs once, when the class is initialized, not once per screen.
        new GalleVoSocketLoggerTask().execute();
    }

    private final Logger LOG = LoggerFactory.getLogger(getClass());
    private MySharedPreferences mySharedPreferences;
    private User user;
    /**
     * Starts empty so the size checks below still work when screen_type matches none of the three
     * ids. A matching branch replaces it with the helper's map.
     */
    Map<Integer, Word> wordCollection = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityViewAllWordsTypeBinding binding = ActivityViewAllWordsTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.viewAllWordsListView.setLayoutManager(new LinearLayoutManager(this));
        binding.viewAllWordsListView.setHasFixedSize(true);
        user = getIntent().getParcelableExtra("signed_account");
        mySharedPreferences = MySharedPreferences.getSharedPrefs(this);

        // The value is compared against menu item ids, so callers pass an item id such as
        // R.id.action_all_words. The value 1 is only the fallback when the extra is absent.
        int screenType = getIntent().getIntExtra("screen_type", 1);
        // The listener is told the current screen type, and the matching item is checked so the
        // bar shows which list this is.
        binding.bottomNavigationBar.bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationViewSelectedListener(this, user, screenType));
        binding.bottomNavigationBar.bottomNavigation.getMenu().findItem(screenType).setChecked(true);
        // Any exception while loading, titling or attaching the adapter is logged and swallowed.
        // The screen keeps whatever was set up before the exception was thrown.
        try {
            if (screenType == R.id.action_all_progress) {
                // Each branch replaces the empty map with the helper's result. The shuffle flag is
                // passed through, so the helper decides the order.
                wordCollection = WordSetupHelper.getProgressedWordsMapById(isShuffled());
            } else if (screenType == R.id.action_all_bookmarks) {
                wordCollection = WordSetupHelper.getBookmarkedWordsMap(isShuffled());
            } else if (screenType == R.id.action_all_words) {
                wordCollection = WordSetupHelper.getAllWordsMap(isShuffled());
            }
            final Toolbar myToolbar = findViewById(R.id.toolbar);
            if (screenType == R.id.action_all_progress) {
                // The count is the loaded map's size formatted as a string: 42 bookmarked words
                // put "42" into the bookmarks title format.
                myToolbar.setTitle(String.format(getResources().getString(R.string.view_all_progress_screen_title), String.valueOf(wordCollection.size())));
            } else if (screenType == R.id.action_all_bookmarks) {
                myToolbar.setTitle(String.format(getResources().getString(R.string.view_all_bookmarks_screen_title), String.valueOf(wordCollection.size())));
            } else if (screenType == R.id.action_all_words) {
                myToolbar.setTitle(String.format(getResources().getString(R.string.view_all_words_screen_title), String.valueOf(wordCollection.size())));
            }
            myToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.orange));
            setSupportActionBar(myToolbar);

            // With any words the description label is hidden. With none, the progress and bookmark
            // screens set their own text, while the all-words screen keeps the label's layout
            // text.
            if (wordCollection.size() > 0) {
                binding.viewAllWordsTypeNewScreenDescriptionLabel.setVisibility(View.GONE);
            } else if (screenType == R.id.action_all_progress) {
                binding.viewAllWordsTypeNewScreenDescriptionLabel.setText(getResources().getString(R.string.view_all_progress_screen_description));
            } else if (screenType == R.id.action_all_bookmarks) {
                binding.viewAllWordsTypeNewScreenDescriptionLabel.setText(getResources().getString(R.string.view_all_bookmarks_screen_description));
            }
            final ViewAllWordsTypeAdapter adapter = new ViewAllWordsTypeAdapter(this, wordCollection);
            binding.viewAllWordsListView.setAdapter(adapter);
        } catch (Exception e) {
            LogUtils.logError(LOG, this, user, "Error occurred while starting " + getClass().getSimpleName(), e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_wordlist_bar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_home) {
            // The account is forwarded only with an email id. This screen is then finished, with a
            // fade in place of the default transition.
            final Intent mainActivity = new Intent(this, MainActivity.class);
            if (user != null && user.getEmailId() != null) {
                mainActivity.putExtra("signed_account", user);
            }
            startActivityForResult(mainActivity, 0);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called: back always opens MainActivity, whichever
        // bottom-navigation list is showing.
        final Intent mainActivity = new Intent(this, MainActivity.class);
        if (user != null && user.getEmailId() != null) {
            mainActivity.putExtra("signed_account", user);
        }
        startActivityForResult(mainActivity, 0);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same reset rule as the box list: a null or empty box-to-word map or word map sends a
        // user with an email id to StartActivity, and anyone else to SignInSocialActivity.
        if (WordSetupHelper.getBoxIdAndWordIds() == null || WordSetupHelper.getBoxIdAndWordIds().size() < 1 || WordSetupHelper.getAllWordsMapById() == null || WordSetupHelper.getAllWordsMapById().size() < 1) {
            LogUtils.logInfo(LOG, this, user, "Resetting application state from onResume as boxes or words not found.");
            Intent intent = new Intent(this, StartActivity.class);
            if (user != null && user.getEmailId() != null) {
                intent.putExtra("signed_account", user);
            } else {
                intent = new Intent(this, SignInSocialActivity.class);
            }
            startActivityForResult(intent, 0);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    private boolean isShuffled() {
        // Same key as in WordListActivity, so one setting is handed to the helper by both screens.
        return mySharedPreferences.readBoolean("shuffle_words", false);
    }

}
