/*
 * Fetches districts, then the buildings of a chosen district, then the houses of a chosen
 * building, and saves a send log either as a new entry or as a change. Each public method shows
 * the loading dialog and subscribes to a SynchronizationHelper observable that is moved to the
 * main thread. It hides the dialog in both onCompleted and onError, so a failed request leaves
 * every list as it was. A reply changes state only after MyUtils.resultsOk accepts it. Apart from
 * the dialog calls, only selectHousesById and the two save methods call back into the view.
 */
package com.example.administrator.housedemo.view.my.electron;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.enty.SelectInfo;
import com.example.administrator.housedemo.featuer.mbo.request.ElectronRequest;
import com.example.administrator.housedemo.featuer.mbo.request.UpdateSendLogRequest;
import com.example.administrator.housedemo.featuer.mbo.response.MustSeeHousesResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the districts, the buildings of a district and the houses of a building for
 * ElectronActivity, and adds or changes its send log. The lists are filled in place, because the
 * activity's dialogs and adapter keep them.
 */
public class ElectronController extends BaseController<IElectron> {
    /**
     * Assigned in bindView rather than in the constructor. Every callback casts it to BaseActivity
     * for MyUtils.resultsOk, so an IElectron that is not a BaseActivity throws ClassCastException
     * on the first reply.
     */
    IElectron iView;
    List<String> businessDistrictList = new ArrayList<>();//商圈名称
    List<String> officeBuildingList = new ArrayList<>();//写字楼名称
    /**
     * Filled from the same response as officeBuildingList, so index i in one matches index i in
     * the other: the position of a picked name gives its SelectInfo, and with it the id for
     * selectHousesById.
     */
    List<SelectInfo> officeBuildings = new ArrayList<>();//写字楼（名称与id）
    /**
     * Cleared and refilled by selectHousesById just before the view's setAdapter is called.
     */
    List<Houses> houseList = new ArrayList<>();//写字楼下的房源

    public ElectronController(IElectron iView) {
        super(iView);
    }

    @Override
    protected void bindView(IElectron view) {
        iView = view;
    }

    //商圈列表
    public void getBusinessDistrict() {
        // Every request follows this pattern: the dialog is shown here and hidden in onCompleted
        // or onError, and onNext never touches it.
        iView.showLoadingDialog();
        // Any type other than 1 asks for the business districts.
        SynchronizationHelper.getUploadBuildingList(2).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<List<SelectInfo>>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the dialog is only hidden; the controller shows no message and
                        // keeps the old list.
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<List<SelectInfo>> re) {
                        if (re != null && MyUtils.resultsOk((BaseActivity) iView, re.getCode(), re.getMessage())) {
                            // Cleared only after the result check passes, so a rejected reply
                            // keeps the previous districts; a null data list leaves it empty.
                            businessDistrictList.clear();
                            if (re.getData() != null) {
                                for (SelectInfo info : re.getData()) {
                                    // Only the name is kept; the other SelectInfo fields of a
                                    // district are dropped, and getOfficeBuilding takes this name
                                    // as its argument.
                                    businessDistrictList.add(info.getBusinessDistrictName());
                                }
                            }
                        }
                    }
                });
    }

    //商圈下的写字楼
    public void getOfficeBuilding(String businessDistrictName) {
        iView.showLoadingDialog();
        SynchronizationHelper.getBusinessList(businessDistrictName).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<List<SelectInfo>>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<List<SelectInfo>> re) {
                        if (re != null && MyUtils.resultsOk((BaseActivity) iView, re.getCode(), re.getMessage())) {
                            // Both lists are cleared together to keep their indexes aligned; e.g.
                            // data [A (id 5), B (id 9)] gives names [A, B] and SelectInfos [A, B]
                            // at the same positions.
                            officeBuildings.clear();
                            officeBuildingList.clear();
                            if (re.getData() != null) {
                                officeBuildings.addAll(re.getData());
                                for (SelectInfo info : re.getData()) {
                                    officeBuildingList.add(info.getOfficeBuildingName());
                                }
                            }
                        }
                    }
                });
    }

    //写字楼下的房源
    public void selectHousesById(int id) {
        iView.showLoadingDialog();
        SynchronizationHelper.selectHousesById(id).observeOn(AndroidSchedulers.mainThread())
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
                        if (re != null && MyUtils.resultsOk((BaseActivity) iView, re.getCode(), re.getMessage())) {
                            // Cleared even when the data or its list is null, so a building
                            // without houses shows an empty list, not the houses of the previous
                            // building.
                            houseList.clear();
                            if (re.getData() != null && re.getData().getList() != null) {
                                houseList.addAll(re.getData().getList());
                            }
                            // Called only on a good result and after houseList is refilled; the
                            // view reads houseList directly rather than getting it passed.
                            iView.setAdapter();
                        }
                    }
                });
    }

    //添加电子确认单
    public void insertElectron(ElectronRequest request) {
        iView.showLoadingDialog();
        SynchronizationHelper.insertElectron(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<Integer>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<Integer> re) {
                        if (re != null && MyUtils.resultsOk((BaseActivity) iView, re.getCode(), re.getMessage())) {
                            // Passes on the Integer the server returned for the new entry; it is
                            // null if the reply carries no data.
                            iView.success(re.getData());
                        }
                    }
                });
    }

    //修改电子确认单
    public void updateSendLog(final UpdateSendLogRequest request) {
        // request is final because onNext reads request.getId() when the reply arrives; the String
        // data of the reply is not used.
        iView.showLoadingDialog();
        SynchronizationHelper.updateSendLog(request).observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(ResponseTemplate<String> re) {
                        if (re != null && MyUtils.resultsOk((BaseActivity) iView, re.getCode(), re.getMessage())) {
                            // The changed send log is opened again.
                            iView.success(request.getId());
                        }
                    }
                });
    }
}
