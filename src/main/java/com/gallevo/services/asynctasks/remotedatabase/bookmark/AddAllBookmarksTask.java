/*
 * Uploads a whole set of bookmarks for one user in a single fire-and-forget POST. The set is
 * serialized to JSON with Gson and sent with the user's email. The result is always 0 whether the
 * request succeeds or fails, so callers learn nothing about the outcome.
 */
package com.gallevo.services.asynctasks.remotedatabase.bookmark;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.gallevo.model.User;
import com.gallevo.room.model.Bookmark;
import com.gallevo.util.AppUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AddAllBookmarksTask extends AsyncTask<Void, Integer, Integer> {

    private User user;
    private Set<Bookmark> bookmarks;

    public AddAllBookmarksTask(User user, Set<Bookmark> bookmarks){
        this.user = user;
        this.bookmarks = bookmarks;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // A null or empty set makes no network call at all.
        if(bookmarks != null && bookmarks.size() > 0){
            sendBookmarks();
        }
        return 0;
    }

    private void sendBookmarks(){
        try{
            URL url = new URL("https://www.app-backend.example/api/mobile/app_bookmarks/add_all");
            Map<String, String> postParams = new HashMap<>();
            postParams.put("email_id", user.getEmailId());
            postParams.put("bookmarks", new Gson().toJson(bookmarks));

            // The reply is parsed as a raw Map and discarded.
            AppUtils.getHttpsURLConnectionResponse(url, postParams, "POST",
                    null, Map.class, true);
        }catch (Exception e){
            // Any failure, including a null user, which throws inside the try, ends up only
            // printed.
            e.printStackTrace();
        }
    }
}
