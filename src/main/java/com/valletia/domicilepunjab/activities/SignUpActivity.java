/*
 * Collects a sign-up form, checks it locally, posts it as JSON to api/User/SignUp and routes the
 * user by the server's reply. onCreate inflates and binds the views, wires the action bar and
 * clicks, sets the language of the labels and fills the district spinner. A district selection in
 * turn refills the tehsil spinner. A sign-up click runs signUp, which starts a ServerPostTask with
 * this activity as callback. onResult then stores the new user id and opens SMS verification,
 * sends status-3 users to password recovery, or shows an alert.
 */
package com.valletia.domicilepunjab.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.callback.ResultCallback;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.valletia.domicilepunjab.Keys;
import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.model.ServerResponse;
import com.valletia.domicilepunjab.model.UserInfo;
import com.valletia.domicilepunjab.model.login.District;
import com.valletia.domicilepunjab.model.login.Tehsil;

import app.net.task.ServerPostTask;
import app.server.AppUtils;
import app.server.SessionData;
import app.server.SessionPrefs;

import java.util.List;

import org.json.JSONObject;

public class SignUpActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    /**
     * Chooses between the Urdu and English strings in updateLabels. It starts as false, so the
     * English texts are used unless it is changed before that call.
     */
    public boolean isUrdu = false;
    /**
     * Found inside the custom action bar view rather than bound by ButterKnife, so it is set only
     * once setupActionBar has run.
     */
    public Button backButton;

    @Bind(R.id.lblName)
    public TextView lblName;

    @Bind(R.id.lblPhoneNumber)
    public TextView lblPhoneNumber;

    @Bind(R.id.lblEmail)
    public TextView lblEmail;

    @Bind(R.id.lblPassword)
    public TextView lblPassword;

    @Bind(R.id.lblAddress)
    public TextView lblAddress;

    @Bind(R.id.edtName)
    public EditText edtName;

    @Bind(R.id.edtCNIC)
    public EditText edtCNIC;

    @Bind(R.id.edtPhoneNumber)
    public EditText edtPhoneNumber;

    @Bind(R.id.edtEmail)
    public EditText edtEmail;

    @Bind(R.id.edtPassword)
    public AppCompatEditText edtPassword;


    @Bind(R.id.input_confirm_password)
    public TextInputEditText input_confirm_password;

    @Bind(R.id.edtAddress)
    public EditText edtAddress;

    @Bind(R.id.spinnerDistrict)
    public Spinner spinnerDistrict;

    @Bind(R.id.spinnerTehsil)
    public Spinner spinnerTehsil;

    @Bind(R.id.btnSignUp)
    public Button btnSignUp;

    public List<District> districts;
    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds.
     */
    public long mLastClickTime = 0;

    /**
     * Finishes this screen after starting recovery, so going back does not return to the sign-up
     * form.
     */
    public void openForgotPassword() {
        Intent intent = new Intent(SignUpActivity.this, ForgotPasswordGetUserIdActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Puts the signup_id string into the intent under the screen key, then finishes this activity
     * so back navigation skips the completed form.
     */
    public void openVerifySms() {
        Intent intent = new Intent(SignUpActivity.this, VerifySmsActivity.class);
        intent.putExtra(getString(R.string.screen), getString(R.string.signup_id));
        startActivity(intent);
        finish();
    }

    /**
     * Replaces the standard action bar with the action_bar layout and makes this activity the
     * click listener for its back button and for btnSignUp. It reads btnSignUp, so it must run
     * after ButterKnife.bind.
     */
    public void setupActionBar() {

        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        getSupportActionBar().setCustomView(R.layout.action_bar);
        View customView = getSupportActionBar().getCustomView();
        backButton = customView.findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);

        btnSignUp.setOnClickListener(this);

    }


    /**
     * Registers the selection listener first, then installs an adapter backed by the same
     * districts list. Each district is shown through its toString in spinner_prompt, and in
     * spinner_item when the list drops down.
     */
    public void setupDistrictSpinner() {
        districts = SessionData.getDistricts(this);

        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // The cast to District holds because the adapter is built from districts. The
                // district's id selects the tehsils handed to loadTehsils.
                if (districts != null && districts.size() > 0) {
                    District district = (District) parent.getItemAtPosition(position);
                    List<Tehsil> tehsilList = SessionData.getTehsilsByDistrict(SignUpActivity.this, district.getId());

                    loadTehsils(tehsilList, position);


                    Log.e(getClass().getName(), "setSpinnerDistrict position= " + position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


        ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.spinner_prompt, districts);

        dataAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerDistrict.setAdapter(dataAdapter);
    }

    /**
     * Installs a fresh adapter on every district change, replacing the previous district's tehsils
     * and any tehsil picked from them.
     */
    public void loadTehsils(List<Tehsil> tehsilList, int position) {
        ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.spinner_prompt, tehsilList);

        dataAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerTehsil.setAdapter(dataAdapter);
    }


    /**
     * Reads the title view from the custom action bar, so it depends on setupActionBar. Any
     * failure is swallowed and leaves the texts as the layout set them.
     */
    public void updateLabels() {
        try {
            View customView = getSupportActionBar().getCustomView();
            TextView txtTitle = customView.findViewById(R.id.txtTitle);

            if (isUrdu) {
                txtTitle.setText(getString(R.string.Sign_Up_Urdu));
                btnSignUp.setText(getString(R.string.Sign_Up_Urdu));

                lblName.setText(getString(R.string.name_urdu));
                lblPhoneNumber.setText(getString(R.string.Phone_urdu));
                lblAddress.setText(getString(R.string.address_urdu));

            } else {
                txtTitle.setText(getString(R.string.Sign_Up));
                btnSignUp.setText(getString(R.string.Sign_Up));

                lblName.setText(getString(R.string.name));
                lblPhoneNumber.setText(getString(R.string.Phone));
                lblAddress.setText(getString(R.string.address));
            }

        } catch (Exception ex) {

        }
    }


    /**
     * Reads every field, then runs the checks in a fixed order and keeps only the first failure,
     * which it shows as a toast. The request starts only when every check passes and a network is
     * available. Any exception thrown along the way is caught and dropped, so nothing is shown.
     */
    public void signUp() {

        try {
            String name = edtName.getText().toString();
            String cnic = edtCNIC.getText().toString();
            String email = edtEmail.getText().toString();
            String phoneNumber = edtPhoneNumber.getText().toString();
            String password = edtPassword.getText().toString();
            String confirmPassword = input_confirm_password.getText().toString();
            String address = edtAddress.getText().toString();
            District selectedDistrict = (District) spinnerDistrict.getSelectedItem();
            // A value of 0 means no district. It stays 0 when the spinner has no selection and
            // getId throws, and the check below then asks the user to pick one.
            int districtId = 0;

            try {
                districtId = selectedDistrict.getId();
            } catch (Exception ex) {

            }
            Tehsil selectedTehsil = (Tehsil) spinnerTehsil.getSelectedItem();
            int tehsilId = 0;

            try {
                tehsilId = selectedTehsil.getId();
            } catch (Exception ex) {

            }

            String error = "";

            if (name == null || name.equalsIgnoreCase("")) {
                error = getString(R.string.please_enter_name);
            } else if (cnic == null || cnic.length() != 13) {
                error = getString(R.string.please_enter_valid_cnic);
            } else if (!AppUtils.isValidEmail(email)) {
                if (email == null || email.equalsIgnoreCase("")) {
                    error = getString(R.string.enter_email);
                } else {
                    error = getString(R.string.email_correct);
                }
            } else if (!AppUtils.validateMobile(phoneNumber, this).equalsIgnoreCase("")) {
                error = AppUtils.validateMobile(phoneNumber, this);
            } else if (password == null || password.equalsIgnoreCase("") || password.length() < 6) {
                error = getString(R.string.please_enter_password);
            } else if (!(confirmPassword.equals(password))) {
                error = getString(R.string.password_confirm_match);
            } else if (address == null || address.equalsIgnoreCase("")) {
                error = getString(R.string.please_enter_address);
            } else if (districtId == 0) {
                error = getString(R.string.please_select_district);
            } else if (tehsilId == 0) {
                error = getString(R.string.please_select_tehsil);
            } else {
                error = "";
            }

            if (error.equalsIgnoreCase("")) {

                if (AppUtils.isNetworkAvailable(this)) {

                    String url = Keys.loadUrl() + "api/User/SignUp";

                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Every value is sent as a string, so a tehsil id of 5 goes out as "5".
                        // The OneSignal player id is stored under the key held in the Playerid
                        // string resource.
                        jsonObject.put("Name", name + "");
                        jsonObject.put("CellNo", phoneNumber + "");
                        jsonObject.put("Address", address + "");
                        jsonObject.put("TehsilID", tehsilId + "");
                        jsonObject.put("DistrictID", districtId + "");
                        jsonObject.put("CNIC", cnic + "");
                        jsonObject.put("Password", password + "");
                        jsonObject.put("Email", email + "");

                        jsonObject.put(getString(R.string.Playerid), AppUtils.getOneSignalUserId(this));

                    } catch (Exception e) {

                    }

                    if (AppUtils.isLoggingEnabled()) {
                        Log.e(getClass().getName(), "SignUp url =" + url);
                        // the password is left out of the logged request body
                        JSONObject loggedObject = new JSONObject(jsonObject.toString());
                        loggedObject.remove("Password");
                        Log.e(getClass().getName(), "jsonObject.toString()  =" + loggedObject.toString());
                    }

                    // Posts the body with this activity as ResultCallback and api/User/SignUp as
                    // the request tag, passing the signup_progress text. The reply is delivered to
                    // onResult.
                    new ServerPostTask(this, SignUpActivity.this, "api/User/SignUp", 3, "",
                            getString(R.string.signup_progress), jsonObject.toString()).execute(url);
                } else {
                    Toast.makeText(this, "" + getString(R.string.net_fail_message),
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {

        }
    }


    /**
     * Sorts the reply into three outcomes: success, a non-success status that carries a non-empty
     * message, or anything else. The last case includes an unparsable reply and gets the generic
     * network failure alert.
     */
    @Override
    public void onResult(String result, String requestTag) {
        ServerResponse serverResponse = SessionData.parseServerResponse(result);

        if (AppUtils.isLoggingEnabled()) {
            Log.e(getClass().getName(), "onDone response =" + result);
        }

        if (serverResponse != null && serverResponse.getStatus() != null &&
                serverResponse.getStatus().equalsIgnoreCase("success")) {

            // The whole reply is read again as UserInfo. Its user id is saved under the userID
            // string key before SMS verification opens.
            UserInfo userInfo = new Gson().fromJson(result, UserInfo.class);

            SessionPrefs.putSessionString(this, "" + getString(R.string.userID), userInfo.getUserID());

            openVerifySms();

        } else if (serverResponse != null && serverResponse.getStatus() != null &&
                !serverResponse.getStatus().equalsIgnoreCase("success")

                && serverResponse.getMessage() != null && !serverResponse.getMessage().equalsIgnoreCase("")) {


            try {
                // If this parse throws, the catch block still shows the server's message.
                UserInfo userInfo = new Gson().fromJson(result, UserInfo.class);
                // user status 3 sends the user to password recovery
                if(userInfo!=null && userInfo.getUserStatus()!=null
                        && userInfo.getUserStatus()==3){
                    openForgotPassword();
                    return;
                }
                AppUtils.showAlert(this, serverResponse.getMessage());
            } catch (Exception ex) {
                AppUtils.showAlert(this, serverResponse.getMessage());
            }
        } else {
            AppUtils.showAlert(this, getString(R.string.net_fail_message));

        }

    }


    /**
     * A click at 10,000 ms is handled and recorded. One at 10,300 ms is dropped without updating
     * the time, so a third at 10,500 ms is handled again. The keyboard is hidden before either
     * button's action runs.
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

        if (view.getId() == R.id.btnSignUp) {
            signUp();
        }
    }

    /**
     * The order matters. Views must be inflated before binding, and binding must come before
     * setupActionBar because that method uses btnSignUp. updateLabels needs the custom action bar
     * view that setupActionBar installs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        setupActionBar();
        updateLabels();
        setupDistrictSpinner();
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
