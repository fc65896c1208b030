/*
 * Holds what a login answer carries: the phone number, a session token, the numeric user id, a
 * remark and the IM token, each behind a plain getter and setter with no checks.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

/**
 * The result of a login. remark "0" marks an admin; imtoken is the IM login token.
 */
public class LoginResponse {

    private String mobilePhone;
    private String token;
    /**
     * A primitive int, so it reads 0 until set, while the String fields read null.
     */
    private int userId;
    private String remark;
    private String imtoken;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImtoken() {
        return imtoken;
    }

    public void setImtoken(String imtoken) {
        this.imtoken = imtoken;
    }
}
