package com.example.administrator.housedemo.view.problem_feedback.list;

import android.content.Context;

import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.response.FeedBackResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for the feedback list. It stores the view only through bindView, and reports loading
 * state and results back through IFeedBack.
 */
public class FeedBackController extends BaseController<IFeedBack> {

    IFeedBack iView;
    /**
     * This must be set before a reply arrives, because onNext passes it to MyUtils.resultsOk.
     * The activity assigns it right after construction.
     */
    public Context context;

    public FeedBackController(IFeedBack view) {
        super(view);
    }

    @Override
    protected void bindView(IFeedBack view) {
        this.iView = view;
    }

    //意见列表接口
    public void selectFeedBackList(){
        iView.showLoadingDialog();
        // Results are observed on the main thread so the view callbacks can touch the UI. The
        // dialog closes on completion or error, never in onNext.
        SynchronizationHelper.selectFeedBackList().
        observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTemplate<FeedBackResponse>>() {
            @Override
            public void onCompleted() {
                iView.disMissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The error is dropped here, so the list already shown stays unchanged.
                iView.disMissLoadingDialog();
            }

            @Override
            public void onNext(ResponseTemplate<FeedBackResponse> re) {
                // The list is only touched when resultsOk returns true. A missing or empty list
                // is passed on as null.
                if (re != null && MyUtils.resultsOk(context, re.getCode(), re.getMessage())){
                    if (re.getData() != null && re.getData().getList() != null && re.getData().getList().size() > 0){
                        iView.setProblemList(re.getData().getList());
                    }else {
                        iView.setProblemList(null);
                    }
                }
            }
        });
    }


}
