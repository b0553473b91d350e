/*
 * Models one district with an id, a name and a status flag, read from JSON by Gson or built in
 * code; toString yields the name, so any text view of a list of districts shows names.
 */
package com.valletia.domicilepunjab.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class District implements Serializable {

    @Expose
    @SerializedName("district")
    private String district;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("status")
    private boolean status;
    private static final long serialVersionUID = 7782049702236045613L;

    public District() {
    }

    /**
     * Trims the name, so a null districtName throws NullPointerException; status stays false.
     */
    public District(int id, String districtName) {
        this.id = id;
        this.district = districtName.trim();
    }

    public String getDistrict() {
        return district;
    }

    public int getId() {
        return id;
    }

    public boolean getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return this.district;
    }
}
