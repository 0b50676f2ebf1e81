/*
 * Pulls a user's bookmark records from the server and reconciles them into local storage through
 * WordSetupHelper. Each received record is matched by word id against the local bookmark set
 * captured at construction. An inactive record that is newer than the local bookmark's creation
 * time removes it, and any active record is added. Both changes go through one BookmarkRepository
 * built for the whole batch.
 */
package com.gallevo.services.asynctasks.remotedatabase.bookmark;

import android.app.Application;
import android.os.AsyncTask;

import com.gallevo.model.User;
import com.gallevo.model.database.BookmarkDb;
import com.gallevo.model.responses.BookmarkReceiveResponse;
import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.room.model.Bookmark;
import com.gallevo.room.model.Word;
import com.gallevo.room.repository.BookmarkRepository;
import com.gallevo.util.AppUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class SyncBookmarkTask extends AsyncTask<Void, Integer, Integer> {

    private Application application;
    private String emailId;
    private Set<Bookmark> currentBookmarks;

    public SyncBookmarkTask(Application application, String emailId) {
        this.application = application;
        this.emailId = emailId;
        // Holds the set object the static field pointed to at construction time; if that field is
        // later reassigned, this task keeps the old set.
        currentBookmarks = WordSetupHelper.bookmarks;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        receiveBookmarks();
        return 0;
    }

    private void receiveBookmarks() {
        try {
            URL url = new URL("https://www.app-backend.example/api/mobile/app_bookmarks/sync");
            Map<String, String> postParams = new HashMap<>();
            postParams.put("email_id", emailId);

            BookmarkReceiveResponse response = AppUtils.getHttpsURLConnectionResponse(url, postParams,
                    "POST", null, BookmarkReceiveResponse.class, true);
            // A null status or a null bookmark list throws here, and the catch below ends the sync
            // quietly.
            if (response != null && response.getStatus().equals("success")) {
                List<BookmarkDb> receivedBookmarks = response.getBookmarks();
                if (receivedBookmarks.size() > 0) {
                    BookmarkRepository bookmarkRepository = new BookmarkRepository(application);
                    for (BookmarkDb receivedBookmarkDb : receivedBookmarks) {
                        // Matching uses only the word id; a null currentBookmarks throws, which
                        // aborts the whole loop.
                        Optional<Bookmark> bookmarkFromDb = currentBookmarks.parallelStream()
                                .filter(b -> b.getWordId().equals(receivedBookmarkDb.getId().getWordId()))
                                .findFirst();
                        // Example: a local bookmark created at 10:00 and a server record that is
                        // inactive and updated at 11:00 lead to removal. With the update at 09:00
                        // neither branch runs, so the local bookmark survives. An inactive record
                        // with no local match is ignored.
                        if (bookmarkFromDb.isPresent()
                                && receivedBookmarkDb.getUpdateDt().after(AppUtils.stringToTimestamp(bookmarkFromDb.get().getCreateDt()))
                                && !receivedBookmarkDb.getActive()) {
                            WordSetupHelper.removeBookmark(bookmarkRepository,
                                    new Word(bookmarkFromDb.get().getWordId()),
                                    new User(emailId));
                        } else if (receivedBookmarkDb.getActive()) {
                            // Any active record is added, whether or not a local match was found.
                            WordSetupHelper.addBookmark(bookmarkRepository,
                                    new Word(receivedBookmarkDb.getId().getWordId()),
                                    new User(emailId));
                        }
                    }
                }
            }
        } catch (Exception e){
            // The try wraps the entire loop, so one failing record stops all the records after it.
            e.printStackTrace();
        }
    }
}
