package com.valletia.domicilepunjab.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

/**
 * Binds each annotated DashboardActivity field to its view by id. The fields must not be private
 * for target to assign them. Every field assigned in bind must also be cleared in unbind.
 */
public class DashboardActivity$$ViewBinder<T extends com.valletia.domicilepunjab.activities.DashboardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the field name as text alongside the id. Keep it in step with the field
    // if the field is renamed.
    view = finder.c(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.a(view, R.id.txtName, "field 'txtName'");
    view = finder.c(source, R.id.txtCNIC, "field 'txtCNIC'");
    target.txtCNIC = finder.a(view, R.id.txtCNIC, "field 'txtCNIC'");
    view = finder.c(source, R.id.txtEmail, "field 'txtEmail'");
    target.txtEmail = finder.a(view, R.id.txtEmail, "field 'txtEmail'");
    view = finder.c(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.a(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.c(source, R.id.rejectionreason, "field 'rejectionreason'");
    target.rejectionreason = finder.a(view, R.id.rejectionreason, "field 'rejectionreason'");
    view = finder.c(source, R.id.lblGuardianName, "field 'lblGuardianName'");
    target.lblGuardianName = finder.a(view, R.id.lblGuardianName, "field 'lblGuardianName'");
    view = finder.c(source, R.id.lblDistrict, "field 'lblDistrict'");
    target.lblDistrict = finder.a(view, R.id.lblDistrict, "field 'lblDistrict'");
    view = finder.c(source, R.id.lblTehsil, "field 'lblTehsil'");
    target.lblTehsil = finder.a(view, R.id.lblTehsil, "field 'lblTehsil'");
    view = finder.c(source, R.id.lblStatus, "field 'lblStatus'");
    target.lblStatus = finder.a(view, R.id.lblStatus, "field 'lblStatus'");
    view = finder.c(source, R.id.lblSubmissionDate, "field 'lblSubmissionDate'");
    target.lblSubmissionDate = finder.a(view, R.id.lblSubmissionDate, "field 'lblSubmissionDate'");
    view = finder.c(source, R.id.txtGuardianName, "field 'txtGuardianName'");
    target.txtGuardianName = finder.a(view, R.id.txtGuardianName, "field 'txtGuardianName'");
    view = finder.c(source, R.id.txtMessage, "field 'txtMessage'");
    target.txtMessage = finder.a(view, R.id.txtMessage, "field 'txtMessage'");
    view = finder.c(source, R.id.txtDistrict, "field 'txtDistrict'");
    target.txtDistrict = finder.a(view, R.id.txtDistrict, "field 'txtDistrict'");
    view = finder.c(source, R.id.txtTehsil, "field 'txtTehsil'");
    target.txtTehsil = finder.a(view, R.id.txtTehsil, "field 'txtTehsil'");
    view = finder.c(source, R.id.txtStatus, "field 'txtStatus'");
    target.txtStatus = finder.a(view, R.id.txtStatus, "field 'txtStatus'");
    view = finder.c(source, R.id.txtSubmissionDate, "field 'txtSubmissionDate'");
    target.txtSubmissionDate = finder.a(view, R.id.txtSubmissionDate, "field 'txtSubmissionDate'");
    view = finder.c(source, R.id.btnAddDomicile, "field 'btnAddDomicile'");
    target.btnAddDomicile = finder.a(view, R.id.btnAddDomicile, "field 'btnAddDomicile'");
    view = finder.c(source, R.id.Applynew, "field 'Applynew'");
    target.Applynew = finder.a(view, R.id.Applynew, "field 'Applynew'");
    view = finder.c(source, R.id.btnDomicileDetail, "field 'btnDomicileDetail'");
    target.btnDomicileDetail = finder.a(view, R.id.btnDomicileDetail, "field 'btnDomicileDetail'");
    view = finder.c(source, R.id.btnVerification, "field 'btnVerification'");
    target.btnVerification = finder.a(view, R.id.btnVerification, "field 'btnVerification'");
  }

  /**
   * Clears every field set in bind so the activity holds no view references after unbinding. Any
   * field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.txtName = null;
    target.txtCNIC = null;
    target.txtEmail = null;
    target.txtAddress = null;
    target.rejectionreason = null;
    target.lblGuardianName = null;
    target.lblDistrict = null;
    target.lblTehsil = null;
    target.lblStatus = null;
    target.lblSubmissionDate = null;
    target.txtGuardianName = null;
    target.txtMessage = null;
    target.txtDistrict = null;
    target.txtTehsil = null;
    target.txtStatus = null;
    target.txtSubmissionDate = null;
    target.btnAddDomicile = null;
    target.Applynew = null;
    target.btnDomicileDetail = null;
    target.btnVerification = null;
  }
}
