package com.example.administrator.housedemo.featuer.mbo.request;

/**
 * Page request of the house and building lists; id is the house or building the list is near
 * to, 0 for none.
 */
public class MustSeeHousesRequest {

    private int currentPage;
    private int pageSize;
    private int id;

    public MustSeeHousesRequest() {
    }

    public MustSeeHousesRequest(int currentPage, int pageSize) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
