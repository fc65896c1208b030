package com.example.administrator.housedemo.featuer.mbo.enty;

import android.content.Context;

/**
 * What a WeChat mini-program share sends: the card title, the local image file and the page path.
 */
public class WxInfo {

    private Context context;
    public String title;
    private String img;
    private String path;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
