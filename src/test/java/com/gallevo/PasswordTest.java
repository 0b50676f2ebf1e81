/*
 * Drives the forgot-password and change-password screens against the local backend and checks both
 * the successful paths and each refusal. Small helpers fill fields by view id, read field errors,
 * press the positive button of a titled dialog and run the receive-OTP step. The tests chain these
 * helpers as a user would. They prove the outcome by signing in: the old password must be refused
 * and the new one accepted. Each test registers its own email, so accounts from different tests
 * never mix.
 */
package com.gallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gallevo.activity.ChangePasswordActivity;
import com.gallevo.activity.ForgotPasswordActivity;
import com.gallevo.activity.SignInLocalActivity;
import com.gallevo.activity.SignInSocialActivity;
import com.gallevo.activity.StartActivity;
import com.gallevo.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** Forgot password and change password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String error(Activity screen, int id) {
        // String.valueOf turns a missing error into the text "null", so a comparison with an
        // expected message fails clearly instead of throwing.
        return String.valueOf(((TextView) screen.findViewById(id)).getError());
    }

    private static void pressOk(String title) {
        // The dialog appears only after the backend answers, so the click waits until the latest
        // dialog carries this title.
        AppRun.waitFor(title, () -> title.equals(LocalSignInTest.dialogTitle()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    private static ForgotPasswordActivity receiveOtp(String email) {
        // Each call launches a fresh screen, so the email typed here is the only input present.
        ForgotPasswordActivity screen = AppRun.launch(ForgotPasswordActivity.class, null);
        type(screen, R.id.input_email, email);
        screen.findViewById(R.id.btn_receive_otp).performClick();
        // Either button coming back on ends the wait. The receive button returns when the backend
        // refused the email, and the reset button turns on once an OTP was sent; callers tell
        // which by checking the reset button.
        AppRun.waitFor("OTP answer", () -> screen.findViewById(R.id.btn_receive_otp).isEnabled()
                || screen.findViewById(R.id.btn_reset_password).isEnabled());
        return screen;
    }

    private static void reset(ForgotPasswordActivity screen, String otp, String password) {
        type(screen, R.id.input_otp, otp);
        // Both password fields get the same value, so only the OTP can make the reset fail.
        type(screen, R.id.input_password, password);
        type(screen, R.id.input_re_enter_password, password);
        screen.findViewById(R.id.btn_reset_password).performClick();
    }

    private static void assertSignInRefused(String email, String password) {
        SignInLocalActivity screen = LocalSignInTest.submit(email, password);
        // The login button is off while the request runs, so waiting for it ensures the toast read
        // next answers this attempt.
        AppRun.waitFor("refusal", () -> screen.findViewById(R.id.local_login_button).isEnabled());
        assertEquals("Invalid email or password.", ShadowToast.getTextOfLatestToast());
    }

    private static ChangePasswordActivity change(ChangePasswordActivity screen, String current, String next,
            String again) {
        type(screen, R.id.input_current_password, current);
        type(screen, R.id.input_new_password, next);
        type(screen, R.id.input_confirm_new_password, again);
        screen.findViewById(R.id.change_password_submit).performClick();
        return screen;
    }

    @Test
    public void forgotPasswordResetsWithTheOtp() throws Exception {
        AppRun.register("forgot@example.com", "oldpass1");
        ForgotPasswordActivity screen = receiveOtp("forgot@example.com");
        // An enabled reset button shows that an OTP was sent for the registered email.
        assertTrue(screen.findViewById(R.id.btn_reset_password).isEnabled());
        // The code is read straight from the backend's account record, since nothing on the device
        // receives it.
        reset(screen, SignUpTest.backendOtp("forgot@example.com"), "newpass1");
        pressOk("Password reset successful");
        // OK on the success dialog must lead back to the start screen.
        AppRun.follow(StartActivity.class);

        // The old password must now be refused and the new one accepted, which proves the reset
        // reached the backend.
        assertSignInRefused("forgot@example.com", "oldpass1");
        AppRun.signIn("forgot@example.com", "newpass1");
    }

    @Test
    public void forgotPasswordRefusesBadInput() throws Exception {
        ForgotPasswordActivity screen = receiveOtp("nobody@example.com");
        // The backend refuses an unregistered email with this toast, and the reset step stays
        // locked.
        assertEquals("No account found for this email.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.findViewById(R.id.btn_reset_password).isEnabled());

        // An email with nothing after the at sign fails local validation, so the field error shows
        // without any request.
        type(screen, R.id.input_email, "nobody@");
        screen.findViewById(R.id.btn_receive_otp).performClick();
        assertEquals("Enter a valid email address", error(screen, R.id.input_email));
        type(screen, R.id.input_password, "abc");
        type(screen, R.id.input_re_enter_password, "abcd");
        // With the OTP empty, a three-letter password and a retype that differs, all three fields
        // show their errors from one click.
        screen.findViewById(R.id.btn_reset_password).performClick();
        assertEquals("Enter a valid OTP", error(screen, R.id.input_otp));
        assertEquals("Password should be more than 4 characters", error(screen, R.id.input_password));
        assertEquals("Password do not match", error(screen, R.id.input_re_enter_password));

        AppRun.register("wrongotp@example.com", "oldpass1");
        ForgotPasswordActivity again = receiveOtp("wrongotp@example.com");
        String otp = SignUpTest.backendOtp("wrongotp@example.com");
        // Picks a code sure to differ from the real one: if the backend issued 0000 the test sends
        // 0001, and otherwise it sends 0000.
        reset(again, otp.equals("0000") ? "0001" : "0000", "newpass1");
        // The receive button turning back on marks the refusal, and the reset button then stays
        // off, so a new OTP must be requested.
        AppRun.waitFor("refusal", () -> again.findViewById(R.id.btn_receive_otp).isEnabled());
        assertEquals("Invalid OTP.", ShadowToast.getTextOfLatestToast());
        assertFalse(again.findViewById(R.id.btn_reset_password).isEnabled());
        // The refused reset left the old password working.
        AppRun.signIn("wrongotp@example.com", "oldpass1");
    }

    @Test
    public void changePasswordFromTheMenuSignsOut() throws Exception {
        AppRun.register("change@example.com", "oldpass1");
        // signIn returns the main screen, whose options menu opens the change-password screen.
        shadowOf(AppRun.signIn("change@example.com", "oldpass1")).clickMenuItem(R.id.action_change_password);
        ChangePasswordActivity screen = AppRun.follow(ChangePasswordActivity.class);
        change(screen, "oldpass1", "newpass1", "newpass1");
        pressOk("Password change successful");
        // A successful change signs the user out and sends them to the social sign-in screen.
        AppRun.follow(SignInSocialActivity.class);
        // the next start finds nobody signed in
        AppRun.launch(StartActivity.class, null);
        AppRun.follow(SignInSocialActivity.class);

        assertSignInRefused("change@example.com", "oldpass1");
        AppRun.signIn("change@example.com", "newpass1");
    }

    @Test
    public void changePasswordRefusesBadInput() throws Exception {
        AppRun.register("wrongcurrent@example.com", "oldpass1");
        // Opens the screen directly with the account as the signed_account extra, so no sign-in
        // step is needed for the validation checks.
        ChangePasswordActivity screen = AppRun.launch(ChangePasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)
                        .putExtra("signed_account", new User("wrongcurrent@example.com")));
        // An empty current password, a short new password and a confirmation that differs each get
        // their own error from a single submit.
        change(screen, "", "abc", "abcd");
        assertEquals("Please enter your current password", error(screen, R.id.input_current_password));
        assertEquals("Password should be more than 4 characters", error(screen, R.id.input_new_password));
        assertEquals("Password do not match", error(screen, R.id.input_confirm_new_password));

        change(screen, "oldpass2", "newpass1", "newpass1");
        // A locally valid form turns submit off at once while the request runs. Submit comes back
        // on with the backend's refusal of the wrong current password.
        assertFalse(screen.findViewById(R.id.change_password_submit).isEnabled());
        AppRun.waitFor("refusal", () -> screen.findViewById(R.id.change_password_submit).isEnabled());
        assertEquals("Current password is incorrect.", ShadowToast.getTextOfLatestToast());

        // the task's answer to a failed request (no status) lets the user try again
        screen.findViewById(R.id.change_password_submit).setEnabled(false);
        // Calls the completion callback directly with an empty map, which is an answer carrying no
        // status.
        screen.onChangePasswordTaskCompleted(new HashMap<>());
        assertTrue(screen.findViewById(R.id.change_password_submit).isEnabled());
        assertEquals("Something went wrong. Please try again!", ShadowToast.getTextOfLatestToast());
    }
}
