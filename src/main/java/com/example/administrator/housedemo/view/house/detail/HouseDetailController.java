/*
 * Runs the house detail screen's remote requests through SynchronizationHelper and reports results
 * to an IHouseDetail view. Every request method shows the view's loading dialog, moves the result
 * to the Android main thread, and hides the dialog in both onCompleted and onError. House info is
 * stored in the public response field before houseData() is called, so the view reads the data
 * from the controller rather than from a callback argument. iView is set only in bindView, and
 * every method dereferences it, so bindView must have run before any request is made.
 */
package com.example.administrator.housedemo.view.house.detail;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.request.FreemarkerRequest;
import com.example.administrator.housedemo.featuer.mbo.request.MustSeeHousesRequest;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;
import com.example.administrator.housedemo.featuer.mbo.response.MustSeeHousesResponse;
import com.example.administrator.housedemo.featuer.mbo.response.OfficeBuildingResponse;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class HouseDetailController extends BaseController<IHouseDetail> {
    /**
     * The view every callback reports to. It stays null until bindView assigns it.
     */
    IHouseDetail iView;
    /**
     * Holds the last successful house info. It is replaced only when resultsOk passes, so on a
     * failed request it keeps any earlier value, or stays null.
     */
    public HouseInfoResponse response;

    public HouseDetailController(IHouseDetail iView) {
        super(iView);
    }

    @Override
    protected void bindView(IHouseDetail view) {
        this.iView = view;
    }

    public void selectHouseInfo(int houseId) {
        iView.showLoadingDialog();
        SynchronizationHelper.selectHousesInfo(houseId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTemplate<HouseInfoResponse>>() {
            @Override
            public void onCompleted() {
                iView.disMissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                iView.disMissLoadingDialog();
                // This error path is the only one in this controller that logs the failure. The
                // others just close the dialog.
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseTemplate<HouseInfoResponse> re) {
                // A null envelope is ignored without notifying the view. The dialog is still
                // closed by onCompleted.
                if (re != null) {
                    // The view must be a BaseActivity, or this cast throws. Data is stored and the
                    // view notified only when resultsOk returns true.
                    if (MyUtils.resultsOk((BaseActivity) iView, re.getCode(), re.getMessage())) {
                        response = re.getData();
                        iView.houseData();
                    }
                }
            }
        });
    }

    public void selectNearlist(MustSeeHousesRequest request) {
        iView.showLoadingDialog();
        SynchronizationHelper.selectNearlist(request).observeOn(AndroidSchedulers.mainThread())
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
                            // If the data or its list is null, null is passed to setLikeHouseData
                            // rather than an empty list, so the view must accept null. A null
                            // envelope makes no call at all.
                            if (re.getData() != null && re.getData().getList() != null) {
                                iView.setLikeHouseData(re.getData().getList());
                            } else {
                                iView.setLikeHouseData(null);
                            }
                        }
                    }
                });
    }

    public void selectNearbyOfficeBuilding(MustSeeHousesRequest request) {
        iView.showLoadingDialog();
        SynchronizationHelper.selectNearbyOfficeBuilding(request)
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
                            // Same rule as the nearby-house request: missing data or a missing
                            // list reaches setBuildingData as null.
                            if (re.getData() != null && re.getData().getList() != null) {
                                iView.setBuildingData(re.getData().getList());
                            } else {
                                iView.setBuildingData(null);
                            }
                        }
                    }
                });
    }
    public void insertBrowseLog(int type, Map<String,Object> map){
        iView.showLoadingDialog();
        // Only the loading dialog reacts to this request. No result is passed to the view.
        SynchronizationHelper.insertBrowseLog(type, map).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTemplate<String>>() {
            @Override
            public void onCompleted() {
                iView.disMissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                iView.disMissLoadingDialog();
            }

            @Override
            public void onNext(ResponseTemplate<String> s) {
                if(s != null){
                    // The code is read but its value is discarded, so this onNext has no visible
                    // effect.
                    s.getCode();
                }
            }
        });
    }
    public void housesIsConBrowseLog(int type,int id) {
        iView.showLoadingDialog();
        // This stream emits a plain String rather than a ResponseTemplate, and its onNext ignores
        // the value.
        SynchronizationHelper.housesIsConBrowseLog(type, id).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                iView.disMissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                iView.disMissLoadingDialog();
            }

            @Override
            public void onNext(String s) {

            }
        });
    }
    public void freemarkerConnect(FreemarkerRequest request){
        iView.showLoadingDialog();
        SynchronizationHelper.freemarkerConnect(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<String> response) {
                        // Forwards the returned string together with the sort value read from the
                        // captured request when the response arrives.
                        iView.pdfOrJpg(response.getData(), request.getSort());
                    }
                });
    }
}
