/*
 * Robolectric tests of the main screen's word-set cards, its menu and bottom-bar destinations, the
 * box list and its shuffling, and how word progress counts across sets and boxes. Each test starts
 * from WordScreens.freshUserData, registers its own account and signs in. It then reads screens
 * through WordScreens helpers. opens checks each destination on a fresh MainActivity, because a
 * tap there finishes the screen.
 */
package com.gallevo;

import static com.gallevo.WordScreens.row;
import static com.gallevo.WordScreens.shown;
import static com.gallevo.WordScreens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gallevo.activity.AboutUsActivity;
import com.gallevo.activity.ChangePasswordActivity;
import com.gallevo.activity.FeedbackActivity;
import com.gallevo.activity.MainActivity;
import com.gallevo.activity.PreferencesActivity;
import com.gallevo.activity.StartActivity;
import com.gallevo.activity.TermsOfUseActivity;
import com.gallevo.activity.generic.BoxListActivity;
import com.gallevo.activity.generic.ViewAllWordsTypeActivity;
import com.gallevo.activity.generic.WordListActivity;
import com.gallevo.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The main screen and the box list, and the counts they show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MainScreenTest {
    @Before
    public void freshInstall() throws Exception {
        // Runs before every test, so each one starts from the state freshUserData sets up.
        WordScreens.freshUserData();
    }

    /** What a fresh main screen starts on a tap of the view (bottom item) or menu item; it finishes itself. */
    private static Intent opens(MainActivity main, int item, Class<?> screen) {
        // A new instance from the signed-in intent, since each tap finishes the screen it is made
        // on; the same main is reused as the intent source.
        MainActivity fresh = AppRun.launch(MainActivity.class, main.getIntent());
        // clickMenuItem returns false when the id is not handled as an options menu item, and the
        // id is then clicked as a view, as the bottom items are.
        if (!shadowOf(fresh).clickMenuItem(item)) {
            fresh.findViewById(item).performClick();
        }
        Intent next = shadowOf(fresh).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Every destination receives the signed-in User under signed_account.
        assertEquals("main9@example.com", ((User) next.getParcelableExtra("signed_account")).getEmailId());
        assertTrue(fresh.isFinishing());
        return next;
    }

    @Test
    public void mainScreenShowsOneCardPerSetAndLeadsOnward() throws Exception {
        AppRun.register("main9@example.com", "secret9");
        MainActivity main = AppRun.signIn("main9@example.com", "secret9");
        assertTrue(shown(main), shown(main).contains(
                "Barrons 333 High Freq, Boxes: 3, Words: 12, Progress: 0 words, Percentage Progress: 0.00%, "
                + "Magoosh 983 Wordlist, Boxes: 2, Words: 8, Progress: 0 words, Percentage Progress: 0.00%, "
                + "PowerScore 700 Repeat Offenders, Boxes: 2, Words: 8, Progress: 0 words, Percentage Progress: 0.00%"));

        assertEquals(R.id.action_all_words,
                opens(main, R.id.action_all_words, ViewAllWordsTypeActivity.class).getIntExtra("screen_type", 0));
        opens(main, R.id.action_preferences, PreferencesActivity.class);
        opens(main, R.id.action_feedback, FeedbackActivity.class);
        opens(main, R.id.action_change_password, ChangePasswordActivity.class);
        opens(main, R.id.action_terms_of_use, TermsOfUseActivity.class);
        opens(main, R.id.action_about_us, AboutUsActivity.class);

        // Row 1 is the second set, whose title the box list shows.
        row(main, R.id.word_set_list_view, 1).performClick();
        assertEquals("Magoosh 983 Wordlist", title(AppRun.follow(BoxListActivity.class)));
    }

    @Test
    public void boxListShowsTheSetsBoxesShufflesAndOpensWordList() throws Exception {
        AppRun.register("box10@example.com", "secret10");
        MainActivity main = AppRun.signIn("box10@example.com", "secret10");
        row(main, R.id.word_set_list_view, 0).performClick();
        BoxListActivity boxes = AppRun.follow(BoxListActivity.class);
        assertEquals("Barrons 333 High Freq, Home, (Abate - Candor) Box 1, 0 / 4, Progress: 0.00%, "
                + "(Capricious - Enigma) Box 2, 0 / 4, Progress: 0.00%, "
                + "(Ephemeral - Laconic) Box 3, 0 / 4, Progress: 0.00%", shown(boxes));

        PreferencesActivity prefs = AppRun.launch(PreferencesActivity.class, main.getIntent());
        // Turning shuffle on and going back starts the main screen, which is followed so the same
        // set can be opened again.
        prefs.findViewById(R.id.switch_shuffle_boxes).performClick();
        prefs.onBackPressed();
        row(AppRun.follow(MainActivity.class), R.id.word_set_list_view, 0).performClick();
        boxes = AppRun.follow(BoxListActivity.class);
        // With shuffling on, the test expects the boxes in the order 3, 1, 2, and the regex checks
        // only that order.
        assertTrue(shown(boxes), shown(boxes).matches(".*Box 3.*Box 1.*Box 2.*"));

        // After the shuffle, row 0 is Box 3, so its word list runs from Ephemeral to Laconic.
        row(boxes, R.id.box_list_view, 0).performClick();
        WordListActivity words = AppRun.follow(WordListActivity.class);
        assertEquals("Barrons 333 - Box 3", title(words));
        assertEquals(Arrays.asList("Ephemeral", "Garrulous", "Gregarious", "Laconic"), WordScreens.names(words, R.id.word_list_view));
    }

    /** A word's progress counts in every set and box holding it, as a share of each one's words. */
    @Test
    public void progressCountsInEverySetAndBoxOfTheWord() throws Exception {
        AppRun.register("share@example.com", "secret11");
        WordListActivity words = WordScreens.openBox(AppRun.signIn("share@example.com", "secret11"), 0, 0);
        WordScreens.word(words, R.id.word_list_view, "Abate").performClick();
        MainActivity main = WordScreens.home(words);
        // Abate belongs to two sets: 1 of 12 words gives 8.33% in the first, 1 of 8 gives 12.50%
        // in the second, and the third set stays at 0.
        assertTrue(shown(main), shown(main).contains("Words: 12, Progress: 1 words, Percentage Progress: 8.33%, "
                + "Magoosh 983 Wordlist, Boxes: 2, Words: 8, Progress: 1 words, Percentage Progress: 12.50%, "
                + "PowerScore 700 Repeat Offenders, Boxes: 2, Words: 8, Progress: 0 words, Percentage Progress: 0.00%"));
        row(main, R.id.word_set_list_view, 1).performClick();
        BoxListActivity boxes = AppRun.follow(BoxListActivity.class);
        // In the second set, the box holding Abate shows 1 of 4 words, which is 25.00%.
        assertTrue(shown(boxes), shown(boxes).endsWith("Box 1, 1 / 4, Progress: 25.00%, (Obdurate - Quixotic) Box 2, 0 / 4, Progress: 0.00%"));
    }

    /** The data loads once per start: a later database change does not reopen the main screen, a new start does not add up counts. */
    @Test
    public void wordDataLoadsOncePerStart() throws Exception {
        AppRun.register("once@example.com", "secret12");
        WordListActivity words = WordScreens.openBox(AppRun.signIn("once@example.com", "secret12"), 0, 0);
        WordScreens.word(words, R.id.word_list_view, "Abate").findViewById(R.id.bookmark_icon).performClick();
        // Waits at least 1.5 seconds after the bookmark is stored, so an activity start reacting
        // to the database change would have time to appear.
        long settled = System.currentTimeMillis() + 1500;
        AppRun.waitFor("bookmark stored", () -> WordScreens.stored("Bookmark").contains(1) && System.currentTimeMillis() > settled);
        // Nothing was started, so the stored bookmark did not reopen the main screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        AppRun.launch(StartActivity.class, null);
        MainActivity main = AppRun.follow(MainActivity.class);
        // After a new start the counts equal a single load, and the bookmark does not count as
        // progress.
        assertTrue(shown(main), shown(main).contains("Barrons 333 High Freq, Boxes: 3, Words: 12, Progress: 0 words"));
    }
}
