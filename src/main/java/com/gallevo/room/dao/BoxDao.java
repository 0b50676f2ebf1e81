/*
 * Room access to Box rows: all boxes ordered by id as LiveData, and an insert that replaces any
 * row with the same id.
 */
package com.gallevo.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.gallevo.room.model.Box;

import java.util.List;

@Dao
public interface BoxDao {
    @Query("SELECT * FROM Box ORDER BY id")
    LiveData<List<Box>> getAllBoxes();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Box box);
}
