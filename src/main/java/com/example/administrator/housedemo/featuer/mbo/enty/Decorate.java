package com.example.administrator.housedemo.featuer.mbo.enty;

/**
 * A picture of the banner and decoration lists; id is the company the picture belongs to.
 */
public class Decorate {

    private int id;
    private String pictureUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
