/*
 * Carries one domicile application: the applicant's personal details, children, documents,
 * location IDs and the server's code, status and message fields, each bound to a JSON key through
 * Gson annotations. Gson fills instances through the implicit no-arg constructor, and keys missing
 * from the JSON leave objects null and ints zero. The setters and copyFrom let calling code
 * overwrite the applicant's form fields. The lists are replaced whole through setChildInfo and
 * setDocuments.
 */
package com.valletia.domicilepunjab.model.domiciledetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DomicileDetailInfo implements Serializable {

    @Expose
    @SerializedName("address")
    private String address;
    /**
     * The JSON key is spelled childern, and Gson matches it exactly, so changing this string stops
     * the child list from being read. The list stays null until the JSON carries it or
     * setChildInfo runs, so callers of getChildInfo must handle null.
     */
    @Expose
    @SerializedName("childern")
    private ArrayList<ChildInfo> childInfo = null;
    @Expose
    @SerializedName("cnic")
    private String cnic;
    /**
     * code, like error, status, remarks, domicileID, domicileStatus, districtID and tehsilID, has
     * no getter or setter here; Gson's reflection is what fills it.
     */
    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("dateofArrival")
    private String dateofArrival;
    @Expose
    @SerializedName("dateofBirth")
    private String dateofBirth;
    @Expose
    @SerializedName("district")
    private String district;
    @Expose
    @SerializedName("districtID")
    private int districtID;
    /**
     * Null until the JSON carries documents or setDocuments runs.
     */
    @Expose
    @SerializedName("documents")
    private ArrayList<Document> documents = null;
    @Expose
    @SerializedName("domicileCollection")
    private String domicileCollection;
    @Expose
    @SerializedName("domicileID")
    private String domicileID;
    @Expose
    @SerializedName("domicileStatus")
    private int domicileStatus;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("fullName")
    private String fullName;
    @Expose
    @SerializedName("guardianName")
    private String guardianName;
    @Expose
    @SerializedName("guardianRelationship")
    private String guardianRelationship;
    @Expose
    @SerializedName("identification")
    private String identification;
    /**
     * The JSON key is isGovtEmployee while the Java name is longer; it is kept as an int flag, so
     * an absent key reads as 0.
     */
    @Expose
    @SerializedName("isGovtEmployee")
    private int isGovernmentEmployee;
    @Expose
    @SerializedName("maritalStatus")
    private String maritalStatus;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("occupation")
    private String occupation;
    @Expose
    @SerializedName("place")
    private String place;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    @Expose
    @SerializedName("spouseName")
    private String spouseName;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("tehsil")
    private String tehsil;
    @Expose
    @SerializedName("tehsilID")
    private int tehsilID;

    /**
     * Gson skips static fields, so this does not appear in the JSON; Java serialization compares
     * it and refuses a stream written with a different value.
     */
    private static final long serialVersionUID = 8009737458605091527L;

    public void setDomicileCollection(String domicileCollection) {
        this.domicileCollection = domicileCollection;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public void setGuardianRelationship(String guardianRelationship) {
        this.guardianRelationship = guardianRelationship;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setIsGovernmentEmployee(int isGovernmentEmployee) {
        this.isGovernmentEmployee = isGovernmentEmployee;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public String getAddress() {
        return address;
    }

    public ArrayList<ChildInfo> getChildInfo() {
        return childInfo;
    }

    public String getCnic() {
        return cnic;
    }

    public String getDateofArrival() {
        return dateofArrival;
    }

    public String getDateofBirth() {
        return dateofBirth;
    }

    public String getDistrict() {
        return district;
    }

    public ArrayList<Document> getDocuments() {
        return documents;
    }

    public String getDomicileCollection() {
        return domicileCollection;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public String getGuardianRelationship() {
        return guardianRelationship;
    }

    public String getIdentification() {
        return identification;
    }

    public int getIsGovernmentEmployee() {
        return isGovernmentEmployee;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPlace() {
        return place;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public String getTehsil() {
        return tehsil;
    }

    /**
     * Copies fifteen form fields from domiciledetail into this object through the setters,
     * overwriting them even when the source values are null or zero. childInfo, documents,
     * district, tehsil, the IDs and the server's code, status, message and remarks keep their
     * current values, so no list is shared with the source. A null argument throws
     * NullPointerException at the first getter call, before any field changes.
     */
    public void copyFrom(DomicileDetailInfo domiciledetail) {
        setFullName(domiciledetail.getFullName());
        setGuardianRelationship(domiciledetail.getGuardianRelationship());
        setGuardianName(domiciledetail.getGuardianName());
        setAddress(domiciledetail.getAddress());
        setPlace(domiciledetail.getPlace());
        setDateofArrival(domiciledetail.getDateofArrival());
        setOccupation(domiciledetail.getOccupation());
        setDateofBirth(domiciledetail.getDateofBirth());
        setIdentification(domiciledetail.getIdentification());
        // Reads the field directly instead of calling getCnic; both give the same value.
        setCnic(domiciledetail.cnic);
        setMobileNumber(domiciledetail.getMobileNumber());
        setMaritalStatus(domiciledetail.getMaritalStatus());
        setSpouseName(domiciledetail.getSpouseName());
        setIsGovernmentEmployee(domiciledetail.getIsGovernmentEmployee());
        setDomicileCollection(domiciledetail.getDomicileCollection());

    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getChildInfo.
     */
    public void setChildInfo(ArrayList<ChildInfo> childInfo) {
        this.childInfo = childInfo;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public void setDateofArrival(String dateofArrival) {
        this.dateofArrival = dateofArrival;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    /**
     * As with setChildInfo, the list is kept by reference and not copied.
     */
    public void setDocuments(ArrayList<Document> documents) {
        this.documents = documents;
    }
}
