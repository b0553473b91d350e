/*
 * Lets a logged-in user edit name, address and phone and pick a district and tehsil, then posts
 * the changes to the server. onCreate binds views, sets up the custom action bar and button
 * listeners, and sets the labels in English or Urdu according to isUrdu. It then fills the
 * district spinner from SessionData, preselects the saved district and fills the text fields from
 * SessionPrefs. Choosing a district reloads the tehsil spinner and preselects the saved tehsil.
 * The update button validates the input and starts ServerPostTask with this activity as callback.
 * onResult stores the values on success and closes, or else shows an alert.
 */
package com.valletia.domicilepunjab.activities;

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
import com.valletia.domicilepunjab.model.login.District;
import com.valletia.domicilepunjab.model.login.Tehsil;

import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the click listener for the back and update buttons and as the callback that receives
 * the server reply.
 */
public class ProfileUpdateActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    @Bind(R.id.lblName)
    public TextView lblName;

    @Bind(R.id.lblPhoneNumber)
    public TextView lblPhoneNumber;

    @Bind(R.id.lblEmail)
    public TextView lblEmail;

    @Bind(R.id.lblAddress)
    public TextView lblAddress;

    @Bind(R.id.edtName)
    public EditText edtName;

    @Bind(R.id.edtPhoneNumber)
    public EditText edtPhoneNumber;

    @Bind(R.id.edtEmail)
    public EditText edtEmail;

    @Bind(R.id.edtAddress)
    public EditText edtAddress;

    @Bind(R.id.spinnerDistrict)
    public Spinner spinnerDistrict;

    @Bind(R.id.spinnerTehsil)
    public Spinner spinnerTehsil;

    @Bind(R.id.btnUpdateProfile)
    public Button btnUpdateProfile;


    /**
     * Backs the district spinner. It is set in setupDistrictSpinner, and the selection listener
     * returns early when it is null or empty.
     */
    public List<District> districts;
    /**
     * A value of 0 means none chosen. Both IDs are first read from SessionPrefs, then replaced by
     * the spinner selections in submitUpdate and stored by onResult on success.
     */
    public int tehsilID = 0;
    public int districtID = 0;
    /**
     * Text taken from the fields at submit time and kept so onResult can store exactly what was
     * sent.
     */
    public String name = "";
    public String address = "";
    public String phoneNumber = "";


    public Button backButton;
    /**
     * Chooses between the two label sets in applyLanguageStyles; it starts false, which gives
     * English.
     */
    public boolean isUrdu = false;

    // mis-clicking prevention, using delay of 500 milliseconds
    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        // mis-clicking prevention, using delay of 500 milliseconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        AppUtils.hideKeyboard(v, ProfileUpdateActivity.this);
        Log.e(getClass().getName(), "onClick");
        // The two ids differ, so at most one branch runs per click.
        if (v.getId() == R.id.btnBack) {
            finish();
        }
        if (v.getId() == R.id.btnUpdateProfile) {
            submitUpdate();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_update);

        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, because it attaches a listener to btnUpdateProfile. It
        // must also precede applyLanguageStyles, which reads txtTitle from the custom view
        // installed here.
        setupActionBar();

        applyLanguageStyles();

        // The selection made here reaches DistrictSelectionListener, which fills the tehsil
        // spinner.
        setupDistrictSpinner();
        fillSavedValues();
    }

    public void setupActionBar() {
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        // Home, up and logo are turned off above, leaving the custom view as the only display
        // option.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayOptions(
                ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(
                R.layout.action_bar);
        View view = getSupportActionBar().getCustomView();
        // The back button lives in the custom action bar view, so it is looked up there and not in
        // the activity layout.
        backButton = view.findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);

        btnUpdateProfile.setOnClickListener(this);
    }

    public void fillSavedValues() {
        // SessionPrefs keys come from string resources, and onResult writes to the same keys.
        edtName.setText(SessionPrefs.getSessionString(ProfileUpdateActivity.this, getString(R.string.login_name)));
        edtPhoneNumber.setText(SessionPrefs.getSessionString(ProfileUpdateActivity.this, getString(R.string.login_phone)));
        edtEmail.setText(SessionPrefs.getSessionString(ProfileUpdateActivity.this, getString(R.string.login_email)));
        edtAddress.setText(SessionPrefs.getSessionString(ProfileUpdateActivity.this, getString(R.string.login_address)));
    }

    public void setupDistrictSpinner() {
        districts = SessionData.getDistricts(this);
        spinnerDistrict.setOnItemSelectedListener(
                new DistrictSelectionListener());
        ArrayAdapter adapter = new ArrayAdapter(this,
                R.layout.spinner_prompt, districts);

        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerDistrict.setAdapter(adapter);


        try {
            // A failed read leaves districtID at 0, which skips the preselection below.
            districtID = SessionPrefs.getSessionInt(this, "" + getString(R.string.login_districtID));

        } catch (Exception ex) {
        }
        if (districtID > 0) {
            try {
                // Linear search by id. With a saved ID of 7 stored at index 2, setSelection(2)
                // runs. An entry whose getId throws counts as 0 and cannot match, since districtID
                // is above 0 here.
                for (int i = 0; i < districts.size(); i++) {
                    int id = 0;
                    try {
                        id = districts.get(i).getId();
                    } catch (Exception ex) {
                    }
                    if (districtID == id) {
                        spinnerDistrict.setSelection(i);
                        spinnerDistrict.dispatchSetSelected(true);
                        break;
                    }
                }
            } catch (Exception ex) {
            }
        }

    }

    class DistrictSelectionListener
            implements AdapterView.OnItemSelectedListener {

        /**
         * Each change of district loads that district's tehsils and rebuilds the tehsil spinner,
         * so the earlier tehsil choice is dropped.
         */
        public void onItemSelected(AdapterView parent, View view, int position, long id) {
            if ((districts == null) || (districts.size() <= 0)) {
                return;
            }
            District districtFound = (District) parent.getItemAtPosition(position);


            List<Tehsil> tehsilsToDisplay = SessionData.getTehsilsByDistrict(ProfileUpdateActivity.this, districtFound.getId());
            setupTehsilSpinner(tehsilsToDisplay);
            Log.e(DistrictSelectionListener.class.getName(), "setSpinnerDistrict position= " + position);
        }

        public void onNothingSelected(AdapterView parent) {
        }
    }

    public void setupTehsilSpinner(List<Tehsil> tehsils) {

        // The new adapter replaces the list from the previous district.
        ArrayAdapter adapter = new ArrayAdapter(ProfileUpdateActivity.this, R.layout.spinner_prompt, tehsils);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerTehsil.setAdapter(adapter);

        try {
            // The saved tehsil ID is read again on every district change and overwrites tehsilID.
            // If no tehsil in the new list has that ID, the spinner keeps its first item.
            tehsilID = SessionPrefs.getSessionInt(this, "" + getString(R.string.login_tehsilID));
        } catch (Exception ex) {
        }
        if (tehsilID > 0) {
            try {
                for (int i = 0; i < tehsils.size(); i++) {
                    int id = 0;
                    try {
                        id = tehsils.get(i).getId();
                    } catch (Exception ex) {
                    }
                    if (tehsilID == id) {
                        spinnerTehsil.setSelection(i);
                        spinnerTehsil.dispatchSetSelected(true);
                        break;
                    }
                }
            } catch (Exception ex) {
            }
        }

    }

    public void applyLanguageStyles() {
        try {
            // The custom view comes from setupActionBar. Any exception in this method is
            // swallowed, leaving the layout's own texts and styles.
            View view = getSupportActionBar().getCustomView();
            TextView txtTitle = view.findViewById(R.id.txtTitle);
            if (isUrdu) {
                txtTitle.setText(getString(R.string.Profile_Urdu));
                this.btnUpdateProfile.setText(getString(R.string.Update_Urdu));
                this.lblName.setText(getString(R.string.name_urdu));
                this.lblPhoneNumber.setText(getString(R.string.Phone_urdu));
                this.lblAddress.setText(getString(R.string.address_urdu));
                // Uses the setTextAppearance form that takes a Context and a style resource.
                btnUpdateProfile.setTextAppearance(this, R.style.styleUrdu);
                txtTitle.setTextAppearance(this, R.style.styleActionbarUrdu);

                lblName.setTextAppearance(this, R.style.styleUrduBlack);
                lblPhoneNumber.setTextAppearance(this, R.style.styleUrduBlack);
                lblAddress.setTextAppearance(this, R.style.styleUrduBlack);
            } else {
                txtTitle.setText(getString(R.string.Profile));
                this.btnUpdateProfile.setText(getString(R.string.Update));
                this.lblName.setText(getString(R.string.name));
                this.lblPhoneNumber.setText(getString(R.string.Phone));
                this.lblAddress.setText(getString(R.string.address));
                txtTitle.setTextAppearance(this, R.style.styleActionbarEnglish);
                btnUpdateProfile.setTextAppearance(this, R.style.styleEnglish);

                lblName.setTextAppearance(this, R.style.styleEnglishBlack);
                lblEmail.setTextAppearance(this, R.style.styleEnglishBlack);
                lblPhoneNumber.setTextAppearance(this, R.style.styleEnglishBlack);
                lblAddress.setTextAppearance(this, R.style.styleEnglishBlack);
            }

        } catch (Exception ex) {
        }
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    public void submitUpdate() {
        String errorMessage = "";
        try {
            name = edtName.getText().toString();
            phoneNumber = edtPhoneNumber.getText().toString();
            address = edtAddress.getText().toString();
            // When a spinner has no selection, getId throws and is caught, so the ID keeps its
            // earlier value, which may be the one loaded from SessionPrefs.
            District selectedDistrict = (District) spinnerDistrict.getSelectedItem();
            try {
                districtID = selectedDistrict.getId();
            } catch (Exception ex) {
            }
            Tehsil selectedTehsil = (Tehsil) spinnerTehsil.getSelectedItem();
            try {
                tehsilID = selectedTehsil.getId();
            } catch (Exception ex) {
            }
            // Checks run in order and only the first failure is reported: an empty name is shown
            // before an empty address. Phone is not checked.
            if (name == null || name.equalsIgnoreCase("")) {
                errorMessage = getString(R.string.please_enter_name);
            } else if (address == null || address.equalsIgnoreCase("")) {
                errorMessage = getString(R.string.please_enter_address);

            } else if (districtID == 0) {
                errorMessage = getString(R.string.please_select_district);

            } else if (tehsilID == 0) {
                errorMessage = getString(R.string.please_select_tehsil);

            }
            if (errorMessage.equalsIgnoreCase("")) {
                if (AppUtils.isNetworkAvailable(ProfileUpdateActivity.this)) {
                    // The endpoint is the base from Keys.loadUrl plus this path.
                    String url = Keys.loadUrl() + "api/user/UpdateProfile";
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Every value is sent as a string through "" +, so districtID 7 becomes
                        // "7".
                        jsonObject.put("userID", "" + SessionPrefs.getSessionString(ProfileUpdateActivity.this, getString(R.string.userID)));
                        jsonObject.put("Name", "" + name);
                        jsonObject.put("Address", "" + address);
                        jsonObject.put("CellNo", "" + phoneNumber);
                        jsonObject.put("DistrictID", "" + districtID);
                        jsonObject.put("TehsilID", "" + tehsilID);
                        // The key name comes from a resource; the value is the OneSignal user id
                        // from AppUtils.
                        jsonObject.put(getString(R.string.Playerid), AppUtils.getOneSignalUserId(ProfileUpdateActivity.this));

                    } catch (Exception ec) {
                    }
                    if (AppUtils.isLoggingEnabled()) {
                        Log.e(getClass().getName(), "SignUp url =" + url);
                        Log.e(getClass().getName(), "jsonObject.toString()  =" + jsonObject.toString());
                    }
                    // The reply comes back through onResult on this activity.
                    new ServerPostTask(ProfileUpdateActivity.this, ProfileUpdateActivity.this, "api/user/UpdateProfile", 3, "", getString(R.string.Updating_progress), jsonObject.toString()).execute(url);
                } else {
                    // Without a network nothing is sent and only a toast appears.
                    Toast.makeText(ProfileUpdateActivity.this, "" + getString(R.string.net_fail_message), Toast.LENGTH_SHORT).show();
                }
            } else {
                //show error
                Toast.makeText(ProfileUpdateActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ec) {
        }
    }


    /**
     * Success means a status equal to "success", ignoring case. Only then are name, address, phone
     * and both IDs saved and the screen closed.
     */
    @Override
    public void onResult(String json, String requestTag) {
        // parseServerResponse can yield null, and every check below tests for that first.
        ServerResponse response = SessionData.parseServerResponse(json);
        if (AppUtils.isLoggingEnabled()) {
            Log.e(getClass().getName(), "onDone response =" + json);
        }
        if (response != null&& response.getStatus()!= null && response.getStatus().equalsIgnoreCase("success")) {
            try {
                SessionPrefs.putSessionString(ProfileUpdateActivity.this, ""+getString(R.string.login_name), name);
                SessionPrefs.putSessionString(ProfileUpdateActivity.this, ""+getString(R.string.login_address), address);
                SessionPrefs.putSessionString(ProfileUpdateActivity.this, ""+getString(R.string.login_phone), phoneNumber);
                SessionPrefs.putSessionInt(ProfileUpdateActivity.this, ""+getString(R.string.login_tehsilID), tehsilID);
                SessionPrefs.putSessionInt(ProfileUpdateActivity.this,""+ getString(R.string.login_districtID), districtID);
                Toast.makeText(ProfileUpdateActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
            }
            // finish sits outside the try, so the screen closes even when storing the values
            // throws.
            finish();
        } else {
            // The fallback message covers a null response, a null status and an empty or null
            // server message.
            String errorMessage = getString(R.string.net_fail_message);
            // The server's own message replaces the fallback only when it is non-empty.
            if (response != null && response.getStatus()!= null &&  !response.getStatus().equalsIgnoreCase("success")&&response.getMessage()!= null && !response.getMessage().equalsIgnoreCase("")) {
                errorMessage = response.getMessage();
            }
            AppUtils.showAlert(ProfileUpdateActivity.this, errorMessage);
        }
    }
}
