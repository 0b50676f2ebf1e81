/*
 * Room access to the user's Progress rows: all rows as LiveData, an insert that replaces any row
 * with the same wordId (renewing createDt), and deletes of one word or of every row.
 */
package com.gallevo.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.gallevo.room.model.Progress;

import java.util.List;

@Dao
public interface ProgressDao {
    @Query("SELECT * FROM Progress")
    LiveData<List<Progress>> getAllProgress();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Progress progress);

    @Query("DELETE FROM Progress WHERE wordId = :wordId")
    void delete(Integer wordId);

    @Query("DELETE FROM Progress")
    void deleteAll();
}
