package com.gallevo.room.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;

import com.gallevo.activity.MainActivity;
import com.gallevo.model.User;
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
import com.gallevo.room.repository.ProgressRepository;
import com.gallevo.room.repository.WordEditRepository;
import com.gallevo.services.asynctasks.remotedatabase.bookmark.AddAllBookmarksTask;
import com.gallevo.services.asynctasks.remotedatabase.bookmark.AddBookmarkTask;
import com.gallevo.services.asynctasks.remotedatabase.bookmark.RemoveAllBookmarksTask;
import com.gallevo.services.asynctasks.remotedatabase.bookmark.RemoveBookmarkTask;
import com.gallevo.services.asynctasks.remotedatabase.progress.AddAllProgressTask;
import com.gallevo.services.asynctasks.remotedatabase.progress.AddProgressTask;
import com.gallevo.services.asynctasks.remotedatabase.progress.RemoveAllProgressesTask;
import com.gallevo.services.asynctasks.remotedatabase.progress.RemoveProgressTask;
import com.gallevo.services.asynctasks.remotedatabase.word_edit.RevertWordEditTask;
import com.gallevo.services.asynctasks.remotedatabase.word_edit.SaveWordEditTask;
import com.gallevo.util.AppUtils;
import com.gallevo.util.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class provides useful wrapper methods around the data that is loaded and
 * saved in different activities.
 */
public class WordSetupHelper {
    /**
     * All state is static and shared by every caller; the getters return these live collections
     * themselves.
     */
    private static WeakReference<Context> contextRef;
    private static User user;
    private static boolean loaded;

    /*
     *  Words
     * --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---
     */
    public static final Map<Integer, Word> allWordsMapById = new TreeMap<>();
    public static final Map<String, Word> allWordMapByName = new TreeMap<>();
    public static final Map<Integer, WordEdit> allWordEditsMapById = new TreeMap<>();
    public static final Map<String, WordEdit> allWordEditsMapByName = new TreeMap<>();

    /*
     * Boxes
     * --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---
     */
    private static final Map<Integer, Box> allBoxesMapById = new ArrayMap<>();

    /*
     * Bookmarks
     * --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---
     */
    public static Set<Integer> bookmarkIds = new LinkedHashSet<>();
    public static Set<Bookmark> bookmarks = new LinkedHashSet<>();

    /*
     * Word Progress
     * --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---
     */
    public static Set<Integer> progressIds = new LinkedHashSet<>();
    public static Set<Progress> progresses = new LinkedHashSet<>();

    /*
     *  Wordsets
     * --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---
     */
    private static final Map<Integer, Wordset> allWordSetMapById = new TreeMap<>();
    public static final Map<Integer, List<Integer>> wordsetIdAndWordIds = new TreeMap<>();
    public static final Map<Integer, List<Integer>> wordIdAndWordsetIds = new TreeMap<>();
    private static final Map<Integer, List<Integer>> wordsetIdAndBoxIds = new TreeMap<>();
    private static final Map<Integer, List<Integer>> wordIdAndBoxIds = new TreeMap<>();
    private static final Map<Integer, List<Integer>> boxIdAndWordIds = new TreeMap<>();

    public static List<Word> words = new ArrayList<>();
    public static List<WordEdit> wordEdits = new ArrayList<>();
    public static List<Box> boxes = new ArrayList<>();

    private final Logger LOG = LoggerFactory.getLogger(getClass());

    /**
     * Each construction overwrites the shared static context and user, so the most recently passed
     * activity is the one updateUI works from.
     */
    private WordSetupHelper(Activity activity, User user) {
        try {
            contextRef = new WeakReference<>(activity);
            WordSetupHelper.user = user;
            loaded = false;
        } catch (Exception e) {
            LogUtils.logError(LOG, activity, user, "Error occurred while creating SetupJsonHelper instance.", e);
        }
    }

    /**
     * Provides a {@link WordSetupHelper} object.
     *
     * @return the instance of {@link WordSetupHelper} class.
     */
    public static WordSetupHelper getSharedInstance(Activity activityContext, User user) {
        // A new object is created on every call; all state lives in static fields, so the object
        // itself holds nothing but its logger.
        return new WordSetupHelper(activityContext, user);
    }

    /**
     * Populates relevant map structures from the list of wordsets words.
     *
     * @param allWordsetsWords the list of all wordsets words to populate all
     *                         relevant map structures.
     */
    public static void populateRelevantStructuresForWordsets(List<WordsetsWords> allWordsetsWords) {
        // Each row links one word and one wordset in both directions. Lists are appended to and
        // never cleared here, so calling this again with the same rows stores each pair twice.
        for (WordsetsWords wordsetsWords : allWordsetsWords) {
            List<Integer> wordsetIds = wordIdAndWordsetIds.get(wordsetsWords.getWordId());
            if (wordsetIds == null) {
                wordsetIds = new ArrayList<>();
            }
            wordsetIds.add(wordsetsWords.getWordsetId());
            wordIdAndWordsetIds.put(wordsetsWords.getWordId(), wordsetIds);

            List<Integer> wordIds = wordsetIdAndWordIds.get(wordsetsWords.getWordsetId());
            if (wordIds == null) {
                wordIds = new ArrayList<>();
            }
            wordIds.add(wordsetsWords.getWordId());
            wordsetIdAndWordIds.put(wordsetsWords.getWordsetId(), wordIds);
        }
    }

    /**
     * @return the wordset ids with list of associated word ids.
     */
    public static Map<Integer, List<Integer>> getWordsetIdAndWordIds() {
        return wordsetIdAndWordIds;
    }

    /**
     * Populates relevant map structures from the list of words.
     *
     * @param allWords the list of all words to populate all relevant map structures.
     */
    public static void populateRelevantStructuresForWords(List<Word> allWords) {
        for (Word word : allWords) {
            allWordsMapById.put(word.getId(), word);
            // A TreeMap with natural ordering keeps names in case-sensitive String order and
            // throws on a null name; a later word with the same name replaces the earlier one.
            allWordMapByName.put(word.getWordName(), word);
        }
    }

    /**
     * Populates relevant map structures from the list of word edits.
     *
     * @param allWordEdits the list of all word edits to populate all relevant map structures.
     */
    public static void populateRelevantStructuresForWordEdits(List<WordEdit> allWordEdits) {
        for (WordEdit wordEdit : allWordEdits) {
            allWordEditsMapById.put(wordEdit.getId(), wordEdit);
            // Same ordering rule as for words; a repeated id or name keeps the last edit.
            allWordEditsMapByName.put(wordEdit.getWordName(), wordEdit);
        }
    }

    /**
     * Populates the relevant map structures for word and box from the list of
     * boxes words.
     *
     * @param allBoxesWords the list of all boxes words to populate in maps
     */
    public static void populateRelevantStructuresForBoxes(List<BoxesWords> allBoxesWords) {
        // The same two-way linking for words and boxes; repeated calls append duplicate ids.
        for (BoxesWords boxesWords : allBoxesWords) {
            List<Integer> boxIds = wordIdAndBoxIds.get(boxesWords.getWordId());
            if (boxIds == null) {
                boxIds = new ArrayList<>();
            }
            boxIds.add(boxesWords.getBoxId());
            wordIdAndBoxIds.put(boxesWords.getWordId(), boxIds);

            List<Integer> wordIds = boxIdAndWordIds.get(boxesWords.getBoxId());
            if (wordIds == null) {
                wordIds = new ArrayList<>();
            }
            wordIds.add(boxesWords.getWordId());
            boxIdAndWordIds.put(boxesWords.getBoxId(), wordIds);
        }
    }

    /**
     * Adds all boxes into map to get box by given id.
     *
     * @param allBoxes the list of all boxes to add.
     */
    public static void populateWordsetIdAndBoxIds(List<Box> allBoxes) {
        for (Box box : allBoxes) {
            List<Integer> boxIds = wordsetIdAndBoxIds.get(box.getWordsetId());
            if (boxIds == null) {
                boxIds = new ArrayList<>();
            }
            // Box ids are grouped under their wordset in list order, and each box is also indexed
            // by id for getAllBoxesMapById.
            boxIds.add(box.getId());
            wordsetIdAndBoxIds.put(box.getWordsetId(), boxIds);

            allBoxesMapById.put(box.getId(), box);
        }
    }

    /**
     * @return the {@link Wordset} ids with list of associated box ids.
     */
    public static Map<Integer, List<Integer>> getWordsetIdAndBoxIds() {
        return wordsetIdAndBoxIds;
    }

    /**
     * @param wordsets the list of wordsets to load to the map.
     */
    public static void populateWordsetMapById(List<Wordset> wordsets) {
        for (Wordset wordset : wordsets) {
            allWordSetMapById.put(wordset.getId(), wordset);
        }
    }

    /**
     * @return the map containing {@link Box} ids and their associated words'
     * ids. {@link Word} ids are Integers.
     */
    public static Map<Integer, List<Integer>> getBoxIdAndWordIds() {
        return boxIdAndWordIds;
    }

    // update user interface
    public static void updateUI() {
        // getSharedInstance must have been called first, since contextRef is null before that, and
        // get() returns null once the activity has been collected. The casts below hold because
        // only an Activity is ever stored.
        Intent intent = new Intent(contextRef.get(), MainActivity.class);
        if (user != null && user.getEmailId() != null) {
            // The user is passed on only when it has an email id, the same test that gates the
            // uploads in getAllDataFromDatabase.
            intent.putExtra("signed_account", user);
        }
        ((Activity) contextRef.get()).startActivityForResult(intent, 0);
        ((Activity) contextRef.get()).finish();
        ((Activity) contextRef.get()).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Gets {@link Map} object of words for a given box.
     *
     * @param boxId   the box id.
     * @param shuffle the boolean flag to specify whether to return shuffled
     *                map or non-shuffled.
     * @return the {@link Map} object of words for a given box and
     * shuffled/non-shuffled order.
     */
    public static Map<Integer, Word> getWordsForBox(Integer boxId, boolean shuffle) {
        // The map keeps the order of ids in the box's list, shuffled first when asked. A repeated
        // id collapses into one entry, an id absent from allWordsMapById maps to null, and an
        // unknown box gives an empty map.
        Map<Integer, Word> wordMap = new LinkedHashMap<>();
        List<Integer> wordIds = boxIdAndWordIds.get(boxId);
        if (wordIds != null) {
            for (Integer id : shuffle ? shuffled(wordIds) : wordIds) {
                wordMap.put(id, allWordsMapById.get(id));
            }
        }
        return wordMap;
    }

    /**
     * Provides bookmarked words as key-value pair(s) of ids and their
     * corresponding {@link Word} objects.
     *
     * @param shuffle the boolean flag to return shuffled/non-shuffled values.
     * @return the map of bookmarked words.
     */
    public static Map<Integer, Word> getBookmarkedWordsMap(boolean shuffle) {
        // Words come from the words list, not from allWordsMapById; the non-shuffled map is
        // ordered by word id, the shuffled one keeps a random order, and null entries are skipped.
        Map<Integer, Word> wordsMap = shuffle ? new LinkedHashMap<>() : new TreeMap<>();
        for (final Word word : shuffle ? shuffled(words) : words) {
            if (word != null && bookmarkIds.contains(word.getId())) {
                wordsMap.put(word.getId(), word);
            }
        }
        return wordsMap;
    }

    /**
     * Provides progressed words as key-value pair(s) of ids and their
     * corresponding {@link Word} objects.
     *
     * @param shuffle the boolean flag to return shuffled/non-shuffled values.
     * @return the map of progressed words.
     */
    public static Map<Integer, Word> getProgressedWordsMapById(boolean shuffle) {
        Map<Integer, Word> wordsMap = shuffle ? new LinkedHashMap<>() : new TreeMap<>();
        for (final Word word : shuffle ? shuffled(words) : words) {
            if (word != null && progressIds.contains(word.getId())) {
                wordsMap.put(word.getId(), word);
            }
        }
        return wordsMap;
    }

    /**
     * Provides all words mapped by their ids.
     *
     * @param shuffle the boolean flag to return shuffled/non-shuffled values.
     * @return the map of all words.
     */
    public static Map<Integer, Word> getAllWordsMap(boolean shuffle) {
        Map<Integer, Word> wordsMap = shuffle ? new LinkedHashMap<>() : new TreeMap<>();
        for (final Word word : shuffle ? shuffled(words) : words) {
            if (word != null) {
                wordsMap.put(word.getId(), word);
            }
        }
        return wordsMap;
    }

    /**
     * @return a copy of the list in random order.
     */
    private static <T> List<T> shuffled(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.shuffle(copy);
        return copy;
    }

    /**
     * Provides all words sorted by name.
     *
     * @return the map of all words.
     */
    public static Map<String, Word> getAllWordMapByName() {
        return allWordMapByName;
    }

    /**
     * Adds a word to bookmark.
     *
     * @param bookmarkRepository the {@link BookmarkRepository} to interact with data source.
     * @param word           the {@link Word} object to add to bookmark.
     */
    public static void addBookmark(BookmarkRepository bookmarkRepository, Word word, User user) {
        Bookmark bean = new Bookmark(word.getId(), AppUtils.getFormattedDateTime());
        // Local storage is written first, then the in-memory sets, so the remote task starts only
        // after local state already reflects the change.
        bookmarkRepository.insert(bean);
        bookmarks.add(bean);
        bookmarkIds.add(bean.getWordId());

        // task to add bookmark to remote database
        new AddBookmarkTask(user, bean).execute();
    }

    /**
     * Removes a bookmarked word.
     *
     * @param bookmarkRepository the {@link BookmarkRepository} to interact with data source.
     * @param word           the {@link Word} object to remove from bookmark.
     */
    public static void removeBookmark(BookmarkRepository bookmarkRepository, Word word, User user) {
        Bookmark bean = new Bookmark(word.getId(), AppUtils.getFormattedDateTime());
        bookmarkRepository.delete(bean.getWordId());
        // This bean carries a fresh timestamp, so whether the stored bookmark leaves the set
        // depends on how Bookmark defines equality; the id set and the repository are keyed on the
        // word id alone.
        bookmarks.remove(bean);
        bookmarkIds.remove(bean.getWordId());

        // task to remove bookmark from remote database
        new RemoveBookmarkTask(user, bean).execute();
    }

    /**
     * Removes all bookmarked words.
     *
     * @param bookmarkRepository the {@link BookmarkRepository} to interact with data source.
     */
    public static void removeAllBookmarks(BookmarkRepository bookmarkRepository, User user) {
        // Clears local storage and both in-memory sets before asking the remote side to clear as
        // well.
        bookmarkRepository.deleteAll();
        bookmarks.clear();
        bookmarkIds.clear();

        new RemoveAllBookmarksTask(user).execute();
    }

    /**
     * Adds a word's progress.
     *
     * @param progressRepository the {@link ProgressRepository} to interact with data source.
     * @param word           the {@link Word} object to add the progress.
     */
    public static void addProgress(ProgressRepository progressRepository, Word word, User user) {
        Progress bean = new Progress(word.getId(), AppUtils.getFormattedDateTime());
        progressRepository.insert(bean);
        progresses.add(bean);
        progressIds.add(bean.getWordId());

        // task to add progress to remote database
        new AddProgressTask(user, bean).execute();
    }

    /**
     * Removes a word's progress.
     *
     * @param progressRepository the {@link ProgressRepository} to interact with data source.
     * @param word           the {@link Word} object to remove the progress of.
     */
    public static void removeProgress(ProgressRepository progressRepository, Word word, User user) {
        Progress bean = new Progress(word.getId(), AppUtils.getFormattedDateTime());
        progressRepository.delete(bean.getWordId());
        // The new Progress carries the current time, so removal from this set relies on Progress
        // equality, while the id set and the repository use only the word id.
        progresses.remove(bean);
        progressIds.remove(bean.getWordId());

        // task to remove progress from remote database
        new RemoveProgressTask(user, bean).execute();
    }

    /**
     * Removes all progress of words.
     *
     * @param progressRepository the {@link ProgressRepository} to interact with data source.
     */
    public static void removeAllProgress(ProgressRepository progressRepository, User user) {
        progressRepository.deleteAll();
        progresses.clear();
        progressIds.clear();

        new RemoveAllProgressesTask(user).execute();
    }

    /**
     * @return the {@link Wordset} map by id.
     */
    public static Map<Integer, Wordset> getAllWordsetsMapById() {
        return allWordSetMapById;
    }

    public static Map<Integer, Box> getAllBoxesMapById() {
        return allBoxesMapById;
    }

    public static Map<Integer, Word> getAllWordsMapById() {
        return allWordsMapById;
    }

    public static void setUser(User user) {
        WordSetupHelper.user = user;
    }

    /**
     * Saves an edit of a word.
     *
     * @param wordEditRepository the {@link WordEditRepository} to interact with data source.
     * @param wordEdit           the {@link WordEdit} object to replace the old word.
     */
    public static void saveEditedWord(WordEditRepository wordEditRepository, WordEdit wordEdit, User user) {
        wordEditRepository.insert(wordEdit);
        // The list grows with every save, while the two maps keep only the latest edit per id and
        // per name.
        wordEdits.add(wordEdit);
        allWordEditsMapById.put(wordEdit.getId(), wordEdit);
        allWordEditsMapByName.put(wordEdit.getWordName(), wordEdit);

        new SaveWordEditTask(user, wordEdit).execute();
    }

    /**
     * Reverts the edit of a word.
     *
     * @param wordEditRepository the {@link WordEditRepository} to interact with data source.
     */
    public static void revertEditedWord(WordEditRepository wordEditRepository, Word word, User user) {
        wordEditRepository.delete(word.getId());
        // The in-memory list is matched by word name instead, and every edit appended for that name
        // is removed.
        wordEdits.removeIf(wordEdit -> word.getWordName().equals(wordEdit.getWordName()));
        // Edits are removed here by the word's id, while saveEditedWord keys them by the edit's
        // own id, so the maps stay in step only when a word edit carries the id of the word it
        // replaces.
        allWordEditsMapById.remove(word.getId());
        allWordEditsMapByName.remove(word.getWordName());

        new RevertWordEditTask(user, word.getId()).execute();
    }

    /**
     * Retrieves all necessary data from the database.
     */
    public static void getAllDataFromDatabase(AllData allData) {
        // Any one missing list aborts the whole load and leaves every map and list as it was. The
        // load runs once per getSharedInstance; later emissions of the sources are ignored.
        if (loaded || allData.getAllBoxes() == null || allData.getAllWords() == null
                || allData.getAllWordsets() == null || allData.getAllWordsetsWords() == null
                || allData.getBoxesWords() == null || allData.getBookmarks() == null
                || allData.getWordEdits() == null || allData.getProgresses() == null) {
            return;
        }
        loaded = true;

        // The id lists of an earlier load are dropped so that the populate methods do not append
        // twice.
        Stream.of(wordsetIdAndWordIds, wordIdAndWordsetIds, wordsetIdAndBoxIds, wordIdAndBoxIds, boxIdAndWordIds).forEach(Map::clear);
        words = allData.getAllWords();
        wordEdits = allData.getWordEdits();
        boxes = allData.getAllBoxes();

        populateRelevantStructuresForWords(words);
        populateRelevantStructuresForWordEdits(wordEdits);
        populateRelevantStructuresForWordsets(allData.getAllWordsetsWords());
        populateRelevantStructuresForBoxes(allData.getBoxesWords());
        populateWordsetIdAndBoxIds(boxes);
        populateWordsetMapById(allData.getAllWordsets());
        if (allData.getBookmarks() != null) {
            bookmarks = allData.getBookmarks();
            // Collectors.toSet() replaces the insertion-ordered LinkedHashSet with a set whose
            // iteration order is unspecified.
            bookmarkIds = bookmarks.stream().map(Bookmark::getWordId).collect(Collectors.toSet());
        }
        if (allData.getProgresses() != null) {
            progresses = allData.getProgresses();
            progressIds = progresses.stream().map(Progress::getWordId).collect(Collectors.toSet());
        }

        // upload bookmarks and progresses for a signed-in user
        if (user != null && user.getEmailId() != null) {
            // Uploads happen only for a user with an email id and send the full sets just loaded.
            new AddAllBookmarksTask(user, bookmarks).execute();
            new AddAllProgressTask(user, progresses).execute();
        }

        // Runs last because it starts MainActivity and finishes the current activity, so every
        // structure above is already populated when the new screen starts.
        updateUI();
    }
}
