package com.gallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.gallevo.activity.MainActivity;
import com.gallevo.activity.SignInSocialActivity;
import com.gallevo.activity.StartActivity;
import com.gallevo.util.MySharedPreferences;
import com.gallevo.util.cipher.Decryptor;
import com.gallevo.util.cipher.Encryptor;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/**
 * The start of the app, and the cipher of its word texts. The first two cases run before AppRun starts the stand-ins: nothing, then
 * a server that is not the backend, on port 443.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

    /**
     * Pumps the main looper and sleeps 20 ms each round, for up to 500 rounds (about 10 s plus
     * idle time), so results posted from background work reach the UI. The final assert fails the
     * test if the condition never became true.
     */
    private static void turnUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void a_noConnectionGivesToast() throws Exception {
        // With nothing reachable, start-up must report the missing connection with a toast.
        Robolectric.buildActivity(StartActivity.class).setup();
        turnUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Connect to the internet and try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void b_backendErrorGivesSnackbarWithRetry() throws Exception {
        // try-with-resources closes the socket at the end of the case, which makes the pending
        // accept throw so the thread returns.
        try (ServerSocket notTheBackend = new ServerSocket(443)) {
            Thread refuser = new Thread(() -> {
                while (true) {
                    try {
                        // Closes each accepted connection at once, so start-up reaches a server
                        // but never gets a reply from it.
                        notTheBackend.accept().close();
                    } catch (Exception e) {
                        return;
                    }
                }
            });
            // A daemon thread still blocked in accept does not keep the JVM running.
            refuser.setDaemon(true);
            refuser.start();
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            // The snackbar's view ids exist only once the snackbar is shown, so a non-null action
            // view means it appeared.
            turnUntil(() -> start.findViewById(R.id.snackbar_action) != null);
            assertEquals("Error communicating with servers!",
                    ((TextView) start.findViewById(R.id.snackbar_text)).getText().toString());
            Button retry = start.findViewById(R.id.snackbar_action);
            assertEquals("RETRY", retry.getText().toString());
            // RETRY finishes this screen and starts a new StartActivity rather than retrying in
            // place.
            retry.performClick();
            assertTrue(start.isFinishing());
            assertEquals(StartActivity.class.getName(),
                    shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void c_newUserReachesSignInHubWithParamsStored() {
        StartActivity start = AppRun.launch(StartActivity.class, null);
        // The start screen shows the app version "1.0".
        assertTrue(AppRun.visibleTexts(start).contains("1.0"));
        AppRun.follow(SignInSocialActivity.class);
        // Start-up stores the backend's parameters in preferences, with the user total kept as a
        // string.
        MySharedPreferences prefs = MySharedPreferences.getSharedPrefs(start);
        assertEquals("https://www.app-backend.example/terms", prefs.readString("gre_cloud_android_terms_url"));
        assertEquals("US", prefs.readString("country_code_from_api"));
        assertEquals("0", prefs.readString("userTotal"));
    }

    @Test
    public void d_signedInUserReachesMainScreenWithWords() throws Exception {
        // With an account registered and signed in, start-up skips the hub and goes to the main
        // screen.
        AppRun.register("start@example.com", "secret1");
        AppRun.signIn("start@example.com", "secret1");
        AppRun.launch(StartActivity.class, null);
        MainActivity main = AppRun.follow(MainActivity.class);
        AppRun.waitFor("word sets", () -> String.join(" ", AppRun.visibleTexts(main)).contains("Words: 12"));
    }

    @Test
    public void e_cipherRoundTripsLongTextsAndPassesNull() {
        // The text has non-ASCII characters and is long enough that its encrypted form is split
        // into lines joined by CRLF, and decryption must still recover it exactly.
        String meaning = "capricious: given to sudden and unaccountable changes of mood or behaviour — naïve, café";
        String encrypted = Encryptor.encrypt(meaning);
        assertTrue(encrypted.contains("\r\n"));
        assertEquals(meaning, Decryptor.decrypt(encrypted));
        assertEquals("secret1", Decryptor.decrypt(Encryptor.encrypt("secret1")));
        // null passes through both directions unchanged.
        assertNull(Encryptor.encrypt(null));
        assertNull(Decryptor.decrypt(null));
    }
}
