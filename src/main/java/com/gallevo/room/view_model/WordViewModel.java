/*
 * Builds one MediatorLiveData from eight repository lists; two of them, progress and word edits,
 * come from the user database. A single AllData object is shared by all eight callbacks: each
 * writes its own field and re-emits that same object, so observers receive partial snapshots until
 * every source has delivered. The sources are observed only while the mediator has an active
 * observer. The callbacks run on the main thread, and so does the decryption done by the word and
 * word-edit setters.
 */
package com.gallevo.room.view_model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.gallevo.room.model.AllData;
import com.gallevo.room.model.Bookmark;
import com.gallevo.room.model.Box;
import com.gallevo.room.model.BoxesWords;
import com.gallevo.room.model.Progress;
import com.gallevo.room.model.Word;
import com.gallevo.room.model.WordEdit;
import com.gallevo.room.model.Wordset;
import com.gallevo.room.model.WordsetsWords;
import com.gallevo.room.repository.BookmarkRepository;
import com.gallevo.room.repository.BoxRepository;
import com.gallevo.room.repository.BoxesWordsRepository;
import com.gallevo.room.repository.ProgressRepository;
import com.gallevo.room.repository.WordEditRepository;
import com.gallevo.room.repository.WordRepository;
import com.gallevo.room.repository.WordsetRepository;
import com.gallevo.room.repository.WordsetsWordsRepository;

import java.util.LinkedHashSet;
import java.util.List;

/*
 * Aggregates the data of several tables into a single AllData LiveData.
 */
public class WordViewModel extends AndroidViewModel {
    /**
     * Every change emits the shared allData reference, never a copy, so an observer holding an
     * earlier value sees later fields change under it.
     */
    private MediatorLiveData<AllData> mediatorLiveData;
    private AllData allData;

    public WordViewModel(Application application) {
        super(application);

        mediatorLiveData = new MediatorLiveData<>();
        // Every field starts as null, so an observer must expect nulls. For example, if the word
        // list arrives first, words are present while boxes are still null.
        allData = new AllData();

        // Create the repositories.
        final WordsetsWordsRepository wordsetsWordsRepository = new WordsetsWordsRepository(application);
        final WordsetRepository wordsetRepository = new WordsetRepository(application);
        final BoxRepository boxRepository = new BoxRepository(application);
        final WordRepository wordRepository = new WordRepository(application);
        final BoxesWordsRepository boxesWordsRepository = new BoxesWordsRepository(application);
        final BookmarkRepository bookmarkRepository = new BookmarkRepository(application);
        final ProgressRepository progressRepository = new ProgressRepository(application);
        final WordEditRepository wordEditRepository = new WordEditRepository(application);

        // Create the LiveData.
        LiveData<List<WordsetsWords>> allWordsetsWords = wordsetsWordsRepository.getWordsetsWords();
        LiveData<List<Wordset>> allWordsets = wordsetRepository.getActiveWordsets();
        LiveData<List<Box>> allBoxes = boxRepository.getAllBoxes();
        LiveData<List<Word>> allWords = wordRepository.getAllWords();
        LiveData<List<BoxesWords>> allBoxesWords = boxesWordsRepository.getBoxesWords();
        LiveData<List<Bookmark>> allBookmarks = bookmarkRepository.getAllBookmarks();
        LiveData<List<Progress>> allProgress = progressRepository.getAllProgress();
        LiveData<List<WordEdit>> allWordEdits = wordEditRepository.getAllWordEdits();

        // Combine multiple data sources into a single mediatorLiveData object.
        mediatorLiveData.addSource(allWordsetsWords, wordsetsWordsList -> {
            allData.setAllWordsetsWords(wordsetsWordsList);
            mediatorLiveData.setValue(allData);
        });
        mediatorLiveData.addSource(allWordsets, wordsetList -> {
            allData.setAllWordsets(wordsetList);
            mediatorLiveData.setValue(allData);
        });
        mediatorLiveData.addSource(allBoxes, boxList -> {
            allData.setAllBoxes(boxList);
            mediatorLiveData.setValue(allData);
        });
        // The whole word list is decrypted here, on the main thread, each time this source emits.
        mediatorLiveData.addSource(allWords, wordList -> {
            allData.setAllWords(wordList);
            mediatorLiveData.setValue(allData);
        });
        mediatorLiveData.addSource(allBoxesWords, boxesWordsList -> {
            allData.setBoxesWords(boxesWordsList);
            mediatorLiveData.setValue(allData);
        });
        mediatorLiveData.addSource(allBookmarks, bookmarkList -> {
            // Copying into a LinkedHashSet keeps the list order but drops any bookmarks that their
            // equals method treats as duplicates.
            allData.setBookmarks(new LinkedHashSet<>(bookmarkList));
            mediatorLiveData.setValue(allData);
        });
        mediatorLiveData.addSource(allProgress, progressList -> {
            // Progress rows get the same conversion, with the same order and duplicate rules.
            allData.setProgresses(new LinkedHashSet<>(progressList));
            mediatorLiveData.setValue(allData);
        });
        mediatorLiveData.addSource(allWordEdits, wordEditsList -> {
            allData.setWordEdits(wordEditsList);
            mediatorLiveData.setValue(allData);
        });
    }

    /**
     * Observing this is what starts the eight sources; with no observer, the combined value is not
     * refreshed.
     */
    public MediatorLiveData<AllData> getMediatorLiveData() {
        return mediatorLiveData;
    }
}
