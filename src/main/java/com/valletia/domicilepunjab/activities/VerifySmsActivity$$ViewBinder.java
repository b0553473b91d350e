/*
 * Copies the three views that VerifySmsActivity marks with @Bind out of the inflated layout into
 * its fields, and clears them again. bind looks up each id as a required view and casts it to the
 * field's type, while unbind sets every field back to null.
 */
package com.valletia.domicilepunjab.activities;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

public class VerifySmsActivity$$ViewBinder<T extends VerifySmsActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.lblPin = finder.castView(finder.findRequiredView(source, R.id.lblPin, "field 'lblPin'"), R.id.lblPin, "field 'lblPin'");
        target.edtPin = finder.castView(finder.findRequiredView(source, R.id.edtPin, "field 'edtPin'"), R.id.edtPin, "field 'edtPin'");
        target.btnVerify = finder.castView(finder.findRequiredView(source, R.id.btnVerify, "field 'btnVerify'"), R.id.btnVerify, "field 'btnVerify'");
    }

    public void unbind(T target) {
        target.lblPin = null;
        target.edtPin = null;
        target.btnVerify = null;
    }
}
