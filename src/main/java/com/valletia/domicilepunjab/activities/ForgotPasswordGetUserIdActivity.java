/*
 * First step of password recovery. The user types a 13-character value and taps next; requestOtp
 * checks the length and the network, then posts the value as JSON to api/user/GetOTP through
 * ServerPostTask. On a success status, onResult parses the reply as UserInfo, stores its user id
 * in session prefs under R.string.userID and replaces this screen with VerifySmsActivity.
 * Otherwise it shows an alert with the server's message or a network failure text.
 * ForgotPasswordResetActivity reads that same session key when it sends the new password.
 */
package com.valletia.domicilepunjab.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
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

import com.google.gson.Gson;
import com.valletia.domicilepunjab.Keys;
import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.model.ServerResponse;
import com.valletia.domicilepunjab.model.UserInfo;

import org.json.JSONObject;

public class ForgotPasswordGetUserIdActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    @Bind(R.id.edtPhoneNumber)
    public EditText edtCNIC;

    @Bind(R.id.btn_Next)
    public Button btn_Next;

    /**
     * Last accepted click time in elapsedRealtime milliseconds, used by the 500 ms guard in
     * onClick.
     */
    public long mLastClickTime = 0;

    //Activiy related variables
    public boolean isUrdu = false;

    public void requestOtp(){
        // Any exception while validating or sending is swallowed, so such a failure leaves the
        // screen as it was with no message.
        try {
            // An empty error string means the input passed; any other text is shown as a toast
            // instead of sending.
            String error = "";
            String cnic = edtCNIC.getText().toString();
            // Only an exact length of 13 passes. For example, 12 or 14 characters, or an empty
            // box, all set the invalid-input message.
            if (cnic == null || cnic.equalsIgnoreCase("") || cnic.length()!=13) {
                error = getString(R.string.enter_valid_cinc);
            }
            if (error.equalsIgnoreCase("")) {
                if (AppUtils.isNetworkAvailable(ForgotPasswordGetUserIdActivity.this)) {
                    String url = Keys.loadUrl() + "api/user/GetOTP";
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("cnic", "" + cnic);
                    } catch (Exception e) {
                    }
                    if (AppUtils.isLoggingEnabled()) {
                        Log.e(getClass().getName(), "SignUp url =" + url);
                        Log.e(getClass().getName(), "jsonObject.toString()  =" + jsonObject.toString());
                    }
                    // The request tag and the url path are the same string, and the progress text
                    // comes from R.string.Updating_progress.
                    new ServerPostTask(ForgotPasswordGetUserIdActivity.this, ForgotPasswordGetUserIdActivity.this, "api/user/GetOTP", 3, "", getString(R.string.Updating_progress), jsonObject.toString()).execute(url);
                } else {
                    Toast.makeText(ForgotPasswordGetUserIdActivity.this, "" + getString(R.string.net_fail_message), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ForgotPasswordGetUserIdActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {

        }
    }
    public void openVerifySmsScreen(){
        // Tells VerifySmsActivity which flow opened it by putting the forgot_password_id string
        // under the screen key. It then finishes, so pressing back does not return here.
        Intent intent = new Intent(ForgotPasswordGetUserIdActivity.this,VerifySmsActivity.class);
        intent.putExtra(getString(R.string.screen),getString(R.string.forgot_password_id));
        startActivity(intent);
        finish();
    }
    public void setupActionBarTitle() {
        try {
            TextView txtTitle = getSupportActionBar().getCustomView().findViewById(R.id.txtTitle);
            // isUrdu starts false and this class never sets it, so the English Sign_Up title and
            // style apply. The try covers a missing action bar or custom view.
            if (isUrdu) {
                txtTitle.setText("" + getString(R.string.Sign_Up_Urdu));
                txtTitle.setTextAppearance(ForgotPasswordGetUserIdActivity.this, R.style.styleActionbarUrdu);
            } else {
                txtTitle.setText("" + getString(R.string.Sign_Up));
                txtTitle.setTextAppearance(ForgotPasswordGetUserIdActivity.this, R.style.styleActionbarEnglish);
            }
        } catch (Exception e) {
        }
    }
    @Override
    public void onResult(String response, String requestTag) {
        ServerResponse serverResponse = SessionData.parseServerResponse(response);

        if (AppUtils.isLoggingEnabled())
            Log.e(getClass().getName(), "onDone response =" + response);

        if (serverResponse != null
                && serverResponse.getStatus() != null
                && serverResponse.getStatus().equalsIgnoreCase("success")){
            // The whole reply is parsed a second time, as UserInfo, only to read the user id.
            UserInfo userInfo = new Gson().fromJson(response,UserInfo.class);
            // Saved under R.string.userID, the key that ForgotPasswordResetActivity reads when it
            // posts the new password.
            SessionPrefs.putSessionString(this, "" + getString(R.string.userID), userInfo.getUserID());
            openVerifySmsScreen();
        } else {

            // Same fallback rule as elsewhere: the server message is used only if the status is
            // present, not success, and the message is non-empty.
            String message = getString(R.string.net_fail_message);

            if (serverResponse != null && serverResponse.getStatus() != null && !serverResponse.getStatus().equalsIgnoreCase("success")
                    && serverResponse.getMessage() != null && !serverResponse.getMessage().equalsIgnoreCase("")) {
                message = serverResponse.getMessage();
            }

            AppUtils.showAlert(this,message);
        }  // end of else
    }
    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // The keyboard is hidden before acting on any click that passes the guard.
        AppUtils.hideKeyboard(v, ForgotPasswordGetUserIdActivity.this);
        Log.e(getClass().getName() , "onClick");
        // The two ids are checked separately, and a view with neither id does nothing beyond
        // hiding the keyboard.
        if(v.getId() == R.id.btnBack){
            finish();
        }
        if(v.getId() == R.id.btn_Next){
           requestOtp();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_get_user_id);
        ButterKnife.bind(this);
        // Only the next button is given this listener in this class.
        btn_Next.setOnClickListener(this);
        setupActionBarTitle();
  }
  @Override
  public void onPause() {
    super.onPause();

  }

  @Override
  public void onResume() {
    super.onResume();

  }
}
