/*
 * Loads the user's followed houses page by page through SynchronizationHelper, keeping the
 * received houses in houseList and the list the view shows in handleHouseList. queryHouseByLimit
 * resets to page 1 and replaces both lists. MoreHouseByLimit requests the page held in currentPage
 * and appends it, so it relies on an earlier queryHouseByLimit having advanced that counter. For
 * types 0 and 1, groupList rebuilds handleHouseList as newest-first groups sharing a creation
 * time, each led by a header entry. selectHouseInfo and selectBuildingDetail fetch details for one
 * id and hand them to the view with that id.
 */
package com.example.administrator.housedemo.view.my.follow;

import android.os.Build;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.response.BuildingInfoResponse;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;
import com.example.administrator.housedemo.featuer.mbo.response.MustSeeHousesResponse;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class FollowController extends BaseController<IFollow> {
    IFollow iView;
    /**
     * Next page to request: set to 1 by queryHouseByLimit and raised by one only after a non-empty
     * page arrives.
     */
    public int currentPage = 1;
    /**
     * Houses in the order received; replaced on a first-page load and appended to on later pages.
     */
    List<Houses> houseList = new ArrayList<>();
    /**
     * What the view renders: grouped with header entries for types 0 and 1, otherwise the very
     * same list object as houseList.
     */
    List<Houses> handleHouseList = new ArrayList<>();

    public FollowController(IFollow iView) {
        super(iView);
    }

    @Override
    protected void bindView(IFollow mvpView) {
        this.iView = mvpView;
    }

    /**
     * The operate filter is sent only for types 0 and 1; every other type queries with paging
     * alone.
     */
    public void queryHouseByLimit(int operate, final int type) {
        // Both lists are emptied before the request, so a failed or empty response leaves the view
        // with nothing from an earlier load.
        houseList.clear();
        handleHouseList.clear();
        iView.showLoadingDialog();
        currentPage = 1;
        Map<String, Object> map = new HashMap<>();
        if (type == 0 || type == 1)
            map.put("operate", operate);
        map.put("currentPage", currentPage);
        map.put("pageSize", 10);
        // Results are observed on the main thread, so the view callbacks below run on the UI
        // thread.
        SynchronizationHelper.queryHouseByLimit(map, type)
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
                    public void onNext(ResponseTemplate<MustSeeHousesResponse> responseTemplate) {
                        // With no data or no list, houseList stays the cleared list and
                        // setFollowList still runs, showing an empty list.
                        if (responseTemplate.getData() != null && responseTemplate.getData().getList() != null) {
                            houseList = responseTemplate.getData().getList();
                            if (type == 0 || type == 1)
                                groupList();
                            else
                                handleHouseList = houseList;
                        }
                        // A non-empty first page moves currentPage to 2, so the next
                        // MoreHouseByLimit asks for page 2; an empty one leaves it at 1.
                        if (houseList.size() > 0)
                            currentPage++;
                        iView.setFollowList();
                    }
                });
    }

    /**
     * Groups houses by their createTime string, so only identical strings share a group;
     * handleHouseList is rebuilt only when at least one group exists.
     */
    public void groupList() {
        List<List<Houses>> groupList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // groupingBy gives a map with no defined group order, which is why the groups are
            // sorted afterwards.
            houseList.stream().collect(Collectors.groupingBy(Houses::getCreateTime, Collectors.toList())).forEach((c, h) -> {
                groupList.add(h);
            });
            if (groupList.size() > 0) {
                handleHouseList.clear();
                // Each group is compared by the parsed time of its first house; an earlier o1
                // returns 1, so later groups come first, and a parse failure returns -1.
                Collections.sort(groupList, new Comparator<List<Houses>>() {
                    @Override
                    public int compare(List<Houses> o1, List<Houses> o2) {
                        try {
                            Date bt = Constant.dateFormat.parse(o1.get(0).getCreateTime());
                            Date et = Constant.dateFormat.parse(o2.get(0).getCreateTime());
                            if (bt.before(et))
                                return 1;
                            else
                                return -1;
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        return -1;
                    }
                });
                // Example: houses A and B at time T1 and C at a later T2 become [header T2, C,
                // header T1, A, B].
                for (int i = 0; i < groupList.size(); i++) {
                    // header entry carrying the group's creation time, followed by its houses
                    handleHouseList.add(new Houses(groupList.get(i).get(0).getCreateTime()));
                    for (int j = 0; j < groupList.get(i).size(); j++) {
                        handleHouseList.add(groupList.get(i).get(j));
                    }

                }
            }
        } else {
            // Below API N no grouping is done and handleHouseList becomes the same object as
            // houseList.
            handleHouseList = houseList;
        }
    }

    /**
     * Uses currentPage as it stands without resetting it, and adds the new page to what is already
     * loaded.
     */
    public void MoreHouseByLimit(int operate, final int type) {
        iView.showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        if (type == 0 || type == 1)
            map.put("operate", operate);
        map.put("currentPage", currentPage);
        map.put("pageSize", 10);
        SynchronizationHelper.queryHouseByLimit(map, type)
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
                    public void onNext(ResponseTemplate<MustSeeHousesResponse> response) {
                        // moreAdapter(false) is reported when the page is missing or empty;
                        // currentPage then stays unchanged, so the same page is asked for again
                        // next time.
                        if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                            for (int i = 0; i < response.getData().getList().size(); i++) {
                                // When handleHouseList is the same object as houseList, appended
                                // houses reach the view list at once.
                                houseList.add(response.getData().getList().get(i));
                            }
                            if (type == 0 || type == 1)
                                groupList();
                            else
                                handleHouseList = houseList;
                            currentPage++;
                            iView.moreAdapter(true);
                        } else {
                            iView.moreAdapter(false);

                        }

                    }
                });
    }

    /**
     * The id is passed back with the result so the view can tell which house the data belongs to.
     */
    public void selectHouseInfo(final int id) {
        iView.showLoadingDialog();
        SynchronizationHelper.selectHousesInfo(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<HouseInfoResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                        // Only this request prints the stack trace on error; the others just
                        // dismiss the loading dialog.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseTemplate<HouseInfoResponse> response) {
                        if (response != null) {
                            // The view is cast to BaseActivity, so the view must be one;
                            // MyUtils.resultsOk decides from the code and message whether the data
                            // is delivered.
                            if (MyUtils.resultsOk((BaseActivity) iView, response.getCode(), response.getMessage()))
                                iView.houseInfoData(response.getData(), id);
                        }
                    }
                });
    }

    public void selectBuildingDetail(final int id) {
        iView.showLoadingDialog();
        SynchronizationHelper.selectOfficeBuilding(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<BuildingInfoResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<BuildingInfoResponse> response) {
                        if (response != null) {
                            // Only the officeBuilding part of the response reaches the view,
                            // together with the requested id.
                            if (MyUtils.resultsOk((BaseActivity) iView, response.getCode(), response.getMessage()))
                                iView.buildingInfoData(response.getData().getOfficeBuilding(), id);
                        }
                    }
                });
    }

}
