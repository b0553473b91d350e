/*
 * Holds the reference data from a sync response: districts, tehsils, marital statuses and required
 * documents per category, plus code, error, message and status. Gson fills it, and the four
 * getters hand out the lists and the RequiredDocumnets object directly, each null when its key is
 * absent. Each Tehsil carries a districtID, so callers can match tehsils from getTehsils to a
 * district from getDistricts.
 */
package com.valletia.domicilepunjab.model.syncdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.valletia.domicilepunjab.model.login.District;
import com.valletia.domicilepunjab.model.login.Tehsil;

import java.util.List;

public class Syncdata {
    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("districts")
    private List<District> districts = null;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("maritalStatuses")
    private List<String> maritalStatuses = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("requiredDocumnets")
    private RequiredDocumnets requiredDocumnets;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("tehsils")
    private List<Tehsil> tehsils = null;

    public List<District> getDistricts() {
        return districts;
    }

    public List<String> getMaritalStatuses() {
        return maritalStatuses;
    }

    public RequiredDocumnets getRequiredDocumnets() {
        return requiredDocumnets;
    }

    public List<Tehsil> getTehsils() {
        return tehsils;
    }
}
