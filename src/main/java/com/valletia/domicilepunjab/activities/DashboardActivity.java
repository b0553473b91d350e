/*
 * Shows the logged-in user's stored profile and domicile state, and offers buttons to apply for a
 * domicile, view its detail or request verification, plus a settings popup menu. Each onResume
 * reloads texts and button visibility from session preferences, driven mainly by the stored "code"
 * status value. Taps post a JSON body through ServerPostTask, which reports back through onResult
 * with the endpoint path as its callback tag. onResult either stores a DomicileDetailInfo in the
 * static AppState.currentDetail and then opens ApplyDomicileActivity, or shows a
 * VerificationDialog.
 */
package com.valletia.domicilepunjab.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.callback.ResultCallback;
import app.net.task.ServerPostTask;
import app.server.AppState;
import app.server.AppUtils;
import app.server.SessionData;
import app.server.SessionPrefs;
import app.ui.dialog.VerificationDialog;

import com.google.gson.Gson;
import com.valletia.domicilepunjab.Keys;
import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.model.CompleteDomicileInfo;
import com.valletia.domicilepunjab.model.ServerResponse;
import com.valletia.domicilepunjab.model.domiciledetail.DomicileDetailInfo;

import java.util.ArrayList;

import org.json.JSONObject;

public class DashboardActivity extends BaseActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, ResultCallback {

    /**
     * Holds the SystemClock.elapsedRealtime() value, in milliseconds, of the last tap that onClick
     * accepted. It starts at 0, so the first tap passes as long as the device has been up for more
     * than 500 ms.
     */
    public long lastClickTime = 0;

    /**
     * These two buttons come from the custom action bar view in setupActionBar, not from binding,
     * and they stay null until that method runs.
     */
    public Button settingsButton, backButton;
    @Bind(R.id.txtName)
    public TextView txtName;
    @Bind(R.id.txtCNIC)
    public TextView txtCNIC;
    @Bind(R.id.txtEmail)
    public TextView txtEmail;
    @Bind(R.id.txtAddress)
    public TextView txtAddress;
    @Bind(R.id.rejectionreason)
    public TextView rejectionreason;
    @Bind(R.id.lblGuardianName)
    public TextView lblGuardianName;
    @Bind(R.id.lblDistrict)
    public TextView lblDistrict;
    @Bind(R.id.lblTehsil)
    public TextView lblTehsil;
    @Bind(R.id.lblStatus)
    public TextView lblStatus;
    @Bind(R.id.lblSubmissionDate)
    public TextView lblSubmissionDate;

    @Bind(R.id.txtGuardianName)
    public TextView txtGuardianName;
    @Bind(R.id.txtMessage)
    public TextView txtMessage;
    @Bind(R.id.txtDistrict)
    public TextView txtDistrict;
    @Bind(R.id.txtTehsil)
    public TextView txtTehsil;
    @Bind(R.id.txtStatus)
    public TextView txtStatus;
    @Bind(R.id.txtSubmissionDate)
    public TextView txtSubmissionDate;

    @Bind(R.id.btnAddDomicile)
    public Button btnAddDomicile;
    @Bind(R.id.Applynew)
    public Button Applynew;

    @Bind(R.id.btnDomicileDetail)
    public Button btnDomicileDetail;

    @Bind(R.id.btnVerification)
    public Button btnVerification;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Binding has to follow setContentView so that the views exist; setupClickListeners and
        // loadUserInfo both depend on the bound fields.
        ButterKnife.bind(this);

        // setupActionBar must run before onResume, because updateSettingsButtonVisibility reads
        // settingsButton.
        setupActionBar();
        setupClickListeners();
    }


    /**
     * Builds a fresh popup anchored to the given view each time it is called, with this activity
     * handling item clicks.
     */
    public void showMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.dashboard_menu);
        try {
            // The updateProfile item is hidden when the stored code equals the integer resource
            // for an already issued domicile. If the lookup throws, the exception is swallowed and
            // the menu shows every item.
            if(SessionPrefs.getSessionInt(DashboardActivity.this,getString(R.string.code)) == getResources().getInteger(R.integer.Domicilealreadyissued_code)){
                Menu menu= popup.getMenu();
                menu.findItem(R.id.updateProfile).setVisible(false);
            }
        }catch (Exception e){}
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for the three items it opens a screen for. logout returns false even though
        // it has already shown the confirmation dialog.
        switch (item.getItemId()) {
            case R.id.changePassword:
                openChangePassword();
                return true;

            case R.id.updateProfile:
                openProfileUpdate();
                return true;

            case R.id.instructions:
                openHelpScreen();
                return true;

            case R.id.logout:
                showLogoutDialog();
                return false;

            default:
                return false;
        }
    }

    /**
     * Only the Yes button calls logout; the No listener is empty, so that choice just closes the
     * dialog.
     */
    public void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.logout_confirmation));

        //set buttons
        String yesText = getString(R.string.yes);
        builder.setPositiveButton(yesText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                logout();
            }
        });

        String noText = getString(R.string.no);
        builder.setNegativeButton(noText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });

        //show Alert
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Runs in order: clear the keep-login flag, clear the session, refresh the settings button,
     * start the login screen, then finish. An exception at any step silently skips the steps after
     * it, which can leave this screen open.
     */
    public final void logout() {
        try {
            //clear keep login
            AppUtils.saveKeepLogin(false, this);

            //clear session
            SessionPrefs.clearSession(this);

            //update menu button visibility
            updateSettingsButtonVisibility();

            //open login screen as new window, closing this logged-out one
            openLogin();
            // Finishing removes the dashboard from the back stack, so going back from the login
            // screen does not return to it.
            finish();
        } catch (Exception ex) {

        }
    }

    public void openChangePassword() {
        final Intent intent = new Intent(this, ChangePasswordActivity.class);
        startActivity(intent);
    }

    public void openProfileUpdate() {
        final Intent intent = new Intent(this, ProfileUpdateActivity.class);
        startActivity(intent);
    }

    public void openApplyDomicile() {
        final Intent intent = new Intent(this, ApplyDomicileActivity.class);
        startActivity(intent);
    }


    public void openLogin() {
        final Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    public void openHelpScreen() {
        final Intent intent = new Intent(this, HelpScreenActivity.class);
        startActivity(intent);
    }

    public void setupActionBar() {
        // These four calls switch off the standard title, up arrow, home icon and logo before the
        // custom view is installed.
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);

        //set custom title (display option: show custom view)
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        //set custom layout for action bar
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);


        // getCustomView() only returns the dashboard bar after this call, so both the title and
        // button lookups below must come after it.
        getSupportActionBar().setCustomView(R.layout.action_bar_dashboard);
        TextView txtTitle = getSupportActionBar().getCustomView().findViewById(R.id.txtTitle);
        txtTitle.setText("" + getString(R.string.UserInformation));


        backButton = getSupportActionBar().getCustomView().findViewById(R.id.btnBack);
        // INVISIBLE hides the back button but keeps its space in the bar, unlike GONE.
        backButton.setVisibility(View.INVISIBLE);

        // settingsButton gets no listener here; updateSettingsButtonVisibility only shows or hides
        // it.
        settingsButton = getSupportActionBar().getCustomView().findViewById(R.id.btnSettings);
    }

    /**
     * The activity is the single listener for all four bound buttons, and onClick tells them apart
     * by view id.
     */
    public void setupClickListeners() {
        btnAddDomicile.setOnClickListener(this);
        Applynew.setOnClickListener(this);
        btnDomicileDetail.setOnClickListener(this);
        btnVerification.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes the screen show the session values as they are each time
        // the user returns from another screen.
        loadUserInfo();
        updateSettingsButtonVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Fills the profile texts from the session and then picks which buttons show, based on the
     * stored code. For example, code 102 shows the message and rejection reason, hides Applynew
     * and btnVerification, and shows btnAddDomicile. Code 100 hides the message and btnAddDomicile
     * and shows Applynew. Any exception is swallowed and skips the steps after it.
     */
    public void loadUserInfo() {
        try {
            // Session values are written to the error log only when logging is turned on in
            // AppUtils.
            if (AppUtils.isLoggingEnabled()) {
                Log.e(getClass().getName(), "userID=" + SessionPrefs.getSessionString(this, "" + getString(R.string.userID)));
                Log.e(getClass().getName(), "login_name=" + SessionPrefs.getSessionString(this, "" + getString(R.string.login_name)));
                Log.e(getClass().getName(), "login_phone=" + SessionPrefs.getSessionString(this, "" + getString(R.string.login_phone)));
                Log.e(getClass().getName(), "login_email=" + SessionPrefs.getSessionString(this, "" + getString(R.string.login_email)));
                Log.e(getClass().getName(), "login_address=" + SessionPrefs.getSessionString(this, "" + getString(R.string.login_address)));
                Log.e(getClass().getName(), "tehsilID=" + SessionPrefs.getSessionInt(this, "" + getString(R.string.login_tehsilID)));
                Log.e(getClass().getName(), "districtID=" + SessionPrefs.getSessionInt(this, "" + getString(R.string.login_districtID)));
            }

            //set user info
            txtName.setText(SessionPrefs.getSessionString(this, "" + getString(R.string.login_name)));
            txtCNIC.setText(SessionPrefs.getSessionString(this, "" + getString(R.string.login_cnic)));
            txtEmail.setText(SessionPrefs.getSessionString(this, "" + getString(R.string.login_email)));
            txtAddress.setText(SessionPrefs.getSessionString(this, "" + getString(R.string.login_address)));
            txtMessage.setText(SessionPrefs.getSessionString(this,"" + getString(R.string.message)));

            // The same "code" key is read again below as status; both reads return the same stored
            // value.
            int code=SessionPrefs.getSessionInt(this, getString(R.string.code));
            //Rejection reason code
            if(code == 102) {
                txtMessage.setVisibility(View.VISIBLE);
                rejectionreason.setVisibility(View.VISIBLE);
            }else {
                txtMessage.setVisibility(View.GONE);
                rejectionreason.setVisibility(View.GONE);
            }



            int status = SessionPrefs.getSessionInt(this, getString(R.string.code));

            // For a code below 100, for example 50, btnVerification shows and btnAddDomicile
            // hides, while Applynew keeps whatever visibility it already had. For 100 and above,
            // btnVerification always hides.
            if (status < 100) {
                //Resend Code
                btnVerification.setVisibility(View.VISIBLE);
                btnAddDomicile.setVisibility(View.GONE);
            } else {
                if (status == 100) {
                    btnAddDomicile.setVisibility(View.GONE);
                    Applynew.setVisibility(View.VISIBLE);
                } else {
                    btnAddDomicile.setVisibility(View.VISIBLE);
                    Applynew.setVisibility(View.GONE);
                }
                btnVerification.setVisibility(View.GONE);
            }

            // hide the apply buttons when the user's district is not enabled

            if(!AppUtils.isDistrictEnabled(DashboardActivity.this,SessionPrefs.getSessionInt(this, ""+getString(R.string.login_districtID)))){
                // This check runs last, so for a disabled district it overrides the earlier choice
                // and hides both apply buttons whatever the code is.
                Applynew.setVisibility(View.GONE);
                btnAddDomicile.setVisibility(View.GONE);
            }


        } catch (Exception ex) {

        }
    }

    public void updateSettingsButtonVisibility() {
        // The button is made INVISIBLE rather than GONE, so the action bar layout keeps its space
        // when logged out.
        if (AppUtils.isUserLoggedIn(this)) {
            settingsButton.setVisibility(View.VISIBLE);

        } else {
            settingsButton.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void onClick(View v) {


// the user is attempting to click too quickly so don't change the timestamp and just drop
// this event.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }

// enough time has passed, update the timestamp of the last click
        lastClickTime = SystemClock.elapsedRealtime();


        // Each view has a single id, so at most one of these independent checks matches. The three
        // domicile buttons all make the same request, and the server response decides what happens
        // next.
        if (v.getId() == R.id.btnBack) {
            finish();
        }
        if (v.getId() == R.id.btnAddDomicile) {
            fetchDomicileDetail();
        }
        if (v.getId() == R.id.Applynew) {
            fetchDomicileDetail();
        }
        if (v.getId() == R.id.btnDomicileDetail) {
            fetchDomicileDetail();
        }
        if (v.getId() == R.id.btnVerification) {
            requestDomicileVerification();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always closes the dashboard.
        finish();
    }

    //Server
    public void fetchDomicileDetail() {
        // Posts the session's domicileID as a string; concatenating with "" turns a null session
        // value into the text "null". The endpoint path is also passed to ServerPostTask as the
        // callback tag, which onResult compares against.
        if (AppUtils.isNetworkAvailable(this)) {
            String url = Keys.loadUrl() + "api/Domicile/DomicileDetail";

            if (AppUtils.isLoggingEnabled()) {
                Log.e(this.getClass().getName(), "getPriceList url =" + url);
            }

            //create request params string
            JSONObject jsonObject = new JSONObject();
            try {

                String domicileID = SessionPrefs.getSessionString(this, "" + getString(R.string.domicileID));
                jsonObject.put(getString(R.string.domicileID), "" + domicileID);

            } catch (Exception e) {

            }

            // The JSON body is only logged when logging is enabled; the request itself is sent
            // either way.
            if (AppUtils.isLoggingEnabled()) {
                Log.e(getClass().getName(), "SignUp url =" + url);
                Log.e(getClass().getName(), "jsonObject.toString()  =" + jsonObject.toString());
            }

            //execute server post request as a AsyncTask
            new ServerPostTask(this, this, "api/Domicile/DomicileDetail", 3, "", this.getString(R.string.loading_data), jsonObject.toString()).execute(url);
        } else {
            //show error message if network not available
            AppUtils.showNonCancelableAlert(this, this.getString(R.string.net_fail_message), true);
        }
    }


    @Override
    public void onResult(String response, String callbackTag) {
        // The raw response is parsed twice: once here into a generic ServerResponse to read its
        // status and message, and again below into the type for the endpoint.
        ServerResponse serverResponse = SessionData.parseServerResponse(response);

        if (AppUtils.isLoggingEnabled()) {
            Log.e(getClass().getName(), "onDone response =" + response);
        }

        // The status check ignores case, so "Success" and "SUCCESS" both count as success; a
        // missing status falls through to the final else.
        if (serverResponse != null && serverResponse.getStatus() != null && serverResponse.getStatus().equalsIgnoreCase("success")) {
            if (callbackTag.equalsIgnoreCase("api/Domicile/DomicileDetail")) {
                try {
                    //save to application state object
                    AppState.currentDetail = new Gson().fromJson(response, DomicileDetailInfo.class);
                    //open apply domicile screen
                    this.openApplyDomicile();

                } catch (Exception ex) {
                    // If parsing fails, the error is only logged and the apply screen is not
                    // opened.
                    Log.e(this.getClass().getName(), "DomicileDetailInfo " + ex.getMessage());

                }
            } else if (callbackTag.equalsIgnoreCase("api/Domicile/DomicileVerification")) {
                try {
                    // The verification response fills a CompleteDomicileInfo for the dialog; if
                    // parsing fails, nothing is shown.
                    CompleteDomicileInfo info = new Gson().fromJson(response, CompleteDomicileInfo.class);
                    new VerificationDialog(this, info).show();

                } catch (Exception ex) {

                }

            }


        } else if (serverResponse != null && serverResponse.getStatus() != null && !serverResponse.getStatus()
                .equalsIgnoreCase("success") && serverResponse.getMessage() != null && !serverResponse.getMessage()
                .equalsIgnoreCase("")) {
            // notify user if the service return some error message for success = false.
            if (callbackTag.equalsIgnoreCase("api/Domicile/DomicileDetail")) {
                // When the detail request fails with a non-empty message, the message itself is
                // not shown. Instead a new detail is built from the session profile and the apply
                // screen still opens. For example, status "failed" with message "not found" on the
                // detail tag goes down this path.
                DomicileDetailInfo domicileDetailInfo = new DomicileDetailInfo();
                domicileDetailInfo.setFullName(SessionPrefs.getSessionString(this, ""+getString(R.string.login_name)));
                domicileDetailInfo.setMobileNumber(SessionPrefs.getSessionString(this, getString(R.string.login_phone)));
                domicileDetailInfo.setAddress(SessionPrefs.getSessionString(this, ""+getString(R.string.login_address)));
                domicileDetailInfo.setCnic(SessionPrefs.getSessionString(this, getString(R.string.login_cnic)));

                // Only the rejection code 102 carries the stored message into the detail.
                if(SessionPrefs.getSessionInt(DashboardActivity.this, ""+getString(R.string.code)) == 102){
                    // Besides setting the message on the detail, this also updates this screen's
                    // message and reason views, using the same rule as loadUserInfo.
                    txtMessage.setVisibility(View.VISIBLE);
                    rejectionreason.setVisibility(View.VISIBLE);
                    domicileDetailInfo.setMessage(SessionPrefs.getSessionString(this, ""+getString(R.string.message)));
                }else {
                    txtMessage.setVisibility(View.GONE);
                    rejectionreason.setVisibility(View.GONE);
                }

                // The fallback detail gets an empty document list instead of null.
                domicileDetailInfo.setDocuments(new ArrayList<>());

                //save to application state object
                AppState.currentDetail = domicileDetailInfo;

                //open apply domicile screen
                this.openApplyDomicile();

            } else {
                //show server error message
                AppUtils.showCancelableAlertAndFinish(this, serverResponse.getMessage(), false, false);
            }
        } else {
            //show local default error message
            AppUtils.showCancelableAlertAndFinish(this, this.getString(R.string.net_fail_message), false, false);
        }
    }

    /**
     * Posts the domicileID under a literal key, the fixed platform name "android" and the
     * OneSignal user id under the key from the Playerid string resource. The response arrives in
     * onResult under the verification tag.
     */
    public void requestDomicileVerification() {
        if (AppUtils.isNetworkAvailable(this)) {
            String url = Keys.loadUrl() + "api/Domicile/DomicileVerification";

            if (AppUtils.isLoggingEnabled()) {
                Log.e(this.getClass().getName(), "getPriceList url =" + url);
            }

            //create request params string
            JSONObject jsonObject = new JSONObject();
            try {
                String domicileID = SessionPrefs.getSessionString(this, "" + getString(R.string.domicileID));

                jsonObject.put("domicileID", "" + domicileID);
                jsonObject.put("Platform", "android");
                jsonObject.put(getString(R.string.Playerid), AppUtils.getOneSignalUserId(DashboardActivity.this));
            } catch (Exception e) {

            }

            if (AppUtils.isLoggingEnabled()) {
                Log.e(getClass().getName(), "SignUp url =" + url);
                Log.e(getClass().getName(), "jsonObject.toString()  =" + jsonObject.toString());
            }

            //execute server post request as a AsyncTask
            new ServerPostTask(this, this, "api/Domicile/DomicileVerification", 3, "", this.getString(R.string.loading_data), jsonObject.toString()).execute(url);
        } else {
            //show error message if network not available
            AppUtils.showNonCancelableAlert(this, this.getString(R.string.net_fail_message), false);
        }
    }
}
