/*
 * Binds the input field and the next button into the forgot-password activity, and clears them on
 * unbind. The field edtCNIC is looked up under the R.id.edtPhoneNumber id, matching the @Bind on
 * that field.
 */
package com.valletia.domicilepunjab.activities;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

public class ForgotPasswordGetUserIdActivity$$ViewBinder<T extends ForgotPasswordGetUserIdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.edtCNIC = finder.castView(finder.findRequiredView(source, R.id.edtPhoneNumber, "field 'edtCNIC'"), R.id.edtPhoneNumber, "field 'edtCNIC'");
    target.btn_Next = finder.castView(finder.findRequiredView(source, R.id.btn_Next, "field 'btn_Next'"), R.id.btn_Next, "field 'btn_Next'");
  }

  public void unbind(T target) {
    target.edtCNIC = null;
    target.btn_Next = null;
  }
}
