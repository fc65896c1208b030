/*
 * Plain holder with only the line, station and exit fields of MetroStation and none of its labels;
 * it is not Serializable, and each field stays null until set.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

/**
 * A metro row as sent in the building upload (UploadBuildingRequest.metroList).
 */
public class UploadAddress {

    private String line;
    private String station;
    private String exit;

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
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
