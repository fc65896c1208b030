package com.example.administrator.housedemo.view.search;

import com.example.administrator.housedemo.featuer.base.IBaseView;

/**
 * The search screen: called once SearchController.searchList holds the answer (it may be null).
 */
public interface ISearch extends IBaseView {
    void setSearchData();
}
