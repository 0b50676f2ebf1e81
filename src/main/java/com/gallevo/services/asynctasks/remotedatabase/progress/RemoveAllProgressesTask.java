/*
 * Asks the server, on a background thread, to delete every progress entry stored under a user's
 * email, and ignores the reply.
 */
package com.gallevo.services.asynctasks.remotedatabase.progress;

import android.os.AsyncTask;

import com.gallevo.model.User;
import com.gallevo.util.AppUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class RemoveAllProgressesTask extends AsyncTask<Void, Integer, Integer> {

    private User user;

    public RemoveAllProgressesTask(User user) {
        this.user = user;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Both the user and its email must be non-null; if either is null, nothing is sent and the
        // result is still 0.
        if (this.user != null && this.user.getEmailId() != null) {
            removeAllProgresses();
        }
        return 0;
    }

    private void removeAllProgresses() {
        try {
            URL url = new URL("https://www.vocab-sync.example/api/mobile/app_progresses/remove_all");
            Map<String, String> body = new HashMap<>();
            body.put("email_id", this.user.getEmailId());
            // Only the email is posted, so the request is scoped to the whole account rather than
            // one word; the parsed reply is thrown away.
            AppUtils.getHttpsURLConnectionResponse(url, body, "POST", null, Map.class, true);
        } catch (final Exception e) {
            // Errors are printed and dropped.
            e.printStackTrace();
        }
    }
}
