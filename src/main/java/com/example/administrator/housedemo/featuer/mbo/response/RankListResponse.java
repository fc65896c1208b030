package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.Houses;

import java.util.List;

/**
 * A page of the houses of a ranking.
 */
public class RankListResponse {

    private List<Houses> list;

    public List<Houses> getList() {
        return list;
    }

    public void setList(List<Houses> list) {
        this.list = list;
    }
}
