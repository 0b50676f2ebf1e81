/*
 * Checks remote logging end to end. A Google sign-in is simulated by delivering an account through
 * the activity result. After it, log lines must reach LogServer, and analytics and crash calls
 * must appear in Robolectric's captured log under the tag checked here. A second step shows that
 * logging still works after the start screen is destroyed, on screens opened before that.
 */
package com.gallevo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.gallevo.activity.MainActivity;
import com.gallevo.activity.SignInSocialActivity;
import com.gallevo.activity.StartActivity;
import com.gallevo.activity.generic.BoxListActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import stubs.server.LogServer;

/** Log lines reach the log server, analytics and crash calls the Firebase stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoteLogTest {

    private static boolean firebase(String text) {
        // Each call is seen as a captured log entry under this tag and is matched by substring.
        return ShadowLog.getLogsForTag("FirebaseStandIn").stream().anyMatch(item -> item.msg.contains(text));
    }

    private static boolean received(String text) {
        return LogServer.lines().stream().anyMatch(line -> line.contains(text));
    }

    private static void tapRow(Activity screen, int list) {
        // Idles the main looper so the list lays out its rows, since the first view holder is not
        // available before layout.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void logLinesReachLogServerAndCallsReachFirebase() {
        AppRun.waitFor("the stand-ins", () -> true); // AppRun's static block starts them before the logger connects
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        SignInSocialActivity hub = AppRun.follow(SignInSocialActivity.class);
        hub.findViewById(R.id.google_login_button).performClick();
        // Takes the sign-in intent the button started, so a result can be delivered back to the
        // screen that asked for it.
        IntentForResult request = shadowOf(hub).getNextStartedActivityForResult();
        // the photo is missing at the service: its download fails
        shadowOf(hub).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(
                GoogleSignInAccount.EXTRA_ACCOUNT, new GoogleSignInAccount("ada@example.com", "Ada", "Byron",
                        "Ada Byron", Uri.parse("https://www.service.example/missing.png"))));
        AppRun.follow(StartActivity.class);
        MainActivity main = AppRun.follow(MainActivity.class);
        // The expected line carries the user and app context that the logger appends.
        AppRun.waitFor("log line", () -> received("User logged in :: ada@example.com [user: ada@example.com, app: 1.0,"));
        // Crash reporting records the exception from the failed photo download. The user id and
        // login event are checked after that record arrives.
        AppRun.waitFor("crash record", () -> firebase("crashlytics recordException"));
        assertTrue(firebase("setUserId ada@example.com"));
        assertTrue(firebase("logEvent login"));
        assertTrue(firebase("crashlytics setUserId ada@example.com"));

        // the system destroys the finished start screen; the screens loaded before it log on
        tapRow(main, R.id.word_set_list_view);
        BoxListActivity boxes = AppRun.follow(BoxListActivity.class);
        // Tearing down the controller runs pause, stop and destroy in the order the system would.
        // The tap that follows must still produce an event line.
        start.pause().stop().destroy();
        tapRow(boxes, R.id.box_list_view);
        AppRun.waitFor("box event line", () -> received("event_type=box_click_event"));
    }
}
