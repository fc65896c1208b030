/*
 * Each public method shows the loading dialog, starts one request through SynchronizationHelper,
 * and handles its answer on the main thread, where onCompleted or onError closes the dialog again.
 * The detail and lease answers must pass MyUtils.resultsOk; their data is stored in the public
 * fields and the view is only signalled, so it reads the fields back. The nearby answer goes to
 * the view as an argument with no result check, and the two log calls ignore their answers.
 * Because resultsOk gets the view cast to BaseActivity, the bound view must be an activity.
 */
package com.example.administrator.housedemo.view.building;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.ShareHoueseResps;
import com.example.administrator.housedemo.featuer.mbo.request.MustSeeHousesRequest;
import com.example.administrator.housedemo.featuer.mbo.response.BuildingInfoResponse;
import com.example.administrator.housedemo.featuer.mbo.response.LeaseBuildingResponse;
import com.example.administrator.housedemo.featuer.mbo.response.OfficeBuildingResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads a building page: its detail, the buildings of the same park and its lease offices, and
 * records browses and follows. Each request shows the loading dialog until it ends. Callbacks run
 * on the main thread.
 */
public class BuildingDetailController extends BaseController<IBuildingDetail> {
    /**
     * Assigned in bindView; each request method calls it at once, so a call before binding would
     * throw a NullPointerException.
     */
    IBuildingDetail iView;
    /**
     * The last building detail that passed the result check; the view reads it in setBuildingData.
     */
    public BuildingInfoResponse response;
    /**
     * The lease offices of the last page that carried a list.
     */
    public List<ShareHoueseResps> leaseBuildingList = new ArrayList<>();

    /**
     * Passes the view up to BaseController; the iView field is filled through bindView, not
     * assigned here.
     */
    public BuildingDetailController(IBuildingDetail iView) {
        super(iView);
    }

    @Override
    protected void bindView(IBuildingDetail view) {
        iView = view;
    }

    /**
     * Fetches one building by id. Only a non-null answer whose code passes resultsOk replaces
     * response; a failing code leaves the previous building in place and the view is not told.
     */
    public void selectBuildingDetail(int id) {
        iView.showLoadingDialog();
        SynchronizationHelper.selectOfficeBuilding(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<BuildingInfoResponse>>() {
                    @Override
                    public void onCompleted() {
                        // RxJava ends a stream with either onCompleted or onError, never both, so
                        // closing the dialog in each closes it once.
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                        // Only this request logs its error; the others just close the dialog.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseTemplate<BuildingInfoResponse> re) {
                        if (re != null) {
                            if (MyUtils.resultsOk((BaseActivity) iView, re.getCode(), re.getMessage())) {
                                // Stored before setBuildingData runs, because that callback takes
                                // no argument and reads this field.
                                response = re.getData();
                                iView.setBuildingData();
                            }
                        }
                    }
                });
    }

    /**
     * The buildings of the same park; a missing body or list reaches the view as null.
     */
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
                        // A null answer reaches nothing; any other answer reaches the view even
                        // without a result check.
                        if (re != null) {
                            if (re.getData() != null && re.getData().getList() != null) {
                                iView.setLikeBuildingData(re.getData().getList());
                            } else {
                                // null stands for a missing body or list, so the view is told even
                                // when nothing came.
                                iView.setLikeBuildingData(null);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches a page of lease offices. On a passing code setLeaseBuilding runs even when the page
     * had no list; the field then keeps its previous contents, empty on first use.
     */
    public void selectLeaseBuilding(MustSeeHousesRequest request) {
        iView.showLoadingDialog();
        SynchronizationHelper.selectLeaseBuilding(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<LeaseBuildingResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<LeaseBuildingResponse> re) {
                        if (re != null) {
                            if (MyUtils.resultsOk((BaseActivity) iView, re.getCode(), re.getMessage())) {
                                if (re.getData() != null && re.getData().getList() != null) {
                                    // Replaces the stored reference rather than appending, so
                                    // after a second page only that page's offices remain.
                                    leaseBuildingList = re.getData().getList();
                                }
                                iView.setLeaseBuilding();
                            }
                        }
                    }
                });
    }

    /**
     * type 1 inserts the browse log (a follow), 2 lights it, any other deletes it; the answer only
     * closes the dialog.
     */
    public void insertBrowseLog(int type, Map<String, Object> map) {
        iView.showLoadingDialog();
        SynchronizationHelper.insertBrowseLog(type, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    // Ignores the answer, even a failing code, so the page learns of no result
                    // from this call.
                    @Override
                    public void onNext(ResponseTemplate<String> s) {
                    }
                });
    }

    /**
     * Records that the building was viewed; the answer is a plain String and is not used.
     */
    public void housesIsConBrowseLog(int type, int id) {
        // No result check can run here, since the answer has no code or message; onNext drops it.
        iView.showLoadingDialog();
        SynchronizationHelper.housesIsConBrowseLog(type, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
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
}
