package com.gallevo.model.display;

import com.gallevo.room.model.Word;

/**
 * A word as shown in a word list row.
 */
public class WordListWord {
    private final Word word;

    public WordListWord(Word word) {
        this.word = word;
    }

    public Word getWord() {
        return word;
    }
}
