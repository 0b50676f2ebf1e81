/*
 * Sets up the toolbar, the bottom navigation with the search tab selected, and a list whose
 * adapter is built from the full word map keyed by name. Each change of the query text runs the
 * adapter's filter, and the count reported when filtering completes decides whether the no-results
 * view is shown. Leaving the screen, by back or by the home menu item, starts the main screen with
 * the user forwarded when it has an email, then finishes this one.
 */
package com.gallevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gallevo.R;
import com.gallevo.adapter.SearchAdapter;
import com.gallevo.databinding.ActivitySearchBinding;
import com.gallevo.listener.BottomNavigationViewSelectedListener;
import com.gallevo.model.User;
import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;

/**
 * Searches the words by the start of their name as the query is typed.
 */
public class SearchActivity extends AppCompatActivity {

    static {
        // Runs once per class initialization, not once per screen instance.
        new GalleVoSocketLoggerTask().execute();
    }

    /**
     * Null when the intent has no "signed_account" extra; it is only forwarded, and is checked
     * before its email is read.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivitySearchBinding binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        user = getIntent().getParcelableExtra("signed_account");

        final Toolbar toolbar = binding.topNavigationBar.toolbar;
        toolbar.setTitle(R.string.search_screen_title);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.orange));
        setSupportActionBar(toolbar);

        binding.bottomNavigationBar.bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationViewSelectedListener(this, user, R.id.action_search));
        binding.bottomNavigationBar.bottomNavigation.getMenu().findItem(R.id.action_search).setChecked(true);

        binding.searchResultsListView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts from the whole word map keyed by name, together with the toolbar.
        final SearchAdapter adapter = new SearchAdapter(this, WordSetupHelper.getAllWordMapByName(), toolbar);
        binding.searchResultsListView.setAdapter(adapter);
        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; results
                // already follow each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query shows nothing and is not reported as a miss.
                adapter.getFilter().filter(newText, count -> binding.noResults.setVisibility(
                        count > 0 || newText.isEmpty() ? View.GONE : View.VISIBLE));
                // True marks the text change as handled by this listener.
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_wordlist_bar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            // The home item takes the same path as the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back does not return to a previous screen; it starts a fresh main screen and finishes
        // this one.
        final Intent mainActivity = new Intent(this, MainActivity.class);
        if (user != null && user.getEmailId() != null) {
            mainActivity.putExtra("signed_account", user);
        }
        startActivityForResult(mainActivity, 0);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
