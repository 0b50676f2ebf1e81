/*
 * Shows the preferences screen. onCreate loads seven switches from their stored booleans in
 * MySharedPreferences, and one shared listener writes each later change back under the same key.
 * The meaning, mnemonic and example switches are re-checked after each change by
 * validateChecksForMeta, which keeps at least one of them on. The two erase switches store
 * nothing: checking one opens a confirmation dialog whose answer either clears data through
 * WordSetupHelper or unchecks the switch again. The home menu action and the back key both return
 * to MainActivity, carrying the signed-in user along.
 */
package com.gallevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gallevo.R;
import com.gallevo.databinding.ActivityPreferencesBinding;
import com.gallevo.listener.BottomNavigationViewSelectedListener;
import com.gallevo.model.User;
import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.room.repository.BookmarkRepository;
import com.gallevo.room.repository.ProgressRepository;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;
import com.gallevo.util.AppUtils;
import com.gallevo.util.MySharedPreferences;

public class PreferencesActivity extends AppCompatActivity{

    private ActivityPreferencesBinding binding;
    private MySharedPreferences mySharedPreferences;
    private User user;
    private BookmarkRepository bookmarkRepository;
    private ProgressRepository progressRepository;

    static {
        // A static initializer runs once, when the class is first initialized, so this task starts
        // then and not on every opening of the screen.
        new GalleVoSocketLoggerTask().execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPreferencesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mySharedPreferences = MySharedPreferences.getSharedPrefs(this);
        // This may be null if the launching intent had no "signed_account" extra. The navigation
        // listener and the erase helpers receive it unchecked, while the return-to-main paths
        // check it first.
        user = getIntent().getParcelableExtra("signed_account");

        // Both repositories are used only by the erase confirmations below.
        bookmarkRepository = new BookmarkRepository(getApplication());
        progressRepository = new ProgressRepository(getApplication());

        binding.bottomNavigationBar.bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationViewSelectedListener(this, user,-1));

        // Index 2 is the third menu item; checking it marks this screen as selected in the bar.
        binding.bottomNavigationBar.bottomNavigation.getMenu().getItem(2).setChecked(true);

        Toolbar toolbar = this.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.your_preferences);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.orange));
        this.setSupportActionBar(toolbar);

        // The switches are set from storage before any listener is attached, so these setChecked
        // calls neither write keys back nor run validateChecksForMeta on a half-loaded state.
        binding.switchMeaning.setChecked(mySharedPreferences.readBoolean("switch_meaning", false));
        binding.switchMnemonic.setChecked(mySharedPreferences.readBoolean("switch_mnemonic", false));
        binding.switchExample.setChecked(mySharedPreferences.readBoolean("switch_example", false));
        binding.switchShuffleBoxes.setChecked(mySharedPreferences.readBoolean("shuffle_boxes", false));
        binding.switchShuffleWords.setChecked(mySharedPreferences.readBoolean("shuffle_words", false));
        binding.switchEasyBoxNames.setChecked(mySharedPreferences.readBoolean("switch_easy_box_names", false));
        binding.switchNotifications.setChecked(mySharedPreferences.readBoolean("switch_notifications", false));

        binding.switchMeaning.setOnCheckedChangeListener(switchListener);
        binding.switchMnemonic.setOnCheckedChangeListener(switchListener);
        binding.switchExample.setOnCheckedChangeListener(switchListener);

        binding.switchShuffleBoxes.setOnCheckedChangeListener(switchListener);
        binding.switchShuffleWords.setOnCheckedChangeListener(switchListener);
        binding.switchEasyBoxNames.setOnCheckedChangeListener(switchListener);

        binding.switchNotifications.setOnCheckedChangeListener(switchListener);

        // The erase switches have no stored key and are not set here; only their listeners are
        // attached.
        binding.switchEraseBookmarks.setOnCheckedChangeListener(switchListener);
        binding.switchEraseProgress.setOnCheckedChangeListener(switchListener);

        binding.textVersion.setText(AppUtils.getVersionInfo(this));

    }

    /**
     * One listener serves every switch and dispatches on the view id. It also fires for the
     * setChecked calls made by validateChecksForMeta and the erase methods, so those changes are
     * stored and re-validated the same way.
     */
    CompoundButton.OnCheckedChangeListener switchListener = (buttonView, isChecked) -> {
        switch (buttonView.getId()) {
            case R.id.switch_meaning:
                mySharedPreferences.writeBoolean("switch_meaning", isChecked);
                validateChecksForMeta();
                break;
            case R.id.switch_mnemonic:
                mySharedPreferences.writeBoolean("switch_mnemonic", isChecked);
                validateChecksForMeta();
                break;
            case R.id.switch_example:
                mySharedPreferences.writeBoolean("switch_example", isChecked);
                validateChecksForMeta();
                break;
            case R.id.switch_shuffle_boxes:
                mySharedPreferences.writeBoolean("shuffle_boxes", isChecked);
                break;
            case R.id.switch_shuffle_words:
                mySharedPreferences.writeBoolean("shuffle_words", isChecked);
                break;
            case R.id.switch_easy_box_names:
                mySharedPreferences.writeBoolean("switch_easy_box_names", isChecked);
                break;
            case R.id.switch_notifications:
                mySharedPreferences.writeBoolean("switch_notifications", isChecked);
                break;
            case R.id.switch_erase_progress:
                // Only a change to checked opens the dialog. Unchecking, including the reset done
                // by eraseProgress(false), falls through with no action.
                if (buttonView.isChecked()) {
                    // The positive button is labelled NO and calls eraseProgress(false); the
                    // negative is labelled YES and calls eraseProgress(true). Because the dialog
                    // is not cancelable, one of the two must be pressed.
                    new MaterialAlertDialogBuilder(PreferencesActivity.this, R.style.AppCompatAlertDialogStyle)
                            .setTitle("Confirm Erasing Progress")
                            .setMessage("Are you sure you want to erase all progress? This action is irreversible and you will lose all the progress metrics.")
                            .setPositiveButton("NO", (dialogInterface, i) -> eraseProgress(false))
                            .setNegativeButton("YES", (dialogInterface, i) -> eraseProgress(true))
                            .setCancelable(false).show();
                }
                break;
            case R.id.switch_erase_bookmarks:
                if (buttonView.isChecked()) {
                    new MaterialAlertDialogBuilder(PreferencesActivity.this, R.style.AppCompatAlertDialogStyle)
                            .setTitle("Confirm Erasing Bookmarks")
                            .setMessage("Are you sure you want to erase all bookmarks? This action is irreversible and you will lose all the bookmarks.")
                            .setPositiveButton("NO", (dialogInterface, i) -> eraseBookmarks(false))
                            .setNegativeButton("YES", (dialogInterface, i) -> eraseBookmarks(true))
                            .setCancelable(false).show();
                }
                break;
            default:
                break;
        }
    };



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_wordlist_bar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Goes to MainActivity and finishes this screen, passing the user only when it has an
        // email, the same as onBackPressed.
        if (item.getItemId() == R.id.action_home) {
            Intent intent = new Intent(this, MainActivity.class);
            if (user != null && user.getEmailId() != null) {
                intent.putExtra("signed_account", user);
            }
            startActivityForResult(intent, 0);
            this.finish();
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        if (user != null && user.getEmailId() != null) {
            intent.putExtra("signed_account", user);
        }
        startActivityForResult(intent, 0);
        this.finish();
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeps at least one of meaning, mnemonic and example checked. Each branch tests one pair, and
     * if both in the pair are off it forces the third on. For example, with only meaning on,
     * turning meaning off makes the first test true, so example is switched on rather than meaning
     * restored. That setChecked fires switchListener, which stores the key and calls this method
     * again. The second pass matches the same branch, but setChecked(true) on an already checked
     * switch fires no change, so it stops.
     */
    public void validateChecksForMeta() {
        if (!(binding.switchMeaning.isChecked() || binding.switchMnemonic.isChecked())) {
            binding.switchExample.setChecked(true);
        } else if (!(binding.switchMnemonic.isChecked() || binding.switchExample.isChecked())) {
            binding.switchMeaning.setChecked(true);
        } else if (!(binding.switchMeaning.isChecked() || binding.switchExample.isChecked())) {
            binding.switchMnemonic.setChecked(true);
        }
    }

    /**
     * On YES, clears progress for the current user and leaves the switch checked. On NO, unchecks
     * the switch, which re-enters switchListener with an unchecked state and so opens no second
     * dialog.
     */
    public void eraseProgress(boolean isEraseNeeded) {
        if(isEraseNeeded) {
            WordSetupHelper.removeAllProgress(progressRepository, user);
        }else{
            binding.switchEraseProgress.setChecked(false);
        }
    }
    /**
     * Same flow as eraseProgress, applied to bookmarks and their switch.
     */
    public void eraseBookmarks(boolean isEraseNeeded) {
        if(isEraseNeeded) {
            WordSetupHelper.removeAllBookmarks(bookmarkRepository, user);
        }else{
            binding.switchEraseBookmarks.setChecked(false);
        }
    }
}
