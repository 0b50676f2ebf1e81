/*
 * Room entity linking a word to a word set. The (wordId, wordsetId) pair is the primary key, so a
 * word can belong to several sets but only once to each.
 */
package com.gallevo.room.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(primaryKeys = {"wordId", "wordsetId"})
public class WordsetsWords {
    @NonNull
    private Integer wordId;

    @NonNull
    private Integer wordsetId;

    public WordsetsWords(@NonNull Integer wordId, @NonNull Integer wordsetId) {
        this.wordId = wordId;
        this.wordsetId = wordsetId;
    }

    @NonNull
    public Integer getWordId() {
        return wordId;
    }

    @NonNull
    public Integer getWordsetId() {
        return wordsetId;
    }
}
