package com.valletia.domicilepunjab.activities;

import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.utils.OtpEditText;

public class VerifySmsActivity$$ViewBinder<T extends VerifySmsActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        t.lblPin = (TextView) finder.castView(finder.findRequiredView(obj, R.id.lblPin, "field 'lblPin'"), R.id.lblPin, "field 'lblPin'");
        t.edtPin = (OtpEditText) finder.castView(finder.findRequiredView(obj, R.id.edtPin, "field 'edtPin'"), R.id.edtPin, "field 'edtPin'");
        t.btnVerify = (Button) finder.castView(finder.findRequiredView(obj, R.id.btnVerify, "field 'btnVerify'"), R.id.btnVerify, "field 'btnVerify'");
    }

    public void unbind(T t) {
        t.lblPin = null;
        t.edtPin = null;
        t.btnVerify = null;
    }
}
