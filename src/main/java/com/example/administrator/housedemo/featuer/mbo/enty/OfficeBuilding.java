/*
 * Plain holder for one building row; getters return the stored values unchanged and unset
 * references stay null. Unlike MetroStation it does not implement Serializable, so a whole
 * instance cannot be put into a Bundle or Intent as a Serializable extra.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

import java.util.List;

/**
 * An office building row of the building lists.
 */
public class OfficeBuilding {

    /**
     * Primitive int, so a row whose id was never set reads as 0 rather than null.
     */
    private int id;
    private List<String> pictureList;
    private String officeBuildingName;
    private String businessDistrictName;
    private String entryName;
    /**
     * Kept as text, not a number, so it is returned exactly as stored; any arithmetic needs
     * parsing first.
     */
    private String averagePrice;
    /**
     * A single MetroStation object, not a collection.
     */
    private MetroStation labelList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }

    public String getBusinessDistrictName() {
        return businessDistrictName;
    }

    public void setBusinessDistrictName(String businessDistrictName) {
        this.businessDistrictName = businessDistrictName;
    }

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public MetroStation getLabelList() {
        return labelList;
    }

    public void setLabelList(MetroStation labelList) {
        this.labelList = labelList;
    }
}
