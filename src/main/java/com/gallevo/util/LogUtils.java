/*
 * Builds one log line from a message plus the user's email id and the app and OS versions, then
 * passes it to the given slf4j logger at error, info or debug level. The Context overloads read
 * both versions from the app's preferences through MySharedPreferences. The String overloads take
 * the versions directly and pass no user. Both paths end in the same four-part formatter.
 */
package com.gallevo.util;

import android.content.Context;

import com.gallevo.model.User;

import org.slf4j.Logger;

/**
 * Logs through the given logger, adding the user's email id and the app and OS versions. Context
 * and user may be null; the versions then come out as "null".
 */
public class LogUtils {

    public static void logError(Logger log, Context context, User user, String message, Exception e) {
        log.error(details(context, user, message), e);
    }

    /**
     * No user is passed, so the line always reads "[user: null, ...]".
     */
    public static void logError(Logger log, String message, String appVersion, String osVersion) {
        log.error(details(null, message, appVersion, osVersion));
    }

    public static void logInfo(Logger log, Context context, User user, String message) {
        log.info(details(context, user, message));
    }

    public static void logInfo(Logger log, String message, String appVersion, String osVersion) {
        log.info(details(null, message, appVersion, osVersion));
    }

    public static void logDebug(Logger log, Context context, User user, String message) {
        log.debug(details(context, user, message));
    }

    private static String details(Context context, User user, String message) {
        MySharedPreferences prefs = MySharedPreferences.getSharedPrefs(context);
        return details(user == null ? null : user.getEmailId(), message,
                prefs == null ? null : prefs.readString("app_version"),
                prefs == null ? null : prefs.readString("os_version"));
    }

    /**
     * String concatenation prints null as "null", so details(null, "boot", "1.2", null) gives
     * "boot [user: null, app: 1.2, os: null]".
     */
    private static String details(String emailId, String message, String appVersion, String osVersion) {
        return message + " [user: " + emailId + ", app: " + appVersion + ", os: " + osVersion + "]";
    }
}
