/*
 * Gives access to progress rows in the user database: one observable list fetched once at
 * construction, plus insert, delete by word id and delete-all. Every write is queued on the shared
 * write executor of AppDatabase. The call therefore returns before the row changes, and the
 * observed list updates later.
 */
package com.gallevo.room.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.gallevo.room.dao.ProgressDao;
import com.gallevo.room.database.AppDatabase;
import com.gallevo.room.database.UserDatabase;
import com.gallevo.room.model.Progress;

import java.util.List;

public class ProgressRepository {

    private ProgressDao progressDao;
    private LiveData<List<Progress>> allProgress;

    public ProgressRepository(Application application) {
        UserDatabase udb = UserDatabase.getDatabase(application);
        progressDao = udb.progressDao();
        allProgress = progressDao.getAllProgress();
    }

    public LiveData<List<Progress>> getAllProgress() {
        return this.allProgress;
    }

    public void insert(Progress progress) {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            progressDao.insert(progress);
        });
    }

    public void delete(Integer wordId) {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            progressDao.delete(wordId);
        });
    }

    public void deleteAll() {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            progressDao.deleteAll();
        });
    }
}
