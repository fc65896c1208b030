package com.example.administrator.housedemo.view.home_page;

import com.example.administrator.housedemo.featuer.base.IBaseView;

/**
 * The home tab: each call comes after the controller has filled the matching list.
 */
public interface IHomePage extends IBaseView {
    void setLikeHouseData();

    void setBuildingData();

    void initViewPager();
}
