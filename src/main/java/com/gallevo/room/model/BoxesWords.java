/*
 * Room entity linking a box to one of its words. The pair is the primary key, and Room needs its
 * boxed key fields marked @NonNull.
 */
package com.gallevo.room.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(primaryKeys = {"boxId", "wordId"})
public class BoxesWords {
    @NonNull
    private Integer boxId;

    @NonNull
    private Integer wordId;

    public BoxesWords(@NonNull Integer boxId, @NonNull Integer wordId) {
        this.boxId = boxId;
        this.wordId = wordId;
    }

    @NonNull
    public Integer getBoxId() {
        return boxId;
    }

    @NonNull
    public Integer getWordId() {
        return wordId;
    }
}
