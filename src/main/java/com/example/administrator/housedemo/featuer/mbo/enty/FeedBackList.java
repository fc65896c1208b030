/*
 * A plain Serializable bean whose three fields stay null until set.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A sent feedback: its text, screenshot URLs and creation time.
 */
public class FeedBackList implements Serializable {

    private String question;
    /**
     * Declared as ArrayList, which is Serializable and fits APIs such as
     * Bundle.putStringArrayList.
     */
    private ArrayList<String> picture;
    /**
     * Kept as text; nothing here parses it.
     */
    private String createTime;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public ArrayList<String> getPicture() {
        return picture;
    }

    public void setPicture(ArrayList<String> picture) {
        this.picture = picture;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
