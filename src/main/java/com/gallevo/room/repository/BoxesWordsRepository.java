package com.gallevo.room.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.gallevo.room.dao.BoxesWordsDao;
import com.gallevo.room.database.AppDatabase;
import com.gallevo.room.model.BoxesWords;

import java.util.List;

public class BoxesWordsRepository {
    private BoxesWordsDao boxesWordsDao;
    private LiveData<List<BoxesWords>> allBoxesWords;

    public BoxesWordsRepository(Application application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        boxesWordsDao = db.boxesWordsDao();
        // Fetched once here, so every caller observes the same LiveData.
        allBoxesWords = boxesWordsDao.getBoxesWords();
    }

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.
    public LiveData<List<BoxesWords>> getBoxesWords() {
        return allBoxesWords;
    }

    /**
     * Asynchronous: this returns at once and the insert runs later on the shared write executor,
     * so its outcome never reaches the caller.
     */
    public void insert(BoxesWords boxesWords) {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            boxesWordsDao.insert(boxesWords);
        });
    }
}
