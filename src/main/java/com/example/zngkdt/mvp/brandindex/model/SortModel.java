/*
 * Letter-indexed list entry: display name, an id, two string flags and a sort letter, all with
 * getters and setters so entries can be filled in code as well as from a reply.
 */
package com.example.zngkdt.mvp.brandindex.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * A name with its pinyin sort letter; the delivery picker keeps the company id in brandID.
 */
public class SortModel extends HttpEntity {

    private String name;
    private String brandID;
    /**
     * These flags are strings, not booleans, so their text must be compared.
     */
    private String isDelivery;
    private String isDefault;
    /**
     * Has its own setter, so the letter can be assigned after the entry is built.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        this.isDelivery = isDelivery;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
