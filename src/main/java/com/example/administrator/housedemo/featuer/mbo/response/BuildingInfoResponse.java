/*
 * Pairs the detail of one office building with the list of its shared offices, each held as given
 * and read back through getters.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.enty.ShareHoueseResps;

import java.util.List;

/**
 * Detail of an office building with its shared offices.
 */
public class BuildingInfoResponse {

    private HousesInfoResp officeBuilding;
    /**
     * Null until set; the setter keeps the list object passed in, not a copy.
     */
    private List<ShareHoueseResps> shareHoueseResps;

    public HousesInfoResp getOfficeBuilding() {
        return officeBuilding;
    }

    public void setOfficeBuilding(HousesInfoResp officeBuilding) {
        this.officeBuilding = officeBuilding;
    }

    public List<ShareHoueseResps> getShareHoueseResps() {
        return shareHoueseResps;
    }

    public void setShareHoueseResps(List<ShareHoueseResps> shareHoueseResps) {
        this.shareHoueseResps = shareHoueseResps;
    }
}
