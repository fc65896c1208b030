/*
 * Groups nine independent option lists, each a List of SelectInfo reached through its own getter
 * and setter. The lists share no state, so one form can use a single list without the others, and
 * any list stays null until its setter runs.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.SelectInfo;

import java.util.List;

/**
 * The option lists of the upload forms; each entry's typeName is the option text.
 */
public class UploadSelectInfoResponse {

    /**
     * Each setter stores the caller's list itself, without copying, sorting or filtering, so
     * entries keep the order they were given in.
     */
    private List<SelectInfo> floor;
    private List<SelectInfo> orientation;
    private List<SelectInfo> pattern;
    private List<SelectInfo> houseType;
    private List<SelectInfo> businessDistrict;
    private List<SelectInfo> propertyGrade;
    private List<SelectInfo> buildingType;
    private List<SelectInfo> buildingStructure;
    private List<SelectInfo> airConditioner;

    /**
     * Returns the stored list itself, so changes made through it change this object's list too.
     */
    public List<SelectInfo> getFloor() {
        return floor;
    }

    public void setFloor(List<SelectInfo> floor) {
        this.floor = floor;
    }

    public List<SelectInfo> getOrientation() {
        return orientation;
    }

    public void setOrientation(List<SelectInfo> orientation) {
        this.orientation = orientation;
    }

    public List<SelectInfo> getPattern() {
        return pattern;
    }

    public void setPattern(List<SelectInfo> pattern) {
        this.pattern = pattern;
    }

    public List<SelectInfo> getHouseType() {
        return houseType;
    }

    public void setHouseType(List<SelectInfo> houseType) {
        this.houseType = houseType;
    }

    /**
     * Like the other getters, this returns null if setBusinessDistrict never ran, so check before
     * iterating.
     */
    public List<SelectInfo> getBusinessDistrict() {
        return businessDistrict;
    }

    public void setBusinessDistrict(List<SelectInfo> businessDistrict) {
        this.businessDistrict = businessDistrict;
    }

    public List<SelectInfo> getPropertyGrade() {
        return propertyGrade;
    }

    public void setPropertyGrade(List<SelectInfo> propertyGrade) {
        this.propertyGrade = propertyGrade;
    }

    public List<SelectInfo> getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(List<SelectInfo> buildingType) {
        this.buildingType = buildingType;
    }

    public List<SelectInfo> getBuildingStructure() {
        return buildingStructure;
    }

    public void setBuildingStructure(List<SelectInfo> buildingStructure) {
        this.buildingStructure = buildingStructure;
    }

    public List<SelectInfo> getAirConditioner() {
        return airConditioner;
    }

    public void setAirConditioner(List<SelectInfo> airConditioner) {
        this.airConditioner = airConditioner;
    }
}
