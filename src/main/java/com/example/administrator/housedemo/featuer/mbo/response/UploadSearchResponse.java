/*
 * Holds one building match: a numeric id, its name, an abbreviation and an address. Being
 * Serializable with only an int and Strings as fields, it can travel whole as an Intent or Bundle
 * extra.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import java.io.Serializable;

/**
 * A building found by name.
 */
public class UploadSearchResponse implements Serializable {

    /**
     * A primitive int, so it reads 0 until set.
     */
    private int id;
    private String buildingName;
    private String abbreviation;
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
