/*
 * Holds one snapshot of every table list that the word view model combines. Each field is set on
 * its own as its source emits, so a field stays null until its setter runs. The word and word-edit
 * setters decrypt on the way in: they rewrite four text fields of each element in place and then
 * keep that same list, so callers see the decrypted values in their own objects too. Bookmarks and
 * progress are kept as sets and the rest as lists.
 */
package com.gallevo.room.model;

import com.gallevo.util.cipher.Decryptor;

import java.util.List;
import java.util.Set;

public class AllData {
    private List<Box> allBoxes;
    private List<Word> allWords;
    private List<Wordset> allWordsets;
    private List<WordsetsWords> allWordsetsWords;
    private Set<Bookmark> bookmarks;
    private List<BoxesWords> boxesWords;
    private Set<Progress> progresses;
    private List<WordEdit> wordEdits;

    public AllData() {
    }

    public List<Wordset> getAllWordsets() {
        return allWordsets;
    }

    public void setAllWordsets(List<Wordset> allWordsets) {
        this.allWordsets = allWordsets;
    }

    public List<Box> getAllBoxes() {
        return allBoxes;
    }

    public void setAllBoxes(List<Box> allBoxes) {
        this.allBoxes = allBoxes;
    }

    public List<Word> getAllWords() {
        return allWords;
    }

    /**
     * Precondition: the elements must still hold the stored form of name, meaning, mnemonic and
     * example, because each field goes through Decryptor once per call. A null list throws
     * NullPointerException at forEach before the field changes.
     */
    public void setAllWords(List<Word> allWords) {
        // Decrypt the encrypted fields in words
        allWords.forEach(w -> {
            w.setWordName(Decryptor.decrypt(w.getWordName()));
            w.setWordMeaning(Decryptor.decrypt(w.getWordMeaning()));
            w.setWordMnemonic(Decryptor.decrypt(w.getWordMnemonic()));
            w.setWordExample(Decryptor.decrypt(w.getWordExample()));
        });
        this.allWords = allWords;
    }

    public List<WordsetsWords> getAllWordsetsWords() {
        return allWordsetsWords;
    }

    public void setAllWordsetsWords(List<WordsetsWords> allWordsetsWords) {
        this.allWordsetsWords = allWordsetsWords;
    }

    public List<BoxesWords> getBoxesWords() {
        return boxesWords;
    }

    public void setBoxesWords(List<BoxesWords> boxesWords) {
        this.boxesWords = boxesWords;
    }

    public Set<Bookmark> getBookmarks() {
        return bookmarks;
    }

    public void setBookmarks(Set<Bookmark> bookmarks) {
        this.bookmarks = bookmarks;
    }

    public Set<Progress> getProgresses() {
        return progresses;
    }

    public void setProgresses(Set<Progress> progresses) {
        this.progresses = progresses;
    }

    public List<WordEdit> getWordEdits() {
        return wordEdits;
    }

    /**
     * Applies the same in-place decryption as setAllWords to the four text fields of each word
     * edit; the picture and date pass through unchanged.
     */
    public void setWordEdits(List<WordEdit> wordEdits) {
        // Decrypt the encrypted fields in wordEdits
        wordEdits.forEach(w -> {
            w.setWordName(Decryptor.decrypt(w.getWordName()));
            w.setWordMeaning(Decryptor.decrypt(w.getWordMeaning()));
            w.setWordMnemonic(Decryptor.decrypt(w.getWordMnemonic()));
            w.setWordExample(Decryptor.decrypt(w.getWordExample()));
        });
        this.wordEdits = wordEdits;
    }
}
