/*
 * Shows a static about screen. The feature list is built as an HTML string and rendered into a
 * text view, and a toolbar menu's home item and the back key both return to MainActivity. The
 * signed-in user arrives as the "signed_account" extra in onCreate and is kept only so it can be
 * handed back to MainActivity when leaving.
 */
package com.gallevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.gallevo.R;
import com.gallevo.model.User;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;

public class AboutUsActivity extends AppCompatActivity {

    private User user;

    static {
        // A static initializer runs once, when the class is first initialized, not each time this
        // screen is opened.
        new GalleVoSocketLoggerTask().execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        user = getIntent().getParcelableExtra("signed_account");
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.about_us_screen_title);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.orange));
        setSupportActionBar(toolbar);

        TextView description = findViewById(R.id.para_6);
        // Each line is indented with non-breaking space entities followed by a character entity,
        // and lines are split by <br/>; compact mode separates block-level elements with a single
        // newline.
        String source = "&nbsp;&nbsp;&nbsp;&#9679;&nbsp;&nbsp;The no-nonsense prep<br/>" +
                "&nbsp;&nbsp;&nbsp;&#9679;&nbsp;&nbsp;Minimalistic and fast interface!<br/>" +
                "&nbsp;&nbsp;&nbsp;&#9679;&nbsp;&nbsp;Yes! Mnemonics, never forget a word<br/>" +
                "&nbsp;&nbsp;&nbsp;&#9679;&nbsp;&nbsp;Bookmark your favorite words!<br/>" +
                "&nbsp;&nbsp;&nbsp;&#9679;&nbsp;&nbsp;Up-to-date word lists<br/>" +
                "&nbsp;&nbsp;&nbsp;&#9679;&nbsp;&nbsp;View all your bookmarks at a glance<br/>" +
                "&nbsp;&nbsp;&nbsp;&#9679;&nbsp;&nbsp;Hassle free registration";
        description.setText(HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.activity_wordlist_bar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            final Intent mySuperIntent = new Intent(this, MainActivity.class);
            // The user is forwarded only when it carries an email, so MainActivity receives no
            // "signed_account" extra for a missing or incomplete account.
            if (user != null && user.getEmailId() != null) {
                mySuperIntent.putExtra("signed_account", user);
            }
            startActivityForResult(mySuperIntent, 0);
            // finish() takes this screen off the back stack, and the transition override placed
            // right after it makes the switch fade instead of using the default animation.
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behavior with the same hand-off to MainActivity as the home
        // menu item, including the conditional user extra.
        final Intent mySuperIntent = new Intent(this, MainActivity.class);
        if (user != null && user.getEmailId() != null) {
            mySuperIntent.putExtra("signed_account", user);
        }
        startActivityForResult(mySuperIntent, 0);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
