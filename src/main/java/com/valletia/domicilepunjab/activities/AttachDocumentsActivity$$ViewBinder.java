package com.valletia.domicilepunjab.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

public class AttachDocumentsActivity$$ViewBinder<T extends com.valletia.domicilepunjab.activities.AttachDocumentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.c(source, R.id.spinnerDocuments, "field 'spinnerDocuments'");
    target.spinnerDocuments = (Spinner) finder.a(view, R.id.spinnerDocuments, "field 'spinnerDocuments'");
    view = finder.c(source, R.id.btnAttacheImage, "field 'btnImageReceipt'");
    target.btnImageReceipt = (Button) finder.a(view, R.id.btnAttacheImage, "field 'btnImageReceipt'");
    view = finder.c(source, R.id.imageReceipt, "field 'imageReceipt'");
    target.imageReceipt = (ImageView) finder.a(view, R.id.imageReceipt, "field 'imageReceipt'");
    view = finder.c(source, R.id.btnUpload, "field 'btnUpload'");
    target.btnUpload = (Button) finder.a(view, R.id.btnUpload, "field 'btnUpload'");
    view = finder.c(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = (Button) finder.a(view, R.id.btnSubmit, "field 'btnSubmit'");
    view = finder.c(source, R.id.tv_candidateimg, "field 'tv_candidateimg'");
    target.tv_candidateimg = (TextView) finder.a(view, R.id.tv_candidateimg, "field 'tv_candidateimg'");
    view = finder.c(source, R.id.llUploadedImages, "field 'llUploadedImages'");
    target.llUploadedImages = (LinearLayout) finder.a(view, R.id.llUploadedImages, "field 'llUploadedImages'");
  }

  /**
   * Clears every bound field. The activity must not touch these views after unbind.
   */
  @Override public void unbind(T target) {
    target.spinnerDocuments = null;
    target.btnImageReceipt = null;
    target.imageReceipt = null;
    target.btnUpload = null;
    target.btnSubmit = null;
    target.tv_candidateimg = null;
    target.llUploadedImages = null;
  }
}
