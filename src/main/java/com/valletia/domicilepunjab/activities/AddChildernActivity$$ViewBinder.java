package com.valletia.domicilepunjab.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

public class AddChildernActivity$$ViewBinder<T extends AddChildernActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.edtName, "field 'edtName'");
    target.edtName = (EditText) finder.castView(view, R.id.edtName, "field 'edtName'");
    view = (View) finder.findRequiredView(source, R.id.edtAge, "field 'edtAge'");
    target.edtAge = (EditText) finder.castView(view, R.id.edtAge, "field 'edtAge'");
    view = (View) finder.findRequiredView(source, R.id.btnAddMoreChildern, "field 'btnAddMoreChildern'");
    target.btnAddMoreChildern = (Button) finder.castView(view, R.id.btnAddMoreChildern, "field 'btnAddMoreChildern'");
    view = (View) finder.findRequiredView(source, R.id.btnNext, "field 'btnNext'");
    target.btnNext = (Button) finder.castView(view, R.id.btnNext, "field 'btnNext'");
    view = (View) finder.findRequiredView(source, R.id.llChildernMain, "field 'llChildernMain'");
    target.llChildernMain = (LinearLayout) finder.castView(view, R.id.llChildernMain, "field 'llChildernMain'");
    view = (View) finder.findRequiredView(source, R.id.llChildern, "field 'llChildern'");
    target.llChildern = (LinearLayout) finder.castView(view, R.id.llChildern, "field 'llChildern'");
  }

  /**
   * Clears exactly the fields set in bind. btnBack is left as it is.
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
