/*
 * Binds the new-password field, the confirm field and the change button of the reset screen by
 * their ids, failing with the field name if one is missing from the layout. unbind nulls all three
 * fields.
 */
package com.valletia.domicilepunjab.activities;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

public class ForgotPasswordResetActivity$$ViewBinder<T extends ForgotPasswordResetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.input_new_password = finder.castView(finder.findRequiredView(source, R.id.input_new_password, "field 'input_new_password'"), R.id.input_new_password, "field 'input_new_password'");
    target.input_confirm_password = finder.castView(finder.findRequiredView(source, R.id.input_confirm_password, "field 'input_confirm_password'"), R.id.input_confirm_password, "field 'input_confirm_password'");
    target.btn_change_password = finder.castView(finder.findRequiredView(source, R.id.btn_change_password, "field 'btn_change_password'"), R.id.btn_change_password, "field 'btn_change_password'");
  }

  /**
   * Clears the same three fields bound above so the activity stops referencing the views.
   */
  public void unbind(T target) {
    target.input_new_password = null;
    target.input_confirm_password = null;
    target.btn_change_password = null;
  }
}
