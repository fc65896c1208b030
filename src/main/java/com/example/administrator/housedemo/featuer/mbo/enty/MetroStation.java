/*
 * Plain data holder: every getter returns what its setter last stored, and a field never set stays
 * null. It implements Serializable and holds only Strings, so a whole instance can go through Java
 * serialization, for example inside SpecialHouses.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;

/**
 * A metro station (line, station, exit) or, where the server sends a label group, up to three
 * labels. Empty labels are not shown.
 */
public class MetroStation implements Serializable {

    /**
     * The six fields are independent; nothing here keeps a station record from also carrying
     * labels, so readers decide which group to read.
     */
    private String line;
    private String station;
    private String exit;
    private String label1;
    private String label2;
    private String label3;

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
