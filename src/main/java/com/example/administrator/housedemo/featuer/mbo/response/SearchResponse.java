/*
 * Wraps a list of SearchList entries with a plain getter and setter; the list is stored as given
 * and stays null until set.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.SearchList;

import java.util.List;

/**
 * The keyword suggestions.
 */
public class SearchResponse {

    private List<SearchList> list;

    public List<SearchList> getList() {
        return list;
    }

    public void setList(List<SearchList> list) {
        this.list = list;
    }
}
