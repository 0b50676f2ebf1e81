/*
 * Drives the social sign-in hub under Robolectric by clicking its buttons and answering the login
 * request it starts with a result Intent carrying a Google account or a Facebook access token. A
 * successful answer is followed through StartActivity to MainActivity. The test then asks the
 * backend, through AppRun, for the stored user and reads the app's preferences. Cancelled answers,
 * and answers whose token has no email, must end in the retry toast. The annotation fixes the
 * order of the cases to name order, a_ to e_.
 */
package com.gallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.gallevo.activity.MainActivity;
import com.gallevo.activity.SignInLocalActivity;
import com.gallevo.activity.SignInSocialActivity;
import com.gallevo.activity.SignUpActivity;
import com.gallevo.activity.StartActivity;
import com.gallevo.util.MySharedPreferences;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** The sign-in hub and the sign-ins through the Google and Facebook stand-ins. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SocialSignInTest {
    /**
     * Base of the backend paths the tests call directly; the user lookup and the bookmark add are
     * appended to it.
     */
    private static final String BACKEND = "https://www.app-backend.example/api/mobile/";

    /**
     * Launches the hub directly rather than through StartActivity, with null as AppRun.launch's
     * second argument.
     */
    private static SignInSocialActivity hub() {
        return AppRun.launch(SignInSocialActivity.class, null);
    }

    /**
     * Casts the found view to TextView, so an id that names another kind of view throws
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next start recorded by the activity's shadow. Each call consumes one recorded
     * start, so a second call sees the start after it.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Signs in through the stand-in answering the login request; returns the main screen it leads to. */
    private static MainActivity answer(SignInSocialActivity hub, int requestCode, Intent data) {
        // The hub's first startActivityForResult must be the login request with the expected code.
        // Delivering RESULT_OK with the data then reaches the hub's onActivityResult, and the hub
        // leads to StartActivity and then to MainActivity, in that order.
        IntentForResult request = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        shadowOf(hub).receiveResult(request.intent, Activity.RESULT_OK, data);
        AppRun.follow(StartActivity.class);
        return AppRun.follow(MainActivity.class);
    }

    /**
     * Looks up the backend account by email and source and returns the reply's fields, such as
     * status, full_name, source and photo_url, as a map.
     */
    private static Map<String, String> backendUser(String email, String source) throws Exception {
        return AppRun.backend(BACKEND + "android/get_login_user", "email_id", email, "source", source);
    }

    @Test
    public void a_hubShowsVersionStatsAndWays() throws Exception {
        // The hub launched directly, before this case registers anyone, shows no "users" label.
        assertFalse(AppRun.visibleTexts(hub()).contains("users"));
        // Two registrations and two bookmark adds give the expected counts below, 2 users and 2
        // bookmarks. The progress entry goes to the second host.
        AppRun.register("hub1@example.com", "secret1");
        AppRun.register("hub2@example.com", "secret2");
        AppRun.backend(BACKEND + "app_bookmarks/add", "email_id", "hub1@example.com", "bookmark", "{\"wordId\":1}");
        AppRun.backend(BACKEND + "app_bookmarks/add", "email_id", "hub2@example.com", "bookmark", "{\"wordId\":2}");
        AppRun.backend("https://www.vocab-sync.example/api/mobile/app_progresses/add", "email_id", "hub2@example.com",
                "progress", "{\"wordId\":3}");
        // Coming through StartActivity, the hub shows the version and counts that start-up loaded.
        AppRun.launch(StartActivity.class, null);
        SignInSocialActivity hub = AppRun.follow(SignInSocialActivity.class);
        assertEquals("1.0", text(hub, R.id.sign_in_text_version));
        assertEquals("2", text(hub, R.id.total_user_number));
        assertEquals("3", text(hub, R.id.total_word_number));
        assertEquals("2", text(hub, R.id.total_bookmark_number));
        assertTrue(AppRun.visibleTexts(hub).containsAll(Arrays.asList("users", "words", "bookmarks")));

        hub.findViewById(R.id.local_login_with_email_button).performClick();
        assertEquals(SignInLocalActivity.class.getName(), next(hub));
        // A fresh hub is launched so the sign-up link is checked on its own start record.
        hub = hub();
        hub.findViewById(R.id.link_signup).performClick();
        assertEquals(SignUpActivity.class.getName(), next(hub));
    }

    @Test
    public void b_googleSignInRegistersAndOpensMainScreen() throws Exception {
        SignInSocialActivity hub = hub();
        hub.findViewById(R.id.google_login_button).performClick();
        // The account rides under GoogleSignInAccount.EXTRA_ACCOUNT, and the Google button's
        // request must carry code 9001.
        MainActivity main = answer(hub, 9001, new Intent().putExtra(GoogleSignInAccount.EXTRA_ACCOUNT,
                new GoogleSignInAccount("grace@example.com", "Grace", "Hopper", "Grace Hopper",
                        Uri.parse("https://www.service.example/photo/grace.png"))));
        // The word sets load after the main screen opens, so this waits until its visible texts
        // include "Words: 12".
        AppRun.waitFor("word sets", () -> String.join(" ", AppRun.visibleTexts(main)).contains("Words: 12"));

        // The source value separates this Google registration from a Facebook one for the same
        // kind of lookup.
        Map<String, String> account = backendUser("grace@example.com", "ANDROID_GOOGLE");
        assertEquals("success", account.get("status"));
        assertEquals("Grace Hopper", account.get("full_name"));
        assertEquals("ANDROID_GOOGLE", account.get("source"));
        // Sign-in leaves the Google flag, the Google email and the remote-registration flag in the
        // app's preferences.
        MySharedPreferences prefs = MySharedPreferences.getSharedPrefs(main);
        assertTrue(prefs.readBoolean("google_is_user_logged_in", false));
        assertEquals("grace@example.com", prefs.readString("google_email_id"));
        assertTrue(prefs.readBoolean("is_user_remote_registered", false));
    }

    @Test
    public void c_cancelledGoogleSignInAsksToRetry() {
        SignInSocialActivity hub = hub();
        hub.findViewById(R.id.google_login_button).performClick();
        IntentForResult request = shadowOf(hub).getNextStartedActivityForResult();
        // A cancelled result carries no data Intent.
        shadowOf(hub).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Sign-in interrupted. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void d_facebookSignInRegistersAndOpensMainScreen() throws Exception {
        SignInSocialActivity hub = hub();
        hub.findViewById(R.id.fb_login_button).performClick();
        // The token rides under AccessToken.EXTRA_TOKEN, and the Facebook button's request must
        // carry code 64206.
        MainActivity main = answer(hub, 64206, new Intent().putExtra(AccessToken.EXTRA_TOKEN,
                new AccessToken("4711", "Alan Mathison Turing", "alan@example.com")));
        AppRun.waitFor("word sets", () -> String.join(" ", AppRun.visibleTexts(main)).contains("Words: 12"));

        Map<String, String> account = backendUser("alan@example.com", "ANDROID_FACEBOOK");
        assertEquals("success", account.get("status"));
        assertEquals("Alan Mathison Turing", account.get("full_name"));
        // The photo URL is built from the token's first argument, 4711, giving
        // graph.facebook.com/4711/picture?type=normal.
        assertEquals("https://graph.facebook.com/4711/picture?type=normal", account.get("photo_url"));
        MySharedPreferences prefs = MySharedPreferences.getSharedPrefs(main);
        assertEquals("alan@example.com", prefs.readString("facebook_email_id"));
    }

    @Test
    public void e_facebookProfileWithoutEmailAsksToRetry() {
        SignInSocialActivity hub = hub();
        hub.findViewById(R.id.fb_login_button).performClick();
        IntentForResult request = shadowOf(hub).getNextStartedActivityForResult();
        // The token's third argument, the one that d_ gives an email, is null here.
        shadowOf(hub).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(AccessToken.EXTRA_TOKEN,
                new AccessToken("4712", "Alonzo Church", null)));
        // The email check ends in a toast that is not there when receiveResult returns, so this
        // waits for any toast before comparing its text.
        AppRun.waitFor("message", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Sign-in interrupted. Please try again.", ShadowToast.getTextOfLatestToast());
    }
}
