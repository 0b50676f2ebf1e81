package com.gallevo.room.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.gallevo.room.dao.WordDao;
import com.gallevo.room.database.AppDatabase;
import com.gallevo.room.model.Word;

import java.util.List;

public class WordRepository {
    private WordDao wordDao;
    private LiveData<List<Word>> allWords;

    public WordRepository(Application application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        wordDao = db.wordDao();
        allWords = wordDao.getAllWords();
    }

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.
    public LiveData<List<Word>> getAllWords() {
        return allWords;
    }
}
