/*
 * Room access to the word-to-word-set link rows: the whole table as LiveData, and an insert that
 * replaces any row with the same word and set pair.
 */
package com.gallevo.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.gallevo.room.model.WordsetsWords;

import java.util.List;

@Dao
public interface WordsetsWordsDao {
    @Query("SELECT * FROM WordsetsWords")
    LiveData<List<WordsetsWords>> getWordsetsWords();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WordsetsWords wordsetsWords);
}
