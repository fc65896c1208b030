/*
 * Fetches three home-tab data sets through SynchronizationHelper and hands them to the IHomePage
 * view: banner pictures, must-see houses and office buildings. Each request shows the loading
 * dialog, observes on the main thread and closes the dialog on completion or error. On an accepted
 * response it stores the new list in a field and then calls the matching view method. The view
 * must also be a Fragment, since results are checked against its activity. On error the dialog
 * closes and the fields keep their previous contents.
 */
package com.example.administrator.housedemo.view.home_page;

import android.support.v4.app.Fragment;

import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.Decorate;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.enty.OfficeBuilding;
import com.example.administrator.housedemo.featuer.mbo.request.MustSeeHousesRequest;
import com.example.administrator.housedemo.featuer.mbo.response.HeadPictureResponse;
import com.example.administrator.housedemo.featuer.mbo.response.MustSeeHousesResponse;
import com.example.administrator.housedemo.featuer.mbo.response.OfficeBuildingResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the home tab: banner pictures, must-see houses and buildings. Each list is replaced only by
 * a response that carries one, so the adapters never see null. Callbacks run on the main thread.
 */
public class HomePageController extends BaseController<IHomePage> {
    /**
     * Assigned in bindView; every request method dereferences it, so it must be set before any of
     * them is called.
     */
    IHomePage iView;
    /**
     * Replaced, never appended to, by selectMustSeeHouses; it starts empty, so a read before the
     * first response finds no items.
     */
    List<Houses> housesList = new ArrayList<>();
    /**
     * Replaced by selectOfficeBuildingList in the same way housesList is by selectMustSeeHouses.
     */
    List<OfficeBuilding> buildingList = new ArrayList<>();
    /**
     * The banner picture URLs.
     */
    List<String> pictureList = new ArrayList<>();

    public HomePageController(IHomePage iView) {
        super(iView);
    }

    @Override
    protected void bindView(IHomePage view) {
        iView = view;
    }

    /**
     * Loads the banner; on an accepted response pictureList becomes the picture URLs in the
     * server's order and initViewPager is called.
     */
    public void getAppletHeadPicture() {
        // Shown before subscribing; an Rx stream ends with either onCompleted or onError, and both
        // close the dialog, so each call closes it once when the stream ends.
        iView.showLoadingDialog();
        SynchronizationHelper.getAppletHeadPicture()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<HeadPictureResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<HeadPictureResponse> re) {
                        if (re != null) {
                            // The view is a fragment, so its activity shows the error.
                            if (MyUtils.resultsOk(((Fragment) iView).getActivity(), re.getCode(), re.getMessage())) {
                                // A success without data or without a picture list keeps the old
                                // pictureList, yet initViewPager still runs, so the banner is
                                // rebuilt from the previous URLs.
                                if (re.getData() != null && re.getData().getPicture() != null) {
                                    // Filled in a new list and swapped in at the end, so the field
                                    // never holds a half-built list; for example, three Decorate
                                    // entries give three URLs in the same order.
                                    List<String> list = new ArrayList<>();
                                    for (Decorate decorate : re.getData().getPicture()) {
                                        list.add(decorate.getPictureUrl());
                                    }
                                    pictureList = list;
                                }
                                iView.initViewPager();
                            }
                        }
                    }
                });
    }

    /**
     * Loads the must-see houses for request; on an accepted response housesList takes the server's
     * list and setLikeHouseData is called.
     */
    public void selectMustSeeHouses(MustSeeHousesRequest request) {
        iView.showLoadingDialog();
        SynchronizationHelper.selectMustSeeHouses(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<MustSeeHousesResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<MustSeeHousesResponse> re) {
                        if (re != null) {
                            if (MyUtils.resultsOk(((Fragment) iView).getActivity(), re.getCode(), re.getMessage())) {
                                // Missing data or a missing list keeps the old housesList, but
                                // setLikeHouseData is still called.
                                if (re.getData() != null && re.getData().getList() != null) {
                                    housesList = re.getData().getList();
                                }
                                iView.setLikeHouseData();
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as selectMustSeeHouses, with the same request type, but it fills buildingList and
     * calls setBuildingData.
     */
    public void selectOfficeBuildingList(MustSeeHousesRequest request) {
        iView.showLoadingDialog();
        SynchronizationHelper.selectOfficeBuildingList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<OfficeBuildingResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<OfficeBuildingResponse> re) {
                        if (re != null) {
                            // A response that resultsOk rejects leaves buildingList untouched and
                            // calls no view method.
                            if (MyUtils.resultsOk(((Fragment) iView).getActivity(), re.getCode(), re.getMessage())) {
                                if (re.getData() != null && re.getData().getList() != null) {
                                    buildingList = re.getData().getList();
                                }
                                iView.setBuildingData();
                            }
                        }
                    }
                });
    }
}
