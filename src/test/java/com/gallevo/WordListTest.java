/*
 * Tests the word list of box 0,1 and box 0,0: expanding rows, stepping through them with the up
 * and down buttons, shuffled order, and bookmark and progress marks. For each mark, the user
 * database, the backend's synced ids and the view-all screens must agree. The toggle helper taps
 * one icon on Aberrant's row, waits until the local table and the backend both match, and returns
 * the matching view-all screen so the next tap can undo the mark there. Each test starts from
 * fresh user data.
 */
package com.gallevo;

import static com.gallevo.WordScreens.stored;
import static com.gallevo.WordScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.gallevo.activity.MainActivity;
import com.gallevo.activity.generic.ViewAllWordsTypeActivity;
import com.gallevo.activity.generic.WordListActivity;
import com.gallevo.model.User;
import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.room.model.Bookmark;
import com.gallevo.room.model.Progress;
import com.gallevo.room.repository.BookmarkRepository;
import com.gallevo.room.repository.ProgressRepository;
import com.gallevo.util.MySharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The word list, bookmarking a word and removing it, marking progress and removing it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class WordListTest {
    @Before
    public void freshInstall() throws Exception {
        WordScreens.freshUserData();
    }

    private static List<String> expanded(WordListActivity words) {
        // Checks the four rows a box holds and keeps the names of those whose meta section is
        // shown.
        List<String> open = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            View row = WordScreens.row(words, R.id.word_list_view, i);
            if (row.findViewById(R.id.word_meta).isShown()) {
                open.add(text(row, R.id.word_name_text));
            }
        }
        return open;
    }

    @Test
    public void rowsExpandRecordProgressAndStepButtonsWalkThem() throws Exception {
        AppRun.register("words11@example.com", "secret11");
        // Box 0,1 lists its four words alphabetically, all collapsed at first.
        WordListActivity words = WordScreens.openBox(AppRun.signIn("words11@example.com", "secret11"), 0, 1);
        assertEquals(Arrays.asList("Capricious", "Cogent", "Diligent", "Enigma"), WordScreens.names(words, R.id.word_list_view));
        assertEquals(Collections.emptyList(), expanded(words));

        View cogent = WordScreens.word(words, R.id.word_list_view, "Cogent");
        // Expanding Cogent shows its meaning, mnemonic and example and records progress for its
        // word id, 6, both locally and on the backend.
        cogent.performClick();
        assertEquals(Collections.singletonList("Cogent"), expanded(words));
        assertEquals(Arrays.asList("clear, logical and convincing",
                "Co-agent: an argument that works as your agent and wins people over.",
                "She presented a cogent case for cutting the budget."), Arrays.asList(text(cogent, R.id.word_meaning_text),
                text(cogent, R.id.word_mnemonic_text), text(cogent, R.id.word_example_text)));
        assertEquals(R.drawable.ic_progress, cogent.findViewById(R.id.progress_icon).getTag());
        AppRun.waitFor("progress stored and sent", () -> stored("Progress").contains(6)
                && WordScreens.synced("progress", "words11@example.com").contains(6));

        View up = words.findViewById(R.id.fab_up);
        View down = words.findViewById(R.id.fab_down);
        assertEquals(View.GONE, up.getVisibility());
        // fabAdd shows the up and down buttons, which are gone until then.
        words.findViewById(R.id.fabAdd).performClick();
        assertTrue(up.isShown() && down.isShown());
        // Trace: the first down opens Capricious (row 0) and the second opens Cogent (row 1). The
        // two ups end on Capricious, so up stops at the first row.
        down.performClick();
        assertEquals(Collections.singletonList("Capricious"), expanded(words));
        down.performClick();
        assertEquals(Collections.singletonList("Cogent"), expanded(words));
        up.performClick();
        up.performClick();
        assertEquals(Collections.singletonList("Capricious"), expanded(words));
        // A second fabAdd hides the step buttons again.
        words.findViewById(R.id.fabAdd).performClick();
        assertEquals(View.GONE, down.getVisibility());
    }

    /** With "shuffle_words" on, a box's words and all the words come in a random order. */
    @Test
    public void shuffledWordsComeInARandomOrder() throws Exception {
        AppRun.register("shuffle11@example.com", "secret11");
        ViewAllWordsTypeActivity inOrder = WordScreens.viewAll(AppRun.signIn("shuffle11@example.com", "secret11"),
                R.id.action_all_words);
        List<String> all = WordScreens.names(inOrder, R.id.view_all_words_list_view);
        // The preference is written on this screen and read when the view-all list is next built.
        MySharedPreferences.getSharedPrefs(inOrder).writeBoolean("shuffle_words", true);
        MainActivity main = WordScreens.home(inOrder);
        // All 24 words in a random order match the alphabetical order only with a vanishing
        // chance.
        assertNotEquals(all, WordScreens.names(WordScreens.viewAll(main, R.id.action_all_words),
                R.id.view_all_words_list_view));

        List<String> box = Arrays.asList("Capricious", "Cogent", "Diligent", "Enigma");
        List<String> shown = box;
        // Reopens the box up to 20 times until the order differs. One shuffle of four words keeps
        // the alphabetical order with chance 1 in 24, so all 20 matching is about 24^-20.
        for (int i = 0; i < 20 && shown.equals(box); i++) {
            shown = WordScreens.names(WordScreens.openBox(main, 0, 1), R.id.word_list_view);
        }
        // The shuffled box still holds exactly the same four words.
        assertEquals(new HashSet<>(box), new HashSet<>(shown));
        assertNotEquals(box, shown);
    }

    /** Taps the icon on Aberrant's row (word 2); checks the user database, the backend and the view, which it returns. */
    private static ViewAllWordsTypeActivity toggle(Activity screen, int list, int icon, String kind, int view, boolean on) {
        // Aberrant is word 2, and the email comes from the "signed_account" extra of the screen
        // the icon is tapped on.
        WordScreens.word(screen, list, "Aberrant").findViewById(icon).performClick();
        String email = ((User) screen.getIntent().getParcelableExtra("signed_account")).getEmailId();
        Set<Integer> expected = on ? Collections.singleton(2) : Collections.emptySet();
        // Waits until both the local table and the backend hold exactly {2} after a mark, or
        // nothing after a removal.
        AppRun.waitFor(kind + " stored and sent", () -> stored(kind.equals("bookmark") ? "Bookmark" : "Progress")
                .equals(expected) && WordScreens.synced(kind, email).equals(expected));
        ViewAllWordsTypeActivity marks = WordScreens.viewAll(WordScreens.home(screen), view);
        // A title ending " - 1" or " - 0" counts the one mark or its removal.
        assertTrue(WordScreens.title(marks).endsWith(" - " + expected.size()));
        assertEquals(on ? Collections.singletonList("Aberrant") : Collections.emptyList(),
                WordScreens.names(marks, R.id.view_all_words_list_view));
        return marks;
    }

    @Test
    public void bookmarkAWordAndRemoveIt() throws Exception {
        AppRun.register("mark12@example.com", "secret12");
        WordListActivity words = WordScreens.openBox(AppRun.signIn("mark12@example.com", "secret12"), 0, 0);
        // The inner call marks the word in the box and returns the bookmarks screen; the outer
        // call unmarks it on that screen's list.
        toggle(toggle(words, R.id.word_list_view, R.id.bookmark_icon, "bookmark", R.id.action_all_bookmarks, true),
                R.id.view_all_words_list_view, R.id.bookmark_icon, "bookmark", R.id.action_all_bookmarks, false);
    }

    @Test
    public void markProgressAndRemoveIt() throws Exception {
        AppRun.register("mark13@example.com", "secret13");
        WordListActivity words = WordScreens.openBox(AppRun.signIn("mark13@example.com", "secret13"), 0, 0);
        toggle(toggle(words, R.id.word_list_view, R.id.progress_icon, "progress", R.id.action_all_progress, true),
                R.id.view_all_words_list_view, R.id.progress_icon, "progress", R.id.action_all_progress, false);
    }

    /** Marks are equal by word id: removing one stored earlier (older date) drops it from the loaded sets. */
    @Test
    public void removingAStoredMarkPrunesTheLoadedSets() throws Exception {
        // Marks for word 3 (Ambiguous) are inserted with an old date before sign-in, and the wait
        // covers the repository's background insert.
        new BookmarkRepository(RuntimeEnvironment.getApplication()).insert(new Bookmark(3, "2020-01-01 00:00:00"));
        new ProgressRepository(RuntimeEnvironment.getApplication()).insert(new Progress(3, "2020-01-01 00:00:00"));
        AppRun.waitFor("old marks", () -> stored("Bookmark").contains(3) && stored("Progress").contains(3));
        AppRun.register("prune@example.com", "secret14");
        WordListActivity words = WordScreens.openBox(AppRun.signIn("prune@example.com", "secret14"), 0, 0);
        View ambiguous = WordScreens.word(words, R.id.word_list_view, "Ambiguous");
        // The loaded marks show on Ambiguous's row through the icons' drawable tags.
        assertEquals(R.drawable.ic_bookmark, ambiguous.findViewById(R.id.bookmark_icon).getTag());
        assertEquals(R.drawable.ic_progress, ambiguous.findViewById(R.id.progress_icon).getTag());
        // Tapping removes both marks. Because marks are equal by word id, the old-dated entries
        // leave the static sets even though their dates differ from a new mark's.
        ambiguous.findViewById(R.id.bookmark_icon).performClick();
        ambiguous.findViewById(R.id.progress_icon).performClick();
        assertTrue(WordSetupHelper.bookmarks.stream().noneMatch(mark -> mark.getWordId() == 3));
        assertTrue(WordSetupHelper.progresses.stream().noneMatch(mark -> mark.getWordId() == 3));
    }
}
