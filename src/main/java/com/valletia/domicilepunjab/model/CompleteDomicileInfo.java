/*
 * Gson model of a domicile application summary: applicant and guardian names, guardian
 * relationship, district, tehsil, submit date and domicile status. Each field is @Expose and
 * mapped by @SerializedName to a JSON key of the same name, so it is read and written even by a
 * Gson set to honour only exposed fields. The reply fields code, error, status and message are
 * filled as well, but only the applicant fields have getters.
 */
package com.valletia.domicilepunjab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompleteDomicileInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable across rebuilds while the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -8946993279648586504L;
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
    @SerializedName("district")
    private String district;
    @Expose
    @SerializedName("tehsil")
    private String tehsil;
    @Expose
    @SerializedName("submitDate")
    private String submitDate;

    /**
     * A primitive int, so a reply without this key leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("domicileStatus")
    private String domicileStatus;

    public String getFullName() {
        return fullName;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public String getGuardianRelationship() {
        return guardianRelationship;
    }

    public String getDistrict() {
        return district;
    }

    public String getTehsil() {
        return tehsil;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getDomicileStatus() {
        return domicileStatus;
    }
}
