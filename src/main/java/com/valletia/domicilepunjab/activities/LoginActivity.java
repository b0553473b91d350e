/*
 * Login screen that checks a CNIC and password, posts them to the sign-in endpoint, and stores the
 * returned profile in session preferences. After a good sign-in it fetches sync data, then opens
 * either the dashboard or the sign-up screen. Both requests go through ServerPostTask with this
 * activity as the callback, and onResult tells the replies apart only by their request tag
 * strings. The isRegisterFlow field, set by the login and register buttons, is the only state that
 * decides where a successful sync leads. Register skips sign-in and goes straight to syncData,
 * while login reaches syncData only after a reply whose user status is 1.
 */
package com.valletia.domicilepunjab.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.callback.ResultCallback;
import app.net.task.ServerPostTask;
import app.server.AppUtils;
import app.server.SessionData;
import app.server.SessionPrefs;

import com.google.android.material.textfield.TextInputEditText;
import com.valletia.domicilepunjab.Keys;
import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.model.ServerResponse;
import com.valletia.domicilepunjab.model.login.LoginInfo;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements ResultCallback {

    // @formatter:off
    @Bind(R.id.edt_username)
    public EditText edtUsername;

    @Bind(R.id.input_password)
    public TextInputEditText edtPassword;

    @Bind(R.id.txtViewForgotPassword)
    public TextView txtViewForgotPassword;

    @Bind(R.id.btn_login)
    public Button btnLogin;

    @Bind(R.id.btnRegister)
    public Button btnRegister;

    @Bind(R.id.btn_verify)
    public Button btn_verify;

    @Bind(R.id.tvAppVersion)
    public TextView  tvAppVersion;

    // @formatter:on

    public boolean isRegisterFlow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run after setContentView and before any bound field is used, because the listener
        // setup below dereferences those fields.
        ButterKnife.bind(this);
        tvAppVersion.setText(getString(R.string.app_version) + " " + AppUtils.getVersionName(this));
        // Runs on every create and shows a toast only when the starting intent carries the
        // session-timeout flag as true.
        showSessionTimeOutMessage();

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared here so that a login after an earlier register tap ends on the dashboard
                // rather than the sign-up screen.
                isRegisterFlow = false;
                attemptLogin();
            }
        });

        txtViewForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openForgotPassword();
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No credentials are checked on this path; a successful sync alone leads to the
                // sign-up screen.
                isRegisterFlow = true;
                syncData();
            }
        });

        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVerify();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing this screen, so back never
        // returns to an earlier activity from here.
        moveTaskToBack(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    public void openDashboard() {
        Intent i = new Intent(this, DashboardActivity.class);
        startActivity(i);
        // Finishing removes the login screen from the back stack, so back from the dashboard does
        // not land here.
        finish();
    }

    public void openForgotPassword()
    {
        Intent i = new Intent(this, ForgotPasswordGetUserIdActivity.class);
        // Unlike openDashboard, this and openSignUp keep the login screen underneath the new one.
        startActivity(i);
    }

    public void openSignUp()
    {
        Intent i = new Intent(this, SignUpActivity.class);
        startActivity(i);
    }

    public void openVerify(){

        Intent i = new Intent(this, VerifyDomicileActivity.class);
        startActivity(i);
    }

    public void attemptLogin() {
        AppUtils.hideKeyboard(getCurrentFocus(), this);
        Log.d("LoginActivity", "Login");


        // When checkGpsEnabled reports false, the method returns before reading or checking the
        // fields.
        if (!AppUtils.checkGpsEnabled(this, getString(R.string.app_name)))
            return;

        // Store values at the time of the login attempt.
        String cnic = edtUsername.getText().toString();
        String password = edtPassword.getText().toString();

        // An empty string means no error was found. Only the first failing check is reported: a
        // 5-character CNIC gives the CNIC message, and a 13-character CNIC with password "abc"
        // gives the password message.
        String  error = "";

        // Check for a valid CNIC (13 digits) and password (at least 6 characters).
        if (cnic == null || cnic.equalsIgnoreCase("") ||cnic.length()!= 13) {
            error = getString(R.string.enter_valid_cinc);
        } else if (password == null || password.equalsIgnoreCase("") || password.length()<6) {
            error = getString(R.string.Invalid_password);
        }


        // Sign-in is attempted only when both checks passed; otherwise the single error is shown
        // as a short toast.
        if (error.equalsIgnoreCase("")) {
            signIn(cnic,password);

        } else {
            Toast.makeText(this,error,Toast.LENGTH_SHORT).show();

        }

    }
    public void showSessionTimeOutMessage(){
        try {

            // getExtras() returns null when the activity was started without extras; the exception
            // that follows is swallowed, so no message is shown.
            if (getIntent().getExtras().getBoolean(getString(R.string.SessionTimeOut),false)){
                Toast.makeText(this,getString(R.string.SessionTimeOutMessage),Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            //do nothing
        }
    }



    @Override
    public void onResult(String json,String requestTag) {
        // Handles the replies to both requests sent from here; requestTag is the tag string each
        // ServerPostTask was built with.
        ServerResponse serverResponse = SessionData.parseServerResponse(json);
        if (AppUtils.isLoggingEnabled())
            Log.e(getClass().getName(), "onDone response =" + json);

        // Only a status equal to "success", ignoring case, counts as success; a null parse result
        // or a missing status goes to the error branch below.
        if (serverResponse != null &&serverResponse.getStatus()!=null&&  serverResponse.getStatus().equalsIgnoreCase("success")) {

            if (requestTag.equalsIgnoreCase("api/user/SignIn")) {
                try {
                    // The raw reply is stored before getLoginInfo is called with only this
                    // context.
                    SessionPrefs.putSessionString(this, "" + getString(R.string.response), json);

                    LoginInfo loginInfo = SessionData.getLoginInfo(this);

                    // Keep-login is saved before the status check, so it is stored even when the
                    // user status is not 1.
                    AppUtils.saveKeepLogin(true, this);
                    Log.e(getClass().getName(), " getUserStatus = " + loginInfo.getUserStatus());


                    // Any status other than 1 stores no profile and starts no sync, and the user
                    // sees no message.
                    if (loginInfo.getUserStatus()==1) {
                        SessionPrefs.putSessionString(this, "" + getString(R.string.userID), loginInfo.getUserID());
                        SessionPrefs.putSessionString(this, "" + getString(R.string.login_name), loginInfo.getName());
                        SessionPrefs.putSessionString(this,""+getString(R.string.login_cnic),loginInfo.getCnic());
                        SessionPrefs.putSessionString(this,""+getString(R.string.login_phone),loginInfo.getCellNo());
                        SessionPrefs.putSessionString(this,""+getString(R.string.login_email),loginInfo.getEmail());
                        SessionPrefs.putSessionString(this,""+getString(R.string.login_address),loginInfo.getAddress());
                        SessionPrefs.putSessionInt(this,""+getString(R.string.login_tehsilID),loginInfo.getTehsilID());
                        SessionPrefs.putSessionInt(this,""+getString(R.string.login_districtID),loginInfo.getDistrictID());

                        // If getDomicile() returns null, the exception lands in the catch below.
                        // The token is then not stored, syncData is not called and the user is
                        // told the sign-in failed.
                        SessionPrefs.putSessionString(this,getString(R.string.domicileID),loginInfo.getDomicile().getDomicileID());
                        SessionPrefs.putSessionInt(this,getString(R.string.code),loginInfo.getDomicile().getCode());
                        SessionPrefs.putSessionString(this,getString(R.string.message),loginInfo.getDomicile().getMessage());

                        SessionPrefs.putSessionString(this, "" + getString(R.string.token), loginInfo.getToken());

                        if (AppUtils.isLoggingEnabled()){
                            Log.e(getClass().getName(),"userID="+SessionPrefs.getSessionString(this ,""+getString(R.string.userID) ));
                            Log.e(getClass().getName(),"login_name="+SessionPrefs.getSessionString(this ,""+getString(R.string.login_name) ));
                            Log.e(getClass().getName(),"cnic ="+SessionPrefs.getSessionString(this ,""+getString(R.string.login_cnic) ));
                            Log.e(getClass().getName(),"login_phone="+SessionPrefs.getSessionString(this ,""+getString(R.string.login_phone) ));
                            Log.e(getClass().getName(),"login_email="+SessionPrefs.getSessionString(this ,""+getString(R.string.login_email) ));
                            Log.e(getClass().getName(),"message="+SessionPrefs.getSessionString(this ,""+getString(R.string.message) ));
                            Log.e(getClass().getName(),"login_address="+SessionPrefs.getSessionString(this ,""+getString(R.string.login_address) ));
                            Log.e(getClass().getName(),"tehsilID="+SessionPrefs.getSessionInt(this ,""+getString(R.string.login_tehsilID) ));
                            Log.e(getClass().getName(),"districtID="+SessionPrefs.getSessionInt(this ,""+getString(R.string.login_districtID) ));
                            Log.e(getClass().getName(),"code="+SessionPrefs.getSessionInt(this ,""+getString(R.string.code) ));
                        }

                        // Reached only through the login button, which left isRegisterFlow false,
                        // so a successful sync opens the dashboard.
                        syncData();
                    }



                } catch (Exception e) {
                    // Any exception while reading the login info or storing its fields ends here
                    // and shows the generic network-failure alert.
                    Log.e(getClass().getName(), "error = " + e.getMessage());
                    AppUtils.showAlert(this, getString(R.string.net_fail_message));
                }


            }else if (requestTag.equalsIgnoreCase("api/List/SyncDataNew")) {

                try {
                    // The reply is stored first and then checked through getSyncData; a null
                    // result leaves the user on this screen with no message.
                    SessionPrefs.putSessionString(this, "" + getString(R.string.sync_response), json);

                    if (SessionData.getSyncData(this)!=null){
                        if (isRegisterFlow)
                        {
                            openSignUp();
                        }else {
                            openDashboard();
                        }
                    }



                } catch (Exception e) {
                    // A failure here is only logged; no alert is shown and no screen opens.
                    Log.e(getClass().getName(), "error = " + e.getMessage());
                }
            }
        } else {
            String msg="";
            // The server's own message is used only when a non-success status comes with a
            // non-empty message. A null or unparseable reply, or a failure with an empty message,
            // falls back to the generic network-failure text.
            if (serverResponse != null&&serverResponse.getStatus()!=null && !serverResponse.getStatus().equalsIgnoreCase("success")&& serverResponse.getMessage()!=null&&!serverResponse.getMessage().equalsIgnoreCase("")) {
                msg= serverResponse.getMessage();

            }else {
                msg= getString(R.string.net_fail_message);
            }
            AppUtils.showNonCancelableAlert(LoginActivity.this, msg, false);
        }
    }

    public void syncData() {

        AppUtils.hideKeyboard(getCurrentFocus(), this);
        Log.d("LoginActivity", "syncData");

        // The register path needs GPS too, because register calls this method directly.
        if (!AppUtils.checkGpsEnabled(this, getString(R.string.app_name)))
            return;

        if (AppUtils.isNetworkAvailable(this)) {

            String url = Keys.loadUrl() + "api/List/SyncDataNew";

            if (AppUtils.isLoggingEnabled())
                Log.e(getClass().getName(), "getPriceList url =" + url);


            // The sync request sends an empty JSON object, "{}", as its body.
            JSONObject jsonObject = new JSONObject();
            if (AppUtils.isLoggingEnabled()) {
                Log.e(getClass().getName(), "SignUp url =" + url);
                Log.e(getClass().getName(), "jsonObject.toString()  =" + jsonObject.toString());
            }
            // This tag must match, ignoring case, the string compared in onResult, or the reply is
            // ignored.
            new ServerPostTask(this, this, "api/List/SyncDataNew", 3, "",
                    getString(R.string.syncing_data), jsonObject.toString()).execute(url);
        } else {
            AppUtils.showNonCancelableAlert(this, getString(R.string.net_fail_message), false);
        }
    }

    public void signIn(String cnic, String password) {

        if (AppUtils.isNetworkAvailable(this)) {

            String url = Keys.loadUrl() + "api/user/SignIn";

            if (AppUtils.isLoggingEnabled())
                Log.e(getClass().getName(), "getPriceList url =" + url);


            JSONObject jsonObject = new JSONObject();
            try {
                // If any put throws, the exception is ignored and the body built up to that point
                // is still posted.
                jsonObject.put("CNIC", "" + cnic);
                jsonObject.put("Password", "" + password);
                jsonObject.put("Platform", "android");
                // The key for the OneSignal player id comes from a string resource, while the
                // other three keys are literals.
                jsonObject.put(getString(R.string.Playerid), AppUtils.getOneSignalUserId(this));


            } catch (Exception e) {

            }
            if (AppUtils.isLoggingEnabled()) {
                Log.e(getClass().getName(), "SignUp url =" + url);
            }
            new ServerPostTask(this, this, "api/user/SignIn", 3, "",
                    getString(R.string.authenticating_progress), jsonObject.toString()).execute(url);
        } else {
            AppUtils.showNonCancelableAlert(this, getString(R.string.net_fail_message), false);
        }
    }


}
