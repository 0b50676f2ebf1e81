/*
 * Sends analytics events, user properties and crash reports to Firebase through one shared helper.
 * Every field is static, so the context reference, the analytics handle and the current user are
 * shared by all callers, and only the first getSharedInstance call creates the helper. The stored
 * user comes from getSharedInstance or logUser, and logLoginEvent and logCrash read it later. Each
 * logging method sends data only when AppUtils.isNotAnEmulator returns true.
 */
package com.gallevo.helper;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.gallevo.model.User;
import com.gallevo.util.AppUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

public class FirebaseHelper {

    /**
     * Weak so that a finished activity can still be garbage collected while this helper lives on.
     */
    private static WeakReference<Context> contextRef;
    private static FirebaseHelper firebaseHelper;
    private static FirebaseAnalytics firebaseAnalytics;
    /**
     * The user attached to login events and crash keys; it is replaced only by a user that is not
     * null.
     */
    private static User user;

    private FirebaseHelper(AppCompatActivity activity, User user) {
        contextRef = new WeakReference<>(activity);
        FirebaseHelper.user = user;
        firebaseAnalytics = FirebaseAnalytics.getInstance(contextRef.get());
    }

    private FirebaseHelper(AppCompatActivity activity) {
        contextRef = new WeakReference<>(activity);
        firebaseAnalytics = FirebaseAnalytics.getInstance(contextRef.get());
    }

    public static FirebaseHelper getSharedInstance(AppCompatActivity activity, User user)
    {
        // A new helper is built here only when none exists yet and the user has an email; every
        // other case falls through to the one-argument overload, which returns the existing helper
        // if there is one.
        if (firebaseHelper == null && user != null && user.getEmailId() != null) {
            firebaseHelper = new FirebaseHelper(activity, user);
        } else firebaseHelper = getSharedInstance(activity);
        // The user is stored even when the helper already existed, so later login and crash logs
        // use the newest signed-in user.
        if (user != null && user.getEmailId() != null)
            FirebaseHelper.user = user;

        return firebaseHelper;
    }

    public static FirebaseHelper getSharedInstance(AppCompatActivity activity)
    {
        // The activity is used only when the helper is first built; later calls return the same
        // helper and keep its original context.
        if (firebaseHelper == null) {
            firebaseHelper = new FirebaseHelper(activity);
        }
        return firebaseHelper;
    }

    private static String getStringFromList(List<String> listOfStrings) {
        // Joins items with "<>", so ["a", "b"] gives "a<>b", while null or an empty list gives "".
        if(listOfStrings != null && listOfStrings.size() > 0) {
            return StringUtils.join(listOfStrings, "<>");
        } else {
            return "";
        }
    }

    public void logEvent(String item_id, String item_name, String description) {
        if (AppUtils.isNotAnEmulator()) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item_id);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item_name);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, description);
            // Sends the three values as one SELECT_ITEM event, using the description as the
            // content type.
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle);
        }
    }

    public void logLoginEvent() {
        if (AppUtils.isNotAnEmulator()) {
            // The timestamp uses a US locale and the New York time zone, so login_time reads the
            // same whatever the device settings.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("America/New_York"));

            Bundle bundle = new Bundle();
            // Reads the user stored earlier by getSharedInstance or logUser.
            bundle.putString("user_id", user.getEmailId());
            bundle.putString("login_time", sdf.format(new Date()));
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
        }
    }

    public void logUser(User user) {
        if (user != null && AppUtils.isNotAnEmulator()) {
            FirebaseHelper.user = user;
            // The email is used as the analytics user id, and the other profile fields become user
            // properties as strings.
            firebaseAnalytics.setUserId(user.getEmailId());
            firebaseAnalytics.setUserProperty("firstName", user.getFirstName());
            firebaseAnalytics.setUserProperty("lastName", user.getLastName());
            firebaseAnalytics.setUserProperty("fullName", user.getFullName());
            firebaseAnalytics.setUserProperty("isEnabled", String.valueOf(user.getEnabled()));
            firebaseAnalytics.setUserProperty("type", user.getType());
            firebaseAnalytics.setUserProperty("proTypes", getStringFromList(user.getProTypes()));
            firebaseAnalytics.setUserProperty("roles", getStringFromList(user.getRoles()));
        }
    }

    public void logCrash(Exception e) {
        // Crash keys are set only when a user is known, but the exception below is still recorded
        // without them.
        if (user != null && AppUtils.isNotAnEmulator()) {
            FirebaseCrashlytics.getInstance().setUserId(user.getEmailId());
            FirebaseCrashlytics.getInstance().setCustomKey("firstName", user.getFirstName());
            FirebaseCrashlytics.getInstance().setCustomKey("lastName", user.getLastName());
            FirebaseCrashlytics.getInstance().setCustomKey("fullName", user.getFullName());
            // Unboxing getEnabled requires it to return a non-null Boolean.
            FirebaseCrashlytics.getInstance().setCustomKey("isEnabled", user.getEnabled().booleanValue());
            FirebaseCrashlytics.getInstance().setCustomKey("type", user.getType());
            FirebaseCrashlytics.getInstance().setCustomKey("proTypes", getStringFromList(user.getProTypes()));
            FirebaseCrashlytics.getInstance().setCustomKey("roles", getStringFromList(user.getRoles()));
        }

        if (AppUtils.isNotAnEmulator()) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
