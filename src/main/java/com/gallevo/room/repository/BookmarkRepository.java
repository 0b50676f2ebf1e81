/*
 * Serves the user's bookmarks as one LiveData list. Each write is queued on
 * AppDatabase.databaseWriteExecutor, so it runs off the calling thread, one at a time and in
 * request order, sharing that queue with any other work sent to it.
 */
package com.gallevo.room.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.gallevo.room.dao.BookmarkDao;
import com.gallevo.room.database.AppDatabase;
import com.gallevo.room.database.UserDatabase;
import com.gallevo.room.model.Bookmark;

import java.util.List;

public class BookmarkRepository {

    private BookmarkDao bookmarkDao;
    private LiveData<List<Bookmark>> allBookmarks;

    public BookmarkRepository(Application application) {
        UserDatabase udb = UserDatabase.getDatabase(application);
        bookmarkDao = udb.bookmarkDao();
        // Built once and shared by every caller. Room runs the query off the main thread and
        // delivers the list again after each change to the Bookmark table.
        allBookmarks = bookmarkDao.getAllBookmarks();
    }

    public LiveData<List<Bookmark>> getAllBookmarks() {
        return this.allBookmarks;
    }

    public void insert(Bookmark bookmark) {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            bookmarkDao.insert(bookmark);
        });
    }

    public void delete(Integer wordId) {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            bookmarkDao.delete(wordId);
        });
    }

    public void deleteAll() {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            bookmarkDao.deleteAll();
        });
    }
}
