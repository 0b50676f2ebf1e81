/*
 * Reads and writes word edits in the user database. The list is fetched once at construction, and
 * every write runs later on the AppDatabase write executor. Inserts store encrypted text, which
 * AllData.setWordEdits reverses when the list reaches the view model.
 */
package com.gallevo.room.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.gallevo.room.dao.WordEditDao;
import com.gallevo.room.database.AppDatabase;
import com.gallevo.room.database.UserDatabase;
import com.gallevo.room.model.WordEdit;
import com.gallevo.util.cipher.Encryptor;

import java.util.List;

public class WordEditRepository {
    private WordEditDao wordEditDao;
    private LiveData<List<WordEdit>> allWordEdits;

    public WordEditRepository(Application application) {
        UserDatabase udb = UserDatabase.getDatabase(application);
        wordEditDao = udb.wordEditDao();
        allWordEdits = wordEditDao.getAllWordEdits();
    }

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.
    public LiveData<List<WordEdit>> getAllWordEdits() {
        return this.allWordEdits;
    }

    public void insert(WordEdit wordEdit) {
        // Builds a fresh row instead of encrypting the caller's object, so the caller keeps its
        // readable text. The copy is made and encrypted on the calling thread, and only the DAO
        // call is deferred.
        WordEdit we = new WordEdit();
        we.setId(wordEdit.getId());

        String wordName = wordEdit.getWordName();
        String wordMeaning = wordEdit.getWordMeaning();
        String wordMnemonic = wordEdit.getWordMnemonic();
        String wordExample = wordEdit.getWordExample();

        we.setWordName(Encryptor.encrypt(wordName));
        we.setWordMeaning(Encryptor.encrypt(wordMeaning));
        we.setWordMnemonic(Encryptor.encrypt(wordMnemonic));
        we.setWordExample(Encryptor.encrypt(wordExample));

        // The picture array is shared with the caller rather than copied, so changing it before
        // the queued insert runs changes what gets stored.
        we.setWordPicture(wordEdit.getWordPicture());

        we.setCreateDt(wordEdit.getCreateDt());

        AppDatabase.databaseWriteExecutor.execute(() -> {
            wordEditDao.insert(we);
        });
    }

    public void delete(Integer wordId) {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            wordEditDao.delete(wordId);
        });
    }

    public void deleteAll() {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            wordEditDao.deleteAll();
        });
    }

}
