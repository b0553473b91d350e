package com.valletia.domicilepunjab.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

/**
 * Per-field binding for ApplyDomicileActivity. Each entry pairs a view id with an activity field
 * by name, so the fields must stay non-private and keep these names. backButton is absent because
 * it is set by hand in setupActionBar.
 */
public class ApplyDomicileActivity$$ViewBinder<T extends ApplyDomicileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.c(source, R.id.txtDistrict, "field 'txtDistrict'");
    target.txtDistrict = finder.a(view, R.id.txtDistrict, "field 'txtDistrict'");
    view = finder.c(source, R.id.txtTehsil, "field 'txtTehsil'");
    target.txtTehsil = finder.a(view, R.id.txtTehsil, "field 'txtTehsil'");
    view = finder.c(source, R.id.edtName, "field 'edtName'");
    target.edtName = finder.a(view, R.id.edtName, "field 'edtName'");
    view = finder.c(source, R.id.txtCNIC, "field 'txtCNIC'");
    target.txtCNIC = finder.a(view, R.id.txtCNIC, "field 'txtCNIC'");
    view = finder.c(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'");
    target.edtPhoneNumber = finder.a(view, R.id.edtPhoneNumber, "field 'edtPhoneNumber'");
    view = finder.c(source, R.id.edtAddress, "field 'edtAddress'");
    target.edtAddress = finder.a(view, R.id.edtAddress, "field 'edtAddress'");
    view = finder.c(source, R.id.edtPlace, "field 'edtPlace'");
    target.edtPlace = finder.a(view, R.id.edtPlace, "field 'edtPlace'");
    view = finder.c(source, R.id.rgGuardianRelationship, "field 'rgGuardianRelationship'");
    target.rgGuardianRelationship = finder.a(view, R.id.rgGuardianRelationship, "field 'rgGuardianRelationship'");
    view = finder.c(source, R.id.radioSO, "field 'radioSO'");
    target.radioSO = finder.a(view, R.id.radioSO, "field 'radioSO'");
    view = finder.c(source, R.id.radioDO, "field 'radioDO'");
    target.radioDO = finder.a(view, R.id.radioDO, "field 'radioDO'");
    view = finder.c(source, R.id.radioWO, "field 'radioWO'");
    target.radioWO = finder.a(view, R.id.radioWO, "field 'radioWO'");
    view = finder.c(source, R.id.checkboxGovernmentEmployee, "field 'checkboxGovernmentEmployee'");
    target.checkboxGovernmentEmployee = finder.a(view, R.id.checkboxGovernmentEmployee, "field 'checkboxGovernmentEmployee'");
    view = finder.c(source, R.id.radioByVisitingConcernedOffice, "field 'radioByVisitingConcernedOffice'");
    target.radioByVisitingConcernedOffice = finder.a(view, R.id.radioByVisitingConcernedOffice, "field 'radioByVisitingConcernedOffice'");
    view = finder.c(source, R.id.radioByCourierService, "field 'radioByCourierService'");
    target.radioByCourierService = finder.a(view, R.id.radioByCourierService, "field 'radioByCourierService'");
    view = finder.c(source, R.id.edtGuardianName, "field 'edtGuardianName'");
    target.edtGuardianName = finder.a(view, R.id.edtGuardianName, "field 'edtGuardianName'");
    view = finder.c(source, R.id.edtDateofArrival, "field 'edtDateofArrival'");
    target.edtDateofArrival = finder.a(view, R.id.edtDateofArrival, "field 'edtDateofArrival'");
    view = finder.c(source, R.id.edtOccupation, "field 'edtOccupation'");
    target.edtOccupation = finder.a(view, R.id.edtOccupation, "field 'edtOccupation'");
    view = finder.c(source, R.id.btnDateofBirth, "field 'btnDateofBirth'");
    target.btnDateofBirth = finder.a(view, R.id.btnDateofBirth, "field 'btnDateofBirth'");
    view = finder.c(source, R.id.edtIdentification, "field 'edtIdentification'");
    target.edtIdentification = finder.a(view, R.id.edtIdentification, "field 'edtIdentification'");
    view = finder.c(source, R.id.spinnerMaritalStatus, "field 'spinnerMaritalStatus'");
    target.spinnerMaritalStatus = finder.a(view, R.id.spinnerMaritalStatus, "field 'spinnerMaritalStatus'");
    view = finder.c(source, R.id.llSpouseName, "field 'llSpouseName'");
    target.llSpouseName = finder.a(view, R.id.llSpouseName, "field 'llSpouseName'");
    view = finder.c(source, R.id.edtSpouseName, "field 'edtSpouseName'");
    target.edtSpouseName = finder.a(view, R.id.edtSpouseName, "field 'edtSpouseName'");
    view = finder.c(source, R.id.btnAddDomicile, "field 'btnAddDomicile'");
    target.btnAddDomicile = finder.a(view, R.id.btnAddDomicile, "field 'btnAddDomicile'");
  }

  /**
   * Nulls every field that bind set. Any use of these fields after unbinding sees null, while
   * backButton keeps its reference.
   */
  @Override public void unbind(T target) {
    target.txtDistrict = null;
    target.txtTehsil = null;
    target.edtName = null;
    target.txtCNIC = null;
    target.edtPhoneNumber = null;
    target.edtAddress = null;
    target.edtPlace = null;
    target.rgGuardianRelationship = null;
    target.radioSO = null;
    target.radioDO = null;
    target.radioWO = null;
    target.checkboxGovernmentEmployee = null;
    target.radioByVisitingConcernedOffice = null;
    target.radioByCourierService = null;
    target.edtGuardianName = null;
    target.edtDateofArrival = null;
    target.edtOccupation = null;
    target.btnDateofBirth = null;
    target.edtIdentification = null;
    target.spinnerMaritalStatus = null;
    target.llSpouseName = null;
    target.edtSpouseName = null;
    target.btnAddDomicile = null;
  }
}
