/*
 * Carries three independent lists of RankSearch entries, each with its own getter and setter that
 * store and return the caller's list as is.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.RankSearch;

import java.util.List;

/**
 * The filter choices of the ranking popup: districts, price ranges and area ranges.
 */
public class RankSearchResponse {

    /**
     * Any of the three lists stays null until set; nothing here fills one from another.
     */
    private List<RankSearch> businessList;
    private List<RankSearch> detailRent;
    private List<RankSearch> detailExten;

    public List<RankSearch> getBusinessList() {
        return businessList;
    }

    public void setBusinessList(List<RankSearch> businessList) {
        this.businessList = businessList;
    }

    public List<RankSearch> getDetailRent() {
        return detailRent;
    }

    public void setDetailRent(List<RankSearch> detailRent) {
        this.detailRent = detailRent;
    }

    public List<RankSearch> getDetailExten() {
        return detailExten;
    }

    public void setDetailExten(List<RankSearch> detailExten) {
        this.detailExten = detailExten;
    }
}
