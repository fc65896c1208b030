package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Floor plan of a house: the plan picture (one URL in a list) and the room rows.
 */
public class Division implements Serializable {

    private List<String> patternpicture;
    private ArrayList<HouseType> descriptionList;

    public List<String> getPatternpicture() {
        return patternpicture;
    }

    public void setPatternpicture(List<String> patternpicture) {
        this.patternpicture = patternpicture;
    }

    public ArrayList<HouseType> getDescriptionList() {
        return descriptionList;
    }

    public void setDescriptionList(ArrayList<HouseType> descriptionList) {
        this.descriptionList = descriptionList;
    }
}
