/*
 * A plain Serializable bean whose fields keep values as received: ints start at 0 and references
 * at null until set. The one-argument constructor builds a header row that lists can mix with real
 * rows, and such a row has only createTime.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;
import java.util.List;

/**
 * A house or office building row of the list endpoints. mustSeeHouses 1 marks a must-see house;
 * createTime (the Constant.dateFormat pattern) groups browse and follow lists.
 */
public class Houses implements Serializable {

    /**
     * 0 is both the default and the value on every header row, so header rows all share id 0.
     */
    private int id;
    /**
     * Null on header rows and when unset; check it before reading index 0.
     */
    private List<String> pictureList;
    private List<MetroStation> metroStationList;
    private String businessDistrictName;
    private String officeBuildingName;
    private String housesTitle;
    private String entryName;
    /**
     * monthRent, rent and averagePrice are text; parse them before any arithmetic, since
     * Double.parseDouble throws on null or non-numeric input.
     */
    private String monthRent;
    private String rent;
    private String averagePrice;
    /**
     * Any value other than 1, including the default 0, is not the must-see mark.
     */
    private int mustSeeHouses;
    /**
     * speciallabelList and labelList each hold one MetroStation object, not a list.
     */
    private MetroStation speciallabelList;
    private MetroStation labelList;
    private String address;
    /**
     * Kept as text; turning it into a date needs the same Constant.dateFormat pattern.
     */
    private String createTime;
    /**
     * An int that is 0 until set; no values are checked here.
     */
    private int state;

    /**
     * Needed because declaring Houses(String) removes Java's implicit no-argument constructor.
     */
    public Houses() {
    }

    /**
     * A group header row of the follow lists: only the creation time is set.
     */
    public Houses(String createTime) {
        // All other fields keep their defaults: id, mustSeeHouses and state read 0, and the lists,
        // labels and text read null.
        this.createTime = createTime;
    }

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

    public List<MetroStation> getMetroStationList() {
        return metroStationList;
    }

    public void setMetroStationList(List<MetroStation> metroStationList) {
        this.metroStationList = metroStationList;
    }

    public String getBusinessDistrictName() {
        return businessDistrictName;
    }

    public void setBusinessDistrictName(String businessDistrictName) {
        this.businessDistrictName = businessDistrictName;
    }

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }

    public String getHousesTitle() {
        return housesTitle;
    }

    public void setHousesTitle(String housesTitle) {
        this.housesTitle = housesTitle;
    }

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public int getMustSeeHouses() {
        return mustSeeHouses;
    }

    public void setMustSeeHouses(int mustSeeHouses) {
        this.mustSeeHouses = mustSeeHouses;
    }

    public MetroStation getSpeciallabelList() {
        return speciallabelList;
    }

    public void setSpeciallabelList(MetroStation speciallabelList) {
        this.speciallabelList = speciallabelList;
    }

    public MetroStation getLabelList() {
        return labelList;
    }

    public void setLabelList(MetroStation labelList) {
        this.labelList = labelList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
