/*
 * Read-only Room access: every Word row, ordered by id, as LiveData.
 */
package com.gallevo.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.gallevo.room.model.Word;

import java.util.List;

@Dao
public interface WordDao {
    @Query("SELECT * FROM Word ORDER BY id")
    LiveData<List<Word>> getAllWords();
}
