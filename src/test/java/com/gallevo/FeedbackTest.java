/*
 * Robolectric test that signs in a registered account and opens feedback from the main menu. Blank
 * messages are refused with a toast. A real message is sent, which disables the send button and
 * leads back to the main screen. System.out is captured around the send, because BackendServer
 * prints each message it receives, and the test matches the exact text the app built.
 */
package com.gallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.gallevo.activity.FeedbackActivity;
import com.gallevo.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Feedback from the main screen's menu reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void feedbackIsSentAndLeadsBackToTheMainScreen() throws Exception {
        AppRun.register("feedback@example.com", "secret1");
        MainActivity main = AppRun.signIn("feedback@example.com", "secret1");
        shadowOf(main).clickMenuItem(R.id.action_feedback);
        FeedbackActivity screen = AppRun.follow(FeedbackActivity.class);
        assertEquals("Ada Lovelace", ((TextView) screen.findViewById(R.id.input_feedback_name)).getText().toString());
        TextView message = screen.findViewById(R.id.input_feedback_message);
        // Both the empty string and whitespace containing a newline count as blank.
        for (String blank : new String[] {"", "  \n "}) {
            message.setText(blank);
            screen.findViewById(R.id.feedback_send).performClick();
            assertEquals("Please enter message!", ShadowToast.getTextOfLatestToast());
        }

        // the backend stand-in prints each message it receives
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes each println land in the buffer as soon as it is printed.
        System.setOut(new PrintStream(printed, true));
        try {
            message.setText("  More word sets, please.  ");
            screen.findViewById(R.id.feedback_send).performClick();
            assertFalse(screen.findViewById(R.id.feedback_send).isEnabled());
            AppRun.follow(MainActivity.class);
        } finally {
            // Restored in finally, so a failing follow cannot leave System.out captured for later
            // tests.
            System.setOut(out);
        }
        assertEquals("Feedback sent successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // The surrounding spaces of the typed message are gone, and the version part is matched
        // loosely with v\S+.
        assertTrue(printed.toString(), printed.toString().matches("(?s).*\\[backend] feedback from feedback@example\\.com: "
                + "Ada Lovelace<br/><br/>feedback@example\\.com<br/><br/>Version: v\\S+ <br/><br/>More word sets, please\\.\n.*"));
    }
}
