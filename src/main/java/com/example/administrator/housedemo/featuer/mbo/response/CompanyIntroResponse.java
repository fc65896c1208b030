/*
 * Holds one decoration company's introduction text, a picture URL and a list of case picture URLs,
 * each stored as set.
 */
package com.example.administrator.housedemo.featuer.mbo.response;

import java.util.List;

/**
 * A decoration company: introduction, picture and case picture URLs.
 */
public class CompanyIntroResponse {

    private String introduce;
    private String naturalPic;
    /**
     * Stores the caller's list itself, so the getter returns that same object; null until set.
     */
    private List<String> caseListPic;

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getNaturalPic() {
        return naturalPic;
    }

    public void setNaturalPic(String naturalPic) {
        this.naturalPic = naturalPic;
    }

    public List<String> getCaseListPic() {
        return caseListPic;
    }

    public void setCaseListPic(List<String> caseListPic) {
        this.caseListPic = caseListPic;
    }
}
