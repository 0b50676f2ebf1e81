/*
 * Fetches app parameters and usage stats from the backend in the background, caches them in shared
 * preferences and returns the merged parameters to a listener. doInBackground first settles a
 * country code, taken from the cached "country_code_from_api" value or else from an IP lookup, and
 * stores it. It then posts that code with the app name, version and user email to get parameters,
 * and finally fetches stats that go only to preferences. The helpers doInBackground calls turn
 * their own failures into an empty map rather than throwing.
 */
package com.gallevo.services.asynctasks.remotedatabase;

import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.gallevo.listener.OnAppParamsTaskCompleted;
import com.gallevo.model.User;
import com.gallevo.util.AppUtils;
import com.gallevo.util.Constants;
import com.gallevo.util.LogUtils;
import com.gallevo.util.MySharedPreferences;

import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppParamsTask extends AsyncTask<Void, Integer, Map<String, String>> {
    /**
     * Static, so every instance shares it and each new task replaces it; the helpers read it for
     * the version info and error logs.
     */
    private static WeakReference<Context> contextRef;
    private final Logger LOG = LoggerFactory.getLogger(getClass());
    private User user;
    private OnAppParamsTaskCompleted listener;
    private MySharedPreferences mySharedPreferences;

    public AppParamsTask(AppCompatActivity activity, OnAppParamsTaskCompleted listener, User user) {
        contextRef = new WeakReference<>(activity);
        this.listener = listener;
        this.mySharedPreferences = MySharedPreferences.getSharedPrefs(contextRef.get());
        this.user = user;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Map<String, String> doInBackground(Void... ignore) {
        Map<String, String> locationData = new HashMap<>();
        Map<String, String> resultMap = new HashMap<>();
        Map<String, String> appParams;
        Map<String, String> appStats;

        // A cached code of non-zero length skips the network lookup; a missing or zero-length one
        // triggers it.
        if (mySharedPreferences.readString("country_code_from_api") != null && mySharedPreferences.readString("country_code_from_api").length() != 0) {
            locationData.put("country_code", mySharedPreferences.readString("country_code_from_api"));
        } else {
            locationData = getLocationDataFromIpData();
        }

        // A failed lookup gives no country code: nothing is stored, and none is sent.
        if (locationData.get("country_code") != null) {
            mySharedPreferences.writeString("country_code_from_api", String.valueOf(locationData.get("country_code")));
        }

        // A null code is passed when the lookup failed, and getAppParams then omits the
        // country_code parameter.
        appParams = getAppParams(locationData.get("country_code"), user);

        // The two trial flags are stored as booleans and everything else as strings.
        // Boolean.parseBoolean maps only a case-insensitive "true" to true, so a value such as
        // "yes" is stored as false.
        Iterator it = appParams.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            if (String.valueOf(pair.getKey()).equalsIgnoreCase("is_trial_ended") || String.valueOf(pair.getKey()).equalsIgnoreCase("is_trial_started")) {
                mySharedPreferences.writeBoolean(String.valueOf(pair.getKey()), Boolean.parseBoolean(String.valueOf(pair.getValue())));
            } else {
                mySharedPreferences.writeString(String.valueOf(pair.getKey()), String.valueOf(pair.getValue()));
            }
        }

        // appParams is added second, so a country_code key returned by the server overrides the
        // one from the lookup.
        resultMap.putAll(locationData);
        resultMap.putAll(appParams);

        // Stats are written to preferences only and never appear in the returned map.
        appStats = this.getAppStats();
        it = appStats.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            // Each stat value is parsed as a long and stored with US digit grouping, e.g.
            // "1234567" becomes "1,234,567"; the value must be an integer string for Long.valueOf
            // to accept it.
            mySharedPreferences.writeString(String.valueOf(pair.getKey()), NumberFormat.getNumberInstance(Locale.US).format(Long.valueOf(pair.getValue().toString())));
        }

        return resultMap;
    }

    @Deprecated
    private Map<String, String> getLocationDataFromIpStack() {
        Context context = contextRef.get();
        Map<String, String> resultMap = new HashMap<>();

        try {
            URL url = new URL("http://api.ipstack.com/check?access_key=YOUR_IPSTACK_ACCESS_KEY&fields=country_code");
            resultMap = AppUtils.getHttpsURLConnectionResponse(url, new HashMap<>(), "GET", null, Constants.DEFAULT_MAP_STRING_TYPE_TOKEN);
        } catch (SocketTimeoutException | UnknownHostException se) {
            resultMap.put("country_code", "IN");
        } catch (Exception e) {
            LogUtils.logError(LOG, context, user,"Error occurred while getting location data from IP Stack.", e);
        }

        return resultMap;
    }

    /**
     * A timeout or unknown host clears the map, and any other error is logged with the map left
     * empty, so in both cases callers see no country_code key.
     */
    private Map<String, String> getLocationDataFromIpData() {
        Context context = contextRef.get();
        Map<String, String> resultMap = new HashMap<>();

        try {
            URL url = new URL("https://api.ipdata.co/?api-key=YOUR_IPDATA_API_KEY&fields=country_code");
            resultMap = AppUtils.getHttpsURLConnectionResponse(url, new HashMap<>(), "GET", null, Constants.DEFAULT_MAP_STRING_TYPE_TOKEN, true);
        } catch (SocketTimeoutException | UnknownHostException se) {
            resultMap.clear();
        } catch (Exception e) {
            LogUtils.logError(LOG, context, user,"Error occurred while getting location data from IP Data.", e);
        }

        return resultMap;
    }

    /**
     * A null user sends a null email_id value. Any failure is logged and yields an empty map, from
     * which doInBackground then stores nothing.
     */
    private Map<String, String> getAppParams(String countryCode, User user) {
        Context context = contextRef.get();
        Map<String, String> resultMap = new HashMap<>();

        try {
            URL url = new URL("https://www.app-backend.example/api/mobile/app_params");
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("app_name", "GRE_CLOUD_ANDROID_APP");
            if (countryCode != null) requestParams.put("country_code", countryCode);
            requestParams.put("app_version", AppUtils.getVersionInfo(context));
            requestParams.put("email_id", user != null ? user.getEmailId() : null);

            resultMap = (Map<String, String>) AppUtils.getHttpsURLConnectionResponse(url, requestParams, "POST", null, Constants.DEFAULT_MAP_STRING_TYPE_TOKEN, true);
        } catch (Exception e) {
            LogUtils.logError(LOG, context, user,"Error occurred while getting app params.", e);
        }

        return resultMap;
    }

    /**
     * Both catch branches clear the map, but only the general one logs, so timeouts and unknown
     * hosts pass silently.
     */
    private Map<String, String> getAppStats() {
        Context context = contextRef.get();
        Map<String, String> resultMap = new HashMap<>();

        try {
            URL url = new URL("https://www.app-backend.example/stats");
            resultMap = AppUtils.getHttpsURLConnectionResponse(url, new HashMap<>(), "GET", null, Constants.DEFAULT_MAP_STRING_TYPE_TOKEN, true);
        } catch (SocketTimeoutException | UnknownHostException se) {
            resultMap.clear();
        } catch (Exception e) {
            resultMap.clear();
            LogUtils.logError(LOG, context, user,"Error occurred while getting app stats.", e);
        }

        return resultMap;
    }

    /**
     * Delivers the merged location and parameter map on the main thread.
     */
    @Override
    protected void onPostExecute(Map<String, String> resultMap) {
        super.onPostExecute(resultMap);

        listener.onAppParamsCompleted(resultMap);
    }
}
