/*
 * Realm-backed draft of the building upload form, one row per token. Once the object is managed by
 * Realm, every setter must run inside a write transaction and the object may only be used on the
 * thread that read it. Adding, renaming or retyping a field changes the Realm schema, so existing
 * databases need a migration.
 */
package com.example.administrator.housedemo.featuer.mbo.realm_enty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The building upload draft of a user (one per token). picture holds the photo URLs, each followed
 * by "#".
 */
public class UploadBuildingRealm extends RealmObject {

    /**
     * Realm enforces one row per token: writing through copyToRealmOrUpdate replaces the existing
     * draft, while inserting a second row with the same token through copyToRealm fails.
     */
    @PrimaryKey
    private String token;
    /**
     * Every form value, numeric ones included, is stored as text, so partly typed or empty input
     * can be saved and restored as typed; nothing here parses or checks it.
     */
    private String parkName;
    private String businessStatus;
    private String businessArea;
    private String officeBuildingName;
    private String alias;
    private String address;
    /**
     * Three separate label columns, while the list objects carry labels as label1 to label3 of one
     * MetroStation.
     */
    private String label1;
    private String label2;
    private String label3;
    /**
     * Fee is text; any arithmetic or comparison needs parsing first, and a value that is not a
     * number must be handled there.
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
    /**
     * standardArea is stored beside it as separate text; nothing here relates the two.
     */
    private String extensive;
    private String standardArea;
    private String parkingSpacesNumber;
    private String parkingFee;
    private String airConditioner;
    /**
     * Same String type as OfficeBuilding.averagePrice, so the value can be copied across without
     * conversion.
     */
    private String averagePrice;
    /**
     * URLs are joined with a '#' after each one, so a URL must not contain '#' itself. Example:
     * two URLs u1 and u2 are stored as u1#u2#, and split("#") yields just u1 and u2 because Java
     * drops the trailing empty string.
     */
    private String picture;
    /**
     * Metro rows are separate Realm objects held by reference; deleting this draft does not delete
     * them, so they must be removed on their own to avoid leftover rows. Realm keeps their order
     * in the list.
     */
    private RealmList<TypeOrAddressRealm> metroList;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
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

    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getLabel3() {
        return label3;
    }

    public void setLabel3(String label3) {
        this.label3 = label3;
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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public RealmList<TypeOrAddressRealm> getMetroList() {
        return metroList;
    }

    public void setMetroList(RealmList<TypeOrAddressRealm> metroList) {
        this.metroList = metroList;
    }
}
