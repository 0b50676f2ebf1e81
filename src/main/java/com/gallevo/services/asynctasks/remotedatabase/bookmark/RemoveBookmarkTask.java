/*
 * Sends a single bookmark, serialized with Gson, to the server's removal endpoint along with the
 * user's email. It does not touch local storage, it ignores the reply, and it always returns 0.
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

public class RemoveBookmarkTask extends AsyncTask<Void, Integer, Integer> {

    private User user;
    private Bookmark bookmark;

    public RemoveBookmarkTask(User user, Bookmark bookmark){
        this.user = user;
        this.bookmark = bookmark;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // A null bookmark skips the request; a null user is not checked and fails inside the try.
        if(bookmark != null){
            removeBookmark();
        }
        return 0;
    }

    private void removeBookmark(){
        try{
            URL url = new URL("https://www.app-backend.example/api/mobile/app_bookmarks/remove");
            Map<String, String> postParams = new HashMap<>();
            postParams.put("email_id", user.getEmailId());
            postParams.put("bookmark", new Gson().toJson(bookmark));

            // Failures surface only as a printed stack trace, so local and remote state can drift
            // apart silently.
            AppUtils.getHttpsURLConnectionResponse(url, postParams, "POST",
                    null, Map.class, true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
