package com.example.administrator.housedemo.featuer.mbo.enty;

/**
 * A metro row of the building upload form; lineId is the id the station lookup takes.
 */
public class BuildingAddress {

    private String line;
    private int lineId;
    private String station;
    private String exit;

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
