package com.gallevo.room.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.gallevo.room.dao.BoxDao;
import com.gallevo.room.database.AppDatabase;
import com.gallevo.room.model.Box;

import java.util.List;

public class BoxRepository {
    private BoxDao boxDao;
    private LiveData<List<Box>> allBoxes;

    public BoxRepository(Application application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        boxDao = db.boxDao();
        // Fetched once and shared by every caller of getAllBoxes.
        allBoxes = boxDao.getAllBoxes();
    }

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.
    public LiveData<List<Box>> getAllBoxes() {
        return allBoxes;
    }

    /**
     * Returns before the row is written. The insert runs later on the shared write executor, so
     * the caller sees no result or failure.
     */
    public void insert(Box box) {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            boxDao.insert(box);
        });
    }
}
