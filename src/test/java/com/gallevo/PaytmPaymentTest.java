/*
 * Tests the Paytm payment screen that a signed-in account registered in India reaches after its
 * trial. It covers the shown prices, the coupon checks made locally and at the backend, and the
 * pay flow. Two more tests launch the screen directly, one for the empty token callback and one
 * for field validation. The trial test shifts the backend clock forward, and the clock is put back
 * after every test.
 */
package com.gallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.gallevo.activity.PaymentPayTmActivity;
import com.gallevo.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;
import java.util.HashMap;

import stubs.server.BackendServer;

/** Paying with Paytm, with a coupon, on the payment screen an ended trial in India leads to. */
@RunWith(RobolectricTestRunner.class)
public class PaytmPaymentTest {
    @After
    public void resetBackend() {
        // BackendServer.clock is static, so an offset set by one test would otherwise carry into
        // every later test.
        BackendServer.clock = Clock.systemUTC();
    }

    private static EditText field(PaymentPayTmActivity screen, int id) {
        return screen.findViewById(id);
    }

    private static String text(PaymentPayTmActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void click(PaymentPayTmActivity screen, int id) {
        screen.findViewById(id).performClick();
        // The button is off while a request runs. For clicks that stop at validation the button
        // stays on, so the wait ends at once.
        AppRun.waitFor("button back on", () -> screen.findViewById(id).isEnabled());
    }

    @Test
    public void couponLowersThePriceAndPayingAnswersTheBackendsMessage() throws Exception {
        // The trailing key and value pair registers the account with the country code IN.
        AppRun.register("paytm@example.com", "secret1", "country_code", "IN");
        // Moves the backend clock eight days ahead so the new account's trial is over by sign-in,
        // and sign-in then leads to this payment screen.
        BackendServer.clock = Clock.offset(Clock.systemUTC(), Duration.ofDays(8));
        AppRun.signIn("paytm@example.com", "secret1");
        PaymentPayTmActivity screen = AppRun.follow(PaymentPayTmActivity.class);
        // The list price and the sale price are both shown before any coupon is applied.
        assertEquals("\u20b9 349.00", text(screen, R.id.text_total_amount));
        assertEquals("\u20b9 249.00", text(screen, R.id.text_total_sale_amount));
        assertEquals("Ada Lovelace", text(screen, R.id.input_full_name));
        assertEquals("paytm@example.com", text(screen, R.id.input_email));

        // Four characters fall short of the six-character minimum, so the field error appears
        // without asking the backend.
        field(screen, R.id.coupon_code_paytm).setText("GREP");
        click(screen, R.id.btn_coupon_apply);
        assertEquals("at least 6 characters", field(screen, R.id.coupon_code_paytm).getError());
        // A code that is long enough passes the local check and clears the error. The backend then
        // refuses it with a toast.
        field(screen, R.id.coupon_code_paytm).setText("NOSUCHCODE");
        click(screen, R.id.btn_coupon_apply);
        assertNull(field(screen, R.id.coupon_code_paytm).getError());
        assertEquals("Invalid coupon code.", ShadowToast.getTextOfLatestToast());
        // A valid coupon lowers the sale price from 249.00 to 199.00.
        field(screen, R.id.coupon_code_paytm).setText("GREPREP");
        click(screen, R.id.btn_coupon_apply);
        assertEquals("\u20b9 199.00", text(screen, R.id.text_total_sale_amount));

        field(screen, R.id.input_mobile).setText("9876543210");
        click(screen, R.id.btn_pay);
        // The test ends when the backend's own message arrives as a toast.
        AppRun.waitFor("payment answer", () -> "Payment was not completed.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A token request that brought nothing back (the task's answer to a failed request) lets the user pay again. */
    @Test
    public void noTokenTurnsPayBackOn() {
        PaymentPayTmActivity screen = AppRun.launch(PaymentPayTmActivity.class,
                new Intent().putExtra("unpaid_user", new User("token@example.com")));
        screen.findViewById(R.id.btn_pay).setEnabled(false);
        // An empty map stands for a token request that brought nothing back.
        screen.onPayTmTokenTaskCompleted(new HashMap<>());
        assertTrue(screen.findViewById(R.id.btn_pay).isEnabled());
        assertEquals("Cannot connect to GRE Cloud server. Please try again!", ShadowToast.getTextOfLatestToast());
    }

    /** Each field gets its own error and nothing is sent. */
    @Test
    public void eachFieldShowsItsError() {
        PaymentPayTmActivity screen = AppRun.launch(PaymentPayTmActivity.class,
                new Intent().putExtra("unpaid_user", new User("not-an-email")));
        field(screen, R.id.input_full_name).setText("Al");
        // A two-letter name and a five-digit mobile number are both too short.
        field(screen, R.id.input_mobile).setText("98765");
        click(screen, R.id.btn_pay);
        assertEquals("at least 3 characters", field(screen, R.id.input_full_name).getError());
        assertEquals("enter a valid email address", field(screen, R.id.input_email).getError());
        assertEquals("Enter Valid Mobile Number", field(screen, R.id.input_mobile).getError());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
