/*
 * Adds four callbacks to IBaseView: one without arguments, one taking a boolean, and two that each
 * take a loaded house or building response together with its id.
 */
package com.example.administrator.housedemo.view.my.follow;

import com.example.administrator.housedemo.featuer.base.IBaseView;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;

/**
 * The followed / viewed / selected / uploaded list as FollowController sees it.
 */
public interface IFollow extends IBaseView {

    void setFollowList();

    void moreAdapter(boolean hasMore);

    void houseInfoData(HouseInfoResponse response, int houseId);

    void buildingInfoData(HousesInfoResp response, int buildingId);
}
