package com.valletia.domicilepunjab.activities;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

public class VerifySmsActivity$$ViewBinder<T extends VerifySmsActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        t.lblPin = finder.castView(finder.findRequiredView(obj, R.id.lblPin, "field 'lblPin'"), R.id.lblPin, "field 'lblPin'");
        t.edtPin = finder.castView(finder.findRequiredView(obj, R.id.edtPin, "field 'edtPin'"), R.id.edtPin, "field 'edtPin'");
        t.btnVerify = finder.castView(finder.findRequiredView(obj, R.id.btnVerify, "field 'btnVerify'"), R.id.btnVerify, "field 'btnVerify'");
    }

    public void unbind(T t) {
        t.lblPin = null;
        t.edtPin = null;
        t.btnVerify = null;
    }
}
