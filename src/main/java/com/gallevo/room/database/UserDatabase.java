/*
 * Keeps the user's bookmarks, progress and word edits in a Room database file of their own,
 * user_database, apart from the seeded content. It has no creation callback, so a new file starts
 * with empty tables. getDatabase builds the one instance lazily with double-checked locking on a
 * volatile field, using the application context.
 */
package com.gallevo.room.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.gallevo.room.dao.BookmarkDao;
import com.gallevo.room.dao.ProgressDao;
import com.gallevo.room.dao.WordEditDao;
import com.gallevo.room.model.Bookmark;
import com.gallevo.room.model.Progress;
import com.gallevo.room.model.WordEdit;

/**
 * The user's own data: bookmarks, progress and word edits.
 */
@Database(entities = {Bookmark.class, Progress.class, WordEdit.class}, version = 1, exportSchema = false)
public abstract class UserDatabase extends RoomDatabase {
    public abstract BookmarkDao bookmarkDao();

    public abstract ProgressDao progressDao();

    public abstract WordEditDao wordEditDao();

    private static volatile UserDatabase instance;

    public static UserDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (UserDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), UserDatabase.class, "user_database").build();
                }
            }
        }
        return instance;
    }
}
