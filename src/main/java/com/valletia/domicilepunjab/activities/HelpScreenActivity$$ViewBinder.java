/*
 * Binds the help screen's single text view by its id into the activity's textView field, and
 * clears it on unbind. A layout without that id makes bind fail.
 */
package com.valletia.domicilepunjab.activities;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

public class HelpScreenActivity$$ViewBinder<T extends HelpScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.textView = finder.castView(finder.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'");
  }

  public void unbind(T target) {
    target.textView = null;
  }
}
