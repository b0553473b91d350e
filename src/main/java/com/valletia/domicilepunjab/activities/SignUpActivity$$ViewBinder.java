package com.valletia.domicilepunjab.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

/**
 * Assigns each annotated SignUpActivity field from the view with the same resource id. The field
 * name travels with each lookup so a failure can name the field. Unbind clears the same fields.
 */
public class SignUpActivity$$ViewBinder<T extends SignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each field is looked up and assigned as a pair, in
    // declaration order.
    View view;
    view = finder.c(source, R.id.lblName, "field 'lblName'");
    target.lblName = finder.a(view, R.id.lblName, "field 'lblName'");
    view = finder.c(source, R.id.lblPhoneNumber, "field 'lblPhoneNumber'");
    target.lblPhoneNumber = finder.a(view, R.id.lblPhoneNumber, "field 'lblPhoneNumber'");
    view = finder.c(source, R.id.lblEmail, "field 'lblEmail'");
    target.lblEmail = finder.a(view, R.id.lblEmail, "field 'lblEmail'");
    view = finder.c(source, R.id.lblPassword, "field 'lblPassword'");
    target.lblPassword = finder.a(view, R.id.lblPassword, "field 'lblPassword'");
    view = finder.c(source, R.id.lblAddress, "field 'lblAddress'");
    target.lblAddress = finder.a(view, R.id.lblAddress, "field 'lblAddress'");
    view = finder.c(source, R.id.edtName, "field 'edtName'");
    target.edtName = finder.a(view, R.id.edtName, "field 'edtName'");
    view = finder.c(source, R.id.edtCNIC, "field 'edtCNIC'");
    target.edtCNIC = finder.a(view, R.id.edtCNIC, "field 'edtCNIC'");
    view = finder.c(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'");
    target.edtPhoneNumber = finder.a(view, R.id.edtPhoneNumber, "field 'edtPhoneNumber'");
    view = finder.c(source, R.id.edtEmail, "field 'edtEmail'");
    target.edtEmail = finder.a(view, R.id.edtEmail, "field 'edtEmail'");
    view = finder.c(source, R.id.edtPassword, "field 'edtPassword'");
    target.edtPassword = finder.a(view, R.id.edtPassword, "field 'edtPassword'");
    view = finder.c(source, R.id.input_confirm_password, "field 'input_confirm_password'");
    target.input_confirm_password = finder.a(view, R.id.input_confirm_password, "field 'input_confirm_password'");
    view = finder.c(source, R.id.edtAddress, "field 'edtAddress'");
    target.edtAddress = finder.a(view, R.id.edtAddress, "field 'edtAddress'");
    view = finder.c(source, R.id.spinnerDistrict, "field 'spinnerDistrict'");
    target.spinnerDistrict = finder.a(view, R.id.spinnerDistrict, "field 'spinnerDistrict'");
    view = finder.c(source, R.id.spinnerTehsil, "field 'spinnerTehsil'");
    target.spinnerTehsil = finder.a(view, R.id.spinnerTehsil, "field 'spinnerTehsil'");
    view = finder.c(source, R.id.btnSignUp, "field 'btnSignUp'");
    target.btnSignUp = finder.a(view, R.id.btnSignUp, "field 'btnSignUp'");
  }

  /**
   * After this, every bound field is null. backButton and districts are not bound and keep their
   * values.
   */
  @Override
  public void unbind(T target) {
    target.lblName = null;
    target.lblPhoneNumber = null;
    target.lblEmail = null;
    target.lblPassword = null;
    target.lblAddress = null;
    target.edtName = null;
    target.edtCNIC = null;
    target.edtPhoneNumber = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.input_confirm_password = null;
    target.edtAddress = null;
    target.spinnerDistrict = null;
    target.spinnerTehsil = null;
    target.btnSignUp = null;
  }
}
