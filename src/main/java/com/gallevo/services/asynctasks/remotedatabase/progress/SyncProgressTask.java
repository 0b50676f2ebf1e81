/*
 * Pulls the server's progress entries for an email and merges them into local storage on a
 * background thread. The constructor keeps the set that WordSetupHelper.progresses holds as the
 * local view. For each server entry, receiveProgresses looks for the local entry with the same
 * word id. It removes that entry when the server copy is inactive and was updated after the local
 * creation time, and it adds the entry when the server copy is active. The caller only ever gets
 * 0.
 */
package com.gallevo.services.asynctasks.remotedatabase.progress;

import android.app.Application;
import android.os.AsyncTask;

import com.gallevo.model.User;
import com.gallevo.model.database.ProgressDb;
import com.gallevo.model.responses.ProgressReceiveResponse;
import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.room.model.Progress;
import com.gallevo.room.model.Word;
import com.gallevo.room.repository.ProgressRepository;
import com.gallevo.util.AppUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class SyncProgressTask extends AsyncTask<Void, Integer, Integer> {

    private String emailId;
    private Application application;
    private Set<Progress> currentProgresses;

    public SyncProgressTask(Application application, String emailId) {
        this.application = application;
        this.emailId = emailId;
        // This holds the same set object WordSetupHelper.progresses points to at construction, so
        // later changes made through that set are seen during the sync.
        this.currentProgresses = WordSetupHelper.progresses;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        this.receiveProgresses();
        return 0;
    }

    private void receiveProgresses() {
        try {
            URL url = new URL("https://www.vocab-sync.example/api/mobile/app_progresses/sync");
            Map<String, String> body = new HashMap<>();
            body.put("email_id", this.emailId);
            ProgressReceiveResponse response = AppUtils.getHttpsURLConnectionResponse(url, body, "POST", null, ProgressReceiveResponse.class, true);
            // A null reply or any status other than success leaves local data untouched; a
            // non-null reply with a null status throws, and the catch below prints it.
            if (response != null && response.getStatus().equals("success")) {
                List<ProgressDb> progressDbs = response.getProgresses();
                if (progressDbs.size() > 0) {
                    ProgressRepository progressRepository = new ProgressRepository(application);
                    for (ProgressDb progressDb : progressDbs) {
                        // Matches on word id alone, and only one local entry is used even if
                        // several share the word id.
                        Optional<Progress> progress = currentProgresses.stream().parallel().filter(aProgress -> aProgress.getWordId().equals(progressDb.getId().getWordId())).findFirst();
                        // A newer inactive server entry removes the local progress
                        if (progress.isPresent() && (progressDb.getUpdateDt().after(AppUtils.stringToTimestamp(progress.get().getCreateDt()))) && !progressDb.getActive()) {
                            // Worked case: the server has an inactive entry for word 7 whose
                            // update time is after the local entry's createDt, so word 7 is
                            // removed locally and the add branch is skipped. If the server update
                            // were older, the entry would not be removed, and since it is inactive
                            // it would not be added either.
                            WordSetupHelper.removeProgress(progressRepository, new Word(progress.get().getWordId()),new User(emailId));
                            continue;
                        }
                        // Active entries are passed to addProgress whether or not a local entry
                        // for that word already exists.
                        if (progressDb.getActive()){
                            WordSetupHelper.addProgress(progressRepository, new Word(progressDb.getId().getWordId()),new User(emailId));
                        }
                    }
                }
            }
        } catch (final Exception e) {
            // Any exception stops the loop partway; entries handled before it stay applied.
            e.printStackTrace();
        }
    }
}
