/*
 * Drives account features reached from the dashboard through Robolectric screens: changing the
 * password, updating the profile, help text, logout and session expiry. Each test registers a
 * fresh CNIC on the shared server, signs in through the login screen, and then picks a dashboard
 * menu entry. Server work finishes off the main thread, so assertions wait on waitFor, nextStarted
 * or alertMessage before reading toasts, dialogs or session values.
 */
package com.valletia.domicilepunjab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import app.server.SessionPrefs;

import com.valletia.domicilepunjab.activities.ChangePasswordActivity;
import com.valletia.domicilepunjab.activities.DashboardActivity;
import com.valletia.domicilepunjab.activities.HelpScreenActivity;
import com.valletia.domicilepunjab.activities.LoginActivity;
import com.valletia.domicilepunjab.activities.ProfileUpdateActivity;
import com.valletia.domicilepunjab.model.login.District;
import com.valletia.domicilepunjab.model.login.Tehsil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests share one server across the run, so each uses newCnic to avoid clashing with users other
 * tests created.
 */
public class AccountTest extends AppTestBase {

    /** Picks the item of the dashboard's own menu, as its settings button's popup does. */
    private static void pickMenu(DashboardActivity dashboard, int itemId) {
        // The popup is never shown. It only inflates the real menu resource, so the activity
        // receives the same MenuItem a user tap would deliver.
        PopupMenu popup = new PopupMenu(dashboard, dashboard.settingsButton);
        popup.inflate(R.menu.dashboard_menu);
        dashboard.onMenuItemClick(popup.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the screen with the intent the dashboard produced, so any extras it set reach the new
     * activity.
     */
    private static <T extends Activity> T openFromMenu(DashboardActivity dashboard, int itemId, Class<T> type) {
        pickMenu(dashboard, itemId);
        return launch(type, nextStarted(dashboard, type));
    }

    private static void changePassword(ChangePasswordActivity screen, String old, String nw, String confirm) {
        type(screen, R.id.input_old_password, old);
        type(screen, R.id.input_new_password, nw);
        type(screen, R.id.input_confirm_password, confirm);
        click(screen.btn_change_password);
    }

    /**
     * Session entries are keyed by the resource string's text, so the id is resolved to that text
     * before lookup.
     */
    private static String session(Activity activity, int key) {
        return SessionPrefs.getSessionString(activity, activity.getString(key));
    }

    @Test
    public void changePasswordFromMenuThenNewPasswordSignsIn() {
        String cnic = newCnic();
        addUser(cnic);
        ChangePasswordActivity screen = openFromMenu(signIn(cnic), R.id.changePassword, ChangePasswordActivity.class);
        changePassword(screen, PASSWORD, "fresh77", "fresh77");
        // The request completes on another thread. The screen finishing is the signal that the
        // server accepted the change.
        waitFor(screen::isFinishing);
        assertEquals("Your password is changed", ShadowToast.getTextOfLatestToast());
        // Signing in again with the new password proves the server stored it, since signIn times
        // out if no dashboard opens.
        signIn(cnic, "fresh77");
    }

    @Test
    public void changePasswordChecksLocallyThenShowsServerRefusal() {
        String cnic = newCnic();
        addUser(cnic);
        signIn(cnic);
        ChangePasswordActivity screen = launch(ChangePasswordActivity.class);
        // "abc12" is rejected locally with enter_valid_pass, while "fresh77" passes the same check
        // in the following steps.
        changePassword(screen, PASSWORD, "abc12", "abc12");
        assertEquals(screen.getString(R.string.enter_valid_pass), ShadowToast.getTextOfLatestToast());
        changePassword(screen, PASSWORD, "fresh77", "fresh78");
        assertEquals(screen.getString(R.string.new_password_match), ShadowToast.getTextOfLatestToast());
        // A wrong old password passes every local check, so the refusal comes back from the server
        // as an alert instead of a toast, and the screen stays open.
        changePassword(screen, "wrong99", "fresh77", "fresh77");
        assertEquals("The old password is not correct", alertMessage());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void updateProfileShowsSavedValuesAndStoresChanges() {
        String cnic = newCnic();
        // District 2 and tehsil 4 given here are what the spinners must show as their selected
        // ids.
        server.addUser(cnic, PASSWORD, "Ali Khan", "03001234567", 2, 4, true);
        ProfileUpdateActivity screen = openFromMenu(signIn(cnic), R.id.updateProfile, ProfileUpdateActivity.class);
        // The extra idle lets the screen finish filling its fields and spinners before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ali Khan", screen.edtName.getText().toString());
        assertEquals(2, ((District) screen.spinnerDistrict.getSelectedItem()).getId());
        assertEquals(4, ((Tehsil) screen.spinnerTehsil.getSelectedItem()).getId());

        // An empty name is caught on the device, before any request is sent.
        screen.edtName.setText("");
        click(screen.btnUpdateProfile);
        assertEquals(screen.getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast());

        screen.edtName.setText("Sara Bibi");
        screen.edtAddress.setText("12 Mall Road");
        screen.edtPhoneNumber.setText("03111234567");
        // Idling before choosing the tehsil lets the tehsil list for the new district load first.
        // Position 1 maps to district id 1 and position 2 to tehsil id 2, as the session checks
        // below show.
        screen.spinnerDistrict.setSelection(1); // Lahore, after the placeholder
        shadowOf(Looper.getMainLooper()).idle();
        screen.spinnerTehsil.setSelection(2); // Model Town
        click(screen.btnUpdateProfile);
        waitFor(screen::isFinishing);
        assertEquals("Sara Bibi", session(screen, R.string.login_name));
        assertEquals("12 Mall Road", session(screen, R.string.login_address));
        assertEquals("03111234567", session(screen, R.string.login_phone));
        assertEquals(1, SessionPrefs.getSessionInt(screen, screen.getString(R.string.login_districtID)));
        assertEquals(2, SessionPrefs.getSessionInt(screen, screen.getString(R.string.login_tehsilID)));

        // Clearing the session and signing in again shows the new values came from the server, not
        // from what the screen saved locally.
        SessionPrefs.clearSession(screen);
        DashboardActivity again = signIn(cnic);
        assertEquals("Sara Bibi", again.txtName.getText().toString());
        assertEquals("12 Mall Road", again.txtAddress.getText().toString());
        assertEquals(2, SessionPrefs.getSessionInt(again, again.getString(R.string.login_tehsilID)));
    }

    @Test
    public void instructionsShowHelpText() {
        String cnic = newCnic();
        addUser(cnic);
        HelpScreenActivity help = openFromMenu(signIn(cnic), R.id.instructions, HelpScreenActivity.class);
        // The expected text is rendered the same way the screen renders it. The contains check
        // keeps the equality from passing on empty text.
        String expected = Html.fromHtml(help.getString(R.string.helpText)).toString();
        assertTrue(expected.contains("1. Sign up:"));
        assertEquals(expected, help.textView.getText().toString());
    }

    @Test
    public void logoutNoKeepsSessionYesClearsItAndOpensLogin() {
        String cnic = newCnic();
        addUser(cnic);
        DashboardActivity dashboard = signIn(cnic);
        pickMenu(dashboard, R.id.logout);
        assertEquals(dashboard.getString(R.string.logout_confirmation), alertMessage());
        // Declining starts no screen and leaves the stored CNIC in place.
        pressAlertButton(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals(cnic, session(dashboard, R.string.login_cnic));

        pickMenu(dashboard, R.id.logout);
        // Called only to wait until the confirmation is showing before its button is pressed.
        alertMessage();
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        nextStarted(dashboard, LoginActivity.class);
        assertTrue(dashboard.isFinishing());
        // After the confirmed logout, the cleared user id and token read back as "".
        assertEquals("", session(dashboard, R.string.userID));
        assertEquals("", session(dashboard, R.string.token));
    }

    @Test
    public void expiredSessionLogsOutToLoginWithTimeoutMessage() {
        String cnic = newCnic();
        addUser(cnic);
        DashboardActivity dashboard = signIn(cnic);
        // With tokens expired, the next authenticated request, triggered by the apply button,
        // sends the app back to login.
        server.expireTokens();
        click(dashboard.Applynew);
        Intent intent = nextStarted(dashboard, LoginActivity.class);
        assertTrue(intent.getBooleanExtra(dashboard.getString(R.string.SessionTimeOut), false));
        assertEquals("", session(dashboard, R.string.token));
        assertEquals("", session(dashboard, R.string.userID));

        // Opening login with the intent that carries the SessionTimeOut extra is what makes it
        // show the timeout toast.
        launch(LoginActivity.class, intent);
        assertEquals(dashboard.getString(R.string.SessionTimeOutMessage), ShadowToast.getTextOfLatestToast());
    }
}
