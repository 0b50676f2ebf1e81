/*
 * Uploads one word edit for a user to the server on a background thread. Gson turns the edit into
 * a single string value sent beside the email. The reply is parsed as a Map and dropped, and the
 * task returns 0.
 */
package com.gallevo.services.asynctasks.remotedatabase.word_edit;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.gallevo.model.User;
import com.gallevo.room.model.WordEdit;
import com.gallevo.util.AppUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class SaveWordEditTask extends AsyncTask<Void, Integer, Integer> {

    private User user;
    private WordEdit wordEdit;

    public SaveWordEditTask(User user, WordEdit wordEdit) {
        this.user = user;
        this.wordEdit = wordEdit;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // A null edit sends nothing; the user is not checked, and a null user ends in a printed
        // exception.
        if (wordEdit != null) {
            sendEditedWord();
        }
        return 0;
    }

    private void sendEditedWord() {
        try {
            URL url = new URL("https://www.vocab-sync.example/api/mobile/word_edit/save");
            Map<String, String> body = new HashMap<>();
            body.put("email_id", this.user.getEmailId());
            // The edit object is sent whole as JSON, so every field Gson includes goes to the
            // server in this one value.
            body.put("word_edit", new Gson().toJson(this.wordEdit));
            AppUtils.getHttpsURLConnectionResponse(url, body, "POST", null, Map.class, true);
        } catch (final Exception e) {
            // Errors are printed only; callers learn nothing of a failure.
            e.printStackTrace();
        }
    }
}
