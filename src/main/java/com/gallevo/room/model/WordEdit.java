/*
 * Room entity for a user's edit of a word: an id key, four text fields, a picture as raw bytes and
 * a creation string. Objects of this type pass between WordEditRepository, which stores copies
 * with encrypted text, and AllData, which decrypts the loaded rows in place.
 */
package com.gallevo.room.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Arrays;
import java.util.Objects;

@Entity
public class WordEdit {
    /**
     * The caller supplies the key, because the annotation does not ask Room to generate it.
     */
    @PrimaryKey
    private Integer id;

    private String wordName;

    private String wordMeaning;

    private String wordMnemonic;

    private String wordExample;

    private byte[] wordPicture;

    private String createDt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public byte[] getWordPicture() {
        return wordPicture;
    }

    public void setWordPicture(byte[] wordPicture) {
        this.wordPicture = wordPicture;
    }

    public String getCreateDt() {
        return createDt;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WordEdit word = (WordEdit) o;
        return Objects.equals(wordName, word.wordName)
                && Objects.equals(wordMeaning, word.wordMeaning)
                && Objects.equals(wordMnemonic, word.wordMnemonic)
                && Objects.equals(wordExample, word.wordExample);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects always get equal hash
        // codes.
        return Objects.hash(wordName, wordMeaning, wordMnemonic, wordExample);
    }

    @Override
    public String toString() {
        // Prints the picture byte by byte through Arrays.toString, so a large picture makes a very
        // long string.
        return "WordEdit{" +
                "id=" + id +
                ", wordName='" + wordName + '\'' +
                ", wordMeaning='" + wordMeaning + '\'' +
                ", wordMnemonic='" + wordMnemonic + '\'' +
                ", wordExample='" + wordExample + '\'' +
                ", wordPicture=" + Arrays.toString(wordPicture) +
                ", createDt='" + createDt + '\'' +
                '}';
    }
}
