package com.example.administrator.housedemo.featuer.mbo.response;

/**
 * A metro line (id, metroLine) or, for a line id, one of its stations (metroStation).
 */
public class MetroLineResponse {

    private int id;
    private String metroLine;
    private String metroStation;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMetroLine() {
        return metroLine;
    }

    public void setMetroLine(String metroLine) {
        this.metroLine = metroLine;
    }

    public String getMetroStation() {
        return metroStation;
    }

    public void setMetroStation(String metroStation) {
        this.metroStation = metroStation;
    }
}
