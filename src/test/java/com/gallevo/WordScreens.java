/*
 * Test helpers that drive the word screens under Robolectric and read back what they show and what
 * they store. Navigation helpers click a row or menu item and then call AppRun.follow to get the
 * activity that opened. Helpers that read list rows first idle the main looper, so that pending
 * adapter and layout work has run. freshUserData resets the static user state between tests.
 * stored and synced read the same word ids from the local user database and from the backend, so a
 * test can compare the two.
 */
package com.gallevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevo.activity.MainActivity;
import com.gallevo.activity.generic.BoxListActivity;
import com.gallevo.activity.generic.ViewAllWordsTypeActivity;
import com.gallevo.activity.generic.WordListActivity;
import com.gallevo.room.database.AppDatabase;
import com.gallevo.room.database.UserDatabase;
import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.util.AppUtils;

import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** Steps and looks shared by the tests of the word screens (tall screens, so that every row is laid out). */
final class WordScreens {
    private WordScreens() {
    }

    /** A fresh install: the user database and the loaded edits are static within a test class's JVM. */
    static void freshUserData() throws Exception {
        // Room's clearAllTables refuses to run on the main thread, so it is submitted to the write
        // executor. Calling get() blocks until the tables are empty, and any failure comes back as
        // an ExecutionException.
        AppDatabase.databaseWriteExecutor.submit(() ->
                UserDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables()).get();
        // Both maps are cleared together, so that edits looked up by id and by name stay
        // consistent.
        WordSetupHelper.allWordEditsMapById.clear();
        WordSetupHelper.allWordEditsMapByName.clear();
    }

    static View row(Activity screen, int list, int position) {
        // Idling runs posted main-thread work so that the view holders exist. Without it,
        // findViewHolderForAdapterPosition can return null, and .itemView then throws a
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names shown by the word rows of a list. */
    static List<String> names(Activity screen, int list) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = screen.findViewById(list);
        List<String> names = new ArrayList<>();
        // Only the child views laid out now are read, in screen order. Every child must contain
        // word_name_text, or text() throws.
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(text(rows.getChildAt(i), R.id.word_name_text));
        }
        return names;
    }

    static View word(Activity screen, int list, String name) {
        // The index into names equals the child index. An absent name gives indexOf -1, and
        // getChildAt(-1) returns null.
        return ((RecyclerView) screen.findViewById(list)).getChildAt(names(screen, list).indexOf(name));
    }

    /** From the main screen: taps the word set's card, then the box. */
    static WordListActivity openBox(Activity main, int set, int box) {
        // set and box are adapter positions. For example, set 0 and box 2 tap the first card and
        // then the third box.
        row(main, R.id.word_set_list_view, set).performClick();
        row(AppRun.follow(BoxListActivity.class), R.id.box_list_view, box).performClick();
        return AppRun.follow(WordListActivity.class);
    }

    static MainActivity home(Activity screen) {
        // The shadow fires the options-menu item directly, without tapping the toolbar.
        shadowOf(screen).clickMenuItem(R.id.action_home);
        return AppRun.follow(MainActivity.class);
    }

    static ViewAllWordsTypeActivity viewAll(Activity screen, int item) {
        screen.findViewById(item).performClick();
        return AppRun.follow(ViewAllWordsTypeActivity.class);
    }

    static String shown(Activity screen) {
        // The visible texts are joined with ", ", so the texts "Home" and "Box 1" give "Home, Box
        // 1".
        return String.join(", ", AppRun.visibleTexts(screen));
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String title(Activity screen) {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /** Word ids in a table (Bookmark, Progress) of the user database. */
    static Set<Integer> stored(String table) {
        Set<Integer> ids = new TreeSet<>();
        // The query reads through the raw open helper, and column 0 is wordId. The TreeSet sorts
        // and deduplicates the ids, so comparisons ignore order. The try block closes the cursor.
        try (Cursor c = UserDatabase.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query("SELECT wordId FROM " + table)) {
            while (c.moveToNext()) {
                ids.add(c.getInt(0));
            }
        }
        return ids;
    }

    /** Word ids the backend's sync endpoint lists as active for the user ("bookmark" or "progress"). */
    @SuppressWarnings("unchecked")
    static Set<Integer> synced(String kind, String email) {
        // Any kind other than "bookmark" is treated as "progress".
        boolean bookmark = kind.equals("bookmark");
        Set<Integer> ids = new TreeSet<>();
        try {
            // email_id is posted as the only parameter. Each kind has its own endpoint and its own
            // reply key.
            Map<String, Object> reply = AppUtils.getHttpsURLConnectionResponseObject(new URL(bookmark
                    ? "https://www.app-backend.example/api/mobile/app_bookmarks/sync"
                    : "https://www.vocab-sync.example/api/mobile/app_progresses/sync"),
                    Collections.singletonMap("email_id", email), "POST", null);
            for (Map<String, Object> row : (List<Map<String, Object>>) reply.get(bookmark ? "bookmarks" : "progresses")) {
                // Only active rows count. For example, a row with active true whose id map holds
                // wordId 12 adds 12. Number.intValue accepts whichever numeric type the parser
                // produced.
                if ((Boolean) row.get("active")) {
                    ids.add(((Number) ((Map<String, Object>) row.get("id")).get("wordId")).intValue());
                }
            }
        } catch (Exception e) {
            // Checked failures (URL, I/O, casts in the loop) are rethrown unchecked, so the test
            // fails with the cause attached.
            throw new IllegalStateException(e);
        }
        return ids;
    }
}
