/*
 * Checks a 13-character CNIC against api/Domicile/DomicileVerificationCNIC and shows the returned
 * domicile record in a VerificationDialog. onCreate binds the views, makes this activity the click
 * listener for the verify and close buttons, and sets the action bar title. A verify click runs
 * verifyCnic, which starts a ServerPostTask whose reply comes back to onResult.
 */
package com.valletia.domicilepunjab.activities;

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
import app.ui.dialog.VerificationDialog;

import com.google.gson.Gson;
import com.valletia.domicilepunjab.Keys;
import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.model.CompleteDomicileInfo;
import com.valletia.domicilepunjab.model.ServerResponse;

import org.json.JSONObject;

public class VerifyDomicileActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    public boolean isUrdu = false;

    @Bind(R.id.edtPhoneNumber)
    public EditText edtCNIC;


    @Bind(R.id.btnVerify)
    public Button btnVerify;

    @Bind(R.id.btnClose)
    public Button btnClose;


    public long mLastClickTime = 0;

    /**
     * Sets the sign-up title text and a matching Urdu or English style on the action bar's title
     * view. Any exception, such as a missing custom view, is swallowed.
     */
    public void updateActionBarTitle() {
        try {

            View customView = getSupportActionBar().getCustomView();
            TextView txtTitle = customView.findViewById(R.id.txtTitle);

            if (isUrdu) {
                txtTitle.setText(getString(R.string.Sign_Up_Urdu));

                txtTitle.setTextAppearance(this, R.style.styleActionbarUrdu);

            } else {
                txtTitle.setText(getString(R.string.Sign_Up));

                txtTitle.setTextAppearance(this, R.style.styleActionbarEnglish);

            }

        } catch (Exception ex) {

        }
    }


    public void verifyCnic() {

        try {


            String cnic=edtCNIC.getText().toString();

            String error="";

            // Empty input is already caught by the length test. Only characters are counted, so a
            // 15-character entry with dashes is refused with enter_valid_cinc.
            if (cnic==null || cnic.equalsIgnoreCase("") || cnic.length()!=13) {
                error = getString(R.string.enter_valid_cinc);
            } else {
                error = "";
            }

            if (error.equalsIgnoreCase("")) {

                if (AppUtils.isNetworkAvailable(this)) {

                    String url = Keys.loadUrl() + "api/Domicile/DomicileVerificationCNIC";

                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The CNIC is the only field of the body, under the lowercase key cnic.
                        jsonObject.put("cnic", cnic + "");
                    } catch (Exception e) {
                    }

                    if (AppUtils.isLoggingEnabled()) {
                        Log.e(getClass().getName(), "SignUp url =" + url);
                        Log.e(getClass().getName(), "jsonObject.toString()  =" + jsonObject.toString());
                    }

                    // The reply reaches onResult tagged with the endpoint path, and the
                    // Verifying_progress text is passed along.
                    new ServerPostTask(this, VerifyDomicileActivity.this, "api/Domicile/DomicileVerificationCNIC", 3, "",
                            getString(R.string.Verifying_progress), jsonObject.toString()).execute(url);


                } else {
                    Toast.makeText(this, "" + getString(R.string.net_fail_message),
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            }

        }
        catch (Exception ex){

        }
    }




    /**
     * On success, the whole reply is read as CompleteDomicileInfo and shown in a dialog. If
     * parsing or showing it throws, nothing is displayed.
     */
    @Override
    public void onResult(String result, String requestTag) {
        ServerResponse serverResponse = SessionData.parseServerResponse(result);

        if (AppUtils.isLoggingEnabled()) {
            Log.e(getClass().getName(), "onDone response =" + result);
        }

        if (serverResponse != null && serverResponse.getStatus()!=null &&
                serverResponse.getStatus().equalsIgnoreCase("success") ) {



            try {
                CompleteDomicileInfo completeDomicileInfo = new Gson().fromJson(result, CompleteDomicileInfo.class);

                VerificationDialog verificationDialog = new VerificationDialog(this, completeDomicileInfo);

                verificationDialog.show();
            } catch (Exception ex) {

            }



        } else {
            // Shows the server's message only when a non-success status comes with a non-empty
            // message. A null parse, a missing status or a blank message falls back to
            // net_fail_message.
            AppUtils.showAlert(this, serverResponse != null && serverResponse.getStatus()!=null &&
                !serverResponse.getStatus().equalsIgnoreCase("success")
                    && serverResponse.getMessage()!=null && !serverResponse.getMessage().equalsIgnoreCase("")?
                    serverResponse.getMessage():getString(R.string.net_fail_message));
        }

    }


    /**
     * With the 500 ms guard, a click at 10,300 ms after one accepted at 10,000 ms is dropped. The
     * id checks below are separate ifs, and both btnBack and btnClose simply finish the activity.
     */
    @Override
    public void onClick(View view) {

        // ignore clicks that follow the previous one within 500 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        AppUtils.hideKeyboard(view, this);

        Log.e(getClass().getName(), "onClick");


        if (view.getId() == R.id.btnBack) {
            finish();
        }

        if (view.getId() == R.id.btnVerify) {
            verifyCnic();
        }
        if (view.getId() == R.id.btnClose) {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_domicile);
        ButterKnife.bind(this);

        // Listeners are attached after ButterKnife.bind because the button fields are null until
        // then.
        btnVerify.setOnClickListener(VerifyDomicileActivity.this);
        btnClose.setOnClickListener(VerifyDomicileActivity.this);


        updateActionBarTitle();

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
