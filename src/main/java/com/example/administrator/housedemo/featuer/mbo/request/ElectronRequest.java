/*
 * Carries a new confirmation sheet as two id lists plus the building name, set through setters and
 * read back through getters with no checks.
 */
package com.example.administrator.housedemo.featuer.mbo.request;

import java.util.List;

/**
 * A new electronic confirmation sheet: the chosen houses with their states.
 */
public class ElectronRequest {

    /**
     * The setter keeps the list object it is given, so later changes to the caller's list show
     * here too.
     */
    private List<Integer> houseId;
    private List<Integer> stateId;
    private String officeBuildingName;

    public List<Integer> getHouseId() {
        return houseId;
    }

    public void setHouseId(List<Integer> houseId) {
        this.houseId = houseId;
    }

    public List<Integer> getStateId() {
        return stateId;
    }

    public void setStateId(List<Integer> stateId) {
        this.stateId = stateId;
    }

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }
}
