/*
 * Holds one house for upload or change as plain fields set by the caller. Only id is boxed, so it
 * alone can be absent; the int fields read 0 when unset and the rest null. Label and picture
 * fields carry JSON text that nothing here parses, and the building is named by a text id rather
 * than a number.
 */
package com.example.administrator.housedemo.featuer.mbo.request;

/**
 * An uploaded or changed house; id is set only for a change. picture, patternPicture and
 * houseType are JSON array text, specialLabel and housesLabel JSON object text (HouseLabel).
 */
public class UploadHousesInfoRequest {

    /**
     * Integer, so an upload that never calls setId keeps it null rather than 0.
     */
    private Integer id;
    /**
     * Text, not a number: any conversion to a building id happens where it is read.
     */
    private String buildingId;
    /**
     * This and the other int fields (rent, monthRent, renovation, capacity) read 0 when unset, so
     * a 0 here can't be told from a value never given.
     */
    private int type;
    private String pedestal;
    private String floor;
    /**
     * Area, rate and floor values are text and are not checked as numbers.
     */
    private String extensive;
    private String utilizationRate;
    private String leaseFiling;
    /**
     * rent and monthRent are kept as two separate values; nothing here derives one from the other.
     */
    private int rent;
    private int monthRent;
    private int renovation;
    /**
     * Holds the picture array as one JSON text, stored as given.
     */
    private String picture;
    private String roomOrientation;
    private String floorHeight;
    private String landscapeDescription;
    private String housesTitle;
    private String coreBuying;
    private String housesCharacteristic;
    private String patternDescription;
    private int capacity;
    /**
     * Each of the two label fields holds one serialized label object as text; a malformed value
     * passes through unchanged.
     */
    private String specialLabel;
    private String housesLabel;
    private String propertyOperator;
    /**
     * patternPicture and houseType each hold a whole JSON array as text.
     */
    private String patternPicture;
    private String houseType;
    private String roomNumber;
    /**
     * The service fields below are free text with no fixed set of values checked here.
     */
    private String businessCircles;
    private String decorationCustomization;
    private String networkBroadband;
    private String officeFurniture;
    private String cleaning;
    private String regionalAllocation;
    private String peripheryMatching;

    /**
     * Returns null if setId was never called; unboxing that into an int throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Boxes its int argument, so once set, id can't be cleared back to null through this setter.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPedestal() {
        return pedestal;
    }

    public void setPedestal(String pedestal) {
        this.pedestal = pedestal;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getExtensive() {
        return extensive;
    }

    public void setExtensive(String extensive) {
        this.extensive = extensive;
    }

    public String getUtilizationRate() {
        return utilizationRate;
    }

    public void setUtilizationRate(String utilizationRate) {
        this.utilizationRate = utilizationRate;
    }

    public String getLeaseFiling() {
        return leaseFiling;
    }

    public void setLeaseFiling(String leaseFiling) {
        this.leaseFiling = leaseFiling;
    }

    /**
     * Returns 0 when never set.
     */
    public int getRent() {
        return rent;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public int getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(int monthRent) {
        this.monthRent = monthRent;
    }

    public int getRenovation() {
        return renovation;
    }

    public void setRenovation(int renovation) {
        this.renovation = renovation;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * Replaces the whole picture array text; adding one picture means supplying the full array
     * again.
     */
    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getRoomOrientation() {
        return roomOrientation;
    }

    public void setRoomOrientation(String roomOrientation) {
        this.roomOrientation = roomOrientation;
    }

    public String getFloorHeight() {
        return floorHeight;
    }

    public void setFloorHeight(String floorHeight) {
        this.floorHeight = floorHeight;
    }

    public String getLandscapeDescription() {
        return landscapeDescription;
    }

    public void setLandscapeDescription(String landscapeDescription) {
        this.landscapeDescription = landscapeDescription;
    }

    public String getHousesTitle() {
        return housesTitle;
    }

    public void setHousesTitle(String housesTitle) {
        this.housesTitle = housesTitle;
    }

    public String getCoreBuying() {
        return coreBuying;
    }

    public void setCoreBuying(String coreBuying) {
        this.coreBuying = coreBuying;
    }

    public String getHousesCharacteristic() {
        return housesCharacteristic;
    }

    public void setHousesCharacteristic(String housesCharacteristic) {
        this.housesCharacteristic = housesCharacteristic;
    }

    public String getPatternDescription() {
        return patternDescription;
    }

    public void setPatternDescription(String patternDescription) {
        this.patternDescription = patternDescription;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getSpecialLabel() {
        return specialLabel;
    }

    /**
     * Stores the label text as given, with no check that it is a valid object.
     */
    public void setSpecialLabel(String specialLabel) {
        this.specialLabel = specialLabel;
    }

    public String getHousesLabel() {
        return housesLabel;
    }

    public void setHousesLabel(String housesLabel) {
        this.housesLabel = housesLabel;
    }

    public String getPropertyOperator() {
        return propertyOperator;
    }

    public void setPropertyOperator(String propertyOperator) {
        this.propertyOperator = propertyOperator;
    }

    public String getPatternPicture() {
        return patternPicture;
    }

    public void setPatternPicture(String patternPicture) {
        this.patternPicture = patternPicture;
    }

    public String getHouseType() {
        return houseType;
    }

    /**
     * Stores the array text as given; no element count or type is checked.
     */
    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getBusinessCircles() {
        return businessCircles;
    }

    public void setBusinessCircles(String businessCircles) {
        this.businessCircles = businessCircles;
    }

    public String getDecorationCustomization() {
        return decorationCustomization;
    }

    public void setDecorationCustomization(String decorationCustomization) {
        this.decorationCustomization = decorationCustomization;
    }

    public String getNetworkBroadband() {
        return networkBroadband;
    }

    public void setNetworkBroadband(String networkBroadband) {
        this.networkBroadband = networkBroadband;
    }

    public String getOfficeFurniture() {
        return officeFurniture;
    }

    public void setOfficeFurniture(String officeFurniture) {
        this.officeFurniture = officeFurniture;
    }

    public String getCleaning() {
        return cleaning;
    }

    public void setCleaning(String cleaning) {
        this.cleaning = cleaning;
    }

    public String getRegionalAllocation() {
        return regionalAllocation;
    }

    public void setRegionalAllocation(String regionalAllocation) {
        this.regionalAllocation = regionalAllocation;
    }

    public String getPeripheryMatching() {
        return peripheryMatching;
    }

    /**
     * Like every setter here it only assigns, so setters can run in any order and a later call
     * overwrites an earlier one.
     */
    public void setPeripheryMatching(String peripheryMatching) {
        this.peripheryMatching = peripheryMatching;
    }
}
