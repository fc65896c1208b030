package com.example.administrator.housedemo.featuer.mbo.response;

import com.example.administrator.housedemo.featuer.mbo.enty.AccidList;

/**
 * An account found by nickname: the same fields as a broker (accid, icon, nickName).
 */
public class AccidListResponse extends AccidList {
}
