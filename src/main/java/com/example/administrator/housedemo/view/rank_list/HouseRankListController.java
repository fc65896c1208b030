/*
 * Loads ranking data for a view through SynchronizationHelper observables, handling each result on
 * the Android main thread and then telling the view to refresh. rankTypeName and rankSearch fill
 * public fields that the view reads later. getRankList restarts paging at page 1 and replaces
 * houseRankList, while getMoreRankList requests the page held in currentPage and appends to the
 * same list. currentPage advances only after a page is accepted, so a load-more after an accepted
 * refresh asks for page 2. The loading dialog shown when a list request starts is dismissed in
 * onCompleted or onError.
 */
package com.example.administrator.housedemo.view.rank_list;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.enty.RankTypeName;
import com.example.administrator.housedemo.featuer.mbo.request.RankListRequest;
import com.example.administrator.housedemo.featuer.mbo.response.RankListResponse;
import com.example.administrator.housedemo.featuer.mbo.response.RankSearchResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class HouseRankListController extends BaseController<IHouseRankList>  {


    /**
     * Assigned in bindView; every callback below dereferences it, so it must be set before any
     * request runs.
     */
    IHouseRankList iView;

    /**
     * Replaced as a whole by the response data in rankTypeName; the view reads it when
     * setRankTypeName is called.
     */
    public List<RankTypeName> rankTypeNameList=new ArrayList<>();

    /**
     * Stays null until rankSearch gets a non-empty response, and then holds only that response's
     * first element.
     */
    public RankSearchResponse rankSearchList;

    public List<Houses> houseRankList=new ArrayList<>();//房源列表

    /**
     * Next page to request. getRankList resets it to 1 and each accepted page increments it. For
     * example, an accepted refresh makes it 2, and a load-more that returns items requests page 2
     * and leaves it at 3.
     */
    public int currentPage=1;//页码

    public HouseRankListController(IHouseRankList view) {
        super(view);
    }

    @Override
    protected void bindView(IHouseRankList iView) {
        this.iView = iView;
    }


    /**
     * Errors are ignored. A null entity leaves the list unchanged and the view is not notified.
     */
    public void rankTypeName(){
        SynchronizationHelper.rankTypeName().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<List<RankTypeName>>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseTemplate<List<RankTypeName>> entity) {
                        if (entity!=null){
                            rankTypeNameList=entity.getData();
                            iView.setRankTypeName();
                        }
                    }
                });
    }

    /**
     * The response is wrapped twice, so each level is checked for null and the inner list for
     * emptiness before element 0 is taken. On any failed check, or on error, the field keeps its
     * previous value, and the view is never notified.
     */
    public void rankSearch(){
        SynchronizationHelper.rankSearch().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<ResponseTemplate<List<RankSearchResponse>>>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseTemplate<ResponseTemplate<List<RankSearchResponse>>> responseTemplate) {
                        if (responseTemplate!=null)
                            if (responseTemplate.getData()!=null)
                                if (responseTemplate.getData().getData()!=null)
                                    if (responseTemplate.getData().getData().size()>0)
                                        rankSearchList=responseTemplate.getData().getData().get(0);
                    }
                });
    }

    /**
     * Clears the list and the page before the request, so if the call fails, onError redraws the
     * view with an empty list.
     */
    public  void getRankList(RankListRequest housesRequest) {
        iView.showLoadingDialog();
        currentPage=1;
        houseRankList.clear();
        // The caller's request object is changed in place.
        housesRequest.setCurrentPage(currentPage);
        SynchronizationHelper.getRankList(housesRequest).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<RankListResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        iView.setRankListAdapter();
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<RankListResponse> entity) {
                        if (entity!=null){
                            // Data is taken only when resultsOk returns true. The cast requires
                            // the view to be a BaseActivity.
                            if (MyUtils.resultsOk((BaseActivity) iView,entity.getCode(),entity.getMessage())) {
                                // A page without data or list leaves the cleared list in place.
                                if (entity.getData()!=null && entity.getData().getList()!=null)
                                    houseRankList = entity.getData().getList();
                                // The page advances whenever resultsOk accepts, even if the list
                                // was absent.
                                currentPage++;
                            }
                        }
                        // Runs whether or not resultsOk accepts, so the view redraws after a
                        // rejected response too.
                        iView.setRankListAdapter();
                    }
                });
    }

    /**
     * Keeps the existing list and requests the page held in currentPage.
     */
    public void getMoreRankList(RankListRequest housesRequest) {
        iView.showLoadingDialog();
        housesRequest.setCurrentPage(currentPage);
        SynchronizationHelper.getRankList(housesRequest).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<RankListResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        iView.setRankListAdapter();
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<RankListResponse> entity) {
                        if (entity!=null){
                            if (MyUtils.resultsOk((BaseActivity) iView,entity.getCode(),entity.getMessage())) {
                                // An absent or empty list calls moreAdapter(false) to signal no
                                // further pages, and currentPage stays the same so a retry asks
                                // for the same page.
                                if (entity.getData()!=null && entity.getData().getList()!=null
                                        && entity.getData().getList().size()>0) {
                                        // Items are appended into houseRankList. After a refresh,
                                        // that is the very list object the earlier response
                                        // returned, because the assignment in getRankList shares
                                        // the reference.
                                        for (int i = 0; i < entity.getData().getList().size(); i++)
                                            houseRankList.add(entity.getData().getList().get(i));
                                        currentPage++;
                                        iView.moreAdapter(true);
                                    }else
                                        iView.moreAdapter(false);
                            }
                        }
                    }
                });
    }


}
