/*
 * Plain holder for one office entry; getters return stored values unchanged and unset references
 * stay null. It is not Serializable, unlike the MetroStation it holds, so an instance cannot be
 * passed as a Serializable extra.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

import java.util.List;

/**
 * An office of a building: a shared office or a lease.
 */
public class ShareHoueseResps {

    /**
     * Primitive int, so an unset id reads as 0.
     */
    private int id;
    private List<String> pictureList;
    private String businessDistrictName;
    /**
     * Area stays as text, while capacity below is a primitive int that reads 0 when unset.
     */
    private String extensive;
    private int capacity;
    /**
     * rent and monthRent are two independent text fields; nothing here derives one from the other.
     */
    private String rent;
    private String monthRent;
    /**
     * A single MetroStation object, not a collection.
     */
    private MetroStation housesLabellist;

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

    public String getBusinessDistrictName() {
        return businessDistrictName;
    }

    public void setBusinessDistrictName(String businessDistrictName) {
        this.businessDistrictName = businessDistrictName;
    }

    public String getExtensive() {
        return extensive;
    }

    public void setExtensive(String extensive) {
        this.extensive = extensive;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public MetroStation getHousesLabellist() {
        return housesLabellist;
    }

    public void setHousesLabellist(MetroStation housesLabellist) {
        this.housesLabellist = housesLabellist;
    }
}
