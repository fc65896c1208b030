/*
 * Pairs one SendInfo with a list of Houses. Being Serializable, it can be put whole into an Intent
 * or Bundle extra, which succeeds only if the SendInfo object and the list with its Houses are
 * serializable too.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.enty.SendInfo;

import java.io.Serializable;
import java.util.List;

/**
 * An electronic confirmation sheet with its houses.
 */
public class SendLogResponse implements Serializable {

    private SendInfo sendInfo;
    private List<Houses> housesInfo;

    public SendInfo getSendInfo() {
        return sendInfo;
    }

    public void setSendInfo(SendInfo sendInfo) {
        this.sendInfo = sendInfo;
    }

    public List<Houses> getHousesInfo() {
        return housesInfo;
    }

    public void setHousesInfo(List<Houses> housesInfo) {
        this.housesInfo = housesInfo;
    }
}
