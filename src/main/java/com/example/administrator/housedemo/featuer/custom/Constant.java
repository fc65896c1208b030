package com.example.administrator.housedemo.featuer.custom;

import android.os.Environment;

import java.text.SimpleDateFormat;

public class Constant {
    /**
     * [0] house list, [1] office-building list; passed as the "houseBuildingType" extra.
     */
    public static final String[] houseBuildingType = {"房源", "楼盘"};

    /**
     * The remark the server puts on a search result: [0] business district, [1] office building,
     * [2] not read by the app, [3] entry.
     */
    public static final String[] searchKeyType = {"商圈", "写字楼", "地铁", "板块"};

    /**
     * Screenshot switches on these words to pick the mini-program page.
     */
    public static final String[] screenshotType = {"房源", "楼盘", "电子确认单"};

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1.
     */
    public static final String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Poster choices: [0] PDF, [1] image, [2] cancel.
     */
    public static final String[] placard = {"PDF海报", "图片海报", "取消"};

    /**
     * Admin poster choices: [0] a poster made with the admin's contact, [1] the house's own
     * poster, [2] cancel.
     */
    public static final String[] placardPhone = {"生成带我联系方式的海报", "房源海报", "取消"};

    /**
     * Admin tools: [0] the electronic confirmation sheet; index i >= 1 is the document that
     * MyFragment.freemarker(i) downloads.
     */
    public static final String[] myTools = {"电子确认单", "看房确认书", "租赁意向书"};

    public static final String cachePath = Environment.getExternalStorageDirectory() + "/house";
    public static final String picCachePath = cachePath + "/img";
    public static final String pdfPath = cachePath + "/pdf";

    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
}
