/*
 * Binds the login screen's seven views into the activity's public fields and clears them again.
 * bind finds each view in source through the Finder by its resource id and casts it to the field's
 * declared type. The quoted description is what ButterKnife puts in its error when a required view
 * is missing. unbind nulls the same seven fields, so it must change whenever bind gains or loses a
 * field.
 */
package com.valletia.domicilepunjab.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_username, "field 'edtUsername'");
    target.edtUsername = finder.castView(view, R.id.edt_username, "field 'edtUsername'");
    // The layout id here differs from the field name: input_password fills edtPassword.
    view = finder.findRequiredView(source, R.id.input_password, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.input_password, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.txtViewForgotPassword, "field 'txtViewForgotPassword'");
    target.txtViewForgotPassword = finder.castView(view, R.id.txtViewForgotPassword, "field 'txtViewForgotPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.btnRegister, "field 'btnRegister'");
    target.btnRegister = finder.castView(view, R.id.btnRegister, "field 'btnRegister'");
    view = finder.findRequiredView(source, R.id.btn_verify, "field 'btn_verify'");
    target.btn_verify = finder.castView(view, R.id.btn_verify, "field 'btn_verify'");
    view = finder.findRequiredView(source, R.id.tvAppVersion, "field 'tvAppVersion'");
    target.tvAppVersion = finder.castView(view, R.id.tvAppVersion, "field 'tvAppVersion'");
  }

  /**
   * Clears exactly the fields bind assigned, so the activity stops holding references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.edtUsername = null;
    target.edtPassword = null;
    target.txtViewForgotPassword = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.btn_verify = null;
    target.tvAppVersion = null;
  }
}
