/*
 * Wires the fourteen text views of the domicile detail screen into the activity's fields, and
 * clears them again. bind looks up each view by its resource id in the source, requires it to
 * exist and casts it to the field's type. unbind sets the same fields back to null.
 * ButterKnife.bind in the activity's onCreate is what runs bind, after setContentView, so the
 * views are already inflated.
 */
package com.valletia.domicilepunjab.activities;

import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

public class DomicileDetailActivity$$ViewBinder<T extends DomicileDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.edtDistrict = finder.castView(finder.findRequiredView(source, R.id.edtDistrict, "field 'edtDistrict'"), R.id.edtDistrict, "field 'edtDistrict'");
    target.edtTehsil = finder.castView(finder.findRequiredView(source, R.id.edtTehsil, "field 'edtTehsil'"), R.id.edtTehsil, "field 'edtTehsil'");
    target.edtName = finder.castView(finder.findRequiredView(source, R.id.edtName, "field 'edtName'"), R.id.edtName, "field 'edtName'");
    target.edtCNIC = finder.castView(finder.findRequiredView(source, R.id.edtCNIC, "field 'edtCNIC'"), R.id.edtCNIC, "field 'edtCNIC'");
    target.edtPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'"), R.id.edtPhoneNumber, "field 'edtPhoneNumber'");
    target.edtAddress = finder.castView(finder.findRequiredView(source, R.id.edtAddress, "field 'edtAddress'"), R.id.edtAddress, "field 'edtAddress'");
    target.edtPlace = finder.castView(finder.findRequiredView(source, R.id.edtPlace, "field 'edtPlace'"), R.id.edtPlace, "field 'edtPlace'");
    target.edtGuardianName = finder.castView(finder.findRequiredView(source, R.id.edtGuardianName, "field 'edtGuardianName'"), R.id.edtGuardianName, "field 'edtGuardianName'");
    target.edtDateofArrival = finder.castView(finder.findRequiredView(source, R.id.edtDateofArrival, "field 'edtDateofArrival'"), R.id.edtDateofArrival, "field 'edtDateofArrival'");
    target.edtOccupation = finder.castView(finder.findRequiredView(source, R.id.edtOccupation, "field 'edtOccupation'"), R.id.edtOccupation, "field 'edtOccupation'");
    target.edtDateofBirth = finder.castView(finder.findRequiredView(source, R.id.edtDateofBirth, "field 'edtDateofBirth'"), R.id.edtDateofBirth, "field 'edtDateofBirth'");
    target.edtIdentification = finder.castView(finder.findRequiredView(source, R.id.edtIdentification, "field 'edtIdentification'"), R.id.edtIdentification, "field 'edtIdentification'");
    target.edtMaritalStatus = finder.castView(finder.findRequiredView(source, R.id.edtMaritalStatus, "field 'edtMaritalStatus'"), R.id.edtMaritalStatus, "field 'edtMaritalStatus'");
    target.edtSpouseName = finder.castView(finder.findRequiredView(source, R.id.edtSpouseName, "field 'edtSpouseName'"), R.id.edtSpouseName, "field 'edtSpouseName'");
  }

  /**
   * Sets every field bound above back to null, in the same order, so the activity stops
   * referencing the views. Any field added to bind must also be cleared here.
   */
  public void unbind(T target) {
    target.edtDistrict = null;
    target.edtTehsil = null;
    target.edtName = null;
    target.edtCNIC = null;
    target.edtPhoneNumber = null;
    target.edtAddress = null;
    target.edtPlace = null;
    target.edtGuardianName = null;
    target.edtDateofArrival = null;
    target.edtOccupation = null;
    target.edtDateofBirth = null;
    target.edtIdentification = null;
    target.edtMaritalStatus = null;
    target.edtSpouseName = null;
  }
}
