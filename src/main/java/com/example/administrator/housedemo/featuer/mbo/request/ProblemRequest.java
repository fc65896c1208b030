/*
 * Holds one feedback as plain fields set by the caller; the screenshot list is stored as the same
 * list object passed in, not a copy.
 */
package com.example.administrator.housedemo.featuer.mbo.request;

import java.util.List;

/**
 * A feedback: text, contact phone, screenshot URLs; allow 0 lets the staff call back.
 */
public class ProblemRequest {

    private String question;
    private String phone;
    private List<String> picture;
    /**
     * An unset allow is 0, the value that by the rule above lets staff call back.
     */
    private int allow;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getPicture() {
        return picture;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public int getAllow() {
        return allow;
    }

    public void setAllow(int allow) {
        this.allow = allow;
    }
}
