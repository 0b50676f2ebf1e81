/*
 * Robolectric tests of the email-and-password sign-in screen. A verified account reaches the main
 * screen, and field errors stop the request. A wrong password shows the backend's message, an
 * unverified account goes to email verification, and a kill-switch preference brings up a
 * Discontinued dialog. submit fills in the form and clicks without waiting, leaving callers to
 * wait or follow.
 */
package com.gallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.gallevo.activity.SignInLocalActivity;
import com.gallevo.activity.VerifyEmailActivity;
import com.gallevo.util.cipher.Encryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign in with email and password. */
@RunWith(RobolectricTestRunner.class)
public class LocalSignInTest {

    static SignInLocalActivity submit(String email, String password) {
        SignInLocalActivity screen = AppRun.launch(SignInLocalActivity.class, null);
        ((TextView) screen.findViewById(R.id.input_login_email)).setText(email);
        ((TextView) screen.findViewById(R.id.input_login_password)).setText(password);
        screen.findViewById(R.id.local_login_button).performClick();
        return screen;
    }

    private static CharSequence error(SignInLocalActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getError();
    }

    static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An absent or dismissed dialog yields null, so a waitFor on the title keeps polling until
        // the titled dialog is up.
        TextView title = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    @Test
    public void signsInAVerifiedAccountToTheMainScreen() throws Exception {
        AppRun.register("local@example.com", "secret1");
        // The main screen's visible texts include the first word set's title once the word data
        // has loaded.
        assertTrue(AppRun.visibleTexts(AppRun.signIn("local@example.com", "secret1")).toString()
                .contains("Barrons 333 High Freq"));
    }

    @Test
    public void fieldErrorsStopTheSignIn() {
        SignInLocalActivity screen = submit("not-an-email", "abc");
        assertEquals("Enter a valid email address", String.valueOf(error(screen, R.id.input_login_email)));
        assertEquals("Password should be more than 4 characters",
                String.valueOf(error(screen, R.id.input_login_password)));
        // The button is still enabled, so no request was started.
        assertTrue(screen.findViewById(R.id.local_login_button).isEnabled());

        // A valid email clears that field's error even though the short password still blocks the
        // request.
        screen = submit("ok@example.com", "abc");
        assertNull(error(screen, R.id.input_login_email));
        assertTrue(screen.findViewById(R.id.local_login_button).isEnabled());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() throws Exception {
        AppRun.register("wrongpw@example.com", "secret1");
        SignInLocalActivity screen = submit("wrongpw@example.com", "secret2");
        // The login button comes back only once the backend has answered, so it serves as the wait
        // condition.
        AppRun.waitFor("login answer", () -> screen.findViewById(R.id.local_login_button).isEnabled());
        assertEquals("Invalid email or password.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unverifiedAccountGoesToVerifyEmail() throws Exception {
        // create_user alone, without update_email_verification, leaves the account unverified.
        AppRun.backend("https://www.app-backend.example/api/mobile/android/create_user", "email_id",
                "unverified@example.com", "first_name", "Ada", "password",
                Encryptor.encrypt("secret1"), "source", "ANDROID_NATIVE");
        submit("unverified@example.com", "secret1");
        VerifyEmailActivity verify = AppRun.follow(VerifyEmailActivity.class);
        assertTrue(AppRun.visibleTexts(verify).toString().contains("unverified@example.com"));
    }

    @Test
    public void killSwitchShowsDiscontinued() throws Exception {
        AppRun.register("killed@example.com", "secret1");
        // Writes is_app_killed into the same preferences file that MySharedPreferences wraps;
        // commit is synchronous, so the value is stored before submit runs.
        RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getString(R.string.global_prefs_name), Context.MODE_PRIVATE)
                .edit().putString("is_app_killed", "true").commit();
        SignInLocalActivity screen = submit("killed@example.com", "secret1");
        AppRun.waitFor("Discontinued", () -> "Discontinued".equals(dialogTitle()));
        // The sign-in screen stays open beneath the dialog instead of finishing.
        assertFalse(screen.isFinishing());
    }
}
