/*
 * Room access to the box-to-word link rows: the whole table as LiveData, and an insert that
 * replaces any row with the same box and word pair.
 */
package com.gallevo.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.gallevo.room.model.BoxesWords;

import java.util.List;

@Dao
public interface BoxesWordsDao {
    @Query("SELECT * FROM BoxesWords")
    LiveData<List<BoxesWords>> getBoxesWords();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BoxesWords boxesWords);
}
