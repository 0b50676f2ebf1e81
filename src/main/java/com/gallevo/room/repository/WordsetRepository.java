package com.gallevo.room.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.gallevo.room.dao.WordsetDao;
import com.gallevo.room.database.AppDatabase;
import com.gallevo.room.model.Wordset;

import java.util.List;

public class WordsetRepository {
    private WordsetDao wordsetDao;
    private LiveData<List<Wordset>> allActiveWordsets;

    public WordsetRepository(Application application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        wordsetDao = db.wordsetDao();
        // Only wordsets the DAO query treats as active are exposed. The LiveData is created once
        // and shared.
        allActiveWordsets = wordsetDao.getActiveWordsets();
    }

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.
    public LiveData<List<Wordset>> getActiveWordsets() {
        return allActiveWordsets;
    }

    /**
     * Asynchronous: returns before the insert runs on the shared write executor.
     */
    public void insert(Wordset wordset) {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            wordsetDao.insert(wordset);
        });
    }
}
