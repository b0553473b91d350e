/*
 * Serializable priced item with a name, an English name, two prices kept as text, district ids and
 * a float quantity.
 */
package com.valletia.domicilepunjab.model;

import java.io.Serializable;

public class ItemPriceInfo implements Serializable {

    private String id;
    private String type;
    private String name;
    private String nameEnglish;
    private String price;
    private String secondPrice;
    private String districtsId;

    private float quantity;

    /**
     * Returns the name, so lists that render items with toString show it; a null name yields null.
     */
    @Override
    public String toString() {
        return name;
    }
}
