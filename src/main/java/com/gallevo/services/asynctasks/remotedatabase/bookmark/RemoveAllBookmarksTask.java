/*
 * Asks the server to drop every bookmark of one user, identified only by email. The request is
 * fire-and-forget: the reply is ignored, errors are printed, and the result is always 0.
 */
package com.gallevo.services.asynctasks.remotedatabase.bookmark;

import android.os.AsyncTask;

import com.gallevo.model.User;
import com.gallevo.util.AppUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class RemoveAllBookmarksTask extends AsyncTask<Void, Integer, Integer> {

    private User user;

    public RemoveAllBookmarksTask(User user){
        this.user = user;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Both the user and the email must be non-null, so a task built without an email sends
        // nothing.
        if(user != null && user.getEmailId() != null){
            removeAllBookmarks();
        }
        return 0;
    }

    private void removeAllBookmarks(){
        try{
            URL url = new URL("https://www.app-backend.example/api/mobile/app_bookmarks/remove_all");
            Map<String, String> postParams = new HashMap<>();
            postParams.put("email_id", user.getEmailId());

            // Nothing local is cleared here; only the request is sent.
            AppUtils.getHttpsURLConnectionResponse(url, postParams, "POST",
                    null, Map.class, true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
