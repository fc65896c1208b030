/*
 * A Serializable bean, so rows can travel in Division's descriptionList. All four values are text,
 * so area and the window flag are compared as strings.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;

/**
 * One room row of a house: type name, orientation, window (是/否) and area.
 */
public class HouseType implements Serializable {

    private String houseTypeName;
    private String roomOrientation;
    /**
     * Compare with "是".equals(window), which is also false when the field is null.
     */
    private String window;
    /**
     * Area text; it must be parsed before any arithmetic.
     */
    private String extensive;

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public String getRoomOrientation() {
        return roomOrientation;
    }

    public void setRoomOrientation(String roomOrientation) {
        this.roomOrientation = roomOrientation;
    }

    public String getWindow() {
        return window;
    }

    public void setWindow(String window) {
        this.window = window;
    }

    public String getExtensive() {
        return extensive;
    }

    public void setExtensive(String extensive) {
        this.extensive = extensive;
    }
}
