/*
 * Realm-backed draft of the house upload form, one row per token, built like UploadBuildingRealm:
 * setters on a managed instance must run inside a write transaction, the object is bound to the
 * thread that read it, and any field change alters the Realm schema and needs a migration for
 * existing databases.
 */
package com.example.administrator.housedemo.featuer.mbo.realm_enty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The house upload draft of a user (one per token). picture holds the photo URLs, each followed by
 * "#".
 */
public class UploadHouseRealm extends RealmObject {

    /**
     * Realm enforces one draft per token; copyToRealmOrUpdate overwrites the saved draft in place,
     * so a new draft for the same token replaces the old one rather than adding a row.
     */
    @PrimaryKey
    private String token;
    /**
     * Held as text, while OfficeBuilding.id is an int, so moving between the two needs
     * Integer.parseInt or String.valueOf; parseInt throws NumberFormatException when the text is
     * not a whole number, including when it is null.
     */
    private String buildingId;
    /**
     * Stored separately from buildingId; nothing here keeps the two in step.
     */
    private String buildingName;
    /**
     * Free text; its allowed values are not checked here.
     */
    private String type;
    private String pedestal;
    /**
     * Floor, height, area and the other measures are text, stored as typed; nothing here parses or
     * range-checks them.
     */
    private String floor;
    private String floorHeight;
    private String renovation;
    private String extensive;
    private String utilizationRate;
    /**
     * rent and monthRent are independent text fields, as in ShareHoueseResps; nothing here derives
     * one from the other.
     */
    private String rent;
    private String monthRent;
    /**
     * A draft-wide orientation, separate from the per-room roomOrientation in each houseType row;
     * the two are not kept consistent here.
     */
    private String roomOrientation;
    private String landscapeDescription;
    private String housesTitle;
    private String coreBuying;
    /**
     * coreBuying and housesCharacteristic match the two text fields of SpecialHouses by name and
     * type, so they copy across without conversion.
     */
    private String housesCharacteristic;
    private String patternDescription;
    /**
     * Text here but a primitive int in ShareHoueseResps.capacity, so a conversion is needed in
     * either direction, and unset text must be handled before parsing.
     */
    private String capacity;
    /**
     * Six flat label columns, where the other objects group labels as label1 to label3 of a
     * MetroStation; SpecialHouses.specialLabel and ShareHoueseResps.housesLabellist have the
     * matching names.
     */
    private String specialLabel1;
    private String specialLabel2;
    private String specialLabel3;
    private String housesLabel1;
    private String housesLabel2;
    private String housesLabel3;
    private String propertyOperator;
    /**
     * A text field separate from picture; nothing here ties it to the '#' format of picture.
     */
    private String patternPicture;
    /**
     * Photo URLs, each followed by '#', so a URL must not itself contain '#'; e.g. u1 and u2 are
     * stored as u1#u2#, and split("#") gives u1 and u2 since trailing empty strings are dropped.
     */
    private String picture;
    /**
     * Room rows are separate Realm objects using the extensive, houseTypeName, roomOrientation and
     * window fields; deleting the draft does not cascade to them, and Realm keeps their order.
     */
    private RealmList<TypeOrAddressRealm> houseType;
    /**
     * The remaining form fields are free text stored as typed, each null until set.
     */
    private String roomNumber;
    private String businessCircles;
    private String decorationCustomization;
    private String networkBroadband;
    private String leaseFiling;
    private String officeFurniture;
    private String cleaning;
    private String regionalAllocation;
    private String peripheryMatching;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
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

    public String getFloorHeight() {
        return floorHeight;
    }

    public void setFloorHeight(String floorHeight) {
        this.floorHeight = floorHeight;
    }

    public String getRenovation() {
        return renovation;
    }

    public void setRenovation(String renovation) {
        this.renovation = renovation;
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

    public String getRoomOrientation() {
        return roomOrientation;
    }

    public void setRoomOrientation(String roomOrientation) {
        this.roomOrientation = roomOrientation;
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

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getSpecialLabel1() {
        return specialLabel1;
    }

    public void setSpecialLabel1(String specialLabel1) {
        this.specialLabel1 = specialLabel1;
    }

    public String getSpecialLabel2() {
        return specialLabel2;
    }

    public void setSpecialLabel2(String specialLabel2) {
        this.specialLabel2 = specialLabel2;
    }

    public String getSpecialLabel3() {
        return specialLabel3;
    }

    public void setSpecialLabel3(String specialLabel3) {
        this.specialLabel3 = specialLabel3;
    }

    public String getHousesLabel1() {
        return housesLabel1;
    }

    public void setHousesLabel1(String housesLabel1) {
        this.housesLabel1 = housesLabel1;
    }

    public String getHousesLabel2() {
        return housesLabel2;
    }

    public void setHousesLabel2(String housesLabel2) {
        this.housesLabel2 = housesLabel2;
    }

    public String getHousesLabel3() {
        return housesLabel3;
    }

    public void setHousesLabel3(String housesLabel3) {
        this.housesLabel3 = housesLabel3;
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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public RealmList<TypeOrAddressRealm> getHouseType() {
        return houseType;
    }

    public void setHouseType(RealmList<TypeOrAddressRealm> houseType) {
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

    public String getLeaseFiling() {
        return leaseFiling;
    }

    public void setLeaseFiling(String leaseFiling) {
        this.leaseFiling = leaseFiling;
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

    public void setPeripheryMatching(String peripheryMatching) {
        this.peripheryMatching = peripheryMatching;
    }
}
