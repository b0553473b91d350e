/*
 * Binds three views of the domicile verification layout to fields of VerifyDomicileActivity and
 * nulls the same fields on unbind.
 */
package com.valletia.domicilepunjab.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

public class VerifyDomicileActivity$$ViewBinder<T extends VerifyDomicileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id edtPhoneNumber fills the edtCNIC field, matching the activity's @Bind
    // annotation, so the layout must supply that id.
    view = finder.findRequiredView(source, R.id.edtPhoneNumber, "field 'edtCNIC'");
    target.edtCNIC = finder.castView(view, R.id.edtPhoneNumber, "field 'edtCNIC'");
    view = finder.findRequiredView(source, R.id.btnVerify, "field 'btnVerify'");
    target.btnVerify = finder.castView(view, R.id.btnVerify, "field 'btnVerify'");
    view = finder.findRequiredView(source, R.id.btnClose, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btnClose, "field 'btnClose'");
  }

  @Override
  public void unbind(T target) {
    target.edtCNIC = null;
    target.btnVerify = null;
    target.btnClose = null;
  }
}
