/*
 * Gson model of a version check reply: status and message, forced and optional update flags sent
 * as strings, an iOS flag and error of any JSON type, and a code. The two Value getters turn the
 * string flags into ints for callers.
 */
package com.valletia.domicilepunjab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionInfo implements Serializable {

    private static final long serialVersionUID = -6500052803300825367L;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("forcefullyupdate")
    private String forcefullyupdate;
    @Expose
    @SerializedName("optionalupdate")
    private String optionalupdate;
    /**
     * Typed as Object so Gson accepts whatever JSON type arrives for these keys.
     */
    @Expose
    @SerializedName("isOptionalUpdateIOS")
    private Object isOptionalUpdateIOS;
    @Expose
    @SerializedName("error")
    private Object error;
    @Expose
    @SerializedName("code")
    private Integer code;

    public String getForcefullyUpdate() {
        return forcefullyupdate;
    }

    /**
     * Parses forcefullyupdate as an int; null, blank or non-numeric text throws inside and yields
     * 0, so "1" gives 1 while "true" or a missing key gives 0.
     */
    public int getForcefullyUpdateValue() {
        int value = 0;
        try {
            value = Integer.parseInt(getForcefullyUpdate());
        } catch (Exception e) {
        }
        return value;
    }

    public String getMessage() {
        return message;
    }

    public String getOptionalUpdate() {
        return optionalupdate;
    }

    /**
     * Same parsing for optionalupdate: "2" gives 2, and null or "yes" gives 0.
     */
    public int getOptionalUpdateValue() {
        int value = 0;
        try {
            value = Integer.parseInt(getOptionalUpdate());
        } catch (Exception e) {
        }
        return value;
    }
}
