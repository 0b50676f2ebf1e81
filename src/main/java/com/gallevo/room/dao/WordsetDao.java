/*
 * Room access to word sets. Only rows whose active column is 1 are listed, since Room stores
 * booleans as integers, and they come ordered by id. Insert replaces any row with the same id.
 */
package com.gallevo.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.gallevo.room.model.Wordset;

import java.util.List;

@Dao
public interface WordsetDao {
    @Query("SELECT * FROM Wordset WHERE active = 1 ORDER BY id")
    LiveData<List<Wordset>> getActiveWordsets();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Wordset wordset);
}
