/*
 * Handles taps on the bottom navigation bar by opening the screen for the tapped item and closing
 * the current one. The activity, the signed-in user and the id of the current screen's menu item
 * are fixed when the listener is built. Tapping the current item, or an id the switch does not
 * list, does nothing.
 */
package com.gallevo.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gallevo.R;
import com.gallevo.activity.MainActivity;
import com.gallevo.activity.SearchActivity;
import com.gallevo.activity.generic.ViewAllWordsTypeActivity;
import com.gallevo.model.User;

public class BottomNavigationViewSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Menu item id of the screen that owns this listener, compared against each tapped item.
     */
    private Integer currentMenuItemId;
    private Activity activity;
    private User user;

    public BottomNavigationViewSelectedListener(Activity activity, User user, Integer currentMenuItemId) {
        this.activity = activity;
        this.user = user;
        this.currentMenuItemId = currentMenuItemId;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The Integer is unboxed for this comparison, so tapping the item that is already shown
        // never restarts the screen.
        if (currentMenuItemId != item.getItemId()) {
            switch (item.getItemId()) {
                case R.id.action_bottom_home:
                    launchActivity(MainActivity.class, item.getItemId());
                    return false;

                case R.id.action_all_words:
                // The three list tabs share one activity, which tells them apart by the
                // screen_type extra.
                case R.id.action_all_bookmarks:
                case R.id.action_all_progress:
                    launchActivity(ViewAllWordsTypeActivity.class, item.getItemId());
                    return false;

                case R.id.action_search:
                    launchActivity(SearchActivity.class, item.getItemId());
                    return false;
            }
        }
        // Returning false keeps the navigation view from marking the tapped item as selected,
        // because the current activity is about to finish.
        return false;
    }

    private <T> void launchActivity(Class<T> toActivity, int itemId) {
        Intent intent = new Intent(activity, toActivity);
        // The user is passed on only when it has an email, so the next screen gets no
        // signed_account extra for a user without one.
        if (user != null && user.getEmailId() != null) {
            intent.putExtra("signed_account", user);
        }
        intent.putExtra("screen_type", itemId);
        activity.startActivityForResult(intent, 0);
        // Finishing right after the start stops screens from stacking up as the user switches
        // tabs, and the override below swaps the default transition for a fade.
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
