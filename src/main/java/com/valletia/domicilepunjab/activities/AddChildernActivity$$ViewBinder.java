/*
 * Connects AddChildernActivity's view fields to its layout. bind looks up each required id in the
 * source and casts the view into the matching target field. unbind nulls the same six fields, so
 * the activity stops holding those views.
 */
package com.valletia.domicilepunjab.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

public class AddChildernActivity$$ViewBinder<T extends AddChildernActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // here must exist in the activity's layout. castView then fits the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.edtName, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edtName, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edtAge, "field 'edtAge'");
    target.edtAge = finder.castView(view, R.id.edtAge, "field 'edtAge'");
    view = finder.findRequiredView(source, R.id.btnAddMoreChildern, "field 'btnAddMoreChildern'");
    target.btnAddMoreChildern = finder.castView(view, R.id.btnAddMoreChildern, "field 'btnAddMoreChildern'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.llChildernMain, "field 'llChildernMain'");
    target.llChildernMain = finder.castView(view, R.id.llChildernMain, "field 'llChildernMain'");
    view = finder.findRequiredView(source, R.id.llChildern, "field 'llChildern'");
    target.llChildern = finder.castView(view, R.id.llChildern, "field 'llChildern'");
  }

  /**
   * Must clear exactly the fields bind sets; a field bound above but not nulled here keeps its
   * view referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.edtName = null;
    target.edtAge = null;
    target.btnAddMoreChildern = null;
    target.btnNext = null;
    target.llChildernMain = null;
    target.llChildern = null;
  }
}
