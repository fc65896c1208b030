/*
 * Realm row held by both drafts through their RealmList fields; it has no primary key, so rows are
 * told apart only by their place in the list. Room fields and metro fields sit side by side, and
 * nothing here stops a row from filling both groups.
 */
package com.example.administrator.housedemo.featuer.mbo.realm_enty;

import io.realm.RealmObject;

/**
 * A room row of a house draft, or a metro row of a building draft.
 */
public class TypeOrAddressRealm extends RealmObject {

    /**
     * Room group: extensive, houseTypeName, roomOrientation and window.
     */
    private String extensive;
    private String houseTypeName;
    private String roomOrientation;
    private String window;
    /**
     * Metro group: line, lineId, station and exit; lineId is a primitive int reading 0 when unset,
     * while the line name is text kept beside it.
     */
    private String line;
    private int lineId;
    private String station;
    private String exit;

    public String getExtensive() {
        return extensive;
    }

    public void setExtensive(String extensive) {
        this.extensive = extensive;
    }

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

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getExit() {
        return exit;
    }

    public void setExit(String exit) {
        this.exit = exit;
    }
}
