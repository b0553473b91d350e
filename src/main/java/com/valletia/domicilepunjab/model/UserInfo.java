/*
 * Gson model of user account JSON. It covers profile fields, session values such as otp and token,
 * and the common code, error, status and message reply fields. Every field carries @Expose and a
 * @SerializedName matching its JSON key exactly, for example playerid and districtID keep their
 * casing. Only userID, userStatus and message have getters.
 */
package com.valletia.domicilepunjab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {


    private static final long serialVersionUID = 5567700658595098352L;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("playerid")
    private String playerid;
    @Expose
    @SerializedName("cellNo")
    private String cellNo;
    @Expose
    @SerializedName("cnic")
    private String cnic;
    /**
     * Integer wrappers let districtID, tehsilID, userStatus and code stay null when the key is
     * absent, where an int would read as 0.
     */
    @Expose
    @SerializedName("districtID")
    private Integer districtID;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("userID")
    private String userID;
    @Expose
    @SerializedName("tehsilID")
    private Integer tehsilID;
    @Expose
    @SerializedName("userStatus")
    private Integer userStatus;
    @Expose
    @SerializedName("otp")
    private String otp;
    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("code")
    private Integer code;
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
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("platform")
    private String platform;

    public String getUserID() {
        return userID;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public String getMessage() {
        return message;
    }
}
