/*
 * Wraps a list of OfficeBuilding entries; BuildingDetailController hands it to the view only when
 * this object and its list are both non-null.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.OfficeBuilding;

import java.util.List;

/**
 * A page of office buildings.
 */
public class OfficeBuildingResponse {

    private List<OfficeBuilding> list;

    public List<OfficeBuilding> getList() {
        return list;
    }

    public void setList(List<OfficeBuilding> list) {
        this.list = list;
    }
}
