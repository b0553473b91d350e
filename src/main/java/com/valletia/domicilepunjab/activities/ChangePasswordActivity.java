/*
 * Lets a signed-in user change their password. A button tap checks that location is enabled and
 * validates the three fields, then posts the user ID with the old and new passwords to
 * api/user/ChangePassword. The reply comes back through onResult, which closes the screen only for
 * a success whose user status is 5.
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
import com.google.gson.Gson;
import com.valletia.domicilepunjab.Keys;
import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.model.ServerResponse;
import com.valletia.domicilepunjab.model.UserInfo;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements ResultCallback {
    @Bind(R.id.input_old_password)
    public TextInputEditText input_old_password;
    @Bind(R.id.input_new_password)
    public TextInputEditText input_new_password;
    @Bind(R.id.input_confirm_password)
    public TextInputEditText input_confirm_password;


    @Bind(R.id.btn_change_password)
    public Button btn_change_password;

    /**
     * Stops silently, apart from anything checkLocationEnabled shows, when location is off.
     * Otherwise the first failed check decides the toast.
     */
    public void attemptChangePassword() {
        AppUtils.hideKeyboard(getCurrentFocus(), this);
        Log.d("LoginActivity", "Login");

        if (!AppUtils.checkLocationEnabled(this)) {
            return;
        }
        String password = input_old_password.getText().toString();
        String newPassword = input_new_password.getText().toString();
        String confirmPassword = input_confirm_password.getText().toString();
        String msg = "";
        // Each password needs at least 6 characters. For example, an old password "abc123" passes,
        // and a new password "abc12" fails with enter_valid_pass.
        if (password == null || password.isEmpty() || password.length() < 6) {
            msg = getString(R.string.enter_valid_old_pass);
        } else if (newPassword == null || newPassword.isEmpty() || newPassword.length() < 6) {
            msg = getString(R.string.enter_valid_pass);
        }
        else if(!confirmPassword.equals(newPassword)){
            msg = getString(R.string.new_password_match);
        }
        if (msg.equalsIgnoreCase("")) {
            requestChangePassword(password, newPassword);
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Without a network, a non-cancelable alert is shown and no request is made.
     */
    public void requestChangePassword(String oldPassword, String newPassword) {
        if (AppUtils.isNetworkAvailable(this)) {
            String url = Keys.loadUrl() + "api/user/ChangePassword";
            if (AppUtils.isLoggingEnabled())
                Log.e(getClass().getName(), "getPriceList url =" + url);
            JSONObject jsonObject = new JSONObject();
            try {
                // The user ID key and its value both come from resources and SessionPrefs, under
                // the same userID string.
                jsonObject.put("" + getString(R.string.userID), "" + SessionPrefs.getSessionString(ChangePasswordActivity.this, "" + getString(R.string.userID)));
                jsonObject.put("Password", "" + oldPassword);
                jsonObject.put("NewPassword", "" + newPassword);
            } catch (Exception e) {

            }
            if (AppUtils.isLoggingEnabled()) {
                Log.e(getClass().getName(), "SignUp url =" + url);
            }
            // The application context is stored in AppState before the request starts.
            AppState.appContext = getApplicationContext();
            new ServerPostTask(this, this, "api/user/ChangePassword", 3, "", getString(R.string.Changing_password), jsonObject.toString()).execute(url);

        } else {
            AppUtils.showNonCancelableAlert(this, getString(R.string.net_fail_message), true);
        }

    }

    /**
     * Success is judged with parseServerResponse, and the same reply is then read as UserInfo.
     */
    @Override
    public void onResult(String response, String requestId) {
        ServerResponse status = SessionData.parseServerResponse(response);

        if (status != null && status.getStatus() != null && status.getStatus().equalsIgnoreCase("success")) {
            try {
                Gson gson = new Gson();
                UserInfo userInfo = gson.fromJson(response, UserInfo.class);
                // Only user status 5 shows the server message and closes the screen. Any other
                // status leaves the screen open with no feedback.
                if (userInfo.getUserStatus() == 5) {

                    try {
                        Toast.makeText(this, "" + userInfo.getMessage(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                    }
                    finish();
                }
            } catch (Exception e) {

            }

        } else {
            // Falls back to the network-failure text when the server sends no usable message.
            String msg = getString(R.string.net_fail_message);
            if (status != null && status.getStatus() != null && !status.getStatus().equalsIgnoreCase("success")
                    && status.getMessage() != null && !status.getMessage().equalsIgnoreCase("")) {
                msg = status.getMessage();
            }
            AppUtils.showAlert(this, msg);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);


        // Focus starts on the old-password field; a failure to take focus is ignored.
        try {
            input_old_password.requestFocus();
        } catch (Exception e) {
        }
        btn_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptChangePassword();
            }
        });

    }


}
