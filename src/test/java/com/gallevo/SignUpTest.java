/*
 * Tests the sign-up and email verification screens against BackendServer. signUp fills the six
 * fields in order and submits. backendOtp reads the verification code straight from the server's
 * account map by reflection, and verifyScreen creates an account at the backend and opens the
 * verify screen for it. The tests cover success, per-field errors, a taken email, wrong and right
 * codes, and the resend limit. PasswordTest also uses backendOtp for its reset codes.
 */
package com.gallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gallevo.activity.SignUpActivity;
import com.gallevo.activity.StartActivity;
import com.gallevo.activity.VerifyEmailActivity;
import com.gallevo.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;

import stubs.server.BackendServer;

/** Sign up and verify email. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private static SignUpActivity signUp(String first, String last, String email, String mobile, String password,
            String again) {
        SignUpActivity screen = AppRun.launch(SignUpActivity.class, null);
        // ids and values are parallel arrays: the value at each position fills the field at the
        // same position.
        int[] ids = {R.id.input_first_name, R.id.input_last_name, R.id.input_email, R.id.input_mobile,
                R.id.input_password, R.id.input_re_enter_password};
        String[] values = {first, last, email, mobile, password, again};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) screen.findViewById(ids[i])).setText(values[i]);
        }
        screen.findViewById(R.id.btn_signup).performClick();
        return screen;
    }

    /** The OTP the backend stand-in mailed to the account (it sends it to no app). */
    @SuppressWarnings("unchecked")
    static String backendOtp(String email) throws Exception {
        // Reflection reads the server's private accounts map, which is keyed by email and holds
        // each account's fields as a map. An email without an account makes the inner lookup throw
        // a NullPointerException.
        Field accounts = BackendServer.class.getDeclaredField("accounts");
        accounts.setAccessible(true);
        return ((Map<String, Map<String, String>>) accounts.get(BackendServer.start())).get(email)
                .get("email_verification_code");
    }

    private static VerifyEmailActivity verifyScreen(String email) throws Exception {
        // Creating the account at the backend produces the OTP that backendOtp reads later.
        AppRun.backend("https://www.app-backend.example/api/mobile/android/create_user", "email_id", email,
                "first_name", "Ada", "password", "x", "source", "ANDROID_NATIVE");
        return AppRun.launch(VerifyEmailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerifyEmailActivity.class)
                        .putExtra("signed_account", new User(email)));
    }

    private static void verify(VerifyEmailActivity screen, String code) {
        ((TextView) screen.findViewById(R.id.input_verification_code)).setText(code);
        screen.findViewById(R.id.btn_verify).performClick();
    }

    @Test
    public void signUpShowsSuccessAndOkGoesToStart() {
        signUp("Grace", "Hopper", "grace@example.com", "9876543210", "cobol1", "cobol1");
        AppRun.waitFor("success dialog", () -> "Account creation successful".equals(LocalSignInTest.dialogTitle()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppRun.follow(StartActivity.class);
    }

    @Test
    public void eachFieldsErrorStopsTheSignUp() {
        // Each value breaks one rule: a two-letter first name, an apostrophe in the last name, an
        // email with no domain, five mobile digits, a three-letter password and a retype that
        // differs.
        SignUpActivity screen = signUp("Al", "O'Neil", "grace@", "98765", "abc", "abcd");
        String[] errors = {"Enter a valid first name", "Enter a valid last name", "Enter a valid email address",
                "Enter Valid Mobile Number", "Password should be more than 4 characters", "Password do not match"};
        int[] ids = {R.id.input_first_name, R.id.input_last_name, R.id.input_email, R.id.input_mobile,
                R.id.input_password, R.id.input_re_enter_password};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(errors[i], String.valueOf(((TextView) screen.findViewById(ids[i])).getError()));
        }
        // The button staying on shows that no request started, since a sent request keeps it off
        // until the answer arrives.
        assertTrue(screen.findViewById(R.id.btn_signup).isEnabled());
    }

    @Test
    public void takenEmailShowsTheBackendsMessage() throws Exception {
        AppRun.register("taken@example.com", "secret1");
        // An empty last name passes validation, so the request reaches the backend, which refuses
        // the registered email.
        SignUpActivity screen = signUp("Grace", "", "taken@example.com", "9876543210", "cobol1", "cobol1");
        AppRun.waitFor("answer", () -> screen.findViewById(R.id.btn_signup).isEnabled());
        assertEquals("An account with this email already exists.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rightOtpVerifiesTheEmailAndGoesOn() throws Exception {
        VerifyEmailActivity screen = verifyScreen("verify@example.com");
        String otp = backendOtp("verify@example.com");
        // The backend answers fail to a direct update that tries to set the verified flag without
        // a code.
        assertEquals("fail", AppRun.backend("https://www.app-backend.example/api/mobile/android/update_email_verification",
                "email_id", "verify@example.com", "is_email_verified", "true").get("status"));

        verify(screen, "12");
        // Fewer than four digits fails locally with a field error.
        assertEquals("Please enter 4 digit OTP",
                String.valueOf(((TextView) screen.findViewById(R.id.input_verification_code)).getError()));
        // Adds one to the real code and wraps within four digits, so 0420 becomes 0421 and 9999
        // becomes 0000. The result is a well-formed but wrong code.
        verify(screen, String.format(Locale.US, "%04d", (Integer.parseInt(otp) + 1) % 10000));
        assertFalse(screen.findViewById(R.id.btn_verify).isEnabled());
        AppRun.waitFor("refusal", () -> screen.findViewById(R.id.btn_verify).isEnabled());
        assertEquals("Incorrect OTP. Please try again.", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the user on the verify screen.
        assertFalse(screen.isFinishing());
        // the backend checks the code: the device never holds it (the OTP send ran before the check)
        assertFalse(screen.getSharedPreferences(screen.getString(R.string.global_prefs_name), 0).getAll()
                .containsValue(otp));

        verify(screen, otp);
        // The right code moves on to the start screen.
        AppRun.follow(StartActivity.class);
        AppRun.waitFor("verified at the backend", () -> {
            try {
                // Polls the backend's login-user record until it shows the email as verified,
                // wrapping checked exceptions so the lambda can throw.
                return "true".equals(AppRun.backend("https://www.app-backend.example/api/mobile/android/get_login_user",
                        "email_id", "verify@example.com", "source", "GOOGLE").get("is_email_verified"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void resendAtMostThreeTimes() throws Exception {
        VerifyEmailActivity screen = verifyScreen("resend@example.com");
        for (int i = 0; i < 3; i++) {
            // Each of the first three resends succeeds with the same toast.
            screen.findViewById(R.id.btn_resend_verification_email).performClick();
            assertEquals("OTP sent to resend@example.com.", ShadowToast.getTextOfLatestToast());
        }
        // A fourth request is refused with the limit message, and the resend button is turned off.
        screen.findViewById(R.id.btn_resend_verification_email).performClick();
        assertEquals("You cannot send OTP more than 3 times.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.findViewById(R.id.btn_resend_verification_email).isEnabled());
    }
}
