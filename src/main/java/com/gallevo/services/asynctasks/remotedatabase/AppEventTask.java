/*
 * Reports one app event to the backend as a fire-and-forget POST, and skips it entirely when
 * AppUtils.isNotAnEmulator() returns false. The context is held weakly and read only inside
 * logAppEvent. There it supplies the app version and the preferences used to log the request
 * locally before it is sent. The server's reply is discarded and doInBackground always returns 0,
 * so callers learn nothing about success.
 */
package com.gallevo.services.asynctasks.remotedatabase;

import android.content.Context;
import android.os.AsyncTask;

import com.gallevo.model.User;
import com.gallevo.util.AppUtils;
import com.gallevo.util.Constants;
import com.gallevo.util.LogUtils;
import com.gallevo.util.MySharedPreferences;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppEventTask extends AsyncTask<Void, Integer, Integer> {
    /**
     * Weak so the task does not keep an activity alive; get() may return null by the time the
     * background work runs.
     */
    private WeakReference<Context> contextRef;
    private final Logger LOG = LoggerFactory.getLogger(getClass());
    private User user;
    private String eventType;
    private String eventValue;

    public AppEventTask(Context context, User user, String eventType, String eventValue) {
        contextRef = new WeakReference<>(context);
        this.user = user;
        this.eventType = eventType;
        this.eventValue = eventValue;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... ignore) {
        if(AppUtils.isNotAnEmulator()) {
            logAppEvent();
        }
        return 0;
    }

    private void logAppEvent() {
        Context context = contextRef.get();
        try {
            URL url = new URL("https://www.app-backend.example/api/mobile/app_events");

            Map<String, String> requestParams = new HashMap<>();
            // A null user throws here; the exception is caught below and no event is sent.
            requestParams.put("email_id", user.getEmailId());
            requestParams.put("event_type", eventType);
            requestParams.put("event_value", eventValue);
            requestParams.put("app_name", "GRE_CLOUD_ANDROID_APP");
            requestParams.put("app_version", AppUtils.getVersionInfo(context));

            MySharedPreferences mySharedPreferences = MySharedPreferences.getSharedPrefs(context);
            // The local log line is written only when preferences could be obtained, but the
            // request is sent either way.
            if (mySharedPreferences != null) {
                String appVersion = mySharedPreferences.readString("app_version");
                String osVersion = mySharedPreferences.readString("os_version");

                LogUtils.logInfo(LOG, "EVENT: " + requestParams.toString(), appVersion, osVersion);
            }

            // The returned map is ignored; network or server errors end in the catch and are only
            // printed.
            AppUtils.getHttpsURLConnectionResponse(url, requestParams, "POST", null, Constants.DEFAULT_MAP_STRING_TYPE_TOKEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
