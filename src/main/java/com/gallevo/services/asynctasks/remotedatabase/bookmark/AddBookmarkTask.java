/*
 * Sends one bookmark to the server as a JSON string under the "bookmark" key, together with the
 * user's email. The request is fire-and-forget: the reply is ignored and the task always returns
 * 0.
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

public class AddBookmarkTask extends AsyncTask<Void, Integer, Integer> {

    private User user;
    private Bookmark bookmark;

    public AddBookmarkTask(User user, Bookmark bookmark){
        this.user = user;
        this.bookmark = bookmark;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Only the bookmark is checked; a null user throws inside sendBookmark's try and is merely
        // printed.
        if(bookmark != null){
            sendBookmark();
        }
        return 0;
    }

    private void sendBookmark(){
        try{
            URL url = new URL("https://www.app-backend.example/api/mobile/app_bookmarks/add");
            Map<String, String> postParams = new HashMap<>();
            postParams.put("email_id", user.getEmailId());
            postParams.put("bookmark", new Gson().toJson(bookmark));

            // The parsed reply is dropped, so a failed add on the server is never seen by the app.
            AppUtils.getHttpsURLConnectionResponse(url, postParams, "POST",
                    null, Map.class, true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
