/*
 * Bundles three parts of one house's detail into a single object marked Serializable.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.Division;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.enty.SpecialHouses;

import java.io.Serializable;

/**
 * Detail of a house.
 */
public class HouseInfoResponse implements Serializable {

    /**
     * Serializing this object also writes all three held objects, so it succeeds only if each is
     * null or itself serializable.
     */
    private HousesInfoResp housesInfoResp;
    private SpecialHouses specialHouses;
    /**
     * Each part is set on its own and may stay null.
     */
    private Division division;

    public HousesInfoResp getHousesInfoResp() {
        return housesInfoResp;
    }

    public void setHousesInfoResp(HousesInfoResp housesInfoResp) {
        this.housesInfoResp = housesInfoResp;
    }

    public SpecialHouses getSpecialHouses() {
        return specialHouses;
    }

    public void setSpecialHouses(SpecialHouses specialHouses) {
        this.specialHouses = specialHouses;
    }

    public Division getDivision() {
        return division;
    }

    public void setDivision(Division division) {
        this.division = division;
    }
}
