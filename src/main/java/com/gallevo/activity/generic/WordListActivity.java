/*
 * Shows the words of one box and lets the user step through them with floating buttons. onCreate
 * reads the box id, set id, start index and word count from the intent. It loads the box's words
 * through WordSetupHelper into an ordered map and hands that map to the list adapter. The add
 * button expands two buttons that move a cursor, wordCounter, down or up; each press clicks the
 * row at the cursor and scrolls a few rows ahead. Back rebuilds BoxListActivity from the same
 * extras this screen received.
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
import com.gallevo.adapter.generic.WordListAdapter;
import com.gallevo.databinding.ActivityWordlistLayoutBinding;
import com.gallevo.model.User;
import com.gallevo.model.display.WordListWord;
import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.room.model.Word;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;
import com.gallevo.util.AnimationUtils;
import com.gallevo.util.LogUtils;
import com.gallevo.util.MySharedPreferences;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WordListActivity extends AppCompatActivity implements View.OnClickListener {

    static {
        // Runs once, when the class is initialized, not once per screen.
        new GalleVoSocketLoggerTask().execute();
    }

    private final Logger LOG = LoggerFactory.getLogger(getClass());
    private ActivityWordlistLayoutBinding binding;
    private User user;
    /**
     * Starts empty so onCreate, or failing that onResume, loads it. Later calls reuse the map
     * while it holds any words.
     */
    private Map<Integer, WordListWord> wordCollection = new HashMap<>();
    private String boxId;
    private String wordSetId;
    private String wordSetStartIndex;
    /**
     * Comes from the word_count extra, not from the loaded map, and is used only as the bound for
     * up/down stepping. It is 0 when the extra is absent.
     */
    private int totalWordCount;
    /**
     * True while the add button is expanded and the up and down buttons are shown.
     */
    private boolean isRotate = false;
    /**
     * Adapter position of the next row fab_down clicks; fab_up clicks the row just before it.
     */
    private int wordCounter = 0;
    private MySharedPreferences mySharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything, including super.onCreate, sits inside the try. Any failure is logged,
        // StartActivity is opened and this screen finishes.
        try {
            super.onCreate(savedInstanceState);
            binding = ActivityWordlistLayoutBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            binding.wordlistListContent.wordListView.setLayoutManager(new LinearLayoutManager(this));
            binding.wordlistListContent.wordListView.setHasFixedSize(true);
            user = getIntent().getParcelableExtra("signed_account");
            // With a user who has an email id, the helper gets the user before words are loaded.
            // Without one, StartActivity is opened but the setup below still continues.
            if (user != null && user.getEmailId() != null) {
                WordSetupHelper.setUser(user);
            } else {
                startActivityForResult(new Intent(this, StartActivity.class), 0);
            }
            mySharedPreferences = MySharedPreferences.getSharedPrefs(this);
            // box_id must be a decimal string, because getWords parses it. A parse failure there
            // lands in the catch below.
            boxId = getIntent().getStringExtra("box_id");
            wordSetId = getIntent().getStringExtra("word_list_id");
            wordSetStartIndex = getIntent().getStringExtra("word_set_start_index");
            totalWordCount = getIntent().getIntExtra("word_count", 0);
            if (wordCollection == null || wordCollection.size() == 0) {
                wordCollection = getWords(isShuffled(), boxId);
            }
            // When a box has no words, StartActivity is launched and this screen finishes before
            // onResume could launch another.
            if (wordCollection.size() == 0) {
                LogUtils.logInfo(LOG, this, user, "Resetting application state from onCreate as boxes or words not found.");
                startActivityForResult(new Intent(this, StartActivity.class), 0);
                finish();
                return;
            }
            final Toolbar myToolbar = findViewById(R.id.toolbar);
            myToolbar.setTitle(getIntent().getStringExtra("word_screen_title"));
            myToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.orange));
            setSupportActionBar(myToolbar);
            AnimationUtils.init(binding.fabUp);
            AnimationUtils.init(binding.fabDown);
            // This activity handles all three button clicks in onClick, which switches on the view
            // id.
            binding.fabAdd.setOnClickListener(this);
            binding.fabDown.setOnClickListener(this);
            binding.fabUp.setOnClickListener(this);
            // The adapter gets the box id and the user along with the ordered words.
            final WordListAdapter adapter = new WordListAdapter(this, wordCollection, boxId, user);
            binding.wordlistListContent.wordListView.setAdapter(adapter);
        } catch (Exception e) {
            LogUtils.logError(LOG, this, user, "Error occurred while starting " + getClass().getSimpleName(), e);
            startActivityForResult(new Intent(this, StartActivity.class), 0);
            finish();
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
        final Intent boxlistActivity = new Intent(this, BoxListActivity.class);
        // Passes back the ids and title it was given, as strings. BoxListActivity's onCreate then
        // parses word_list_id and word_set_start_index again.
        boxlistActivity.putExtra("box_id", boxId);
        boxlistActivity.putExtra("word_list_id", wordSetId);
        boxlistActivity.putExtra("word_set_start_index", wordSetStartIndex);
        boxlistActivity.putExtra("box_title", getIntent().getStringExtra("box_title"));
        if (user != null && user.getEmailId() != null) {
            boxlistActivity.putExtra("signed_account", user);
        }
        startActivityForResult(boxlistActivity, 0);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tries the load again if onCreate left the map empty. It then applies the list screens'
        // reset rule, with an empty word map for this box as one more trigger.
        if (wordCollection == null || wordCollection.size() == 0) {
            wordCollection = getWords(isShuffled(), boxId);
        }
        if (wordCollection.size() == 0 || WordSetupHelper.getBoxIdAndWordIds() == null || WordSetupHelper.getBoxIdAndWordIds().size() < 1 || WordSetupHelper.getAllWordsMapById() == null || WordSetupHelper.getAllWordsMapById().size() < 1) {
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
        return mySharedPreferences.readBoolean("shuffle_words", false);
    }

    /**
     * Both modes use a LinkedHashMap that keeps the helper's order, shuffled or not. Null words are
     * skipped.
     */
    private Map<Integer, WordListWord> getWords(boolean isShuffled, String boxId) {
        Map<Integer, WordListWord> words = new LinkedHashMap<>();
        // Integer.parseInt throws NumberFormatException for a null or non-numeric box id. The
        // helper's values are visited in the helper's own order.
        for (Word currentWord : WordSetupHelper.getWordsForBox(Integer.parseInt(boxId), isShuffled).values()) {
            if (currentWord != null) {
                words.put(currentWord.getId(), new WordListWord(currentWord));
            }
        }
        return words;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fabAdd:
                // isRotate takes whatever rotateFab returns for the requested opposite state. The
                // up and down buttons are shown when it is true and hidden when it is false.
                isRotate = AnimationUtils.rotateFab(v, !isRotate);
                if (isRotate) {
                    AnimationUtils.showIn(binding.fabUp);
                    AnimationUtils.showIn(binding.fabDown);
                } else {
                    AnimationUtils.showOut(binding.fabUp);
                    AnimationUtils.showOut(binding.fabDown);
                }
                break;
            case R.id.fab_down:
                try {
                    // The posted scroll runs after onClick returns, so it reads wordCounter after
                    // the post-increment. With 10 words and the counter at 0, row 0 is clicked,
                    // the counter becomes 1 and the list scrolls to position 4. At counter 9 no
                    // scroll happens, since 12 exceeds 10; the next press fails the check and
                    // holds the counter at 10.
                    if (wordCounter <= totalWordCount - 1 && wordCounter >= 0) {
                        binding.wordlistListContent.wordListView.post(() -> {
                            if (wordCounter + 3 <= totalWordCount) {
                                binding.wordlistListContent.wordListView.smoothScrollToPosition(wordCounter + 3);
                            }
                        });
                        // findViewHolderForAdapterPosition returns null for a row that is not laid
                        // out. requireNonNull then throws after the counter has already been
                        // incremented, and the catch below resets it.
                        Objects.requireNonNull(binding.wordlistListContent.wordListView.findViewHolderForAdapterPosition(wordCounter++)).itemView.performClick();
                    } else {
                        wordCounter = totalWordCount;
                    }
                } catch (Exception e) {
                    // The counter is set to 0 before this posted scroll runs, so the list jumps to
                    // the top whenever totalWordCount is at least 3.
                    binding.wordlistListContent.wordListView.post(() -> {
                        if (wordCounter + 3 <= totalWordCount) {
                            binding.wordlistListContent.wordListView.smoothScrollToPosition(0);
                        }
                    });
                    wordCounter = 0;
                }
                break;
            case R.id.fab_up:
                try {
                    // The posted scroll sees the counter after the pre-decrement. From 5, row 4 is
                    // clicked, the counter becomes 4 and the list scrolls to position 1.
                    if (wordCounter > 0 && wordCounter <= totalWordCount) {
                        binding.wordlistListContent.wordListView.post(() -> {
                            if (wordCounter - 3 >= 0) {
                                binding.wordlistListContent.wordListView.smoothScrollToPosition(wordCounter - 3);
                            }
                        });
                        Objects.requireNonNull(binding.wordlistListContent.wordListView.findViewHolderForAdapterPosition(--wordCounter)).itemView.performClick();
                    } else {
                        // When the counter is 0 or beyond totalWordCount, it is already 1 when the
                        // post runs. The list therefore scrolls to the top only with at least 4
                        // words, and the next up press clicks row 0.
                        binding.wordlistListContent.wordListView.post(() -> {
                            if (wordCounter + 3 <= totalWordCount) {
                                binding.wordlistListContent.wordListView.smoothScrollToPosition(0);
                            }
                        });
                        wordCounter = 1;
                    }
                } catch (Exception e) {
                    // As on the down path, a missing view holder resets the counter to 0 and
                    // scrolls to the top when totalWordCount is at least 3.
                    binding.wordlistListContent.wordListView.post(() -> {
                        if (wordCounter + 3 <= totalWordCount) {
                            binding.wordlistListContent.wordListView.smoothScrollToPosition(0);
                        }
                    });
                    wordCounter = 0;
                }
                break;
            default:
                break;
        }
    }
}
