/*
 * Serializable holder for the feedback entries that selectFeedBackList returns; the list is
 * reachable both as a public field and through its getter and setter.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.FeedBackList;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedBackResponse implements Serializable {

    public ArrayList<FeedBackList> list;

    public ArrayList<FeedBackList> getList() {
        return list;
    }

    public void setList(ArrayList<FeedBackList> list) {
        this.list = list;
    }
}
