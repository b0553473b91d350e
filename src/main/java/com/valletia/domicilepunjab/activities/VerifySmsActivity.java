/*
 * Screen where the user types a code received by SMS and sends it to the server for confirmation.
 * onCreate inflates the layout, binds the views, reads which screen opened it, wires the action
 * bar and clicks, then applies English or Urdu texts. A tap on Verify posts the session user id
 * and the entered code through ServerPostTask. Because this activity is the callback, the reply
 * comes back in onResult. There, the saved screen value picks between a sign-up alert and the
 * password reset screen on success; otherwise an alert shows the server message or a network
 * failure text.
 */
package com.valletia.domicilepunjab.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.callback.ResultCallback;
import app.net.task.ServerPostTask;
import app.server.AppUtils;
import app.server.SessionData;
import app.server.SessionPrefs;

import com.valletia.domicilepunjab.Keys;
import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.model.ServerResponse;
import com.valletia.domicilepunjab.utils.OtpEditText;

import org.json.JSONObject;

public class VerifySmsActivity extends BaseActivity implements View.OnClickListener , ResultCallback {
    @Bind(R.id.lblPin)
    public TextView lblPin;
    @Bind(R.id.edtPin)
    public OtpEditText edtPin;
    @Bind(R.id.btnVerify)
    public Button btnVerify;
    /**
     * Selects the Urdu branch in applyLanguageStyles; nothing in this class sets it to true, so
     * the English texts apply unless it is changed from outside.
     */
    public boolean isUrdu = false;
    public Button backButton;
    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime; onClick drops taps closer
     * than 500 ms to it, and the starting 0 lets the first tap through.
     */
    public long lastClickTime = 0;
    /**
     * Which screen started verification, read in loadScreenExtra and compared in onResult; it is
     * null when the intent lacks the extra.
     */
    public String screen;
    public String otp = "";

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Finishing after the start keeps Back from returning to the verification screen once the code
     * is confirmed.
     */
    public void openForgotPasswordReset() {
        Intent intent = new Intent(this, ForgotPasswordResetActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Swaps the action bar content for the custom action_bar layout and routes its back button and
     * btnVerify to onClick; btnVerify must already be bound, so this runs after ButterKnife.bind.
     */
    public void setupActionBar() {
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);
        // The back button lives inside the custom view, so setCustomView has to come first or this
        // lookup finds nothing.
        backButton = getSupportActionBar().getCustomView().findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);
        btnVerify.setOnClickListener(this);
    }

    public void loadScreenExtra() {
        Intent intent = getIntent();
        screen = intent.getStringExtra(getString(R.string.screen));
    }

    /**
     * Sets the title, button and label texts and styles for the chosen language; any exception is
     * swallowed, leaving whatever the layout already shows.
     */
    public void applyLanguageStyles() {
        try {
            TextView txtTitle = getSupportActionBar().getCustomView().findViewById(R.id.txtTitle);
            if (isUrdu) {
                txtTitle.setText(getString(R.string.Verify_Urdu));
                btnVerify.setText(getString(R.string.Verify_Urdu));
                lblPin.setText(getString(R.string.name_urdu));
                btnVerify.setTextAppearance(this, R.style.styleUrdu);
                txtTitle.setTextAppearance(this, R.style.styleActionbarUrdu);
                lblPin.setTextAppearance(this, R.style.styleUrduBlack);
            } else {
                txtTitle.setText(getString(R.string.Verify));
                btnVerify.setText(getString(R.string.Verify));
                lblPin.setText(getString(R.string.enter_code_here));
                txtTitle.setTextAppearance(this, R.style.styleActionbarEnglish);
                btnVerify.setTextAppearance(this, R.style.styleEnglish);
                lblPin.setTextAppearance(this, R.style.styleEnglishBlack);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Validates the code and posts it. An empty code sets the please-enter-pin message; with no
     * network the failure text is used instead. Either message ends in a Toast, while a sent
     * request returns early so no Toast appears. Exceptions are swallowed.
     */
    public void submitOtp() {
        try {

            otp = edtPin.getText().toString();
            String message = "";
            // toString never returns null, so the empty check is what blocks an empty submit.
            if (otp == null || otp.equalsIgnoreCase("")) {
                message = getString(R.string.please_enter_pin);
            }
            if (message.equalsIgnoreCase("")) {
                if (AppUtils.isNetworkAvailable(this)) {
                    String url = Keys.loadUrl() + "api/User/OTPConfirmation";
                    JSONObject jsonObject = new JSONObject();

                    try {
                        // The body carries the session user id and the entered code as string
                        // values.
                        jsonObject.put("userID", "" + SessionPrefs.getSessionString(this, getString(R.string.userID)));
                        jsonObject.put("OTP", "" + otp);
                    } catch (Exception e) {

                    }
                    if (AppUtils.isLoggingEnabled()) {
                        Log.e(getClass().getName(), "SignUp url =" + url);
                    }

                    // The activity serves as both context and ResultCallback, so the reply arrives
                    // in onResult; R.string.verifying is the text shown while the request runs.
                    new ServerPostTask(
                            this,
                            this,
                            "api/User/OTPConfirmation", 3, "",
                            getString(R.string.verifying), jsonObject.toString()
                    ).execute(url);
                    return;
                } else
                    message = message + getString(R.string.net_fail_message);
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }


    @Override
    public void onClick(View v) {
        // Ignore taps that follow the previous one within 500 ms
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 500L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        AppUtils.hideKeyboard(v, this);
        Log.e(getClass().getName(), "onClick");
        // Two separate checks: the back button finishes the screen, and Verify submits the code.
        if (v.getId() == R.id.btnBack) {
            finish();
        }
        if (v.getId() == R.id.btnVerify) {
            submitOtp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_sms);

        // Binding must come before setupActionBar and applyLanguageStyles, which both use the
        // bound views.
        ButterKnife.bind(this);
        loadScreenExtra();
        setupActionBar();
        applyLanguageStyles();


    }


    /**
     * Success means a parsed reply whose status equals "success" in any letter case.
     */
    @Override
    public void onResult(String results, String requestTag) {

        /* Parse server response */
        ServerResponse serverResponse = SessionData.parseServerResponse(results);
        if (AppUtils.isLoggingEnabled())
            Log.e(getClass().getName(), "onDone response =" + results);

        /* Continue according to the screen that opened verification */
        if (serverResponse != null && serverResponse.getStatus() != null && serverResponse.getStatus().equalsIgnoreCase("success")) {
            try {
            // A null screen throws here and is swallowed, so a success then does nothing; a screen
            // matching neither id also does nothing.
            if (screen.equalsIgnoreCase(getString(R.string.signup_id)))
                AppUtils.showAlertAndFinish(this, serverResponse.getMessage(), true);
            else if (screen.equalsIgnoreCase(getString(R.string.forgot_password_id)))
                openForgotPasswordReset();
            }catch (Exception e){

            }
        }

        /* Show the server's message, or a generic network failure message */
        else {
            // The server's message is shown only when a status exists, is not success, and the
            // message is non-empty; an unparsable reply, a missing status or a blank message falls
            // back to the network failure text.
            if ((serverResponse != null && serverResponse.getStatus() != null && !serverResponse.getStatus().equalsIgnoreCase("success") && (serverResponse.getMessage() != null && !serverResponse.getMessage().equalsIgnoreCase(""))))
                AppUtils.showAlert(this, serverResponse.getMessage());
            else
                AppUtils.showAlert(this, getString(R.string.net_fail_message));
        }

    }
}
