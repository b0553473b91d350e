/*
 * Copies the password screen's three input fields and its button into ChangePasswordActivity's
 * public fields, and clears them on unbind. findRequiredView fails if an id is missing from the
 * layout, and castView converts each view to its field's type.
 */
package com.valletia.domicilepunjab.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

public class ChangePasswordActivity$$ViewBinder<T extends com.valletia.domicilepunjab.activities.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_old_password, "field 'input_old_password'");
    target.input_old_password = finder.castView(view, R.id.input_old_password, "field 'input_old_password'");
    view = finder.findRequiredView(source, R.id.input_new_password, "field 'input_new_password'");
    target.input_new_password = finder.castView(view, R.id.input_new_password, "field 'input_new_password'");
    view = finder.findRequiredView(source, R.id.input_confirm_password, "field 'input_confirm_password'");
    target.input_confirm_password = finder.castView(view, R.id.input_confirm_password, "field 'input_confirm_password'");
    view = finder.findRequiredView(source, R.id.btn_change_password, "field 'btn_change_password'");
    target.btn_change_password = finder.castView(view, R.id.btn_change_password, "field 'btn_change_password'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.input_old_password = null;
    target.input_new_password = null;
    target.input_confirm_password = null;
    target.btn_change_password = null;
  }
}
