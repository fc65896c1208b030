package com.example.administrator.housedemo.view.rank_list;

import com.example.administrator.housedemo.featuer.base.IBaseView;

/**
 * The rank screen: the rank names, a fresh list, and a further page (false when nothing more came).
 */
public interface IHouseRankList extends IBaseView {
    void setRankTypeName();

    void setRankListAdapter();

    void moreAdapter(boolean getMore);
}
