/*
 * Models one tehsil with its own id, the ID of its district and a name; toString returns the name,
 * or null when the name was never set.
 */
package com.valletia.domicilepunjab.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tehsil implements Serializable {

    @Expose
    @SerializedName("districtID")
    private int districtID;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("tehsil")
    private String tehsil;
    private static final long serialVersionUID = -8208878092486894911L;

    public Tehsil() {
    }

    /**
     * id and districtID are assigned first, so when tehsilName is null the trim throws, the catch
     * discards the exception, and the object keeps both IDs with a null name.
     */
    public Tehsil(int id, int districtID, String tehsilName) {
        try {
            this.id = id;
            this.districtID = districtID;
            this.tehsil = tehsilName.trim();
        } catch (Exception ex) {
        }
    }

    public int getDistrictID() {
        return districtID;
    }

    public int getId() {
        return id;
    }

    public String getTehsil() {
        return tehsil;
    }

    @Override
    public String toString() {
        return this.tehsil;
    }
}
