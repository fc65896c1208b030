/*
 * Wraps the single UserInfo object of a user-info answer; it is stored as given and stays null
 * until setUserInfo runs.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.UserInfo;

/**
 * The signed-in user.
 */
public class UserInfoResponse {

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
