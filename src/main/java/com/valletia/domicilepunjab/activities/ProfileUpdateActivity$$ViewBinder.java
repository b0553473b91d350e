/*
 * Connects ProfileUpdateActivity's eleven view fields to their layout views and clears them again.
 * bind looks up each id with findRequiredView, passing a field description used in the error when
 * the view is absent, then casts it with castView to the field's type. unbind sets the same eleven
 * fields to null. The binder writes the fields directly, so they must stay accessible from this
 * package, and each @Bind field in the activity needs a matching pair of lines here and a null in
 * unbind.
 */
package com.valletia.domicilepunjab.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

public class ProfileUpdateActivity$$ViewBinder<T extends com.valletia.domicilepunjab.activities.ProfileUpdateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches. findRequiredView fails when an id is missing and
   * names the field with the given text, so after bind returns every listed field is non-null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lblName, "field 'lblName'");
    target.lblName = finder.castView(view, R.id.lblName, "field 'lblName'");
    view = finder.findRequiredView(source, R.id.lblPhoneNumber, "field 'lblPhoneNumber'");
    target.lblPhoneNumber = finder.castView(view, R.id.lblPhoneNumber, "field 'lblPhoneNumber'");
    view = finder.findRequiredView(source, R.id.lblEmail, "field 'lblEmail'");
    target.lblEmail = finder.castView(view, R.id.lblEmail, "field 'lblEmail'");
    view = finder.findRequiredView(source, R.id.lblAddress, "field 'lblAddress'");
    target.lblAddress = finder.castView(view, R.id.lblAddress, "field 'lblAddress'");
    view = finder.findRequiredView(source, R.id.edtName, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edtName, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'");
    target.edtPhoneNumber = finder.castView(view, R.id.edtPhoneNumber, "field 'edtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.edtEmail, "field 'edtEmail'");
    target.edtEmail = finder.castView(view, R.id.edtEmail, "field 'edtEmail'");
    view = finder.findRequiredView(source, R.id.edtAddress, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, R.id.edtAddress, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.spinnerDistrict, "field 'spinnerDistrict'");
    target.spinnerDistrict = finder.castView(view, R.id.spinnerDistrict, "field 'spinnerDistrict'");
    view = finder.findRequiredView(source, R.id.spinnerTehsil, "field 'spinnerTehsil'");
    target.spinnerTehsil = finder.castView(view, R.id.spinnerTehsil, "field 'spinnerTehsil'");
    view = finder.findRequiredView(source, R.id.btnUpdateProfile, "field 'btnUpdateProfile'");
    target.btnUpdateProfile = finder.castView(view, R.id.btnUpdateProfile, "field 'btnUpdateProfile'");
  }

  /**
   * Nulls exactly the fields bind set, so the target holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.lblName = null;
    target.lblPhoneNumber = null;
    target.lblEmail = null;
    target.lblAddress = null;
    target.edtName = null;
    target.edtPhoneNumber = null;
    target.edtEmail = null;
    target.edtAddress = null;
    target.spinnerDistrict = null;
    target.spinnerTehsil = null;
    target.btnUpdateProfile = null;
  }
}
