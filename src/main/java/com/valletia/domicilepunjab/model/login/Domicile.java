/*
 * Holds the domicile part of a login response under the JSON key domicile: a result code, the
 * domicile ID and a message, readable only through getters after Gson fills them.
 */
package com.valletia.domicilepunjab.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Domicile implements Serializable {
    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("domicileID")
    private String domicileID;
    @Expose
    @SerializedName("message")
    private String message;
    private static final long serialVersionUID = -3202798121035261184L;

    public int getCode() {
        return code;
    }

    public String getDomicileID() {
        return domicileID;
    }

    public String getMessage() {
        return message;
    }
}
