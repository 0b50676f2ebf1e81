/*
 * Shared constants: a Gson type for Map<String, String>, the server time zone with a date format
 * bound to it, and the host and port values for backend and remote log connections.
 */
package com.gallevo.util;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class Constants {
    /**
     * The anonymous TypeToken subclass keeps the generic type despite erasure, so Gson can read
     * JSON into a Map<String, String>.
     */
    public static final Type DEFAULT_MAP_STRING_TYPE_TOKEN = new TypeToken<Map<String, String>>() {
    }.getType();

    public static final TimeZone GALLEVO_SERVER_TIMEZONE = TimeZone.getTimeZone("America/New_York");

    /**
     * Format of the trial dates the backend sends, in the server's time zone. SimpleDateFormat is
     * not thread-safe.
     */
    public static final SimpleDateFormat trialDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    static {
        // Static initializers run in textual order, so this runs after the format exists and gives
        // it the New York zone.
        trialDateFormat.setTimeZone(GALLEVO_SERVER_TIMEZONE);
    }

    public static final String BACKEND_HOST = "www.app-backend.example";

    public static final String REMOTE_LOG_HOST = "www.app-backend.example";

    public static final int REMOTE_LOG_PORT = 4560;
}
