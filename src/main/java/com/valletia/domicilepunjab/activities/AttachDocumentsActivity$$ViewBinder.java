/*
 * Copies each required view from the Attach Documents layout into the matching public field of
 * AttachDocumentsActivity, and clears those fields again on unbind. For each field,
 * findRequiredView looks the id up in the source and fails if it is absent, and castView converts
 * the view to the field's type. The quoted text names the field in any error message.
 */
package com.valletia.domicilepunjab.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

public class AttachDocumentsActivity$$ViewBinder<T extends com.valletia.domicilepunjab.activities.AttachDocumentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinnerDocuments, "field 'spinnerDocuments'");
    target.spinnerDocuments = finder.castView(view, R.id.spinnerDocuments, "field 'spinnerDocuments'");
    // The btnAttacheImage id is stored in the btnImageReceipt field, so the two names differ.
    view = finder.findRequiredView(source, R.id.btnAttacheImage, "field 'btnImageReceipt'");
    target.btnImageReceipt = finder.castView(view, R.id.btnAttacheImage, "field 'btnImageReceipt'");
    view = finder.findRequiredView(source, R.id.imageReceipt, "field 'imageReceipt'");
    target.imageReceipt = finder.castView(view, R.id.imageReceipt, "field 'imageReceipt'");
    view = finder.findRequiredView(source, R.id.btnUpload, "field 'btnUpload'");
    target.btnUpload = finder.castView(view, R.id.btnUpload, "field 'btnUpload'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.tv_candidateimg, "field 'tv_candidateimg'");
    target.tv_candidateimg = finder.castView(view, R.id.tv_candidateimg, "field 'tv_candidateimg'");
    view = finder.findRequiredView(source, R.id.llUploadedImages, "field 'llUploadedImages'");
    target.llUploadedImages = finder.castView(view, R.id.llUploadedImages, "field 'llUploadedImages'");
  }

  /**
   * Sets every bound field back to null so the activity no longer holds its views; the fields must
   * be bound again before they are used.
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
