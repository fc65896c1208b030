package com.example.administrator.housedemo.featuer.mbo.info;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.housedemo.featuer.info.picture.main.src.com.polites.android.GestureImageView;

import java.util.ArrayList;

/**
 * What a picture pager works on: its pages (imageViewList for the carousel, bigPictureList for the
 * full-screen pager, each with a padding page at both ends), the "k / n" title, the picture URLs
 * and whether a tap opens the pictures full screen.
 */
public class PictureInfo {

    private Context context;
    private ArrayList<ImageView> imageViewList;
    public ViewPager viewPager;
    public TextView tvTitle;
    private ArrayList<String> pictureList;
    private boolean click;
    private ArrayList<GestureImageView> bigPictureList;

    public PictureInfo(Context context, ArrayList<ImageView> imageViewList, ViewPager viewPager) {
        this.context = context;
        this.imageViewList = imageViewList;
        this.viewPager = viewPager;
    }

    public Context getContext() {
        return context;
    }

    public ArrayList<ImageView> getImageViewList() {
        return imageViewList;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public ArrayList<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(ArrayList<String> pictureList) {
        this.pictureList = pictureList;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public ArrayList<GestureImageView> getBigPictureList() {
        return bigPictureList;
    }

    public void setBigPictureList(ArrayList<GestureImageView> bigPictureList) {
        this.bigPictureList = bigPictureList;
    }
}
