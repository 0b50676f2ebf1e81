/*
 * Test helpers that drive the app under Robolectric. A static block starts BackendServer and
 * LogServer, and screens are launched through Robolectric's activity controller. waitFor polls a
 * condition while idling the main looper, so background work and the results it posts can finish.
 * follow combines waitFor and launch to take over the next activity the app starts, while backend
 * and register post straight to the backend through the app's own HTTPS helper. signIn chains
 * these from the sign-in screen through StartActivity to MainActivity; visibleTexts and screenshot
 * inspect a launched screen.
 */
package com.gallevo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallevo.activity.MainActivity;
import com.gallevo.activity.SignInLocalActivity;
import com.gallevo.activity.StartActivity;
import com.gallevo.util.AppUtils;
import com.gallevo.util.Constants;
import com.gallevo.util.cipher.Encryptor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import stubs.server.BackendServer;
import stubs.server.LogServer;

/** Runs the app as its host would: the stand-ins of stubs/ serving, the main looper turning, screens followed. */
public final class AppRun {
    static {
        // Runs when AppRun is first initialized, so every helper below finds both servers up;
        // LogServer listens on the app's remote log port.
        BackendServer.start();
        LogServer.start(Constants.REMOTE_LOG_PORT);
    }

    private AppRun() {
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // already on screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Turns the main looper until the condition holds (background tasks talk to the stand-ins meanwhile). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // A 30-second deadline; once it passes, fail throws AssertionError, which ends the loop
        // and the test.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            // Idling runs the queued main-thread tasks, such as results posted by background
            // tasks, before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The short sleep gives background threads time between idles instead of spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // waitFor declares no checked exception, so interruption is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
        // A final idle runs whatever the step that made the condition true has queued, so callers
        // see a settled looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app starts the given screen, and starts it as the system would. */
    public static <T extends Activity> T follow(Class<T> screen) {
        // A one-slot array, because the lambda can only write through an effectively final local.
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            Intent next;
            // Drains the started-activity queue; intents for other screens are taken and dropped,
            // so each call consumes everything queued before its match.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        // The found intent is replayed through launch, so the screen runs with the extras the app
        // put into it.
        return launch(screen, found[0]);
    }

    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks every ancestor, and returning here skips the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextView subclasses, so their non-empty texts are collected
        // too, in depth-first layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Calls the backend stand-in through the app's own HTTPS code; params as "key", "value", ... */
    public static Map<String, String> backend(String url, String... params) throws Exception {
        Map<String, String> body = new HashMap<>();
        // Reads the pairs two at a time; an odd count makes params[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            body.put(params[i], params[i + 1]);
        }
        // Goes through the app's HTTPS helper with method POST and the string-map type token, so
        // the answer comes back as a Map.
        return AppUtils.getHttpsURLConnectionResponse(new URL(url), body, "POST", null,
                Constants.DEFAULT_MAP_STRING_TYPE_TOKEN);
    }

    /** Registers a verified account at the backend; more create_user fields as "key", "value", ... */
    public static void register(String email, String password, String... fields) throws Exception {
        String[] params = {"email_id", email, "first_name", "Ada", "last_name", "Lovelace", "full_name", "Ada Lovelace",
                "password", Encryptor.encrypt(password), "source", "ANDROID_NATIVE"};
        backend("https://www.app-backend.example/api/mobile/android/create_user",
                Stream.concat(Arrays.stream(params), Arrays.stream(fields)).toArray(String[]::new));
        // A second call marks the email verified with the OTP that SignUpTest reads from the
        // backend, so sign-in leads to the main screen rather than to email verification.
        backend("https://www.app-backend.example/api/mobile/android/update_email_verification",
                "email_id", email, "is_email_verified", "true", "otp", SignUpTest.backendOtp(email));
    }

    /** Signs in with email and password on the app's sign-in screen; returns the main screen it leads to. */
    public static MainActivity signIn(String email, String password) {
        SignInLocalActivity signIn = launch(SignInLocalActivity.class, null);
        ((TextView) signIn.findViewById(R.id.input_login_email)).setText(email);
        ((TextView) signIn.findViewById(R.id.input_login_password)).setText(password);
        signIn.findViewById(R.id.local_login_button).performClick();
        // The sign-in first starts StartActivity; launching it lets it start MainActivity, and
        // following both in order drains the queue up to the main screen.
        follow(StartActivity.class);
        return follow(MainActivity.class);
    }

    /** Draws the screen into a PNG (needs GraphicsMode NATIVE). */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor's size is whatever Robolectric laid out; a zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        File out = new File("target", name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
