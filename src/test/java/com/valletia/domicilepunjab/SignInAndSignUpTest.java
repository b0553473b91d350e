/*
 * Drives the sign-in, sign-up, SMS verification and password recovery screens under Robolectric
 * and checks the toasts, alert texts, stored session values and next started screens that each
 * step produces. Private helpers chain the screens together. openSignUp reaches the form through
 * the login screen's register button, fillForm fills every field, and signUp submits the form and
 * returns the intent for the SMS screen. login returns the alert text of a sign-in attempt. Each
 * test registers its own account under a CNIC from newCnic and reads the real SMS code back from
 * the server with lastSmsCode, so no test depends on another's accounts.
 */
package com.valletia.domicilepunjab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import app.server.SessionPrefs;

import com.valletia.domicilepunjab.activities.DashboardActivity;
import com.valletia.domicilepunjab.activities.ForgotPasswordGetUserIdActivity;
import com.valletia.domicilepunjab.activities.ForgotPasswordResetActivity;
import com.valletia.domicilepunjab.activities.LoginActivity;
import com.valletia.domicilepunjab.activities.SignUpActivity;
import com.valletia.domicilepunjab.activities.VerifySmsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInAndSignUpTest extends AppTestBase {

    @Test
    public void signInStoresSessionAndOpensDashboard() {
        String cnic = newCnic();
        String userID = addUser(cnic);
        DashboardActivity dashboard = signIn(cnic);
        assertEquals(userID, SessionPrefs.getSessionString(dashboard, "userID"));
        assertEquals("Ali Khan", SessionPrefs.getSessionString(dashboard, "login_name"));
        assertEquals(100, SessionPrefs.getSessionInt(dashboard, "code"));
        assertFalse(SessionPrefs.getSessionString(dashboard, "token").isEmpty());
        // The sync reply is kept whole in the session, so finding "districts" in it shows the list
        // data arrived, not just a status.
        assertTrue(SessionPrefs.getSessionString(dashboard, "sync_response").contains("districts"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        String cnic = newCnic();
        addUser(cnic);
        // The alert shows the server's own refusal text word for word.
        assertEquals("The CNIC or password is not correct", login(cnic, "wrong-password"));
    }

    @Test
    public void cnicAndPasswordChecksComeFirst() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_username, "352021234567");
        type(login, R.id.input_password, "x");
        click(login.btnLogin);
        assertEquals(login.getString(R.string.enter_valid_cinc), ShadowToast.getTextOfLatestToast());
        // The password field still holds "x" from above, so once the CNIC is valid the next check
        // to fail is the password one.
        type(login, R.id.edt_username, newCnic());
        click(login.btnLogin);
        assertEquals(login.getString(R.string.Invalid_password), ShadowToast.getTextOfLatestToast());

        ForgotPasswordGetUserIdActivity recovery = launch(ForgotPasswordGetUserIdActivity.class);
        type(recovery, R.id.edtPhoneNumber, "352021234567");
        click(recovery.btn_Next);
        // The recovery screen applies the same CNIC check and toast as the login screen; the
        // string is read through login only because both share the app's resources.
        assertEquals(login.getString(R.string.enter_valid_cinc), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerOpensSignUpAndACompleteFormOpensSmsVerification() {
        Intent verify = signUp(newCnic());
        // The SMS screen is also reached from password recovery (see
        // passwordRecoverySetsANewPassword), and this extra marks the sign-up path.
        assertEquals("signup", verify.getStringExtra("screen"));
    }

    @Test
    public void signUpChecksInOrder() {
        SignUpActivity signUp = openSignUp();
        // Each row is field, value and the name of the string resource expected in the toast.
        // Fields stay filled from row to row, so each row fixes the previous failure and exposes
        // the next check. For example, the second row fills the name, which leaves the empty CNIC
        // as the first failing check. The last row fills the address, which leaves the unselected
        // district.
        String[][] steps = {
                {"name", "", "please_enter_name"},
                {"name", "Sara", "please_enter_valid_cnic"},
                {"cnic", newCnic(), "enter_email"},
                {"email", "sara@", "email_correct"},
                {"email", "sara@example.com", "please_enter_mobile"},
                {"phone", "0300123", "enter_valid_mobile"},
                {"phone", "03001234567", "please_enter_password"},
                {"password", PASSWORD, "password_confirm_match"},
                {"confirm", PASSWORD, "please_enter_address"},
                {"address", "Mall Road", "please_select_district"},
        };
        for (String[] step : steps) {
            fill(signUp, step[0], step[1]);
            click(signUp.btnSignUp);
            // The step's resource name doubles as the assertion message, so a failure names the
            // row.
            assertEquals(step[2], text(signUp, step[2]), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void alreadyRegisteredCnicOpensPasswordRecovery() {
        String cnic = newCnic();
        addUser(cnic);
        SignUpActivity signUp = openSignUp();
        fillForm(signUp, cnic);
        click(signUp.btnSignUp);
        // The CNIC was registered by addUser beforehand, so the sign-up is refused and the app
        // goes to recovery instead of the SMS screen.
        nextStarted(signUp, ForgotPasswordGetUserIdActivity.class);
    }

    @Test
    public void smsCodeConfirmsTheAccount() {
        String cnic = newCnic();
        VerifySmsActivity verify = launch(VerifySmsActivity.class, signUp(cnic));
        // An unconfirmed account cannot sign in yet, even with the right password.
        assertEquals("Please verify your mobile number with the SMS code first", login(cnic, PASSWORD));

        // Picks a code that is surely wrong. It types "000000" unless the real code happens to be
        // "000000", in which case it types "111111".
        type(verify, R.id.edtPin, "000000".equals(server.lastSmsCode(cnic)) ? "111111" : "000000");
        click(verify.btnVerify);
        assertEquals("The code is not correct", alertMessage());
        // The alert must be dismissed before the pin is typed again.
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);

        type(verify, R.id.edtPin, server.lastSmsCode(cnic));
        click(verify.btnVerify);
        assertEquals("Your mobile number is verified", alertMessage());
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(verify.isFinishing());
        // Signing in now succeeds, which shows the code confirmed the account.
        signIn(cnic);
    }

    @Test
    public void passwordRecoverySetsANewPassword() {
        String cnic = newCnic();
        addUser(cnic);
        ForgotPasswordGetUserIdActivity recovery = launch(ForgotPasswordGetUserIdActivity.class);
        type(recovery, R.id.edtPhoneNumber, cnic);
        click(recovery.btn_Next);
        VerifySmsActivity verify = launch(VerifySmsActivity.class, nextStarted(recovery, VerifySmsActivity.class));
        type(verify, R.id.edtPin, server.lastSmsCode(cnic));
        click(verify.btnVerify);
        ForgotPasswordResetActivity reset = launch(ForgotPasswordResetActivity.class, nextStarted(verify, ForgotPasswordResetActivity.class));
        type(reset, R.id.input_new_password, "newsecret");
        type(reset, R.id.input_confirm_password, "newsecret");
        click(reset.btn_change_password);
        // The checks below must run only after the reset screen is finishing, so that they see the
        // changed password.
        waitFor(reset::isFinishing);

        // The old password is now refused, and the new one works on the next line.
        assertEquals("The CNIC or password is not correct", login(cnic, PASSWORD));
        signIn(cnic, "newsecret");
    }

    /** Signs in and gives the refusal's message. */
    private static String login(String cnic, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_username, cnic);
        type(login, R.id.input_password, password);
        click(login.btnLogin);
        return alertMessage();
    }

    private static SignUpActivity openSignUp() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.btnRegister);
        SignUpActivity signUp = launch(SignUpActivity.class, nextStarted(login, SignUpActivity.class));
        // Four entries show the district list was loaded before the form is used; fillForm then
        // picks position 1.
        assertEquals(4, signUp.spinnerDistrict.getCount());
        return signUp;
    }

    /** Registers through login and the sign-up form; gives the SMS screen's intent. */
    private static Intent signUp(String cnic) {
        SignUpActivity signUp = openSignUp();
        fillForm(signUp, cnic);
        click(signUp.btnSignUp);
        return nextStarted(signUp, VerifySmsActivity.class);
    }

    private static void fillForm(SignUpActivity signUp, String cnic) {
        fill(signUp, "name", "Sara Ali");
        fill(signUp, "cnic", cnic);
        fill(signUp, "email", "sara@example.com");
        fill(signUp, "phone", "03001234567");
        fill(signUp, "password", PASSWORD);
        fill(signUp, "confirm", PASSWORD);
        fill(signUp, "address", "Mall Road");
        signUp.spinnerDistrict.setSelection(1);
        // Spinner selection callbacks are posted to the main looper. Running the looper lets the
        // district choice fill the tehsil spinner before a tehsil is selected.
        shadowOf(Looper.getMainLooper()).idle();
        signUp.spinnerTehsil.setSelection(1);
    }

    private static void fill(SignUpActivity signUp, String field, String value) {
        switch (field) {
            case "name": signUp.edtName.setText(value); break;
            case "cnic": signUp.edtCNIC.setText(value); break;
            case "email": signUp.edtEmail.setText(value); break;
            case "phone": signUp.edtPhoneNumber.setText(value); break;
            case "password": signUp.edtPassword.setText(value); break;
            case "confirm": signUp.input_confirm_password.setText(value); break;
            // Any other field name, "address" included, writes the address field, so a misspelt
            // name silently lands there.
            default: signUp.edtAddress.setText(value);
        }
    }

    private static String text(Activity activity, String name) {
        // The string resource is found by name. An unknown name gives identifier 0, and
        // getString(0) throws Resources.NotFoundException.
        return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
    }
}
