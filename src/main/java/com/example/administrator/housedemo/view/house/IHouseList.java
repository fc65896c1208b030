package com.example.administrator.housedemo.view.house;

import com.example.administrator.housedemo.featuer.base.IBaseView;

/**
 * The house or building list: allHouseData after a first page, moreAdapter after a further one
 * (false when nothing more came).
 */
public interface IHouseList extends IBaseView {
    void allHouseData();

    void moreAdapter(boolean hasMore);
}
