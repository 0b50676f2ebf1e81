/*
 * Tests the preferences screen. Five switches are flipped and must keep their state after a
 * relaunch. The two erase switches ask for confirmation: YES clears bookmarks and progress in the
 * local Room tables, in WordSetupHelper's id lists and at both backends, while NO turns the switch
 * back off and keeps everything. Each test first seeds two bookmarks and one progress row at the
 * backend, signs in and waits until sync has copied them into the local database. A third test
 * checks that at least one of meaning, mnemonic and example always stays on.
 */
package com.gallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gallevo.activity.MainActivity;
import com.gallevo.activity.PreferencesActivity;
import com.gallevo.room.database.UserDatabase;
import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The preferences screen, opened from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private static final String BOOKMARKS = "https://www.app-backend.example/api/mobile/app_bookmarks/";
    private static final String PROGRESSES = "https://www.vocab-sync.example/api/mobile/app_progresses/";

    private static PreferencesActivity open(String email) throws Exception {
        AppRun.register(email, "secret1");
        // Seeds the account at the backend with two bookmarks and one progress row before sign-in,
        // so the counts of 2 and 1 below come from sync.
        AppRun.backend(BOOKMARKS + "add_all", "email_id", email, "bookmarks", "[{\"wordId\":1},{\"wordId\":2}]");
        AppRun.backend(PROGRESSES + "add_all", "email_id", email, "progresses", "[{\"wordId\":3}]");
        MainActivity main = AppRun.signIn(email, "secret1");
        // The menu is opened only after the local tables hold exactly the seeded rows.
        AppRun.waitFor("synced marks", () -> count("Bookmark") == 2 && count("Progress") == 1);
        shadowOf(main).clickMenuItem(R.id.action_preferences);
        return AppRun.follow(PreferencesActivity.class);
    }

    private static CompoundButton flip(PreferencesActivity screen, int id) {
        CompoundButton button = screen.findViewById(id);
        button.performClick();
        return button;
    }

    private static boolean on(PreferencesActivity screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    private static int count(String table) {
        // The table name is joined into the SQL text, and the callers pass only the fixed names
        // Bookmark and Progress.
        try (Cursor cursor = UserDatabase.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
            // COUNT(*) always yields one row, so reading column 0 of the first row gives the
            // count.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** The rows the backend keeps for the user that are still active. */
    @SuppressWarnings("unchecked")
    private static long activeAtBackend(String base, String key, String email) {
        try {
            // POSTs the email to the sync endpoint, reads the list stored under the given key and
            // counts only the rows whose active flag is true.
            Map<String, Object> sync = AppUtils.getHttpsURLConnectionResponseObject(new URL(base + "sync"),
                    Collections.singletonMap("email_id", email), "POST", null);
            return ((List<Map<String, Object>>) sync.get(key)).stream().filter(row -> (Boolean) row.get("active"))
                    .count();
        } catch (Exception e) {
            // Checked exceptions are wrapped, so the method can be called inside waitFor
            // conditions.
            throw new IllegalStateException(e);
        }
    }

    private static void answer(String title, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Reads the title from the dialog's own title view, so a different confirmation dialog
        // fails the test.
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(button).performClick();
        // Idles the main looper so work posted by the button handler runs before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchesAreSavedAndRestoredAndErasingAsksFirst() throws Exception {
        String email = "prefs@example.com";
        PreferencesActivity screen = open(email);
        int[] switches = {R.id.switch_meaning, R.id.switch_shuffle_boxes, R.id.switch_shuffle_words,
                R.id.switch_easy_box_names, R.id.switch_notifications};
        for (int id : switches) {
            // Meaning starts on and the other four start off, so one flip leaves meaning off and
            // the rest on.
            assertEquals(id != R.id.switch_meaning, flip(screen, id).isChecked());
        }
        // Relaunching with the same intent builds a new screen, which must read the saved states
        // back.
        screen = AppRun.launch(PreferencesActivity.class, screen.getIntent());
        for (int id : switches) {
            assertEquals(id != R.id.switch_meaning, on(screen, id));
        }
        // Mnemonic and example were never flipped and must still be on.
        assertTrue(on(screen, R.id.switch_mnemonic) && on(screen, R.id.switch_example));

        flip(screen, R.id.switch_erase_progress);
        // The helper's progress list holds the one seeded progress id, and its bookmark list holds
        // the two seeded bookmark ids.
        assertEquals(1, WordSetupHelper.progressIds.size());
        // On these dialogs the negative button is YES, so the other test clicks the positive
        // button for NO.
        answer("Confirm Erasing Progress", DialogInterface.BUTTON_NEGATIVE); // YES
        flip(screen, R.id.switch_erase_bookmarks);
        assertEquals(2, WordSetupHelper.bookmarkIds.size());
        answer("Confirm Erasing Bookmarks", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(WordSetupHelper.bookmarkIds.isEmpty() && WordSetupHelper.progressIds.isEmpty());
        // The local tables and both backends are polled together until all four counts reach zero.
        AppRun.waitFor("erased everywhere", () -> count("Bookmark") == 0 && count("Progress") == 0
                && activeAtBackend(BOOKMARKS, "bookmarks", email) == 0
                && activeAtBackend(PROGRESSES, "progresses", email) == 0);
    }

    @Test
    public void answeringNoTurnsTheSwitchBackOffAndKeepsEverything() throws Exception {
        String email = "prefs-no@example.com";
        PreferencesActivity screen = open(email);
        flip(screen, R.id.switch_erase_progress);
        answer("Confirm Erasing Progress", DialogInterface.BUTTON_POSITIVE); // NO
        // Answering NO turns the erase switch off again, and the relaunch below confirms that the
        // off state was saved.
        assertFalse(on(screen, R.id.switch_erase_progress));
        flip(screen, R.id.switch_erase_bookmarks);
        answer("Confirm Erasing Bookmarks", DialogInterface.BUTTON_POSITIVE);
        assertFalse(on(screen, R.id.switch_erase_bookmarks));
        screen = AppRun.launch(PreferencesActivity.class, screen.getIntent());
        assertFalse(on(screen, R.id.switch_erase_progress) || on(screen, R.id.switch_erase_bookmarks));
        // Nothing was erased: the local tables and both backends still hold the seeded two
        // bookmarks and one progress row.
        assertEquals(2, count("Bookmark"));
        assertEquals(1, count("Progress"));
        assertEquals(2, activeAtBackend(BOOKMARKS, "bookmarks", email));
        assertEquals(1, activeAtBackend(PROGRESSES, "progresses", email));
    }

    /** Turning off the last of meaning, mnemonic and example brings example on (or keeps it on), and that is saved. */
    @Test
    public void oneOfMeaningMnemonicExampleStaysOn() throws Exception {
        PreferencesActivity screen = open("prefs-meta@example.com");
        // Trace from all three on: meaning goes off, mnemonic goes off, example is tried but stays
        // on, meaning goes on, example goes off, then meaning goes off and example comes back on.
        // Example ends as the only one on.
        for (int id : new int[] {R.id.switch_meaning, R.id.switch_mnemonic, R.id.switch_example,
                R.id.switch_meaning, R.id.switch_example, R.id.switch_meaning}) {
            flip(screen, id);
            assertTrue(on(screen, R.id.switch_meaning) || on(screen, R.id.switch_mnemonic)
                    || on(screen, R.id.switch_example));
        }
        screen = AppRun.launch(PreferencesActivity.class, screen.getIntent());
        assertTrue(on(screen, R.id.switch_example));
        assertFalse(on(screen, R.id.switch_meaning) || on(screen, R.id.switch_mnemonic));
    }
}
