/*
 * Holds one office building for upload or change as plain fields that the caller fills through
 * setters and reads back unchanged. Almost all values, including fees, counts and rates, are text,
 * so any parsing happens outside. The two ids are boxed and start null, which lets an unset id be
 * told apart from any number.
 */
package com.example.administrator.housedemo.featuer.mbo.request;

/**
 * An uploaded or changed office building; id is set only for a change, parkId only when the
 * park is known. label is JSON object text (HouseLabel), metroList and picture JSON array text.
 */
public class UploadBuildingRequest {

    /**
     * Both ids are Integer, so each stays null until its setter runs; an unset id is not 0.
     */
    private Integer id;
    private Integer parkId;
    /**
     * Business status, area, name, alias and address are free text, stored without trimming or
     * checks.
     */
    private String businessStatus;
    private String businessArea;
    private String officeBuildingName;
    private String alias;
    private String address;
    /**
     * Holds the serialized label object as one string; nothing here parses it, so a malformed
     * value is only found by whoever reads it.
     */
    private String label;
    /**
     * Fees, rates, floors and counts below are text, so "12.5" and non-numeric text are both
     * accepted; a reader that parses them must handle failure.
     */
    private String managementFee;
    private String estateManagement;
    private String propertyClass;
    private String utilizationRate;
    private String mainFloor;
    private String elevator;
    private String operator;
    private String developers;
    private String buildingType;
    private String buildingStructure;
    private String extensive;
    private String standardArea;
    private String parkingSpacesNumber;
    private String parkingFee;
    private String airConditioner;
    private String averagePrice;
    /**
     * metroList and picture each hold a whole JSON array as text.
     */
    private String metroList;
    private String picture;

    /**
     * Returns null if setId was never called; assigning the result to an int unboxes it and throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Takes an int that is boxed into the field, so once set, id can't be cleared back to null
     * through this setter.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Like getId, this is null until setParkId runs, so check it before unboxing.
     */
    public Integer getParkId() {
        return parkId;
    }

    /**
     * Boxes its int argument as setId does; parkId can't be unset through it.
     */
    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the label text exactly as set, not a parsed object.
     */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getManagementFee() {
        return managementFee;
    }

    public void setManagementFee(String managementFee) {
        this.managementFee = managementFee;
    }

    public String getEstateManagement() {
        return estateManagement;
    }

    public void setEstateManagement(String estateManagement) {
        this.estateManagement = estateManagement;
    }

    public String getPropertyClass() {
        return propertyClass;
    }

    public void setPropertyClass(String propertyClass) {
        this.propertyClass = propertyClass;
    }

    public String getUtilizationRate() {
        return utilizationRate;
    }

    public void setUtilizationRate(String utilizationRate) {
        this.utilizationRate = utilizationRate;
    }

    public String getMainFloor() {
        return mainFloor;
    }

    public void setMainFloor(String mainFloor) {
        this.mainFloor = mainFloor;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getDevelopers() {
        return developers;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public String getBuildingStructure() {
        return buildingStructure;
    }

    public void setBuildingStructure(String buildingStructure) {
        this.buildingStructure = buildingStructure;
    }

    public String getExtensive() {
        return extensive;
    }

    public void setExtensive(String extensive) {
        this.extensive = extensive;
    }

    public String getStandardArea() {
        return standardArea;
    }

    public void setStandardArea(String standardArea) {
        this.standardArea = standardArea;
    }

    public String getParkingSpacesNumber() {
        return parkingSpacesNumber;
    }

    public void setParkingSpacesNumber(String parkingSpacesNumber) {
        this.parkingSpacesNumber = parkingSpacesNumber;
    }

    public String getParkingFee() {
        return parkingFee;
    }

    public void setParkingFee(String parkingFee) {
        this.parkingFee = parkingFee;
    }

    public String getAirConditioner() {
        return airConditioner;
    }

    public void setAirConditioner(String airConditioner) {
        this.airConditioner = airConditioner;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    /**
     * Returns the array text as set, or null if it was never set.
     */
    public String getMetroList() {
        return metroList;
    }

    public void setMetroList(String metroList) {
        this.metroList = metroList;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * Replaces the whole picture array text; adding one picture means writing the full array
     * again.
     */
    public void setPicture(String picture) {
        this.picture = picture;
    }
}
