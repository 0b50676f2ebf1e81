package com.gallevo.model.database;

/**
 * Composite key of a synced bookmark or progress entry: the user's email id and the word id.
 */
public class UserWordId {
    private String emailId;
    private Integer wordId;

    public Integer getWordId() {
        return wordId;
    }
}
