/*
 * Collects an applicant's domicile details on one form, checks them, posts them to the server and
 * then moves on to the next step. onCreate binds the views, builds the action bar and the
 * marital-status spinner, hooks up the click handler and fills the widgets from
 * AppState.currentDetail, which domicileInfo then shares. A submit click reads every widget into a
 * fresh domicileForm, validates it and starts a ServerPostTask. The task reports back through
 * onResult, which on success stores the returned domicile id, copies the form into the shared
 * detail and, after an alert, opens the children screen or the documents screen. setupActionBar
 * must run before setListeners, because setupActionBar is what assigns backButton.
 */
package com.valletia.domicilepunjab.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.callback.ResultCallback;

import com.valletia.domicilepunjab.Keys;
import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.model.ServerResponse;
import com.valletia.domicilepunjab.model.domiciledetail.DomicileDetailInfo;

import app.net.task.ServerPostTask;
import app.server.AppState;
import app.server.AppUtils;
import app.server.SessionData;
import app.server.SessionPrefs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class ApplyDomicileActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    /**
     * This button is not bound by ButterKnife. setupActionBar takes it from the action bar's
     * custom view, and setListeners needs it to be non-null.
     */
    public Button backButton;

    /**
     * populateFields fills these two labels from the session ids. submitDomicile sends the ids
     * themselves, not the label text.
     */
    @Bind(R.id.txtDistrict)
    public TextView txtDistrict;
    @Bind(R.id.txtTehsil)
    public TextView txtTehsil;

    @Bind(R.id.edtName)
    public EditText edtName;

    /**
     * The CNIC is shown in a TextView, yet submitDomicile still reads its text back into the form
     * and sends it.
     */
    @Bind(R.id.txtCNIC)
    public TextView txtCNIC;
    @Bind(R.id.edtPhoneNumber)
    public EditText edtPhoneNumber;
    @Bind(R.id.edtAddress)
    public EditText edtAddress;
    @Bind(R.id.edtPlace)
    public EditText edtPlace;

    /**
     * In submitDomicile, the label text of the checked button becomes the guardian relationship.
     */
    @Bind(R.id.rgGuardianRelationship)
    public RadioGroup rgGuardianRelationship;
    @Bind(R.id.radioSO)
    public RadioButton radioSO;
    @Bind(R.id.radioDO)
    public RadioButton radioDO;
    @Bind(R.id.radioWO)
    public RadioButton radioWO;


    @Bind(R.id.checkboxGovernmentEmployee)
    public CheckBox checkboxGovernmentEmployee;

    @Bind(R.id.radioByVisitingConcernedOffice)
    public RadioButton radioByVisitingConcernedOffice;
    @Bind(R.id.radioByCourierService)
    public RadioButton radioByCourierService;

    @Bind(R.id.edtGuardianName)
    public EditText edtGuardianName;

    @Bind(R.id.edtDateofArrival)
    public EditText edtDateofArrival;

    @Bind(R.id.edtOccupation)
    public EditText edtOccupation;

    /**
     * The button's text is the date of birth: updateDateLabel writes the picked date there, and
     * submitDomicile reads that text back.
     */
    @Bind(R.id.btnDateofBirth)
    public Button btnDateofBirth;

    @Bind(R.id.edtIdentification)
    public EditText edtIdentification;

    @Bind(R.id.spinnerMaritalStatus)
    public Spinner spinnerMaritalStatus;

    /**
     * The spinner listener shows or hides this row depending on the chosen position.
     */
    @Bind(R.id.llSpouseName)
    public LinearLayout llSpouseName;

    @Bind(R.id.edtSpouseName)
    public EditText edtSpouseName;

    @Bind(R.id.btnAddDomicile)
    public Button btnAddDomicile;

    public DatePickerDialog datePickerDialog;
    /**
     * After onCreate this is the same object as AppState.currentDetail, so changes to it are seen
     * by every other reader of AppState.
     */
    public DomicileDetailInfo domicileInfo;
    /**
     * Rebuilt from the widgets on each submit and null until the first one, so isMarried and
     * saveDomicileDetail depend on submitDomicile having set it.
     */
    public DomicileDetailInfo domicileForm;
    /**
     * Starts at the current moment and keeps the last picked date, which is where the picker opens
     * next time.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Zero means the id is not loaded. populateFields sets both ids from the session, and
     * validation rejects a zero district or a zero tehsil.
     */
    public int tehsilId = 0;
    public int districtId = 0;
    /**
     * After setupMaritalSpinner, index 0 holds the prompt and the real statuses start at index 1.
     * Validation and openNextScreen both depend on this layout.
     */
    public List<String> maritalStatusList = null;

    /**
     * Stores the chosen date in calendar and then refreshes the button label. monthOfYear is
     * zero-based, as Calendar.MONTH is.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateLabel();
        }

    };
    /**
     * This listener does nothing. Because showDatePicker calls setCancelable(false), a back press
     * doesn't cancel the dialog.
     */
    public DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_domicile);

        // This call must come first, because every bound field is null until it runs and the next
        // three calls use those fields.
        ButterKnife.bind(this);
        setupActionBar();
        setupMaritalSpinner();
        setListeners();
        // Must be set before populateFields, which reads it. The spinner already has its adapter
        // by now, so the saved status can be selected. A screen restored without a loaded detail
        // starts from an empty one, which a successful save then fills.
        if (AppState.currentDetail == null) {
            AppState.currentDetail = new DomicileDetailInfo();
        }
        domicileInfo = AppState.currentDetail;
        populateFields();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Compares the form's status, ignoring case, with the Married, Widow and Widower strings. A
     * match with any of the three makes a spouse name required during validation.
     */
    public boolean isMarried() {
        if (domicileForm.getMaritalStatus().equalsIgnoreCase(getString(R.string.Married)) ||
                domicileForm.getMaritalStatus().equalsIgnoreCase(getString(R.string.Widow)) ||
                domicileForm.getMaritalStatus().equalsIgnoreCase(getString(R.string.Widower)) ) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * Hands the submitted form to copyFrom on domicileInfo, the object that AppState.currentDetail
     * also refers to. onResult calls this only after the server reports success.
     */
    public void saveDomicileDetail() {
        domicileInfo.copyFrom(domicileForm);
    }

    public void setupActionBar() {
        // A session value of 100 gives the apply-new title. Any other value gives the update
        // title.
        int code = SessionPrefs.getSessionInt(this, getString(R.string.code));

        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);


        // setDisplayOptions with a single flag replaces the whole option set, so only the custom
        // view remains shown.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);

        final TextView headingTxtView = getSupportActionBar().getCustomView().findViewById(R.id.txtTitle);
        headingTxtView.setText((code == 100) ? (""+getString(R.string.ApplyNew)) : (""+getString(R.string.UpdateDomicile)));

        backButton = getSupportActionBar().getCustomView().findViewById(R.id.btnBack);
    }

    /**
     * All three buttons share onClick, which tells them apart by view id.
     */
    public void setListeners() {
        backButton.setOnClickListener(this);
        btnAddDomicile.setOnClickListener(this);
        btnDateofBirth.setOnClickListener(this);
    }

    public void populateFields() {
        try {
            // A failed lookup is swallowed and leaves the id at its earlier value. On the first
            // fill that value is 0, which submitDomicile then reports as a missing district.
            districtId = SessionPrefs.getSessionInt(this, ""+getString(R.string.login_districtID));
            txtDistrict.setText(AppUtils.getDistrictName(this, districtId));
        } catch (Exception ex) {

        }

        try {
            // A failure here works the same way: tehsilId keeps its earlier value, and a 0 fails
            // validation with the tehsil message.
            tehsilId = SessionPrefs.getSessionInt(this, ""+getString(R.string.login_tehsilID));
            txtTehsil.setText(AppUtils.getTehsilName(this, tehsilId));
        } catch (Exception ex) {

        }

        // Values are compared ignoring case. A relationship that is null or matches neither DO nor
        // WO falls back to SO.
        if (domicileInfo != null && domicileInfo.getGuardianRelationship() != null && domicileInfo.getGuardianRelationship().equalsIgnoreCase(getString(R.string.DO))) {
            radioDO.setSelected(true);
            radioDO.setChecked(true);
        } else if (domicileInfo != null && domicileInfo.getGuardianRelationship() != null && domicileInfo.getGuardianRelationship().equalsIgnoreCase(getString(R.string.WO))) {
            radioWO.setSelected(true);
            radioWO.setChecked(true);
        } else {
            radioSO.setSelected(true);
            radioSO.setChecked(true);
        }

        // Only a stored value of exactly 1 ticks the box. Any other value leaves the box in its
        // layout state.
        if (domicileInfo != null && domicileInfo.getIsGovernmentEmployee() == 1) {
            checkboxGovernmentEmployee.setChecked(true);
        }

        // Courier collection is chosen only on a case-insensitive match with CourierServiceValue.
        // A null or any other value selects collection from the office.
        if (domicileInfo != null && domicileInfo.getDomicileCollection() != null && domicileInfo.getDomicileCollection().equalsIgnoreCase(getString(R.string.CourierServiceValue))) {
            radioByCourierService.setSelected(true);
            radioByCourierService.setChecked(true);
        } else {
            radioByVisitingConcernedOffice.setSelected(true);
            radioByVisitingConcernedOffice.setChecked(true);
        }

        // Each field is written only when its stored value is non-null. Otherwise the widget keeps
        // what it already shows.
        if (domicileInfo.getGuardianName() != null) {
            edtGuardianName.setText(domicileInfo.getGuardianName());
        }
        if (domicileInfo.getCnic() != null) {
            txtCNIC.setText(domicileInfo.getCnic());
        }

        if (domicileInfo.getFullName() != null) {
            edtName.setText(""+domicileInfo.getFullName());
        }
        if (domicileInfo.getAddress() != null) {
            edtAddress.setText(""+domicileInfo.getAddress());
        }
        if (domicileInfo.getMobileNumber() != null) {
            edtPhoneNumber.setText(""+domicileInfo.getMobileNumber());
        }
        if (domicileInfo.getPlace() != null) {
            edtPlace.setText(""+domicileInfo.getPlace());
        }
        if (domicileInfo.getGuardianName() != null) {
            edtGuardianName.setText(""+domicileInfo.getGuardianName());
        }

        if (domicileInfo.getDateofArrival() != null) {
            edtDateofArrival.setText(""+domicileInfo.getDateofArrival());
        }
        if (domicileInfo.getOccupation() != null) {
            edtOccupation.setText(""+domicileInfo.getOccupation());
        }
        if (domicileInfo.getDateofBirth() != null) {
            btnDateofBirth.setText(""+domicileInfo.getDateofBirth());
        }
        if (domicileInfo.getIdentification() != null) {
            edtIdentification.setText(""+domicileInfo.getIdentification());
        }
        if (domicileInfo.getSpouseName() != null) {
            edtSpouseName.setText(""+domicileInfo.getSpouseName());
        }

        // The spinner already has its adapter from setupMaritalSpinner, so the stored status can
        // be matched against the spinner's items.
        AppUtils.selectSpinnerItem(spinnerMaritalStatus, domicileInfo.getMaritalStatus());
    }

    public void showDatePicker() {
        // The picker opens on calendar's date: today on first use, and the last picked date after
        // that.
        datePickerDialog = new DatePickerDialog(this,
                R.style.TransparentDatePickerDialogTheme,
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setOnCancelListener(cancelListener);
        datePickerDialog.setCancelable(false);
        // The date is capped at the present moment, so no future date of birth can be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
            }
        });
        datePickerDialog.show();
    }

    public void setupMaritalSpinner() {
        try {
             maritalStatusList = SessionData.getMaritalStatuses(this);
            // Putting the prompt at index 0 shifts every status up by one, so position 1 is the
            // first status that SessionData returned.
            maritalStatusList.add(0, ""+getString(R.string.select_maritalstatus));
            ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, R.layout.spinner_prompt, maritalStatusList);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
            spinnerMaritalStatus.setAdapter(spinnerArrayAdapter);

            spinnerMaritalStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Positions 1 and 5 hide the spouse row and empty the spouse field. Every
                    // other position, including 0 for the prompt, shows the row. For example,
                    // picking position 1 hides the row and clears any spouse name already typed.
                    if (position == 1 || position == 5) {
                        llSpouseName.setVisibility(View.GONE);
                        edtSpouseName.setText("");
                    } else {
                        llSpouseName.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception ex) {

        }

    }

    /**
     * Locale.US keeps the formatted digits and separators the same whatever the device locale is.
     * The pattern comes from a string resource.
     */
    public final void updateDateLabel() {

        String myFormat = ""+getString(R.string.MM_dd_yyyy);
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        btnDateofBirth.setText(sdf.format(calendar.getTime()));


    }

    public void submitDomicile() {
        try {
            // A new form is built on every submit, so values from an earlier attempt never carry
            // over.
            domicileForm = new DomicileDetailInfo();
            domicileForm.setFullName(edtName.getText().toString());
            domicileForm.setCnic(txtCNIC.getText().toString());
            domicileForm.setMobileNumber(edtPhoneNumber.getText().toString());
            domicileForm.setAddress(edtAddress.getText().toString());
            domicileForm.setPlace(edtPlace.getText().toString());

            domicileForm.setGuardianName(edtGuardianName.getText().toString());

            try {
                // The relationship sent is the checked button's displayed text. With no button
                // checked, the id is -1 and findViewById returns null, so the caught exception
                // leaves the relationship unset.
                RadioButton radioButton = findViewById(rgGuardianRelationship.getCheckedRadioButtonId());
                domicileForm.setGuardianRelationship(""+radioButton.getText().toString());
            } catch (Exception ex) {

            }

            int isGovernmentEmployee = (checkboxGovernmentEmployee.isChecked()) ? 1 : 0;

            domicileForm.setIsGovernmentEmployee(isGovernmentEmployee);

            // The courier value is sent whenever the office button is not the checked one.
            String domicileCollection = (radioByVisitingConcernedOffice.isChecked() ? ""+getString(R.string.VisitingConcernedOfficeValue) : ""+getString(R.string.CourierServiceValue));
            domicileForm.setDomicileCollection(domicileCollection);

            domicileForm.setDateofArrival(edtDateofArrival.getText().toString());
            domicileForm.setOccupation(edtOccupation.getText().toString());
            domicileForm.setDateofBirth(btnDateofBirth.getText().toString());
            domicileForm.setIdentification(edtIdentification.getText().toString());

            try {
                // If no item is selected, the exception skips both the setter and
                // saveMaritalStatus, and the status stays null.
                domicileForm.setMaritalStatus(spinnerMaritalStatus.getSelectedItem().toString());
                AppUtils.saveMaritalStatus(domicileForm.getMaritalStatus(), this);
            } catch (Exception ex) {

            }


            domicileForm.setSpouseName(edtSpouseName.getText().toString());


            // An empty string means the form is valid. The first failing check below sets the
            // message, so the user sees one problem at a time, in this order.
            String validationMessage = "";

            if (districtId == 0) {
                validationMessage = getString(R.string.please_select_district);
            } else if (tehsilId == 0) {
                validationMessage = getString(R.string.please_select_tehsil);
            } else if (domicileForm.getFullName() == null || domicileForm.getFullName().equalsIgnoreCase("")) {
                validationMessage = getString(R.string.please_enter_name);
            } else if (domicileForm.getGuardianName() == null || domicileForm.getGuardianName().equalsIgnoreCase("")) {
                validationMessage = getString(R.string.please_enter_guardianname);
            } else if (!AppUtils.validateMobile(domicileForm.getMobileNumber(), this).equalsIgnoreCase("")) {
                validationMessage = AppUtils.validateMobile(domicileForm.getMobileNumber(), this);
            } else if (domicileForm.getPlace() == null || domicileForm.getPlace().equalsIgnoreCase("")) {
                validationMessage = getString(R.string.please_enter_Place);
            } else if (domicileForm.getAddress() == null || domicileForm.getAddress().equalsIgnoreCase("")) {
                validationMessage = getString(R.string.please_enter_address);
            } else if (domicileForm.getDateofArrival() == null || domicileForm.getDateofArrival().equalsIgnoreCase("")) {
                validationMessage = getString(R.string.please_select_DateofArrival);
            } else if (domicileForm.getOccupation() == null || domicileForm.getOccupation().equalsIgnoreCase("")) {
                validationMessage = getString(R.string.please_enter_Occupation);
            } else if (domicileForm.getDateofBirth() == null || domicileForm.getDateofBirth().equalsIgnoreCase("")) {
                validationMessage = getString(R.string.please_select_DateofBirth);
            } else if (domicileForm.getIdentification() == null || domicileForm.getIdentification().equalsIgnoreCase("")) {
                validationMessage = getString(R.string.please_enter_Identification);
            } else if (isMarried() && (domicileForm.getSpouseName() == null || domicileForm.getSpouseName().equalsIgnoreCase(""))) {
                validationMessage = getString(R.string.please_enter_SpouseName);
            } else if (domicileForm.getMaritalStatus() == null || domicileForm.getMaritalStatus().equalsIgnoreCase("") ||
                    domicileForm.getMaritalStatus().equalsIgnoreCase(maritalStatusList.get(0))) {
                validationMessage = getString(R.string.please_select_MaritalStatus);
            } else if (domicileForm.getDateofBirth() == null || domicileForm.getDateofBirth().equalsIgnoreCase("")) {
                validationMessage = getString(R.string.please_select_DateofBirth);
            }

            if (validationMessage.equalsIgnoreCase("")) {
                if (AppUtils.isNetworkAvailable(this)) {

                    // Keys.loadUrl supplies the base address, and this path is appended to it.
                    String url = Keys.loadUrl()+"api/Domicile/AddDomicile";

                    JSONObject jsonObject = new JSONObject();

                    try {
                        // The keys for user id, domicile id and player id come from string
                        // resources, and the two ids are read from session prefs under those same
                        // names.
                        jsonObject.put(""+getString(R.string.userID), "" + SessionPrefs.getSessionString(this, "" + getString(R.string.userID)));
                        jsonObject.put(""+getString(R.string.domicileID), "" + SessionPrefs.getSessionString(this, "" + getString(R.string.domicileID)));

                        // Each value is joined with an empty string, so the server receives
                        // strings throughout, including isGovtEmployee and both ids. A null getter
                        // result becomes the text "null".
                        jsonObject.put("MobileNumber", ""+domicileForm.getMobileNumber());
                        jsonObject.put("GuardianRelationship", ""+domicileForm.getGuardianRelationship());
                        jsonObject.put("GuardianName", ""+domicileForm.getGuardianName());
                        jsonObject.put("Place", ""+domicileForm.getPlace());
                        jsonObject.put("DateofArrival", ""+domicileForm.getDateofArrival());
                        jsonObject.put("Occupation", ""+domicileForm.getOccupation());
                        jsonObject.put("DateofBirth", ""+domicileForm.getDateofBirth());
                        jsonObject.put("Identification", ""+domicileForm.getIdentification());
                        jsonObject.put("MaritalStatus", ""+domicileForm.getMaritalStatus());
                        jsonObject.put("SpouseName", ""+domicileForm.getSpouseName());
                        jsonObject.put("isGovtEmployee", ""+domicileForm.getIsGovernmentEmployee());
                        jsonObject.put("FullName", ""+domicileForm.getFullName());
                        jsonObject.put("Address", ""+domicileForm.getAddress());
                        jsonObject.put("TehsilID", ""+tehsilId);
                        jsonObject.put("DistrictID", ""+districtId);
                        jsonObject.put("CNIC", ""+domicileForm.getCnic());
                        jsonObject.put("DomicileCollection", ""+domicileForm.getDomicileCollection());
                        jsonObject.put(""+getString(R.string.Playerid), AppUtils.getOneSignalUserId(this));
                    } catch (Exception e) {

                    }

                    if (AppUtils.isLoggingEnabled()) {
                        Log.e(getClass().getName(), "SignUp url =" + url);
                        Log.e(getClass().getName(), "jsonObject.toString()  =" + jsonObject.toString());
                    }

                    // The tag passed here comes back in onResult, which acts only when the tag
                    // matches this path.
                    new ServerPostTask(this, this, "api/Domicile/AddDomicile", 3, "", ""+getString(R.string.Adding_progress), jsonObject.toString()).execute(url);
                    // Returning here skips the toast; the reply arrives later through onResult.
                    return;
                } else {
                    validationMessage = "" + getString(R.string.net_fail_message);
                }
            }
            // Shows either the validation message or, when validation passed but no network is
            // available, the network failure text.
            Toast.makeText(this, "" + validationMessage, Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {

        }
    }

    /**
     * Status index 1 with no children recorded leads to document attachment, while any other
     * status or any recorded child leads to adding children. For example, the index-1 status with
     * 0 children goes to AttachDocumentsActivity, and the same status with 2 children goes to
     * AddChildernActivity. childCount stays 0 when child info can't be read. finish runs even if
     * starting the next screen fails.
     */
    public void openNextScreen() {
            try {

                String maritalstatus = spinnerMaritalStatus.getSelectedItem().toString();

                Intent intent = null;

                int childCount = 0;

                try {
                    childCount = AppState.currentDetail.getChildInfo().size();
                } catch (Exception ex) {

                }

                if (maritalstatus.equalsIgnoreCase(maritalStatusList.get(1)) && childCount == 0) {
                    intent = new Intent(this, AttachDocumentsActivity.class);
                } else {
                    intent = new Intent(this, AddChildernActivity.class);
                }

                startActivity(intent);
            } catch (Exception ex) {

            }

        finish();
    }

    public void goBack() {
        finish();
    }

    /**
     * Both the back press and the action-bar back button close the screen without saving the form.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {

        // Ignores taps that come within 500 ms of the last accepted tap, and ignored taps don't
        // reset the timer. For example, a tap accepted at 10,000 ms blocks a tap at 10,300 ms (300
        // < 500), while a tap at 10,600 ms is accepted. elapsedRealtime counts from boot and is
        // not moved by clock changes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // These checks are separate ifs, but a view id matches at most one of them.
        if (v.getId() == R.id.btnBack) {
            goBack();
        }
        if (v.getId() == R.id.btnAddDomicile) {
            submitDomicile();
        }
        if (v.getId() == R.id.btnDateofBirth) {
            showDatePicker();
        }
    }

    /**
     * A success status with any tag other than the submit path does nothing. Any non-success
     * reply, or one that can't be parsed, ends in an alert that finishes the screen.
     */
    @Override
    public void onResult(String result, String tag) {
            ServerResponse response = SessionData.parseStatusResponse(result);

            if (AppUtils.isLoggingEnabled())
                Log.e(getClass().getName(), "onDone response =" + result);

            if (response != null && response.getStatus() != null && response.getStatus().equalsIgnoreCase("success")) {
                if (tag.equalsIgnoreCase("api/Domicile/AddDomicile")) {
                    String domicileId = SessionData.parseDomicileId(result);
                    // The id returned by the server overwrites the session domicile id, which the
                    // next submit sends back.
                    SessionPrefs.putSessionString(this, ""+getString(R.string.domicileID), domicileId);
                    saveDomicileDetail();
                    AppUtils.showAlertWithListener(this, response.getMessage(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openNextScreen();
                        }
                    });
                }
            } else {

                boolean success = false;
                // The network failure text is the default. It is replaced by the server's message
                // only when the reply has a non-success status and a non-empty message.
                String message = getString(R.string.net_fail_message);

                if (response != null && response.getStatus() != null && !response.getStatus().equalsIgnoreCase("success")
                        && response.getMessage() != null && !response.getMessage().equalsIgnoreCase("")
                        ) {
                    success = false;
                    message = response.getMessage();
                }

                AppUtils.showCancelableAlertAndFinish(ApplyDomicileActivity.this, message, success, false);

            }


    }
}
