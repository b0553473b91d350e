/*
 * Connects the layout's views to the activity's public fields and later releases them. bind asks
 * the ButterKnife finder for each id inside source, casts the view to the field's type and assigns
 * it on the target, and unbind sets the same 23 fields back to null. A field added to or dropped
 * from the activity's @Bind list needs a matching pair of lines in bind and a matching line in
 * unbind, or it stays null or keeps holding its view.
 */
package com.valletia.domicilepunjab.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

/**
 * The bound type T must extend ApplyDomicileActivity, which is what lets both methods assign that
 * activity's view fields directly.
 */
public class ApplyDomicileActivity$$ViewBinder<T extends ApplyDomicileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first looks up the view with the given id in source, then casts it to the
   * target field's type. The quoted text names the field in the error ButterKnife raises when the
   * view is missing or has another type. The pairs write separate fields, so their order doesn't
   * matter. backButton is not bound here, because setupActionBar takes it from the action bar
   * instead.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtDistrict, "field 'txtDistrict'");
    target.txtDistrict = finder.castView(view, R.id.txtDistrict, "field 'txtDistrict'");
    view = finder.findRequiredView(source, R.id.txtTehsil, "field 'txtTehsil'");
    target.txtTehsil = finder.castView(view, R.id.txtTehsil, "field 'txtTehsil'");
    view = finder.findRequiredView(source, R.id.edtName, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edtName, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.txtCNIC, "field 'txtCNIC'");
    target.txtCNIC = finder.castView(view, R.id.txtCNIC, "field 'txtCNIC'");
    view = finder.findRequiredView(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'");
    target.edtPhoneNumber = finder.castView(view, R.id.edtPhoneNumber, "field 'edtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.edtAddress, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, R.id.edtAddress, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.edtPlace, "field 'edtPlace'");
    target.edtPlace = finder.castView(view, R.id.edtPlace, "field 'edtPlace'");
    // The group and its three buttons are bound separately because the activity reads the checked
    // id from the group but checks single buttons directly when it fills the form.
    view = finder.findRequiredView(source, R.id.rgGuardianRelationship, "field 'rgGuardianRelationship'");
    target.rgGuardianRelationship = finder.castView(view, R.id.rgGuardianRelationship, "field 'rgGuardianRelationship'");
    view = finder.findRequiredView(source, R.id.radioSO, "field 'radioSO'");
    target.radioSO = finder.castView(view, R.id.radioSO, "field 'radioSO'");
    view = finder.findRequiredView(source, R.id.radioDO, "field 'radioDO'");
    target.radioDO = finder.castView(view, R.id.radioDO, "field 'radioDO'");
    view = finder.findRequiredView(source, R.id.radioWO, "field 'radioWO'");
    target.radioWO = finder.castView(view, R.id.radioWO, "field 'radioWO'");
    view = finder.findRequiredView(source, R.id.checkboxGovernmentEmployee, "field 'checkboxGovernmentEmployee'");
    target.checkboxGovernmentEmployee = finder.castView(view, R.id.checkboxGovernmentEmployee, "field 'checkboxGovernmentEmployee'");
    view = finder.findRequiredView(source, R.id.radioByVisitingConcernedOffice, "field 'radioByVisitingConcernedOffice'");
    target.radioByVisitingConcernedOffice = finder.castView(view, R.id.radioByVisitingConcernedOffice, "field 'radioByVisitingConcernedOffice'");
    view = finder.findRequiredView(source, R.id.radioByCourierService, "field 'radioByCourierService'");
    target.radioByCourierService = finder.castView(view, R.id.radioByCourierService, "field 'radioByCourierService'");
    view = finder.findRequiredView(source, R.id.edtGuardianName, "field 'edtGuardianName'");
    target.edtGuardianName = finder.castView(view, R.id.edtGuardianName, "field 'edtGuardianName'");
    view = finder.findRequiredView(source, R.id.edtDateofArrival, "field 'edtDateofArrival'");
    target.edtDateofArrival = finder.castView(view, R.id.edtDateofArrival, "field 'edtDateofArrival'");
    view = finder.findRequiredView(source, R.id.edtOccupation, "field 'edtOccupation'");
    target.edtOccupation = finder.castView(view, R.id.edtOccupation, "field 'edtOccupation'");
    view = finder.findRequiredView(source, R.id.btnDateofBirth, "field 'btnDateofBirth'");
    target.btnDateofBirth = finder.castView(view, R.id.btnDateofBirth, "field 'btnDateofBirth'");
    view = finder.findRequiredView(source, R.id.edtIdentification, "field 'edtIdentification'");
    target.edtIdentification = finder.castView(view, R.id.edtIdentification, "field 'edtIdentification'");
    view = finder.findRequiredView(source, R.id.spinnerMaritalStatus, "field 'spinnerMaritalStatus'");
    target.spinnerMaritalStatus = finder.castView(view, R.id.spinnerMaritalStatus, "field 'spinnerMaritalStatus'");
    // llSpouseName is the row whose visibility the marital-status listener toggles, and
    // edtSpouseName is the field that listener clears when it hides the row.
    view = finder.findRequiredView(source, R.id.llSpouseName, "field 'llSpouseName'");
    target.llSpouseName = finder.castView(view, R.id.llSpouseName, "field 'llSpouseName'");
    view = finder.findRequiredView(source, R.id.edtSpouseName, "field 'edtSpouseName'");
    target.edtSpouseName = finder.castView(view, R.id.edtSpouseName, "field 'edtSpouseName'");
    view = finder.findRequiredView(source, R.id.btnAddDomicile, "field 'btnAddDomicile'");
    target.btnAddDomicile = finder.castView(view, R.id.btnAddDomicile, "field 'btnAddDomicile'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity stops holding these views. Any code
   * that reads one of these fields afterwards gets null.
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
