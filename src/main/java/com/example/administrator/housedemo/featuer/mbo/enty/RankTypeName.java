/*
 * Plain holder of two Strings; both stay null until set, and nothing here checks that picture is a
 * well-formed URL.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

/**
 * A ranking: its name and banner picture URL.
 */
public class RankTypeName {

    private String rankingName;
    private String picture;

    public String getRankingName() {
        return rankingName;
    }

    public void setRankingName(String rankingName) {
        this.rankingName = rankingName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
