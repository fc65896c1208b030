/*
 * Plain holder; all six fields are set separately and nothing here checks how they combine.
 */
package com.example.administrator.housedemo.featuer.mbo.info;

import com.example.administrator.housedemo.featuer.base.BaseActivity;

/**
 * What a screenshot share needs: the screen, the card title, the kind (Constant.screenshotType)
 * and the id of the house, building or confirmation sheet shared.
 */
public class ScreenshotInfo {

    private BaseActivity activity;
    private String title;
    /**
     * Free text; nothing here checks that it is one of the Constant.screenshotType values.
     */
    private String type;
    /**
     * The three ids are primitive ints, so an id that was never set reads as 0; nothing links
     * which id is filled to type, so readers pick the id that matches the kind.
     */
    private int houseId;
    private int buildingId;
    private int electronId;

    public BaseActivity getActivity() {
        return activity;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getElectronId() {
        return electronId;
    }

    public void setElectronId(int electronId) {
        this.electronId = electronId;
    }
}
