/*
 * Tests the view-all screens reached through the bottom navigation, and the search screen. The
 * steps run through the WordScreens helpers, and each test starts from fresh user data. The first
 * test expands a word to create one progress mark, then checks the titles, row names and
 * empty-list description of all words, progress and bookmarks. The second types queries and checks
 * prefix matches, case handling and the empty-result label.
 */
package com.gallevo;

import static com.gallevo.WordScreens.names;
import static com.gallevo.WordScreens.text;
import static com.gallevo.WordScreens.title;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.gallevo.activity.MainActivity;
import com.gallevo.activity.SearchActivity;
import com.gallevo.activity.generic.ViewAllWordsTypeActivity;
import com.gallevo.activity.generic.WordListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** All words, bookmarks and progress through the bottom navigation, and search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class ViewAllAndSearchTest {
    @Before
    public void freshInstall() throws Exception {
        // Clears user data before each case so marks from earlier tests do not change the counts.
        WordScreens.freshUserData();
    }

    @Test
    public void bottomNavigationShowsAllWordsProgressAndBookmarks() throws Exception {
        AppRun.register("all15@example.com", "secret15");
        WordListActivity words = WordScreens.openBox(AppRun.signIn("all15@example.com", "secret15"), 0, 0);
        // Clicking the row expands Abate, which records progress for it; that is the one entry on
        // the progress screen below.
        WordScreens.word(words, R.id.word_list_view, "Abate").performClick();

        ViewAllWordsTypeActivity all = WordScreens.viewAll(WordScreens.home(words), R.id.action_all_words);
        assertEquals("All Words - 24", title(all));
        List<String> shown = names(all, R.id.view_all_words_list_view);
        // 24 words in alphabetical order, checked at index 0 (Abate), index 1 (Aberrant) and index
        // 23 (Zealous).
        assertEquals(Arrays.asList(24, "Abate", "Aberrant", "Zealous"),
                Arrays.asList(shown.size(), shown.get(0), shown.get(1), shown.get(23)));
        View abate = WordScreens.word(all, R.id.view_all_words_list_view, "Abate");
        assertEquals("Barrons 333 High Freq, Magoosh 983 Wordlist", text(abate, R.id.word_source_text));
        // The description label stays hidden while the list has words; the empty bookmarks list
        // below shows it.
        assertEquals(View.GONE, all.findViewById(R.id.view_all_words_type_new_screen_description_label).getVisibility());

        ViewAllWordsTypeActivity progress = WordScreens.viewAll(all, R.id.action_all_progress);
        assertEquals("Progress - 1", title(progress));
        assertEquals(Collections.singletonList("Abate"), names(progress, R.id.view_all_words_list_view));

        ViewAllWordsTypeActivity bookmarks = WordScreens.viewAll(progress, R.id.action_all_bookmarks);
        assertEquals("Bookmarks - 0", title(bookmarks));
        assertEquals(Collections.emptyList(), names(bookmarks, R.id.view_all_words_list_view));
        TextView description = bookmarks.findViewById(R.id.view_all_words_type_new_screen_description_label);
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals(bookmarks.getString(R.string.view_all_bookmarks_screen_description), description.getText().toString());
    }

    /** Types the query and waits for the filter's result. */
    private static void search(SearchActivity search, String query, String title) {
        ((SearchView) search.findViewById(R.id.search)).setQuery(query, false);
        // setQuery with submit false only changes the text, so the filter runs on the change;
        // waiting on the title means the result count has settled.
        AppRun.waitFor(query, () -> title(search).equals(title));
    }

    @Test
    public void searchListsWordsStartingWithTheQuery() throws Exception {
        AppRun.register("find16@example.com", "secret16");
        MainActivity main = AppRun.signIn("find16@example.com", "secret16");
        main.findViewById(R.id.action_search).performClick();
        SearchActivity search = AppRun.follow(SearchActivity.class);
        View none = search.findViewById(R.id.no_results);

        // "ab" matches the two words that start with it.
        search(search, "ab", "Search - 2 words");
        assertEquals(Arrays.asList("Abate", "Aberrant"), names(search, R.id.search_results_list_view));
        assertEquals(View.GONE, none.getVisibility());
        search(search, "PR", "Search - 2 words");
        assertEquals(Arrays.asList("Pragmatic", "Prudent"), names(search, R.id.search_results_list_view));

        // "ate" occurs inside Abate but starts no word, so nothing matches and the title drops its
        // count.
        search(search, "ate", "Search");
        AppRun.waitFor("no results", () -> none.getVisibility() == View.VISIBLE);
        assertEquals(Collections.emptyList(), names(search, R.id.search_results_list_view));
        assertEquals("No matching words", ((TextView) none).getText().toString());
    }
}
