package com.gallevo.room.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * Equal by word id alone, so a fresh bean with a new timestamp finds the stored one in a set.
 */
@Entity
public class Progress {
    @PrimaryKey
    private Integer wordId;

    private String createDt;

    public Progress(Integer wordId, String createDt) {
        this.wordId = wordId;
        this.createDt = createDt;
    }

    public Integer getWordId() {
        return wordId;
    }

    public String getCreateDt() {
        return createDt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(wordId, ((Progress) o).wordId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(wordId);
    }
}
