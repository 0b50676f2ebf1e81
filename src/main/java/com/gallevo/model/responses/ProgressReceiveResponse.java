/*
 * Progress download reply: a status and a list of ProgressDb rows. Each getter returns null for a
 * field left unset.
 */
package com.gallevo.model.responses;

import com.gallevo.model.database.ProgressDb;

import java.util.List;

public class ProgressReceiveResponse {
    private String status;
    private List<ProgressDb> progresses;

    public String getStatus() {
        return status;
    }

    public List<ProgressDb> getProgresses() {
        return progresses;
    }
}
