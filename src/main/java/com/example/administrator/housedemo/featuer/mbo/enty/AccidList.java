/*
 * A plain Serializable bean, so brokers can travel inside HousesInfoResp's accidlist; each field
 * is null until its setter runs.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;

/**
 * A broker: IM account id, avatar URL and nickname.
 */
public class AccidList implements Serializable {

    private String accid;
    private String icon;
    private String nickName;

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
