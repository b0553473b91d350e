/*
 * Groups the lists of required document names by applicant category as keyed in the JSON:
 * divorced, government, married women, minor single, single and widow. Each getter returns the
 * list Gson built, or null when its key is absent, so callers must check before iterating.
 */
package com.valletia.domicilepunjab.model.syncdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequiredDocumnets {
    @Expose
    @SerializedName("divorced")
    private List<String> divorced = null;
    @Expose
    @SerializedName("government")
    private List<String> government = null;
    @Expose
    @SerializedName("marriedWomen")
    private List<String> marriedWomen = null;
    @Expose
    @SerializedName("minorSingle")
    private List<String> minorSingle = null;
    @Expose
    @SerializedName("single")
    private List<String> single = null;
    @Expose
    @SerializedName("widow")
    private List<String> widow = null;

    public List<String> getDivorced() {
        return divorced;
    }

    public List<String> getGovernment() {
        return government;
    }

    public List<String> getMarriedWomen() {
        return marriedWomen;
    }

    public List<String> getMinorSingle() {
        return minorSingle;
    }

    public List<String> getSingle() {
        return single;
    }

    public List<String> getWidow() {
        return widow;
    }
}
