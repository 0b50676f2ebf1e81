/*
 * Room access to WordEdit rows: all rows as LiveData, an insert that replaces by key, and deletes
 * of one row or all rows. The delete argument wordId is matched against the id column.
 */
package com.gallevo.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.gallevo.room.model.WordEdit;

import java.util.List;

@Dao
public interface WordEditDao {
    @Query("SELECT * FROM WordEdit")
    LiveData<List<WordEdit>> getAllWordEdits();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WordEdit wordEdit);

    @Query("DELETE FROM WordEdit WHERE id = :wordId")
    void delete(Integer wordId);

    @Query("DELETE FROM WordEdit")
    void deleteAll();
}
