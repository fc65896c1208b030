package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.ShareHoueseResps;

import java.util.List;

/**
 * A page of the lease offices of a building.
 */
public class LeaseBuildingResponse {

    private List<ShareHoueseResps> list;

    public List<ShareHoueseResps> getList() {
        return list;
    }

    public void setList(List<ShareHoueseResps> list) {
        this.list = list;
    }
}
