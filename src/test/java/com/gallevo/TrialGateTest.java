/*
 * Tests that the main screen sends a user whose trial has ended unpaid to a payment screen. It
 * moves BackendServer's static clock and swaps its static billing predicate, and restores both
 * after each test because they are shared. assertPaymentFor follows to the expected payment
 * screen, checks the user passed in the "unpaid_user" extra and checks that the main screen is
 * finishing. afterStartedTasks lets the cases that expect no redirect wait until earlier tasks
 * have reported.
 */
package com.gallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.AsyncTask;

import com.gallevo.activity.MainActivity;
import com.gallevo.activity.PaymentBraintreeActivity;
import com.gallevo.activity.PaymentPayTmActivity;
import com.gallevo.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.Duration;

import stubs.server.BackendServer;

/** The main screen sends a user whose trial ended unpaid to payment, once the backend's record is in. */
@RunWith(RobolectricTestRunner.class)
public class TrialGateTest {
    /**
     * The static clock and billingPaid would otherwise carry one test's settings into the next.
     */
    @After
    public void resetBackend() {
        BackendServer.clock = Clock.systemUTC();
        BackendServer.billingPaid = params -> false;
    }

    /**
     * Offsets the backend clock from current UTC time. For example, Duration.ofDays(8) makes an
     * account registered a moment ago look eight days old.
     */
    private static void moveBackendClock(Duration by) {
        BackendServer.clock = Clock.offset(Clock.systemUTC(), by);
    }

    /** Waits until the tasks started so far (the main screen's GetUserTask among them) have reported. */
    private static void afterStartedTasks() {
        // A one-element array lets the anonymous task set a flag that the lambda can read, since
        // captured locals must be effectively final.
        boolean[] done = {false};
        // AsyncTask.execute runs tasks one after another, so this empty task's onPostExecute comes
        // after the background work of every task executed before it.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... ignore) {
                return null;
            }

            @Override
            protected void onPostExecute(Void ignore) {
                done[0] = true;
            }
        }.execute();
        AppRun.waitFor("started tasks", () -> done[0]);
    }

    private static void assertPaymentFor(String email, Class<? extends Activity> screen, MainActivity main) {
        // Following the payment screen works only if the main screen started it.
        Activity payment = AppRun.follow(screen);
        assertEquals(email, ((User) payment.getIntent().getParcelableExtra("unpaid_user")).getEmailId());
        assertTrue(main.isFinishing());
    }

    @Test
    public void endedUnpaidTrialLeadsToCardPayment() throws Exception {
        AppRun.register("ended@example.com", "secret1");
        // Eight days after registration by the backend's clock, the trial counts as ended.
        moveBackendClock(Duration.ofDays(8));
        assertPaymentFor("ended@example.com", PaymentBraintreeActivity.class,
                AppRun.signIn("ended@example.com", "secret1"));
    }

    @Test
    public void inIndiaTheEndedTrialLeadsToPaytm() throws Exception {
        // The extra "country_code", "IN" pair at registration makes the ended trial lead to the
        // second payment screen instead of the card screen.
        AppRun.register("in@example.com", "secret1", "country_code", "IN");
        moveBackendClock(Duration.ofDays(8));
        assertPaymentFor("in@example.com", PaymentPayTmActivity.class, AppRun.signIn("in@example.com", "secret1"));
    }

    @Test
    public void runningOrPaidTrialKeepsTheMainScreen() throws Exception {
        AppRun.register("running@example.com", "secret1");
        MainActivity main = AppRun.signIn("running@example.com", "secret1");
        // Waits until the main screen's user check has reported before asserting that nothing
        // redirected.
        afterStartedTasks();
        assertFalse(main.isFinishing());

        AppRun.register("paid@example.com", "secret1");
        // The billing predicate now reports paid, and the charge call records a payment for this
        // account before its clock moves eight days on.
        BackendServer.billingPaid = params -> true;
        AppRun.backend("https://www.service.example/api/charge/braintree/transaction", "email_id", "paid@example.com",
                "payment_method_nonce", "tokencc_paid");
        moveBackendClock(Duration.ofDays(8));
        main = AppRun.signIn("paid@example.com", "secret1");
        afterStartedTasks();
        assertFalse(main.isFinishing());
    }

    /** The app checks the trial's end date against its own clock too, whatever the backend says. */
    @Test
    public void trialEndDatePassedOnTheDeviceEndsTheTrial() throws Exception {
        // Registering with the backend clock eight days back dates the account into the past, so
        // its trial end date has already passed by the device's clock.
        moveBackendClock(Duration.ofDays(-8));
        AppRun.register("device-clock@example.com", "secret1");
        assertPaymentFor("device-clock@example.com", PaymentBraintreeActivity.class,
                AppRun.signIn("device-clock@example.com", "secret1"));
    }
}
