/*
 * Wraps a Wordset for the main screen and works out its counts on every call from
 * WordSetupHelper's static maps, keyed by word set id, and its shared progressIds set. The numbers
 * therefore follow whatever those maps hold at call time.
 */
package com.gallevo.model.display;

import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.room.model.Wordset;

import java.util.Collections;
import java.util.List;

/**
 * A word set as shown on the main screen, with its box, word and progressed word counts.
 */
public class MainMenuWordSet {
    private final Wordset wordSet;

    public MainMenuWordSet(Wordset wordSet) {
        this.wordSet = wordSet;
    }

    public Wordset getWordSet() {
        return wordSet;
    }

    public int getDisplayBoxesCount() {
        return idsOf(WordSetupHelper.getWordsetIdAndBoxIds().get(wordSet.getId())).size();
    }

    public int getDisplayTotalWordCount() {
        return idsOf(WordSetupHelper.getWordsetIdAndWordIds().get(wordSet.getId())).size();
    }

    /**
     * Counts the set's words that have progress. For example, word ids [1, 2, 3] with progressIds
     * holding 2 and 9 give 1.
     */
    public int getDisplayTotalProgressCount() {
        int count = 0;
        for (Integer wordId : idsOf(WordSetupHelper.getWordsetIdAndWordIds().get(wordSet.getId()))) {
            if (WordSetupHelper.progressIds.contains(wordId)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Turns a missing map entry into an empty list, so a set with no entry counts 0 instead of
     * throwing.
     */
    private static List<Integer> idsOf(List<Integer> ids) {
        return ids != null ? ids : Collections.emptyList();
    }
}
