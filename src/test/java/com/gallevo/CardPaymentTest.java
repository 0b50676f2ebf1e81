/*
 * Robolectric tests of the card payment screen. They cover a full payment after an ended trial, a
 * refused card, per-field validation errors and the live formatting done by the card number and
 * expiry watchers. A screen is reached either by signing in while BackendServer's clock is shifted
 * past the trial, or by launching it directly with an unpaid_user extra. Payment answers are read
 * from the latest alert dialog that is not a progress dialog, once the main looper has run the
 * background tasks.
 */
package com.gallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallevo.activity.PaymentBraintreeActivity;
import com.gallevo.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Clock;
import java.time.Duration;

import stubs.server.BackendServer;

/** Paying by card on the payment screen an ended trial leads to. */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {
    @After
    public void resetBackend() {
        // BackendServer.clock is static, so without this reset one test's eight-day shift would
        // carry into later tests.
        BackendServer.clock = Clock.systemUTC();
    }

    private static EditText field(PaymentBraintreeActivity screen, int id) {
        // The generic findViewById infers EditText; a view of another type at that id would throw
        // ClassCastException.
        return screen.findViewById(id);
    }

    private static String text(PaymentBraintreeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(EditText field, String keys) {
        // Appending one character at a time fires the watchers once per key, as typing does,
        // unlike a single setText.
        for (char key : keys.toCharArray()) {
            field.append(String.valueOf(key));
        }
    }

    private static void deleteLast(EditText field) {
        // Removing the last character is an edit with after < count, which the expiry watcher
        // records as deleting.
        field.getText().delete(field.length() - 1, field.length());
    }

    @Test
    public void cardPaymentGoesThroughTokenAndTransaction() throws Exception {
        AppRun.register("card@example.com", "secret1");
        // Moves the backend's clock eight days past registration, so the account counts as past
        // its trial and sign-in leads to the payment screen.
        BackendServer.clock = Clock.offset(Clock.systemUTC(), Duration.ofDays(8));
        AppRun.signIn("card@example.com", "secret1");
        PaymentBraintreeActivity screen = AppRun.follow(PaymentBraintreeActivity.class);
        TextView price = screen.findViewById(R.id.text_total_amount);
        assertEquals("$ 7.49", price.getText().toString());
        // On this path the full price is struck through and a sale price is shown, whereas a
        // directly launched screen hides the sale line.
        assertTrue((price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("$ 4.49", text(screen, R.id.text_total_sale_amount));

        type(field(screen, R.id.card_number_input), "4111111111111111");
        // Sixteen digits become 19 characters, which makes the number watcher move the focus to
        // the expiry field.
        assertEquals("4111 1111 1111 1111", text(screen, R.id.card_number_input));
        assertTrue(field(screen, R.id.card_exp_input).isFocused());
        // "1" stays, "2" gives length 2 while typing and the slash is appended ("12/"), then "2"
        // and "7" follow it; at 5 characters the focus moves to the CVC field.
        type(field(screen, R.id.card_exp_input), "1227");
        assertEquals("12/27", text(screen, R.id.card_exp_input));
        assertTrue(field(screen, R.id.card_cvc_input).isFocused());
        type(field(screen, R.id.card_cvc_input), "123");
        type(field(screen, R.id.card_billing_zip_input), "10001");
        screen.findViewById(R.id.btn_pay).performClick();
        // The pay button stays disabled while the request is in flight and comes back once the
        // answer arrives.
        assertFalse(screen.findViewById(R.id.btn_pay).isEnabled());
        assertEquals("Error occurred: Payment was not completed.", answer());
        assertTrue(screen.findViewById(R.id.btn_pay).isEnabled());
    }

    /** The message of the dialog that answers a payment (the tasks' progress dialogs come first). */
    private static String answer() {
        AppRun.waitFor("payment answer", () -> {
            // Progress dialogs are AlertDialog subclasses too, so polling goes on until the answer
            // dialog is the latest one and showing.
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && !(latest instanceof ProgressDialog) && latest.isShowing();
        });
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText()
                .toString();
    }

    @Test
    public void refusedCardIsToldAndPayComesBack() throws Exception {
        AppRun.register("refused@example.com", "secret1");
        PaymentBraintreeActivity screen = AppRun.launch(PaymentBraintreeActivity.class,
                new Intent().putExtra("unpaid_user", new User("refused@example.com")));
        // Differs from the first test's number only in its last digit, and the backend answers it
        // as an invalid card.
        type(field(screen, R.id.card_number_input), "4111111111111112");
        type(field(screen, R.id.card_exp_input), "1227");
        type(field(screen, R.id.card_cvc_input), "123");
        type(field(screen, R.id.card_billing_zip_input), "10001");
        screen.findViewById(R.id.btn_pay).performClick();
        assertEquals("Error occurred: Credit card is invalid", answer());
        assertTrue(screen.findViewById(R.id.btn_pay).isEnabled());
    }

    /** Each field gets its own error, the expiry's year only once its month is valid; none goes to the backend. */
    @Test
    public void eachFieldShowsItsError() {
        PaymentBraintreeActivity screen = AppRun.launch(PaymentBraintreeActivity.class,
                new Intent().putExtra("unpaid_user", new User("errors@example.com")));
        // With every field empty, each field gets its own error, and the expiry is judged on its
        // month first.
        screen.findViewById(R.id.btn_pay).performClick();
        assertEquals("enter a valid expiry month", field(screen, R.id.card_exp_input).getError());
        assertEquals("enter a valid card number", field(screen, R.id.card_number_input).getError());
        assertEquals("enter a cvc", field(screen, R.id.card_cvc_input).getError());
        assertEquals("enter a valid zip code", field(screen, R.id.card_billing_zip_input).getError());

        // "13" becomes "13/" with a month out of range; 15 card digits and 2 CVC digits are still
        // rejected, while one zip digit is accepted.
        type(field(screen, R.id.card_exp_input), "13");
        type(field(screen, R.id.card_number_input), "411111111111111");
        type(field(screen, R.id.card_cvc_input), "12");
        type(field(screen, R.id.card_billing_zip_input), "1");
        screen.findViewById(R.id.btn_pay).performClick();
        assertEquals("enter a valid expiry month", field(screen, R.id.card_exp_input).getError());
        assertEquals("enter a valid card number", field(screen, R.id.card_number_input).getError());
        assertEquals("enter a cvc", field(screen, R.id.card_cvc_input).getError());
        assertNull(field(screen, R.id.card_billing_zip_input).getError());

        // setText("") counts as a deletion, but the next typed key resets the flag, so "1" then
        // "2" gives "12/" again.
        field(screen, R.id.card_exp_input).setText("");
        type(field(screen, R.id.card_exp_input), "12");
        screen.findViewById(R.id.btn_pay).performClick();
        assertEquals("12/", text(screen, R.id.card_exp_input));
        assertEquals("enter a valid expiry year", field(screen, R.id.card_exp_input).getError());
        // Idles the looper once, so a request the click might have queued would surface as a
        // dialog before the null check.
        AppRun.waitFor("idle", () -> true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The watchers format as typed, let separators be deleted, drop other characters and cut the excess. */
    @Test
    public void cardNumberAndExpiryAreFormattedAsTyped() {
        PaymentBraintreeActivity screen = AppRun.launch(PaymentBraintreeActivity.class,
                new Intent().putExtra("unpaid_user", new User("format@example.com")));
        assertEquals("$ 7.49", text(screen, R.id.text_total_amount));
        assertEquals(View.GONE, screen.findViewById(R.id.text_total_sale_amount).getVisibility());

        EditText number = field(screen, R.id.card_number_input);
        type(number, "41111");
        // At index 4 a digit gets a space inserted before it, so "41111" becomes "4111 1".
        assertEquals("4111 1", number.getText().toString());
        deleteLast(number);
        // Removing "1" leaves "4111 ", and the trailing space is dropped so the next deletion
        // reaches a digit.
        assertEquals("4111", number.getText().toString());
        type(number, "2");
        assertEquals("4111 2", number.getText().toString());
        // The "-" at index 4 is deleted and a space is inserted before the next digit; "x" is
        // deleted the same way; "4111 1111 1111 1111 2222" is then cut to its first 19 characters.
        number.setText("4111-1111 1111x1111 2222");
        assertEquals("4111 1111 1111 1111", number.getText().toString());

        EditText expiry = field(screen, R.id.card_exp_input);
        type(expiry, "1");
        assertEquals("1", expiry.getText().toString());
        type(expiry, "2");
        // The second digit makes the length 2 while typing, so the slash is appended.
        assertEquals("12/", expiry.getText().toString());
        deleteLast(expiry);
        // Removing the slash sets the deleting flag, so no slash is added back and "12" stays.
        assertEquals("12", expiry.getText().toString());
        type(expiry, "2");
        // Typing again at index 2: a digit gets "/" inserted before it, giving "12/2".
        assertEquals("12/2", expiry.getText().toString());
        type(expiry, "78");
        // "7" makes "12/27", and "8" makes "12/278", which is cut back to 5 characters.
        assertEquals("12/27", expiry.getText().toString());
        // "a" and "b" are deleted, "1" stays, "-" and "x" are deleted, and "/" is inserted before
        // the "2" that lands at index 2, giving "12/27".
        expiry.setText("ab1-2x27");
        assertEquals("12/27", expiry.getText().toString());
    }
}
