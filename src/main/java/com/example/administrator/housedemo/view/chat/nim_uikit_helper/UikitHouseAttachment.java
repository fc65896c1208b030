/*
 * Carries a house's id and ten text fields as a chat card. parseData and packData use the same
 * eleven keys, so packing a card and parsing it back restores every field; the setters fill a card
 * before it is sent, and parseData fills one from JSON.
 */
package com.example.administrator.housedemo.view.chat.nim_uikit_helper;

import com.alibaba.fastjson.JSONObject;

/**
 * A house card.
 */
public class UikitHouseAttachment extends UikitCustomAttachment {
    private int id;
    private String businessDistrictName;
    private String monthRent;
    private String rent;
    private String renovation;
    private String roomOrientation;
    private String extensive;
    private String patternDescription;
    private String landscapeDescription;
    private String capacity;
    private String url;

    public UikitHouseAttachment() {
        // "house" is the type that toJson packs beside the data, and it differs from the building
        // card's type.
        super("house");
    }

    @Override
    protected void parseData(JSONObject data) {
        // fromJson calls this only with non-null data, so no check is needed here; a missing id
        // reads as 0 through getIntValue, and a missing text key leaves its field null.
        id = data.getIntValue("id");
        businessDistrictName = data.getString("businessDistrictName");
        monthRent = data.getString("monthRent");
        rent = data.getString("rent");
        renovation = data.getString("renovation");
        roomOrientation = data.getString("roomOrientation");
        extensive = data.getString("extensive");
        patternDescription = data.getString("patternDescription");
        landscapeDescription = data.getString("landscapeDescription");
        capacity = data.getString("capacity");
        url = data.getString("url");
    }

    @Override
    protected JSONObject packData() {
        // Builds a new JSONObject on each call from the current fields, so packing never changes
        // the card; a field set to null is put as null.
        JSONObject data = new JSONObject();
        data.put("id", id);
        data.put("businessDistrictName", businessDistrictName);
        data.put("monthRent", monthRent);
        data.put("rent", rent);
        data.put("renovation", renovation);
        data.put("roomOrientation", roomOrientation);
        data.put("extensive", extensive);
        data.put("patternDescription", patternDescription);
        data.put("landscapeDescription", landscapeDescription);
        data.put("capacity", capacity);
        data.put("url", url);
        return data;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBusinessDistrictName(String businessDistrictName) {
        this.businessDistrictName = businessDistrictName;
    }

    /**
     * monthRent and rent are separate fields, each packed under its own key.
     */
    public String getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public void setRenovation(String renovation) {
        this.renovation = renovation;
    }

    public void setRoomOrientation(String roomOrientation) {
        this.roomOrientation = roomOrientation;
    }

    public void setExtensive(String extensive) {
        this.extensive = extensive;
    }

    public void setPatternDescription(String patternDescription) {
        this.patternDescription = patternDescription;
    }

    public void setLandscapeDescription(String landscapeDescription) {
        this.landscapeDescription = landscapeDescription;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
