/*
 * searchKey shows the loading dialog, asks SynchronizationHelper for suggestions to the word, and
 * handles the answer on the main thread. An accepted answer is stored in searchList before
 * setSearchData is called, so the field is ready when the view is told. If searchKey runs again
 * before an earlier answer arrives, both answers write the same field, and whichever arrives last
 * stays.
 */
package com.example.administrator.housedemo.view.search;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.SearchList;
import com.example.administrator.housedemo.featuer.mbo.response.SearchResponse;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Asks the server for the keyword suggestions of a typed word. Callbacks run on the main thread.
 */
public class SearchController extends BaseController<ISearch> {
    /**
     * Set only through bindView, and searchKey uses it without a null check.
     */
    ISearch iView;
    /**
     * The suggestions of the last accepted answer; null when it carried none.
     */
    public List<SearchList> searchList;

    public SearchController(ISearch iView) {
        super(iView);
    }

    @Override
    protected void bindView(ISearch view) {
        iView = view;
    }

    public void searchKey(String word) {
        iView.showLoadingDialog();
        SynchronizationHelper.searchKey(word)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<SearchResponse>>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is closed on completion or error, never in onNext.
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    // A null response is dropped. A response that MyUtils.resultsOk rejects leaves
                    // searchList as it was and skips setSearchData. The view must be a
                    // BaseActivity because of the cast, or this throws ClassCastException.
                    @Override
                    public void onNext(ResponseTemplate<SearchResponse> re) {
                        if (re != null) {
                            if (MyUtils.resultsOk((BaseActivity) iView, re.getCode(), re.getMessage())) {
                                searchList = re.getData() != null ? re.getData().getList() : null;
                                iView.setSearchData();
                            }
                        }
                    }
                });
    }
}
