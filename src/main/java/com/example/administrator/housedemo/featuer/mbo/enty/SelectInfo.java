/*
 * One shape serves every option list: each getter returns what was stored, and name fields a given
 * list does not fill stay null, so code showing an entry must read the getter that matches the
 * list it came from.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

/**
 * An entry of the option lists: a park (entryName), a district (businessDistrictName), a building
 * (officeBuildingName) or an option of UploadSelectInfoResponse (typeName).
 */
public class SelectInfo {

    /**
     * Primitive int, so an entry with no id reads as 0; the four name fields carry no id of their
     * own.
     */
    private int id;
    private String entryName;
    private String businessDistrictName;
    private String officeBuildingName;
    private String typeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
