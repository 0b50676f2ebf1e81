/*
 * Asks the server, on a background thread, to revert a user's edit of one word; it posts the email
 * and the word id and ignores the reply.
 */
package com.gallevo.services.asynctasks.remotedatabase.word_edit;

import android.os.AsyncTask;

import com.gallevo.model.User;
import com.gallevo.util.AppUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class RevertWordEditTask extends AsyncTask<Void, Integer, Integer> {

    private User user;
    private Integer wordId;

    public RevertWordEditTask(User user, Integer wordId) {
        this.user = user;
        this.wordId = wordId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // No null check guards this call; a null user or word id throws inside the try and is only
        // printed.
        this.revertEditedWord();
        return 0;
    }

    private void revertEditedWord() {
        try {
            URL url = new URL("https://www.vocab-sync.example/api/mobile/word_edit/revert");
            Map<String, String> body = new HashMap<>();
            body.put("email_id", this.user.getEmailId());
            // The Integer id is sent as its decimal string, e.g. 42 becomes "42".
            body.put("word_id", wordId.toString());
            AppUtils.getHttpsURLConnectionResponse(url, body, "POST", null, Map.class, true);
        } catch (final Exception e) {
            // Errors are printed only, and the result is 0 whether or not the revert reached the
            // server.
            e.printStackTrace();
        }
    }
}
