/*
 * Wraps one list of Houses, stored and returned as the same reference with no copying or checks;
 * the list stays null until set.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.Houses;

import java.util.List;

/**
 * A page of houses or buildings.
 */
public class MustSeeHousesResponse {

    private List<Houses> list;

    public List<Houses> getList() {
        return list;
    }

    public void setList(List<Houses> list) {
        this.list = list;
    }
}
