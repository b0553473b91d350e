/*
 * Describes one attached document by ID, name and URL as Gson fills it from JSON; the getters only
 * read the name and URL, so instances come from deserialization.
 */
package com.valletia.domicilepunjab.model.domiciledetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Document implements Serializable {

    @Expose
    @SerializedName("documentID")
    private String documentID;
    @Expose
    @SerializedName("documentName")
    private String documentName;
    @Expose
    @SerializedName("documentURL")
    private String documentURL;
    private static final long serialVersionUID = 153235855672500425L;

    public String getDocumentName() {
        return documentName;
    }

    public String getDocumentURL() {
        return documentURL;
    }
}
