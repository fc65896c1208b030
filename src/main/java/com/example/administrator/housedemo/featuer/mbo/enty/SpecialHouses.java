/*
 * Plain Serializable holder; because the nested MetroStation is Serializable too, the whole
 * object, labels included, goes through Java serialization as one graph.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;

/**
 * The special labels and selling points of a house.
 */
public class SpecialHouses implements Serializable {

    /**
     * Null until set; a null reference serializes as null and must be checked before reading its
     * labels.
     */
    private MetroStation specialLabel;
    private String coreBuying;
    private String housesCharacteristic;

    public MetroStation getSpecialLabel() {
        return specialLabel;
    }

    public void setSpecialLabel(MetroStation specialLabel) {
        this.specialLabel = specialLabel;
    }

    public String getCoreBuying() {
        return coreBuying;
    }

    public void setCoreBuying(String coreBuying) {
        this.coreBuying = coreBuying;
    }

    public String getHousesCharacteristic() {
        return housesCharacteristic;
    }

    public void setHousesCharacteristic(String housesCharacteristic) {
        this.housesCharacteristic = housesCharacteristic;
    }
}
