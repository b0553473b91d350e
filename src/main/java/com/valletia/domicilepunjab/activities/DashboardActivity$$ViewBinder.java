/*
 * Connects each view in the dashboard layout to the matching public field of a DashboardActivity,
 * and later releases those fields. bind looks up twenty views by resource id in the given source
 * through the Finder, casts each one to its field's type and stores it on the target. unbind sets
 * the same twenty fields back to null. bind needs the layout's views to exist in the source
 * already, and each quoted string names the field in the failure message the Finder gives when a
 * view is absent or of the wrong type.
 */
package com.valletia.domicilepunjab.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

/**
 * The type parameter accepts DashboardActivity or any subclass, so the same binder fills the
 * inherited public fields of a subclass.
 */
public class DashboardActivity$$ViewBinder<T extends com.valletia.domicilepunjab.activities.DashboardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup; each value is used only by the cast that follows
    // it.
    View view;
    // Every field takes the same two steps: findRequiredView fails at once if the id is not in the
    // layout, and castView converts the view to the type the assignment expects, so a layout view
    // of the wrong class fails here instead of later.
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtCNIC, "field 'txtCNIC'");
    target.txtCNIC = finder.castView(view, R.id.txtCNIC, "field 'txtCNIC'");
    view = finder.findRequiredView(source, R.id.txtEmail, "field 'txtEmail'");
    target.txtEmail = finder.castView(view, R.id.txtEmail, "field 'txtEmail'");
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.rejectionreason, "field 'rejectionreason'");
    target.rejectionreason = finder.castView(view, R.id.rejectionreason, "field 'rejectionreason'");
    view = finder.findRequiredView(source, R.id.lblGuardianName, "field 'lblGuardianName'");
    target.lblGuardianName = finder.castView(view, R.id.lblGuardianName, "field 'lblGuardianName'");
    view = finder.findRequiredView(source, R.id.lblDistrict, "field 'lblDistrict'");
    target.lblDistrict = finder.castView(view, R.id.lblDistrict, "field 'lblDistrict'");
    view = finder.findRequiredView(source, R.id.lblTehsil, "field 'lblTehsil'");
    target.lblTehsil = finder.castView(view, R.id.lblTehsil, "field 'lblTehsil'");
    view = finder.findRequiredView(source, R.id.lblStatus, "field 'lblStatus'");
    target.lblStatus = finder.castView(view, R.id.lblStatus, "field 'lblStatus'");
    view = finder.findRequiredView(source, R.id.lblSubmissionDate, "field 'lblSubmissionDate'");
    target.lblSubmissionDate = finder.castView(view, R.id.lblSubmissionDate, "field 'lblSubmissionDate'");
    view = finder.findRequiredView(source, R.id.txtGuardianName, "field 'txtGuardianName'");
    target.txtGuardianName = finder.castView(view, R.id.txtGuardianName, "field 'txtGuardianName'");
    view = finder.findRequiredView(source, R.id.txtMessage, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txtMessage, "field 'txtMessage'");
    view = finder.findRequiredView(source, R.id.txtDistrict, "field 'txtDistrict'");
    target.txtDistrict = finder.castView(view, R.id.txtDistrict, "field 'txtDistrict'");
    view = finder.findRequiredView(source, R.id.txtTehsil, "field 'txtTehsil'");
    target.txtTehsil = finder.castView(view, R.id.txtTehsil, "field 'txtTehsil'");
    view = finder.findRequiredView(source, R.id.txtStatus, "field 'txtStatus'");
    target.txtStatus = finder.castView(view, R.id.txtStatus, "field 'txtStatus'");
    view = finder.findRequiredView(source, R.id.txtSubmissionDate, "field 'txtSubmissionDate'");
    target.txtSubmissionDate = finder.castView(view, R.id.txtSubmissionDate, "field 'txtSubmissionDate'");
    view = finder.findRequiredView(source, R.id.btnAddDomicile, "field 'btnAddDomicile'");
    target.btnAddDomicile = finder.castView(view, R.id.btnAddDomicile, "field 'btnAddDomicile'");
    // The id and the field both use the capitalised name Applynew, which must match the layout
    // entry exactly.
    view = finder.findRequiredView(source, R.id.Applynew, "field 'Applynew'");
    target.Applynew = finder.castView(view, R.id.Applynew, "field 'Applynew'");
    view = finder.findRequiredView(source, R.id.btnDomicileDetail, "field 'btnDomicileDetail'");
    target.btnDomicileDetail = finder.castView(view, R.id.btnDomicileDetail, "field 'btnDomicileDetail'");
    view = finder.findRequiredView(source, R.id.btnVerification, "field 'btnVerification'");
    target.btnVerification = finder.castView(view, R.id.btnVerification, "field 'btnVerification'");
  }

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
