/*
 * Room access to the user's Bookmark rows: all rows as LiveData, an insert that replaces any row
 * with the same wordId (renewing createDt), and deletes of one word or of every row.
 */
package com.gallevo.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.gallevo.room.model.Bookmark;

import java.util.List;

@Dao
public interface BookmarkDao {
    @Query("SELECT * FROM Bookmark")
    LiveData<List<Bookmark>> getAllBookmarks();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Bookmark bookmark);

    @Query("DELETE FROM Bookmark WHERE wordId = :wordId")
    void delete(Integer wordId);

    @Query("DELETE FROM Bookmark")
    void deleteAll();
}
