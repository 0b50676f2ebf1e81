/*
 * Room entity for a word set. active is stored as an integer, and WordsetDao lists only rows where
 * it is 1. Room builds it through the three-argument constructor.
 */
package com.gallevo.room.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Wordset {
    @PrimaryKey
    private Integer id;

    private String name;

    private boolean active;

    public Wordset(Integer id, String name, boolean active) {
        this.id = id;
        this.name = name;
        this.active = active;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }
}
