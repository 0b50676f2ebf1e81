/*
 * Exposes the word-set and word link rows of AppDatabase as one LiveData list fetched at
 * construction. New links are inserted asynchronously on the database write executor, so an insert
 * returns before the row is written.
 */
package com.gallevo.room.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.gallevo.room.dao.WordsetsWordsDao;
import com.gallevo.room.database.AppDatabase;
import com.gallevo.room.model.WordsetsWords;

import java.util.List;

public class WordsetsWordsRepository {
    private WordsetsWordsDao wordsetsWordsDao;
    private LiveData<List<WordsetsWords>> allWordsetsWords;

    public WordsetsWordsRepository(Application application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        wordsetsWordsDao = db.wordsetsWordsDao();
        allWordsetsWords = wordsetsWordsDao.getWordsetsWords();
    }

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.
    public LiveData<List<WordsetsWords>> getWordsetsWords() {
        return allWordsetsWords;
    }

    /**
     * Observers of getWordsetsWords see the new row only after the queued write finishes.
     */
    public void insert(WordsetsWords wordsetsWords) {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            wordsetsWordsDao.insert(wordsetsWords);
        });
    }
}
