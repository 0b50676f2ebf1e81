/*
 * Lists the boxes of one word set and opens the word list of the box the user taps. onCreate reads
 * the signed-in user, the set id and the start index from the intent's extras. It fills a
 * RecyclerView with the boxes whose word-set id matches, taken from WordSetupHelper's cached box
 * map. A box tap may log an event; navigateToWordList then builds a title and passes the same
 * extras on to WordListActivity, which hands them back here on back press. Home, back and an empty
 * word cache in onResume each open another screen and finish this one.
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
import com.gallevo.adapter.generic.BoxListAdapter;
import com.gallevo.databinding.ActivityBoxlistLayoutBinding;
import com.gallevo.helper.FirebaseHelper;
import com.gallevo.listener.BoxListClickListener;
import com.gallevo.model.User;
import com.gallevo.model.display.BoxListBox;
import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.room.model.Box;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;
import com.gallevo.services.asynctasks.remotedatabase.AppEventTask;
import com.gallevo.util.LogUtils;
import com.gallevo.util.MySharedPreferences;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BoxListActivity extends AppCompatActivity implements BoxListClickListener {

    static {
        new GalleVoSocketLoggerTask().execute();
    }

    private final Logger LOG = LoggerFactory.getLogger(getClass());
    private MySharedPreferences mySharedPreferences;
    private User user;
    /**
     * Parsed from the word_list_id extra. It selects which boxes are listed and, in
     * navigateToWordList, which title format is used.
     */
    private Integer wordSetId;
    /**
     * Read nowhere else in this class; it is only passed on to WordListActivity as a string, so it
     * comes back unchanged when that screen returns here.
     */
    private Integer wordSetStartIndex;
    private FirebaseHelper firebaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root becomes the content view. The toolbar is still looked up with
        // findViewById, which only finds it after setContentView.
        final ActivityBoxlistLayoutBinding binding = ActivityBoxlistLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.boxlistListContent.boxListView.setLayoutManager(new LinearLayoutManager(this));
        binding.boxlistListContent.boxListView.setHasFixedSize(true);

        user = getIntent().getParcelableExtra("signed_account");
        // Both extras must be decimal strings, because Integer.valueOf throws
        // NumberFormatException for a missing or non-numeric value. Every caller therefore has to
        // supply them.
        wordSetId = Integer.valueOf(getIntent().getStringExtra("word_list_id"));
        wordSetStartIndex = Integer.valueOf(getIntent().getStringExtra("word_set_start_index"));
        mySharedPreferences = MySharedPreferences.getSharedPrefs(this);
        // The helper is obtained for this user and kept only for logging box-click events.
        firebaseHelper = FirebaseHelper.getSharedInstance(this, user);
        final Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setTitle(getIntent().getStringExtra("box_title"));
        myToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.orange));
        setSupportActionBar(myToolbar);
        // The shuffle preference is read once, here. Changing it later has no effect on this list
        // until the screen is created again.
        final BoxListAdapter adapter = new BoxListAdapter(this,
                getBoxes(isShuffled(), wordSetId));
        binding.boxlistListContent.boxListView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_boxlist_action_bar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_home) {
            final Intent mainActivity = new Intent(this, MainActivity.class);
            // The account is forwarded only when it has an email id, so a user without one reaches
            // MainActivity without the extra.
            if (user != null && user.getEmailId() != null) {
                mainActivity.putExtra("signed_account", user);
            }
            // finish removes this screen. overridePendingTransition follows the start and finish
            // so that the fade replaces the default transition.
            startActivityForResult(mainActivity, 0);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called: back always opens MainActivity and finishes this
        // screen.
        final Intent mainActivity = new Intent(this, MainActivity.class);
        if (user != null && user.getEmailId() != null) {
            mainActivity.putExtra("signed_account", user);
        }
        startActivityForResult(mainActivity, 0);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void boxItemClicked(final View view, int pos, final Box box) {
        // parseBoolean is true only for the text true in any letter case, so a missing preference
        // turns both logs off. The event key joins the set id and box id: set 1000002 and box 17
        // give 1000002_17.
        if (Boolean.parseBoolean(mySharedPreferences.readString("boxset_event"))) {
            new AppEventTask(this, user, "box_click_event", wordSetId + "_" + box.getId()).execute();
            firebaseHelper.logEvent(String.valueOf(box.getId()), box.getName(), "box_click_event");
        }
        navigateToWordList(box);
    }

    public void navigateToWordList(Box box) {
        // Removes each parenthesised group together with one following space, then trims. "Box 1
        // (30 words)" becomes "Box 1", and "(A) Intro" becomes "Intro".
        final String title = box.getName().replaceAll("\\(.*?\\) ?", "").trim();
        String wordScreenTitle = null;
        // Each known set id picks its own title format, with the cleaned box name filled in. Any
        // other id throws IllegalStateException before anything is started, so a new set needs a
        // case here.
        switch (wordSetId) {
            case 1000001:
                wordScreenTitle = String.format(getResources().getString(R.string.barrons_333_word_screen_title), title);
                break;
            case 1000002:
                wordScreenTitle = String.format(getResources().getString(R.string.barrons_800_word_screen_title), title);
                break;
            case 1000003:
                wordScreenTitle = String.format(getResources().getString(R.string.kaplan_900_word_screen_title), title);
                break;
            case 1000004:
                wordScreenTitle = String.format(getResources().getString(R.string.magoosh_983_word_screen_title), title);
                break;
            case 1000005:
                wordScreenTitle = String.format(getResources().getString(R.string.manhattan_1000_word_screen_title), title);
                break;
            case 1000006:
                wordScreenTitle = String.format(getResources().getString(R.string.barrons_3500_word_screen_title), title);
                break;
            case 1000007:
                wordScreenTitle = String.format(getResources().getString(R.string.powerscore_700_word_screen_title), title);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + wordSetId);
        }

        final Intent intent = new Intent(this, WordListActivity.class);
        intent.putExtra("word_screen_title", wordScreenTitle);
        // The set id and box title are copied from this screen's own intent. WordListActivity
        // passes them back unchanged on back press, so this screen can be built again from them.
        intent.putExtra("word_list_id", getIntent().getStringExtra("word_list_id"));
        intent.putExtra("box_id", String.valueOf(box.getId()));
        intent.putExtra("word_set_start_index", String.valueOf(wordSetStartIndex));
        intent.putExtra("box_title", getIntent().getStringExtra("box_title"));
        // word_count is an int extra, unlike the string ids above. WordListActivity uses it as the
        // bound for its up and down stepping.
        intent.putExtra("word_count", box.getWordCount());
        if (user != null && user.getEmailId() != null) {
            intent.putExtra("signed_account", user);
        }
        startActivityForResult(intent, 0);
        BoxListActivity.this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private boolean isShuffled() {
        return mySharedPreferences.readBoolean("shuffle_boxes", false);
    }

    private Map<Integer, BoxListBox> getBoxes(Boolean isShuffled, Integer wordSetId) {
        Map<Integer, BoxListBox> boxes;
        // In shuffled mode the boxes go into a HashMap, so the adapter sees them in hash order of
        // their box ids. Otherwise a LinkedHashMap keeps the helper's iteration order.
        if (isShuffled) {
            boxes = new HashMap<>();
        } else {
            boxes = new LinkedHashMap<>();
        }
        Map<Integer, Box> allBoxes = WordSetupHelper.getAllBoxesMapById();
        for (Box currentBox : allBoxes.values()) {
            if (currentBox.getWordsetId().equals(wordSetId)) {
                // Matching boxes are keyed by box id, so a repeated id keeps only the last box
                // seen.
                boxes.put(currentBox.getId(), new BoxListBox(currentBox));
            }
        }
        return boxes;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If either the box-to-word map or the word map is null or empty, the app flow restarts. A
        // user with an email id goes to StartActivity and anyone else to SignInSocialActivity.
        // This check runs after onCreate has already built the list from the box cache.
        if (WordSetupHelper.getBoxIdAndWordIds() == null || WordSetupHelper.getBoxIdAndWordIds().size() < 1 || WordSetupHelper.getAllWordsMapById() == null || WordSetupHelper.getAllWordsMapById().size() < 1) {
            LogUtils.logInfo(LOG, this, user, "Resetting application state from onResume as boxes not found.");
            Intent intent = new Intent(this, StartActivity.class);
            if (user != null && user.getEmailId() != null) {
                intent.putExtra("signed_account", user);
            } else {
                intent = new Intent(this, SignInSocialActivity.class);
            }
            startActivityForResult(intent, 0);
            BoxListActivity.this.finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }


}
