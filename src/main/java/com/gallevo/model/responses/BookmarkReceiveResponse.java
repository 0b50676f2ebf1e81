/*
 * Bookmark download reply: a status and a list of BookmarkDb rows. Each getter returns null for a
 * field left unset.
 */
package com.gallevo.model.responses;

import com.gallevo.model.database.BookmarkDb;

import java.util.List;

public class BookmarkReceiveResponse {
    private String status;
    private List<BookmarkDb> bookmarks;

    public String getStatus() {
        return status;
    }

    public List<BookmarkDb> getBookmarks() {
        return bookmarks;
    }
}
