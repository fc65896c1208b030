/*
 * Carries an office building's id, address, name, average price and url as a chat card; parseData
 * and packData use the same five keys, so packing a card and parsing it back restores each field.
 */
package com.example.administrator.housedemo.view.chat.nim_uikit_helper;

import com.alibaba.fastjson.JSONObject;

/**
 * An office-building card.
 */
public class UikitBuildingAttachment extends UikitCustomAttachment {
    private int buildingId;
    private String address;
    private String officeBuildingName;
    private String averagePrice;
    private String url;

    public UikitBuildingAttachment() {
        // "building" is the type that toJson packs beside the data.
        super("building");
    }

    @Override
    protected void parseData(JSONObject data) {
        // fromJson calls this only with non-null data. getIntValue gives 0 for a missing key,
        // while getString gives null.
        buildingId = data.getIntValue("buildingId");
        address = data.getString("address");
        officeBuildingName = data.getString("officeBuildingName");
        averagePrice = data.getString("averagePrice");
        url = data.getString("url");
    }

    @Override
    protected JSONObject packData() {
        // A new object each call; the card's fields are only read.
        JSONObject data = new JSONObject();
        data.put("buildingId", buildingId);
        data.put("address", address);
        data.put("officeBuildingName", officeBuildingName);
        data.put("averagePrice", averagePrice);
        data.put("url", url);
        return data;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
