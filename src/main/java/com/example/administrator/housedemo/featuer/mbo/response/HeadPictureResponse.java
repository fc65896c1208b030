/*
 * Wraps a list of picture entries, kept as the same list object passed to the setter and null
 * until set.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.Decorate;

import java.util.List;

/**
 * The banner or decoration pictures.
 */
public class HeadPictureResponse {

    private List<Decorate> picture;

    public List<Decorate> getPicture() {
        return picture;
    }

    public void setPicture(List<Decorate> picture) {
        this.picture = picture;
    }
}
