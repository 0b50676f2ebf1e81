/*
 * Uploads a user's whole set of progress entries to the server in one POST on a background thread,
 * without waiting for a result. doInBackground skips the request when the set is null or empty and
 * returns 0 in every case, so callers get no success signal.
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
import java.util.Set;

public class AddAllProgressTask extends AsyncTask<Void, Integer, Integer> {

    private User user;
    private Set<Progress> progresses;

    public AddAllProgressTask(User user, Set<Progress> progresses) {
        this.user = user;
        this.progresses = progresses;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // A null or empty set sends nothing at all.
        if (progresses != null && progresses.size() > 0) {
            sendProgresses();
        }
        return 0;
    }

    private void sendProgresses() {
        try {
            URL url = new URL("https://www.vocab-sync.example/api/mobile/app_progresses/add_all");
            Map<String, String> body = new HashMap<>();
            body.put("email_id", this.user.getEmailId());
            // Gson turns the whole set into one JSON array string, which is sent as a single value
            // in the body map beside the email.
            body.put("progresses", new Gson().toJson(this.progresses));
            AppUtils.getHttpsURLConnectionResponse(url, body, "POST", null, Map.class, true);
        } catch (final Exception e) {
            // Failures are only printed; the task result stays 0 either way.
            e.printStackTrace();
        }
    }
}
