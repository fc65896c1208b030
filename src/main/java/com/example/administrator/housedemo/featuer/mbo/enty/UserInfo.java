/*
 * Plain holder of two Strings that stay null until set; nothing here checks the URL or phone
 * format.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

/**
 * The signed-in user's avatar URL and phone.
 */
public class UserInfo {

    private String pictureUrl;
    private String mobilePhone;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
