package com.example.administrator.housedemo.featuer.mbo.enty;

/**
 * A filter choice of the ranking popup: a district (businessDistrictName), or a price or area
 * range shown as label, from low to high (0 = no bound).
 */
public class RankSearch {

    private String businessDistrictName;
    private String label;
    private int low;
    private int high;

    public String getBusinessDistrictName() {
        return businessDistrictName;
    }

    public void setBusinessDistrictName(String businessDistrictName) {
        this.businessDistrictName = businessDistrictName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLow() {
        return low;
    }

    public void setLow(int low) {
        this.low = low;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }
}
