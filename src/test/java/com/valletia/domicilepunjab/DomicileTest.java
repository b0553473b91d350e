/*
 * Covers the apply form, the dashboard, domicile verification and the detail screen, each run
 * against the test server as a signed-in user. openForm() taps a dashboard button and launches the
 * form from the intent it starts; fill() and select() put valid values into the form so each test
 * changes only what it checks. applied() walks one user through a Single application and then
 * posts a document straight to the server, giving an application id that later tests refuse, issue
 * or verify. AppState.currentDetail and the session domicileID are the shared state the screens
 * read and write between steps.
 */
package com.valletia.domicilepunjab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valletia.domicilepunjab.activities.AddChildernActivity;
import com.valletia.domicilepunjab.activities.ApplyDomicileActivity;
import com.valletia.domicilepunjab.activities.AttachDocumentsActivity;
import com.valletia.domicilepunjab.activities.DashboardActivity;
import com.valletia.domicilepunjab.activities.DomicileDetailActivity;
import com.valletia.domicilepunjab.activities.LoginActivity;
import com.valletia.domicilepunjab.activities.VerifyDomicileActivity;
import com.valletia.domicilepunjab.model.domiciledetail.DomicileDetailInfo;

import java.util.ArrayList;
import java.util.List;

import app.server.AppState;
import app.server.SessionPrefs;
import app.ui.dialog.VerificationDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class DomicileTest extends AppTestBase {

    @Test
    public void applyFromSessionPicksDateAndOpensDocuments() {
        String cnic = newCnic();
        addUser(cnic);
        DashboardActivity dash = signIn(cnic);
        // The form opens prefilled from the signed-in user's profile: name, CNIC, phone and
        // district.
        ApplyDomicileActivity apply = openForm(dash, dash.Applynew);
        assertEquals("Ali Khan", apply.edtName.getText().toString());
        assertEquals(cnic, apply.txtCNIC.getText().toString());
        assertEquals("03001234567", apply.edtPhoneNumber.getText().toString());
        assertEquals("Lahore", apply.txtDistrict.getText().toString());
        fill(apply, 1);
        click(apply.btnDateofBirth);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the button shows 05/07/1990.
        picker.updateDate(1990, 4, 7);
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("05/07/1990", apply.btnDateofBirth.getText().toString());

        click(apply.btnAddDomicile);
        assertEquals("Your application is saved", alertMessage());
        String id = SessionPrefs.getSessionString(apply, "domicileID");
        JsonObject stored = server.application(id);
        assertEquals(cnic, stored.get("cnic").getAsString());
        assertEquals("05/07/1990", stored.get("dateofBirth").getAsString());
        // After the saved alert is confirmed, a Single applicant goes straight on to the attach
        // screen.
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        nextStarted(apply, AttachDocumentsActivity.class);
    }

    @Test
    public void formChecksRunInOrder() {
        String cnic = newCnic();
        addUser(cnic);
        DashboardActivity dash = signIn(cnic);
        ApplyDomicileActivity apply = openForm(dash, dash.Applynew);
        // Spinner position 2 needs a spouse name, which fill() leaves empty, and the guardian name
        // and phone are broken too, so three checks fail at once.
        fill(apply, 2);
        apply.edtGuardianName.setText("");
        apply.edtPhoneNumber.setText("12345");
        // Only the first failing check is reported; each fix below uncovers the next one, guardian
        // name, then phone, then spouse name.
        assertToast(apply, R.string.please_enter_guardianname);
        apply.edtGuardianName.setText("Aslam Khan");
        assertToast(apply, R.string.enter_valid_mobile);
        apply.edtPhoneNumber.setText("03001234567");
        assertToast(apply, R.string.please_enter_SpouseName);
        // Position 0 is the unselected marital status, the last check reached.
        select(apply, 0);
        assertToast(apply, R.string.please_select_MaritalStatus);
    }

    @Test
    public void formOpenedWithNoLoadedDetailSavesIntoANewOne() {
        String cnic = newCnic();
        addUser(cnic);
        signIn(cnic);
        // With no loaded detail the screen has nothing to prefill, so name, CNIC and phone are
        // typed by hand.
        AppState.currentDetail = null;
        ApplyDomicileActivity apply = launch(ApplyDomicileActivity.class);
        fill(apply, 1);
        apply.edtName.setText("Ali Khan");
        apply.txtCNIC.setText(cnic);
        apply.edtPhoneNumber.setText("03001234567");
        click(apply.btnAddDomicile);
        assertEquals("Your application is saved", alertMessage());
        // Saving builds a new current detail from the form fields.
        assertEquals("Aslam Khan", AppState.currentDetail.getGuardianName());
    }

    @Test
    public void updateFillsFormFromServerAndOpensChildren() {
        String cnic = newCnic();
        addUser(cnic);
        String id = applied(cnic);
        DashboardActivity dash = signIn(cnic);
        // Once the user has applied, the dashboard offers update instead of apply.
        assertEquals(View.VISIBLE, dash.btnAddDomicile.getVisibility());
        assertEquals(View.GONE, dash.Applynew.getVisibility());
        ApplyDomicileActivity apply = openForm(dash, dash.btnAddDomicile);
        assertEquals("Aslam Khan", apply.edtGuardianName.getText().toString());
        assertEquals("Lahore", apply.edtPlace.getText().toString());
        assertEquals("01/02/1980", apply.btnDateofBirth.getText().toString());
        assertEquals("Single", apply.spinnerMaritalStatus.getSelectedItem().toString());

        // Position 2 needs a spouse name and, unlike Single, leads on to the children screen.
        select(apply, 2);
        apply.edtSpouseName.setText("Sara");
        click(apply.btnAddDomicile);
        alertMessage();
        // An update keeps the application's existing id rather than creating a new one.
        assertEquals(id, SessionPrefs.getSessionString(apply, "domicileID"));
        assertEquals("Sara", server.application(id).get("spouseName").getAsString());
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        nextStarted(apply, AddChildernActivity.class);
    }

    @Test
    public void dashboardShowsUserAndButtonsByCodeAndDistrict() {
        String cnic = newCnic();
        addUser(cnic);
        DashboardActivity dash = signIn(cnic);
        assertEquals("Ali Khan", dash.txtName.getText().toString());
        assertEquals(cnic, dash.txtCNIC.getText().toString());
        assertEquals(View.VISIBLE, dash.Applynew.getVisibility());
        assertEquals(View.GONE, dash.btnAddDomicile.getVisibility());
        assertEquals(View.GONE, dash.btnVerification.getVisibility());
        assertEquals(View.GONE, dash.txtMessage.getVisibility());
        assertTrue(shownMenu(dash).contains(dash.getString(R.string.Profile)));

        // A refused application shows its reason on the dashboard after the next sign-in.
        server.refuse(applied(cnic), "Photo is not clear");
        dash = signIn(cnic);
        assertEquals(View.VISIBLE, dash.btnAddDomicile.getVisibility());
        assertEquals(View.GONE, dash.Applynew.getVisibility());
        assertEquals(View.VISIBLE, dash.rejectionreason.getVisibility());
        assertEquals(View.VISIBLE, dash.txtMessage.getVisibility());
        assertEquals("Photo is not clear", dash.txtMessage.getText().toString());

        String closed = newCnic();
        // A user created with these values gets neither the apply nor the update button.
        server.addUser(closed, PASSWORD, "Ali Khan", "03001234567", 3, 5, true);
        dash = signIn(closed);
        assertEquals(View.GONE, dash.Applynew.getVisibility());
        assertEquals(View.GONE, dash.btnAddDomicile.getVisibility());
    }

    @Test
    public void issuedDomicileVerifiesFromDashboard() {
        String cnic = newCnic();
        addUser(cnic);
        String id = applied(cnic);
        server.issue(id);
        DashboardActivity dash = signIn(cnic);
        assertEquals(View.VISIBLE, dash.btnVerification.getVisibility());
        assertEquals(View.GONE, dash.Applynew.getVisibility());
        assertEquals(View.GONE, dash.btnAddDomicile.getVisibility());
        List<String> menu = shownMenu(dash);
        assertTrue(menu.contains(dash.getString(R.string.change_password)));
        // Once a domicile is issued the menu offers change password but no longer Profile.
        assertFalse(menu.contains(dash.getString(R.string.Profile)));

        click(dash.btnVerification);
        assertDialogShows(id, "Issued");
    }

    @Test
    public void verifyByCnicFromLogin() {
        String cnic = newCnic();
        addUser(cnic);
        String id = applied(cnic);
        LoginActivity login = launch(LoginActivity.class);
        click(login.btn_verify);
        VerifyDomicileActivity verify = launch(VerifyDomicileActivity.class, nextStarted(login, VerifyDomicileActivity.class));
        // The CNIC goes into the field whose id is edtPhoneNumber on this screen.
        type(verify, R.id.edtPhoneNumber, cnic);
        click(verify.btnVerify);
        assertDialogShows(id, "Submitted");

        type(verify, R.id.edtPhoneNumber, newCnic());
        click(verify.btnVerify);
        assertEquals("No domicile application found for this CNIC", alertMessage());

        // Dropping the first digit makes the CNIC too short, which is refused by a toast before
        // any lookup.
        type(verify, R.id.edtPhoneNumber, cnic.substring(1));
        click(verify.btnVerify);
        assertEquals(verify.getString(R.string.enter_valid_cinc), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailScreenShowsCurrentDetail() {
        DomicileDetailInfo info = new DomicileDetailInfo();
        info.setFullName("Bilal Ahmed");
        info.setCnic("3520212345671");
        info.setGuardianName("Ahmed Ali");
        info.setDateofBirth("03/04/1985");
        info.setMaritalStatus("Married");
        info.setSpouseName("Hina");
        AppState.currentDetail = info;
        DomicileDetailActivity detail = launch(DomicileDetailActivity.class);
        assertEquals("Bilal Ahmed", detail.edtName.getText().toString());
        assertEquals("3520212345671", detail.edtCNIC.getText().toString());
        assertEquals("Ahmed Ali", detail.edtGuardianName.getText().toString());
        assertEquals("03/04/1985", detail.edtDateofBirth.getText().toString());
        assertEquals("Married", detail.edtMaritalStatus.getText().toString());
        assertEquals("Hina", detail.edtSpouseName.getText().toString());
    }

    /** Taps the dashboard button and opens the form that the DomicileDetail reply leads to. */
    private static ApplyDomicileActivity openForm(DashboardActivity dash, View button) {
        click(button);
        // The button's tap leads to an ApplyDomicileActivity start; that intent is replayed so the
        // form gets the same extras.
        return launch(ApplyDomicileActivity.class, nextStarted(dash, ApplyDomicileActivity.class));
    }

    private static void fill(ApplyDomicileActivity apply, int maritalPosition) {
        apply.edtGuardianName.setText("Aslam Khan");
        apply.edtPlace.setText("Lahore");
        apply.edtAddress.setText("1 Mall Road");
        apply.edtDateofArrival.setText("01/01/1980");
        apply.edtOccupation.setText("Teacher");
        // The date of birth is set as button text directly, skipping the date picker.
        apply.btnDateofBirth.setText("01/02/1980");
        apply.edtIdentification.setText("Mole on the left hand");
        select(apply, maritalPosition);
    }

    private static void select(ApplyDomicileActivity apply, int position) {
        apply.spinnerMaritalStatus.setSelection(position);
        // Idling the main looper runs the spinner's selection callback before the next step reads
        // the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertToast(ApplyDomicileActivity apply, int message) {
        click(apply.btnAddDomicile);
        assertEquals(apply.getString(message), ShadowToast.getTextOfLatestToast());
    }

    /** Signs the user in, applies as Single through the form, submits a document; gives the domicileID. */
    private static String applied(String cnic) {
        DashboardActivity dash = signIn(cnic);
        ApplyDomicileActivity apply = openForm(dash, dash.Applynew);
        fill(apply, 1);
        click(apply.btnAddDomicile);
        alertMessage();
        pressAlertButton(DialogInterface.BUTTON_POSITIVE);
        // Waiting for the next started activity makes sure the save finished and the domicileID is
        // stored before it is read.
        waitFor(() -> shadowOf(apply).getNextStartedActivity() != null);
        String id = SessionPrefs.getSessionString(apply, "domicileID");
        try {
            // The document is saved and listed through the API directly, skipping the attach
            // screen, so the application ends up submitted with one document.
            JSONObject doc = post("api/Domicile/SaveDocument", new JSONObject().put("domicileID", id)
                    .put("DocumentName", "Copy of CNIC").put("FileString", "AAEC"));
            post("api/Domicile/DocumentList", new JSONObject().put("domicileID", id).put("documents", new JSONArray().put(doc)));
        } catch (JSONException e) {
            // JSONObject.put declares JSONException; it is rethrown unchecked so callers need no
            // throws clause.
            throw new IllegalStateException(e);
        }
        return id;
    }

    private static void assertDialogShows(String id, String status) {
        // The verification dialog appears only after the server replies, so the test waits for it
        // first.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VerificationDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        JsonObject app = server.application(id);
        // The submit date must be set, and the dialog must show exactly the server's value.
        assertNotEquals("", app.get("submitDate").getAsString());
        assertEquals("Ali Khan", text(dialog, R.id.txtName));
        assertEquals("Aslam Khan", text(dialog, R.id.txtGuardianName));
        assertEquals("Lahore", text(dialog, R.id.txtDistrict));
        assertEquals("Lahore City", text(dialog, R.id.txtTehsil));
        assertEquals(status, text(dialog, R.id.txtStatus));
        assertEquals(app.get("submitDate").getAsString(), text(dialog, R.id.txtSubmitDate));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps the action bar's settings button and reads the titles of the popup menu it shows. */
    private static List<String> shownMenu(DashboardActivity dash) {
        click(dash.settingsButton);
        List<String> titles = new ArrayList<>();
        // The popup menu is added as its own window, so every window root the window manager holds
        // is searched for its list.
        ShadowWindowManagerImpl windows = Shadow.extract(dash.getWindowManager());
        for (View root : windows.getViews()) {
            collect(root, titles);
        }
        return titles;
    }

    private static void collect(View view, List<String> titles) {
        // A ListView's adapter items are the menu titles; any other ViewGroup is searched child by
        // child, and leaf views add nothing.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                titles.add(String.valueOf(list.getAdapter().getItem(i)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
