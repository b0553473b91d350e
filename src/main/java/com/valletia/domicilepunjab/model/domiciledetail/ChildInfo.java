/*
 * Holds one child's entry as Gson maps it to and from the JSON keys childID, name and age, and is
 * Serializable so it can travel inside a DomicileDetailInfo child list.
 */
package com.valletia.domicilepunjab.model.domiciledetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChildInfo implements Serializable {
    @Expose
    @SerializedName("childID")
    private String childID;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("age")
    private String age;

    private static final long serialVersionUID = 1114684056485512176L;

    public ChildInfo() {
    }

    /**
     * Leaves childID null, and age is kept as text, not as a number.
     */
    public ChildInfo(String name, String age) {
        this.name = name;
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public String getName() {
        return name;
    }
}
