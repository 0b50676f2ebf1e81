/*
 * Same shape as BookmarkDb: a user-word key, an active flag and an update time, exposed only
 * through getters.
 */
package com.gallevo.model.database;

import java.util.Date;

public class ProgressDb {
    private UserWordId id;
    private Boolean active;
    private Date updateDt;

    public UserWordId getId() {
        return id;
    }

    public Boolean getActive() {
        return active;
    }

    public Date getUpdateDt() {
        return updateDt;
    }
}
