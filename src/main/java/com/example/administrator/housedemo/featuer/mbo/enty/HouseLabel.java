/*
 * A plain bean of three text fields, each null until its setter runs. Unlike the Serializable
 * beans here, it cannot go into an Intent as a Serializable extra.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

/**
 * Three labels, sent as one JSON object text by the upload screens.
 */
public class HouseLabel {

    private String label1;
    private String label2;
    private String label3;

    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getLabel3() {
        return label3;
    }

    public void setLabel3(String label3) {
        this.label3 = label3;
    }
}
