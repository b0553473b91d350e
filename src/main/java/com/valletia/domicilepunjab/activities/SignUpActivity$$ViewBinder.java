/*
 * Copies fifteen views from the inflated sign-up layout into the matching public fields of
 * SignUpActivity, and clears them again on unbind. bind looks up each id in source and assigns the
 * view to a field of the declared type. unbind sets each of those fields back to null. The ids and
 * field names here must stay in step with the @Bind annotations in SignUpActivity.
 */
package com.valletia.domicilepunjab.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

public class SignUpActivity$$ViewBinder<T extends SignUpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. findRequiredView raises an error that carries the
   * quoted field description when the id is missing from source. A view whose class does not match
   * its field's type also fails here, during binding, rather than when the field is first used.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lblName, "field 'lblName'");
    target.lblName = finder.castView(view, R.id.lblName, "field 'lblName'");
    view = finder.findRequiredView(source, R.id.lblPhoneNumber, "field 'lblPhoneNumber'");
    target.lblPhoneNumber = finder.castView(view, R.id.lblPhoneNumber, "field 'lblPhoneNumber'");
    view = finder.findRequiredView(source, R.id.lblEmail, "field 'lblEmail'");
    target.lblEmail = finder.castView(view, R.id.lblEmail, "field 'lblEmail'");
    view = finder.findRequiredView(source, R.id.lblPassword, "field 'lblPassword'");
    target.lblPassword = finder.castView(view, R.id.lblPassword, "field 'lblPassword'");
    view = finder.findRequiredView(source, R.id.lblAddress, "field 'lblAddress'");
    target.lblAddress = finder.castView(view, R.id.lblAddress, "field 'lblAddress'");
    view = finder.findRequiredView(source, R.id.edtName, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edtName, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edtCNIC, "field 'edtCNIC'");
    target.edtCNIC = finder.castView(view, R.id.edtCNIC, "field 'edtCNIC'");
    view = finder.findRequiredView(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'");
    target.edtPhoneNumber = finder.castView(view, R.id.edtPhoneNumber, "field 'edtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.edtEmail, "field 'edtEmail'");
    target.edtEmail = finder.castView(view, R.id.edtEmail, "field 'edtEmail'");
    view = finder.findRequiredView(source, R.id.edtPassword, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.edtPassword, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.input_confirm_password, "field 'input_confirm_password'");
    target.input_confirm_password = finder.castView(view, R.id.input_confirm_password, "field 'input_confirm_password'");
    view = finder.findRequiredView(source, R.id.edtAddress, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, R.id.edtAddress, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.spinnerDistrict, "field 'spinnerDistrict'");
    target.spinnerDistrict = finder.castView(view, R.id.spinnerDistrict, "field 'spinnerDistrict'");
    view = finder.findRequiredView(source, R.id.spinnerTehsil, "field 'spinnerTehsil'");
    target.spinnerTehsil = finder.castView(view, R.id.spinnerTehsil, "field 'spinnerTehsil'");
    view = finder.findRequiredView(source, R.id.btnSignUp, "field 'btnSignUp'");
    target.btnSignUp = finder.castView(view, R.id.btnSignUp, "field 'btnSignUp'");
  }

  /**
   * Called for a target that bind has already filled. Nulling every bound field lets the activity
   * drop its references to the views. Fields that bind never sets, such as backButton, are left
   * alone.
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
