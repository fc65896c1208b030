/*
 * Loads house listings for a view through SynchronizationHelper and keeps them in one in-memory
 * list with a page counter. selectHouses and searchList start a listing and replace housesList,
 * while selectMoreHouses and moreSearchList append the next page and report through moreAdapter
 * whether anything arrived. Each request shows the loading dialog first and hides it in
 * onCompleted or onError. Results are delivered on the Android main thread, so the list and the
 * view are only touched there. currentPage is shared by all four methods, so a "more" call should
 * follow a start call of the same kind.
 */
package com.example.administrator.housedemo.view.house;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.request.MustSeeHousesRequest;
import com.example.administrator.housedemo.featuer.mbo.response.MustSeeHousesResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class HouseListController extends BaseController<IHouseList> {
    /**
     * Set in bindView; every method dereferences it, so it must be bound before any request
     * starts.
     */
    IHouseList iView;
    /**
     * Holds the accumulated results. A successful start call replaces the reference with the
     * response's own list, and later appends go into that list object.
     */
    List<Houses> housesList = new ArrayList<>();
    /**
     * Number of the next page selectMoreHouses asks for. Each successful load that brings a list
     * moves it on.
     */
    int currentPage = 1;


    public HouseListController(IHouseList iView) {
        super(iView);
    }

    @Override
    protected void bindView(IHouseList view) {
        iView = view;
    }

    /**
     * Always fetches page 1 with 10 items for type, whatever currentPage holds. On a network
     * error, or when resultsOk rejects the response, the view gets no data callback, only the
     * dialog dismissal.
     */
    public void selectHouses(String type) {
        iView.showLoadingDialog();
        MustSeeHousesRequest housesRequest = new MustSeeHousesRequest(1, 10);
        SynchronizationHelper.selectAllHouses(type, housesRequest)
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
                            // Processing goes on only when resultsOk returns true. iView is
                            // cast to BaseActivity here, so a view that is not a BaseActivity
                            // fails with ClassCastException.
                            if (MyUtils.resultsOk((BaseActivity) iView, re.getCode(), re.getMessage())) {
                                if (re.getData() != null && re.getData().getList() != null) {
                                    housesList = re.getData().getList();
                                    // Page 1 has arrived, so a later selectMoreHouses asks for
                                    // page 2; a failed reload keeps the pages and their number.
                                    currentPage = 2;
                                }
                                iView.allHouseData();
                            }
                        }
                    }
                });
    }

    /**
     * Asks for page currentPage with 10 items. Example: after selectHouses sets currentPage to 2,
     * this requests page 2; if 10 houses come back, the list grows from 10 to 20, currentPage
     * becomes 3 and moreAdapter(true) is called.
     */
    public void selectMoreHouses(String type) {
        iView.showLoadingDialog();
        MustSeeHousesRequest housesRequest = new MustSeeHousesRequest(currentPage, 10);
        SynchronizationHelper.selectAllHouses(type, housesRequest)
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
                            if (MyUtils.resultsOk((BaseActivity) iView, re.getCode(), re.getMessage())) {
                                if (re.getData() != null && re.getData().getList() != null && re.getData().getList().size() > 0) {
                                    for (int i = 0; i < re.getData().getList().size(); i++) {
                                        housesList.add(re.getData().getList().get(i));
                                    }
                                    currentPage++;
                                    iView.moreAdapter(true);
                                }else {
                                    iView.moreAdapter(false);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Clears the list and resets the counter before the request goes out, so the old results are
     * gone even if the search then fails. The page actually sent is whatever the caller put in
     * map.
     */
    public void searchList(Map<String, Object> map) {
        iView.showLoadingDialog();
        currentPage = 1;
        housesList.clear();
        SynchronizationHelper.searchList(map)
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
                            if (MyUtils.resultsOk((BaseActivity) iView, re.getCode(), re.getMessage())) {
                                if (re.getData() != null && re.getData().getList() != null) {
                                    housesList=re.getData().getList();
                                    // After the reset above this moves the counter from 1 to 2
                                    // once a first search page arrives.
                                    currentPage++;
                                }
                                iView.allHouseData();
                            }
                        }
                    }
                });
    }

    /**
     * Keeps the current list and counter. The map alone decides which page is fetched, and this
     * method only advances currentPage when a non-empty page arrives.
     */
    public void moreSearchList(Map<String, Object> map) {
        iView.showLoadingDialog();
        SynchronizationHelper.searchList(map)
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
                            if (MyUtils.resultsOk((BaseActivity) iView, re.getCode(), re.getMessage())) {
                                if (re.getData() != null && re.getData().getList() != null && re.getData().getList().size() > 0) {
                                    for (int i = 0; i < re.getData().getList().size(); i++) {
                                        housesList.add(re.getData().getList().get(i));

                                    }
                                    currentPage++;
                                    iView.moreAdapter(true);
                                }else {
                                    iView.moreAdapter(false);
                                }
                            }
                        }
                    }
                });

    }
}
