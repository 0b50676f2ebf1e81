/*
 * Utility class for user display names, blocking dialogs, device and version strings, HTTPS form
 * requests whose JSON replies Gson parses, server-time-zone date strings, and clearing stored
 * login state. Each of the two request paths has a retrying form that calls its single-attempt
 * form up to three times. The map-returning path pairs with convertURLResponseToObject, which
 * turns a parsed map into a typed object. Date formatting and parsing share one pattern and the
 * server time zone from Constants, so strings written by getFormattedDateTime parse back with
 * stringToTimestamp.
 */
package com.gallevo.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gallevo.model.User;
import com.gallevo.room.helper.WordSetupHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.apache.commons.lang3.StringUtils;

public class AppUtils {
    /**
     * Picks a greeting name by trying, in order, a non-empty first name, the first word of a full
     * name containing a space, the last name, then the whole full name, each capitalized. With a
     * null user or all fields empty it returns "there!". For example, a user with no first name
     * and full name "jane doe" yields "Jane".
     */
    public static String getUserName(User user) {
        // When isNotAnEmulator reports an emulator, a fixed name is returned before the user is
        // looked at.
        if (!isNotAnEmulator())
            return "Alex";

        if (user != null && user.getFirstName() != null && !user.getFirstName().equals(""))
            return StringUtils.capitalize(user.getFirstName());
        else if (user != null && user.getFullName() != null && !user.getFullName().equals("") && user.getFullName().contains(" "))
            return StringUtils.capitalize(user.getFullName().split(" ")[0]);
        else if (user != null && user.getLastName() != null && !user.getLastName().equals(""))
            return StringUtils.capitalize(user.getLastName());
        else if (user != null && user.getFullName() != null && !user.getFullName().equals(""))
            return StringUtils.capitalize(user.getFullName());
        else
            return "there!";
    }

    /**
     * Uses the same fallback idea with the full name tried first and no word splitting, so "jane
     * doe" yields "Jane doe", because capitalize changes only the first character.
     */
    public static String getFullName(User user) {
        if (user != null && user.getFullName() != null && !user.getFullName().equals(""))
            return StringUtils.capitalize(user.getFullName());
        else if (user != null && user.getFirstName() != null && !user.getFirstName().equals(""))
            return StringUtils.capitalize(user.getFirstName());
        else if (user != null && user.getLastName() != null && !user.getLastName().equals(""))
            return StringUtils.capitalize(user.getLastName());
        // Reached with a null user or when all three name fields are null or empty.
        return "Hello";
    }

    /**
     * Returns the text before the first space; a null argument throws NullPointerException. A
     * leading space, as in " ann", gives an empty string because split keeps the leading empty
     * element.
     */
    public static String getFirstName(String fullName) {
        if (fullName.contains(" "))
            return fullName.split(" ")[0];
        return fullName;
    }

    /**
     * Returns only the second space-separated token, so "ann marie lee" gives "marie". "ann "
     * gives "" because split drops trailing empty strings and leaves one element.
     */
    public static String getLastName(String fullName) {
        if (fullName.contains(" ") && fullName.split(" ").length > 1)
            return fullName.split(" ")[1];
        return "";
    }

    /**
     * The context must be an AppCompatActivity, or the cast in the OK handler throws
     * ClassCastException. Because the dialog is not cancelable, OK is the only way out, and it
     * finishes the activity and removes its task.
     */
    public static void showKilledAlert(Context context) {
        new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle("Discontinued")
                .setMessage("GRE Cloud is discontinued. \n\nPlease visit www.vocabapp.example for more details.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ((AppCompatActivity) context).finishAndRemoveTask())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show();
    }

    /**
     * Same blocking dialog and exit path as showKilledAlert, with a different title and message.
     */
    public static void showDisabledAlert(Context context) {
        new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle("Violation Detected!")
                .setMessage("You have violated fair usage policy. \n\nPlease write to support@vocabapp.example for more details.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ((AppCompatActivity) context).finishAndRemoveTask())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show();
    }

    public static Toast getToast(Context context, String message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    /**
     * Returns the app's versionName, or an empty string when the package lookup throws
     * NameNotFoundException.
     */
    public static String getVersionInfo(Context context) {
        StringBuilder versionString = new StringBuilder();
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionString.append(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionString.toString();
    }

    /**
     * Builds "Android : <release>" and then, for each public field of Build.VERSION_CODES whose
     * int value equals the running SDK_INT, appends " : <field name> : SDK=<value>". If several
     * names share that value, all of them are appended.
     */
    public static String getAndroidDetails() {
        StringBuilder builder = new StringBuilder();
        builder.append("Android : ").append(Build.VERSION.RELEASE);

        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            int fieldValue = -1;

            try {
                // The fields are static, so the instance passed to getInt is ignored. A field that
                // cannot be read as an int leaves fieldValue at -1, which no SDK_INT matches.
                fieldValue = field.getInt(new Object());
            } catch (IllegalArgumentException | IllegalAccessException | NullPointerException e) {
                e.printStackTrace();
            }

            if (fieldValue == Build.VERSION.SDK_INT) {
                builder.append(" : ").append(fieldName).append(" : ").append("SDK=").append(fieldValue);
            }
        }
        return builder.toString();
    }

    /**
     * Treats the literal text "null", in any letter case, as empty, along with null and "".
     */
    public static boolean isNonEmpty(String str) {
        return str != null && str.length() > 0 && !str.equalsIgnoreCase("null");
    }

    public static boolean isEmpty(String str) {
        return !isNonEmpty(str);
    }

    /**
     * Counts any build whose fingerprint contains "generic" anywhere as an emulator.
     */
    public static boolean isNotAnEmulator() {
        return !Build.FINGERPRINT.contains("generic");
    }

    public static Map<String, Object> getHttpsURLConnectionResponseObject(
            URL url, Map<String, String> urlParameters, String method, String authSignatureParam,
            boolean retry) throws Exception {

        int retryCount = 0;
        Map<String, Object> resultMap;
        // Makes at most three attempts and repeats only while the parsed map is empty and retry is
        // true. An exception from an attempt ends the loop and propagates at once. A reply of "{}"
        // also counts as empty and is retried.
        do {
            resultMap = getHttpsURLConnectionResponseObject(url, urlParameters, method, authSignatureParam);
            retryCount++;
        }
        while (resultMap.size() == 0 && retry && retryCount < 3);

        return resultMap;
    }

    /**
     * Performs one request: parameters are joined into a form body, the body is sent only for
     * POST, and the reply body is parsed into a map of String to Object. An empty body yields an
     * empty map.
     */
    public static Map<String, Object> getHttpsURLConnectionResponseObject(
            URL url, Map<String, String> urlParameters, String method, String authSignatureParam)
            throws Exception {
        Map<String, Object> map = new HashMap<>();

        StringBuilder postData = new StringBuilder();
        // Keys and values are appended as given, in the map's iteration order, so {a=1, b=2}
        // becomes "a=1&b=2".
        for (Map.Entry<String, String> param : urlParameters.entrySet()) {
            if (postData.length() != 0) postData.append('&');
            postData.append(param.getKey());
            postData.append('=');
            postData.append(param.getValue());
        }
        byte[] postDataBytes = postData.toString().getBytes(StandardCharsets.UTF_8);

        SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault();

        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();

        connection.setSSLSocketFactory(factory);
        connection.setRequestMethod(method);
        // The connect timeout is 60 seconds and the read timeout is 600 seconds, that is, ten
        // minutes.
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(600000);

        if (null != authSignatureParam && authSignatureParam.length() > 0)
            connection.setRequestProperty("Authorization", authSignatureParam);

        // The method comparison is case sensitive, so only exactly "POST" sends the body with its
        // form content type and byte length.
        if (method.equals("POST")) {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Content-Length", String.valueOf(postDataBytes.length));
            connection.setDoOutput(true);
            connection.getOutputStream().write(postDataBytes);
        }

        // HttpsURLConnection throws IOException here for status 400 and above, so HTTP errors
        // reach the caller as exceptions rather than empty maps. The reader is closed and the
        // connection released either way.
        StringBuilder sb = new StringBuilder();
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            // Reads one char at a time until the stream returns -1.
            for (int c; (c = in.read()) >= 0; ) {
                sb.append((char) c);
            }
        } finally {
            connection.disconnect();
        }

        String result = sb.toString();

        // Gson stores JSON numbers in the Object-valued map as Double, so callers that need
        // integer fields go through convertURLResponseToObject or cast from Double.
        if (!result.equals("")) {
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            map = gson.fromJson(sb.toString(), type);
        }

        return map;
    }

    /**
     * Typed counterpart of the map retry: it makes up to three attempts while the result is null
     * and retry is true, and exceptions propagate without a retry.
     */
    public static <T> T getHttpsURLConnectionResponse(
            URL url, Map<String, String> urlParameters, String method, String authSignatureParam,
            java.lang.reflect.Type type, boolean retry)
            throws Exception {

        int retryCount = 0;
        T resultObject;
        do {
            resultObject = getHttpsURLConnectionResponse(url, urlParameters, method, authSignatureParam, type);
            retryCount++;
        }
        while (resultObject == null && retry && retryCount < 3);

        return resultObject;
    }

    /**
     * Sends the same request as the map form, but Gson parses the body straight into the given
     * type. An empty body returns null, which the retrying overload treats as a failed attempt.
     * The request steps repeat those of the map version, so a change to headers or timeouts has to
     * be made in both.
     */
    public static <T> T getHttpsURLConnectionResponse(
            URL url, Map<String, String> urlParameters, String method, String authSignatureParam,
            java.lang.reflect.Type type)
            throws Exception {

        StringBuilder postData = new StringBuilder();
        for (Map.Entry<String, String> param : urlParameters.entrySet()) {
            if (postData.length() != 0) postData.append('&');
            postData.append(param.getKey());
            postData.append('=');
            postData.append(param.getValue());
        }
        byte[] postDataBytes = postData.toString().getBytes(StandardCharsets.UTF_8);

        SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault();

        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();

        connection.setSSLSocketFactory(factory);
        connection.setRequestMethod(method);
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(600000);

        if (null != authSignatureParam && authSignatureParam.length() > 0)
            connection.setRequestProperty("Authorization", authSignatureParam);

        if (method.equals("POST")) {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Content-Length", String.valueOf(postDataBytes.length));
            connection.setDoOutput(true);
            connection.getOutputStream().write(postDataBytes);
        }

        StringBuilder sb = new StringBuilder();
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            for (int c; (c = in.read()) >= 0; ) {
                sb.append((char) c);
            }
        } finally {
            connection.disconnect();
        }

        // Stays null when the body is empty.
        T object = null;
        if (!sb.toString().equals("")) {
            Gson gson = new Gson();
            object = gson.fromJson(sb.toString(), type);
        }

        return object;
    }


    /**
     * Converts the map to a JSON tree and back into the target class, so Double values from the
     * map parse into int or long fields of that class.
     */
    public static <T> T convertURLResponseToObject(
            Map<String, Object> urlResponseObject, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(urlResponseObject), type);
    }

    public static Timestamp stringToTimestamp(String str) throws ParseException {
        // The string is parsed in the server's time zone, in which getFormattedDateTime writes it,
        // and must match this pattern, or ParseException is thrown.
        DateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.US
        );
        formatter.setTimeZone(Constants.GALLEVO_SERVER_TIMEZONE);
        Date parsedDate = formatter.parse(str);
        if (parsedDate == null)
            parsedDate = new Date();
        return new Timestamp(parsedDate.getTime());
    }

    /**
     * Writes the current instant in the server time zone, using the pattern that stringToTimestamp
     * parses.
     */
    public static String getFormattedDateTime() {
        // Get current date time
        java.util.Date now = Calendar.getInstance().getTime();

        DateFormat formatter;
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        // Format in the server's timezone
        if (!TimeZone.getDefault().getID().equals(Constants.GALLEVO_SERVER_TIMEZONE.getID()))
            formatter.setTimeZone(Constants.GALLEVO_SERVER_TIMEZONE);

        // When the device's default zone already has the server zone's ID, the formatter keeps its
        // default zone, so the output is in server time in both cases.
        return formatter.format(now);
    }

    /**
     * Logs the user out locally. It clears the two static word maps held by WordSetupHelper and
     * resets the registration flag. For each of the three sign-in key prefixes it writes false to
     * the logged-in flag and null to the first name, last name, full name and email keys.
     */
    public static void emptySharedPrefs(MySharedPreferences sharedPrefs) {
        WordSetupHelper.allWordsMapById.clear();
        WordSetupHelper.allWordMapByName.clear();
        sharedPrefs.writeBoolean("is_user_remote_registered", false);
        sharedPrefs.writeBoolean("local_is_user_logged_in", false);
        sharedPrefs.writeString("local_first_name", null);
        sharedPrefs.writeString("local_last_name", null);
        sharedPrefs.writeString("local_full_name", null);
        sharedPrefs.writeString("local_email_id", null);
        sharedPrefs.writeBoolean("google_is_user_logged_in", false);
        sharedPrefs.writeString("google_first_name", null);
        sharedPrefs.writeString("google_last_name", null);
        sharedPrefs.writeString("google_full_name", null);
        sharedPrefs.writeString("google_email_id", null);
        sharedPrefs.writeBoolean("facebook_is_user_logged_in", false);
        sharedPrefs.writeString("facebook_first_name", null);
        sharedPrefs.writeString("facebook_last_name", null);
        sharedPrefs.writeString("facebook_full_name", null);
        sharedPrefs.writeString("facebook_email_id", null);
    }

    /**
     * Maps the eight ids 1000001 through 1000008 to display labels. Any other id, including 0 or a
     * negative one, gives "N.A.".
     */
    public static String getWordSetName(int id) {
        String option;

        switch (id) {
            case 1000001:
                option = "Barrons 333 High Freq";
                break;
            case 1000002:
                option = "Barrons 800 High Freq";
                break;
            case 1000003:
                option = "Kaplan 900 Wordlist";
                break;
            case 1000004:
                option = "Magoosh 983 Wordlist";
                break;
            case 1000005:
                option = "Manhattan 1000 Wordlist";
                break;
            case 1000006:
                option = "Barrons 3500 Wordlist";
                break;
            case 1000007:
                option = "PowerScore 700 Repeat Offenders";
                break;
            case 1000008:
                option = "TOEFL 400 High Freq";
                break;
            default:
                option = "N.A.";
        }

        return option;
    }
}
