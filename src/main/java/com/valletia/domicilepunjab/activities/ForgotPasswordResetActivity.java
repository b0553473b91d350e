/*
 * Last step of password recovery: the user enters a new password twice and taps the change button.
 * submitNewPassword validates the pair and calls resetPassword. resetPassword posts the user id
 * saved in session prefs, together with the password, as JSON to api/user/ForgotPassword. onResult
 * closes the screen on a success status; otherwise it shows an alert with the server message or a
 * network failure text.
 */
package com.valletia.domicilepunjab.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.callback.ResultCallback;
import app.net.task.ServerPostTask;
import app.server.AppState;
import app.server.AppUtils;
import app.server.SessionData;
import app.server.SessionPrefs;

import com.google.android.material.textfield.TextInputEditText;
import com.valletia.domicilepunjab.Keys;
import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.model.ServerResponse;

import org.json.JSONObject;

public class ForgotPasswordResetActivity extends BaseActivity implements ResultCallback {

    @Bind(R.id.input_new_password)
    public TextInputEditText input_new_password;
    @Bind(R.id.input_confirm_password)
    public TextInputEditText input_confirm_password;
    @Bind(R.id.btn_change_password)
    public Button btn_change_password;

    public void submitNewPassword() {

        // Hides the keyboard from whichever view has focus. Validation and sending go ahead only
        // when AppUtils.checkLocationEnabled returns true; otherwise the tap does nothing more.
        AppUtils.hideKeyboard(getCurrentFocus(), ForgotPasswordResetActivity.this);
        Log.d("LoginActivity", "Login");
        if (AppUtils.checkLocationEnabled(ForgotPasswordResetActivity.this)) {
            String msgError = "";
            String newPassword = input_new_password.getText().toString();
            String confirmPassword = input_confirm_password.getText().toString();

            // Rules are checked in order: first at least 6 characters, then an exact,
            // case-sensitive match with the confirmation. For example, abc12 fails on length,
            // abc123 with abc124 fails on mismatch, and abc123 typed twice passes.
            if (newPassword == null || newPassword.isEmpty()
                    || newPassword.length() < 6) {
                msgError = getString(R.string.enter_valid_pass);
            } else if (!confirmPassword.equals(newPassword)) {
                msgError = getString(R.string.new_password_match);
            }
            if (msgError.equalsIgnoreCase("")) {
                resetPassword(newPassword);
            } else {
                Toast.makeText(ForgotPasswordResetActivity.this, msgError, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void resetPassword(String password) {
        if (AppUtils.isNetworkAvailable(ForgotPasswordResetActivity.this)) {
            String url = Keys.loadUrl() + "api/user/ForgotPassword";
            if (AppUtils.isLoggingEnabled())
                Log.e(getClass().getName(), "getPriceList url =" + url);
            JSONObject jsonObject = new JSONObject();

            try {
                // userID is the value ForgotPasswordGetUserIdActivity stored after its OTP request
                // succeeded.
                jsonObject.put("userID", ""+ SessionPrefs.getSessionString(ForgotPasswordResetActivity.this,getString(R.string.userID)) );
                jsonObject.put("Password",""+password);
            } catch (Exception e) {
            }
            // the request body holds the password, so only the url is logged
            if (AppUtils.isLoggingEnabled()) {
                Log.e(getClass().getName(), "SignUp url =" + url);
            }

            AppState.appContext = getApplicationContext();
            new ServerPostTask(ForgotPasswordResetActivity.this, ForgotPasswordResetActivity.this, "api/user/ForgotPassword", 3, "", getString(R.string.Updating_progress), jsonObject.toString()).execute(url);
        } else {
            // Without a network no request is made, and a non-cancelable alert shows the failure
            // text.
            AppUtils.showNonCancelableAlert(ForgotPasswordResetActivity.this,getString(R.string.net_fail_message),true);
        }
    }
    @Override
    public void onResult(String response, String requestTag) {
        ServerResponse serverResponse = SessionData.parseServerResponse(response);

        if (serverResponse != null && serverResponse.getStatus() != null
                && serverResponse.getStatus().equalsIgnoreCase("success")){
            try{
                // Closing the screen is the only action taken on success; no message is shown.
                finish();
            } catch (Exception ex){}
        } else {
            // The server message replaces this text only when the status is present but not
            // success and the message is non-empty.
            String message = getString(R.string.net_fail_message);
            if (serverResponse != null && serverResponse.getStatus() != null && !serverResponse.getStatus().equalsIgnoreCase("success")
                    && serverResponse.getMessage() != null && !serverResponse.getMessage().equalsIgnoreCase("")) {
                message = serverResponse.getMessage();
            }


            AppUtils.showAlert(this,message);
        }  // end of else
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_reset);
        ButterKnife.bind(this);
        try{
            // Focus starts on the new-password field.
            input_new_password.requestFocus();
        } catch (Exception ex){}
        // Validation and sending start only from this button.
        btn_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNewPassword();
            }
        });
    }

}
