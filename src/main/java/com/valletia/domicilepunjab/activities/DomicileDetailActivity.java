/*
 * Shows a read-only view of one domicile record. onCreate inflates the layout, binds the text
 * views and builds the custom action bar. It then copies the record held in AppState.currentDetail
 * into the views through populateFields, so that shared state must be set before this screen
 * starts. A back tap finishes the screen behind a 500 ms double-tap guard. onResult passes a
 * failed or unreadable server reply to AppUtils.showCancelableAlertAndFinish.
 */
package com.valletia.domicilepunjab.activities;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.callback.ResultCallback;
import app.server.AppState;
import app.server.AppUtils;
import app.server.SessionData;
import app.server.SessionPrefs;

import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.model.ServerResponse;
import com.valletia.domicilepunjab.model.domiciledetail.DomicileDetailInfo;

public class DomicileDetailActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    /**
     * Time of the last accepted click, in SystemClock.elapsedRealtime milliseconds; starting at 0
     * lets the first click pass the guard.
     */
    public long mLastClickTime = 0;

    @Bind(R.id.edtDistrict)
    public TextView edtDistrict;

    @Bind(R.id.edtTehsil)
    public TextView edtTehsil;

    @Bind(R.id.edtName)
    public TextView edtName;

    @Bind(R.id.edtCNIC)
    public TextView edtCNIC;

    @Bind(R.id.edtPhoneNumber)
    public TextView edtPhoneNumber;

    @Bind(R.id.edtAddress)
    public TextView edtAddress;

    @Bind(R.id.edtPlace)
    public TextView edtPlace;

    @Bind(R.id.edtGuardianName)
    public TextView edtGuardianName;

    @Bind(R.id.edtDateofArrival)
    public TextView edtDateofArrival;

    @Bind(R.id.edtOccupation)
    public TextView edtOccupation;

    @Bind(R.id.edtDateofBirth)
    public TextView edtDateofBirth;

    @Bind(R.id.edtIdentification)
    public TextView edtIdentification;

    @Bind(R.id.edtMaritalStatus)
    public TextView edtMaritalStatus;

    @Bind(R.id.edtSpouseName)
    public TextView edtSpouseName;

    public Button backButton;
    /**
     * Record shown on screen, copied from AppState.currentDetail in onCreate.
     */
    public DomicileDetailInfo detailInfo;

    @Override
    public void onClick(View v) {
        // Drops a click within 500 ms of the last accepted one. For example, a last click at
        // 10,000 and a tap at 10,300 gives 300 < 500, so the tap is ignored; a tap at 10,600 gives
        // 600, so it is accepted and stored.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if(v.getId() == R.id.btnBack){
            finish();
        }
    }

    public void setupActionBar() {
        // The session int under the R.string.code key picks the title: 100 shows the ApplyNew
        // text, and any other value shows DomicileDetail.
        int code = SessionPrefs.getSessionInt(this,getString(R.string.code));

        // Turns off the default home, up and logo items so that only the custom action_bar layout
        // is displayed.
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);
        TextView txtTitle = getSupportActionBar().getCustomView().findViewById(R.id.txtTitle);
        if(code == 100){
            txtTitle.setText("" + getString(R.string.ApplyNew));
        } else{
            txtTitle.setText("" + getString(R.string.DomicileDetail));
        }

        // The custom bar's back button is kept in backButton but hidden, so this screen does not
        // offer it.
        backButton = getSupportActionBar().getCustomView().findViewById(R.id.btnBack);
        backButton.setVisibility(View.INVISIBLE);
    }

    public void initViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_domicile_detail);
        // Binding must follow setContentView, because the generated binder looks views up in the
        // inflated layout and fails on a missing one.
        ButterKnife.bind(this);
        setupActionBar();
        initViews();

        // populateFields dereferences detailInfo for every field, so AppState.currentDetail must
        // be non-null when this screen opens.
        detailInfo = AppState.currentDetail;
        populateFields();
    }

    public void populateFields(){
        // Prefixing with an empty string turns each value into text; a null getter result appears
        // as the word null in the view.
        edtName.setText(""+detailInfo.getFullName());
        edtCNIC.setText(""+detailInfo.getCnic());
        edtAddress.setText(""+detailInfo.getAddress());
        edtDistrict.setText(""+ detailInfo.getDistrict());
        edtTehsil.setText(""+ detailInfo.getTehsil());
        edtPhoneNumber.setText(""+ detailInfo.getMobileNumber());
        edtPlace.setText(""+detailInfo.getPlace());
        edtGuardianName.setText(""+detailInfo.getGuardianName());
        edtDateofArrival.setText(""+detailInfo.getDateofArrival());
        edtOccupation.setText(""+detailInfo.getOccupation());
        edtDateofBirth.setText(""+ detailInfo.getDateofBirth());
        edtIdentification.setText(""+ detailInfo.getIdentification());
        edtMaritalStatus.setText(""+detailInfo.getMaritalStatus());
        edtSpouseName.setText(""+detailInfo.getSpouseName());
    }

    @Override
    public void onResult(String response, String requestTag) {
        // The checks below treat three cases alike: a null parse result, a missing status, or any
        // status other than success (case ignored).
        ServerResponse serverResponse = SessionData.parseStatusResponse(response);

        if (AppUtils.isLoggingEnabled())
            Log.e(getClass().getName(), "onDone response =" + response);

        if (serverResponse != null && serverResponse.getStatus() != null && serverResponse.getStatus().equalsIgnoreCase("success")){
        } else {

            // Falls back to the network failure text unless the server sent a non-empty message
            // with a non-success status. For example, status error with message X shows X, while a
            // null reply shows the fallback.
            String message = getString(R.string.net_fail_message);

            if (serverResponse != null && serverResponse.getStatus() != null && !serverResponse.getStatus().equalsIgnoreCase("success")
                    && serverResponse.getMessage() != null && !serverResponse.getMessage().equalsIgnoreCase("")) {
                message = serverResponse.getMessage();
            }

            AppUtils.showCancelableAlertAndFinish(this,message,true,false);

        }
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
