/*
 * Asks the server to delete one progress entry for a user on a background thread. It sends the
 * entry as Gson JSON together with the email and ignores the reply.
 */
package com.gallevo.services.asynctasks.remotedatabase.progress;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.gallevo.model.User;
import com.gallevo.room.model.Progress;
import com.gallevo.util.AppUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class RemoveProgressTask extends AsyncTask<Void, Integer, Integer> {

    private User user;
    private Progress progress;

    public RemoveProgressTask(User user, Progress progress) {
        this.user = user;
        this.progress = progress;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Only the entry is checked for null; the user is read inside the try, so a null user ends
        // in a printed exception rather than a crash.
        if (this.progress != null) {
            removeProgress();
        }
        return 0;
    }

    private void removeProgress() {
        try {
            URL url = new URL("https://www.vocab-sync.example/api/mobile/app_progresses/remove");
            Map<String, String> body = new HashMap<>();
            body.put("email_id", this.user.getEmailId());
            // The entry is turned into JSON exactly as AddProgressTask does it, so the same object
            // can be posted to add and later to remove.
            body.put("progress", new Gson().toJson(this.progress));
            AppUtils.getHttpsURLConnectionResponse(url, body, "POST", null, Map.class, true);
        } catch (final Exception e) {
            // Failures are printed only; the result stays 0.
            e.printStackTrace();
        }
    }
}
