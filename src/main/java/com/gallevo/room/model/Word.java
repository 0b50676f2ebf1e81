/*
 * Room entity for a word: an id and four text fields. Room builds it through the id-only
 * constructor and fills the texts through the setters. Code can also call the setters to replace
 * the held values in place.
 */
package com.gallevo.room.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Text fields hold ciphertext as stored and plaintext after AllData.setAllWords. equals/hashCode
 * are not overridden: words are map keys compared by reference.
 */
@Entity
public class Word {
    @PrimaryKey
    private Integer id;

    private String wordName;

    private String wordMeaning;

    private String wordMnemonic;

    private String wordExample;

    /**
     * Only the id is a constructor argument, so a new Word holds null texts until its setters are
     * called.
     */
    public Word(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public String getWordName() {
        return wordName;
    }

    public void setWordName(String wordName) {
        this.wordName = wordName;
    }

    public String getWordMeaning() {
        return wordMeaning;
    }

    public void setWordMeaning(String wordMeaning) {
        this.wordMeaning = wordMeaning;
    }

    public String getWordMnemonic() {
        return wordMnemonic;
    }

    public void setWordMnemonic(String wordMnemonic) {
        this.wordMnemonic = wordMnemonic;
    }

    public String getWordExample() {
        return wordExample;
    }

    public void setWordExample(String wordExample) {
        this.wordExample = wordExample;
    }
}
