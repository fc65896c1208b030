/*
 * Bundle handed to the ranking filter popup; it holds references only, so changes made through
 * getHousesRequest() land in the caller's own RankListRequest object.
 */
package com.example.administrator.housedemo.featuer.mbo.info;

import android.content.Context;

import com.example.administrator.housedemo.featuer.info.RankSearchPopupWindow;
import com.example.administrator.housedemo.featuer.mbo.request.RankListRequest;
import com.example.administrator.housedemo.featuer.mbo.response.RankSearchResponse;

/**
 * What the ranking filter popup works on: the request it edits, the filter choices and the
 * callback it reports to.
 */
public class RankSearchInfo {

    private RankListRequest housesRequest;
    private RankSearchResponse searchList;
    /**
     * Has a setter but no getter here, so code outside this class cannot read it back through this
     * holder.
     */
    private Context context;
    /**
     * Public and also reachable through getCallBack and setCallBack; it stays null until one of
     * them sets it.
     */
    public RankSearchPopupWindow.SearchCallBack callBack;

    public RankListRequest getHousesRequest() {
        return housesRequest;
    }

    public void setHousesRequest(RankListRequest housesRequest) {
        this.housesRequest = housesRequest;
    }

    public RankSearchResponse getSearchList() {
        return searchList;
    }

    public void setSearchList(RankSearchResponse searchList) {
        this.searchList = searchList;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public RankSearchPopupWindow.SearchCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(RankSearchPopupWindow.SearchCallBack callBack) {
        this.callBack = callBack;
    }
}
