/*
 * Plain Serializable holder for one confirmation sheet head; every field is a String or a
 * primitive, so instances serialize without further work.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;

/**
 * The head of an electronic confirmation sheet. updateTime is in epoch milliseconds.
 */
public class SendInfo implements Serializable {

    private String person;
    private String officeBuildingName;
    /**
     * A long is needed because epoch milliseconds overflow an int: a time around 1,500,000,000,000
     * ms is far above the int limit of 2,147,483,647.
     */
    private long updateTime;
    /**
     * Kept as an int; its allowed values are not checked here.
     */
    private int send;
    /**
     * Text, unlike the numeric updateTime; nothing here converts between the two or keeps them in
     * step.
     */
    private String sendTime;
    private int id;

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
