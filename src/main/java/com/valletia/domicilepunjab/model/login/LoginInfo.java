/*
 * Maps login request and response fields to JSON through Gson. They cover user identity, contact
 * details, the session token, the chosen district and tehsil IDs, the nested Domicile, and lookup
 * lists of districts, tehsils, marital statuses and required documents. Gson's reflection sets
 * every field, including those without getters such as otp, password, platform and playerid. The
 * getters expose only the user and domicile data. Absent keys leave lists and objects null and
 * ints zero.
 */
package com.valletia.domicilepunjab.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoginInfo implements Serializable {
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("cellNo")
    private String cellNo;
    @Expose
    @SerializedName("cnic")
    private String cnic;
    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("districts")
    private List<District> districts = null;
    @Expose
    @SerializedName("districtID")
    private int districtID;
    @Expose
    @SerializedName("domicile")
    private Domicile domicile;
    @Expose
    @SerializedName("email")
    private String email;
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
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("otp")
    private String otp;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("platform")
    private String platform;
    @Expose
    @SerializedName("playerid")
    private String playerid;
    /**
     * The key is spelled requiredDocumnets to match the JSON; here it is a plain list of strings,
     * while Syncdata maps the same key to a RequiredDocumnets object.
     */
    @Expose
    @SerializedName("requiredDocumnets")
    private ArrayList<String> requiredDocumnets = null;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("tehsilID")
    private int tehsilID;
    @Expose
    @SerializedName("tehsils")
    private List<Tehsil> tehsils = null;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("userID")
    private String userID;
    @Expose
    @SerializedName("userStatus")
    private int userStatus;
    /**
     * Static, so Gson excludes it; it serves only Java serialization of this class.
     */
    private static final long serialVersionUID = 7150124938876881542L;

    public String getAddress() {
        return address;
    }

    public String getCellNo() {
        return cellNo;
    }

    public String getCnic() {
        return cnic;
    }

    public int getDistrictID() {
        return districtID;
    }

    public Domicile getDomicile() {
        return domicile;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public int getTehsilID() {
        return tehsilID;
    }

    public String getToken() {
        return token;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Returns 0 when the response lacks userStatus.
     */
    public int getUserStatus() {
        return userStatus;
    }
}
