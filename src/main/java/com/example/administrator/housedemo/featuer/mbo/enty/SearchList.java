package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;

/**
 * A keyword suggestion. remark is one of Constant.searchKeyType and tells what matched; note is
 * the matched district or entry name, officeBuildingName the matched building.
 */
public class SearchList implements Serializable {

    private String remark;
    private String note;
    private String officeBuildingName;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }
}
