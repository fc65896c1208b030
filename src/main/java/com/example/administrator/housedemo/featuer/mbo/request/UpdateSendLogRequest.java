/*
 * Carries the changed fields of one existing confirmation sheet, picked out by id; the house and
 * state ids arrive as ready-made text, unlike the list form of a new sheet.
 */
package com.example.administrator.housedemo.featuer.mbo.request;

/**
 * A changed confirmation sheet. houseId and stateId are JSON array text, updateTime epoch
 * milliseconds as text.
 */
public class UpdateSendLogRequest {

    private int id;
    /**
     * Holds the array as one string such as "[3,7]", unparsed here, so malformed text passes
     * through unchanged.
     */
    private String houseId;
    private String stateId;
    /**
     * An unset send reads as 0.
     */
    private int send;
    private String sendTime;
    /**
     * Kept as text; no number check is made here.
     */
    private String updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
