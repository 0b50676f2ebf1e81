/*
 * Checks that bookmarks and progress uploaded under an email reach a fresh install's Room database
 * once someone signs in with that email. The uploads use the app's own upload tasks, as a second
 * install would. After sign-in the test waits on SQL counts against the user database, then on the
 * helper's in-memory id sets, then on the bookmarks screen.
 */
package com.gallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.appcompat.widget.Toolbar;

import com.gallevo.activity.MainActivity;
import com.gallevo.activity.generic.ViewAllWordsTypeActivity;
import com.gallevo.model.User;
import com.gallevo.room.database.UserDatabase;
import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.room.model.Bookmark;
import com.gallevo.room.model.Progress;
import com.gallevo.services.asynctasks.remotedatabase.bookmark.AddBookmarkTask;
import com.gallevo.services.asynctasks.remotedatabase.progress.AddProgressTask;
import com.gallevo.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What another install sent to the backend is there after signing in on a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    /**
     * The table name is concatenated because SQL placeholders bind only values; the word id goes
     * through the placeholder. try-with-resources closes the cursor.
     */
    private static int count(MainActivity main, String table, int wordId) {
        try (Cursor cursor = UserDatabase.getDatabase(main).getOpenHelper().getReadableDatabase()
                .query("SELECT wordId FROM " + table + " WHERE wordId = ?", new Object[] {wordId})) {
            return cursor.getCount();
        }
    }

    @Test
    public void bookmarkAndProgressOfAnotherInstallArriveAtSignIn() throws Exception {
        String email = "sync@example.com";
        AppRun.register(email, "secret1");
        // the other install: the app's own upload tasks
        new AddBookmarkTask(new User(email), new Bookmark(5, AppUtils.getFormattedDateTime())).execute().get();
        new AddProgressTask(new User(email), new Progress(7, AppUtils.getFormattedDateTime())).execute().get();

        MainActivity main = AppRun.signIn(email, "secret1");
        // Sync runs after sign-in in the background, so this waits for exactly one Bookmark row
        // for word 5 and one Progress row for word 7.
        AppRun.waitFor("synced", () -> count(main, "Bookmark", 5) == 1 && count(main, "Progress", 7) == 1);
        // Besides the database, the static id sets in WordSetupHelper must hold the synced ids.
        assertTrue(WordSetupHelper.bookmarkIds.contains(5));
        assertTrue(WordSetupHelper.progressIds.contains(7));

        main.findViewById(R.id.action_all_bookmarks).performClick();
        ViewAllWordsTypeActivity bookmarks = AppRun.follow(ViewAllWordsTypeActivity.class);
        // The title counts the one synced bookmark, and the row lists it by name.
        assertEquals("Bookmarks - 1", ((Toolbar) bookmarks.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(AppRun.visibleTexts(bookmarks).contains("Capricious"));
    }
}
