package com.example.administrator.housedemo.featuer.mbo.request;

/**
 * Poster request of a house: sort 1 asks for the PDF, 2 for the image; accidMessage is the user id.
 */
public class FreemarkerRequest {

    private int sort;
    private int housesId;
    private int buildingId;
    private int accidMessage;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getHousesId() {
        return housesId;
    }

    public void setHousesId(int housesId) {
        this.housesId = housesId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getAccidMessage() {
        return accidMessage;
    }

    public void setAccidMessage(int accidMessage) {
        this.accidMessage = accidMessage;
    }
}
