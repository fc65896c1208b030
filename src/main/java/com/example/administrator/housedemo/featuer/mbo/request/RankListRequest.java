/*
 * Holds the paging and filter values of one ranking query; each field is set separately and none
 * is checked, so page numbers, sizes and bounds pass through as given.
 */
package com.example.administrator.housedemo.featuer.mbo.request;

/**
 * Page request of a ranking with its filters; a bound of 0 is no bound.
 */
public class RankListRequest {

    /**
     * Stays null until set, as does businessDistrictName.
     */
    private String rankingName;
    /**
     * No default page is chosen here: unset currentPage and pageSize both read as 0.
     */
    private int currentPage;
    private int pageSize;
    private String businessDistrictName;
    /**
     * The rent pair and the extension pair each form a range; since an unset int is 0, a range
     * with only startRent set, say 500 with endRent left 0, has no upper bound.
     */
    private int startRent;
    private int endRent;
    private int startExten;
    private int endExten;

    public String getRankingName() {
        return rankingName;
    }

    public void setRankingName(String rankingName) {
        this.rankingName = rankingName;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getBusinessDistrictName() {
        return businessDistrictName;
    }

    public void setBusinessDistrictName(String businessDistrictName) {
        this.businessDistrictName = businessDistrictName;
    }

    public int getStartRent() {
        return startRent;
    }

    public void setStartRent(int startRent) {
        this.startRent = startRent;
    }

    public int getEndRent() {
        return endRent;
    }

    public void setEndRent(int endRent) {
        this.endRent = endRent;
    }

    public int getStartExten() {
        return startExten;
    }

    public void setStartExten(int startExten) {
        this.startExten = startExten;
    }

    public int getEndExten() {
        return endExten;
    }

    public void setEndExten(int endExten) {
        this.endExten = endExten;
    }
}
