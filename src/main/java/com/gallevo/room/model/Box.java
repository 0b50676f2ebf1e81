/*
 * Room entity for a box: its id, the word set it belongs to, its name and a word count. The count
 * is stored with the row, not counted from BoxesWords. Room builds it through the four-argument
 * constructor.
 */
package com.gallevo.room.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Box {
    @PrimaryKey
    private Integer id;

    private Integer wordsetId;

    private String name;

    private int wordCount;

    public Box(Integer id, Integer wordsetId, String name, int wordCount) {
        this.id = id;
        this.wordsetId = wordsetId;
        this.name = name;
        this.wordCount = wordCount;
    }

    public Integer getId() {
        return id;
    }

    public Integer getWordsetId() {
        return wordsetId;
    }

    public String getName() {
        return name;
    }

    public int getWordCount() {
        return wordCount;
    }
}
