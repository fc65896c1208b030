/*
 * Holds the detail of one send log for its screen and keeps it current after edits. selectSendLog
 * fetches the log, stores it in response and tells the view to draw it. updateSendLog saves a
 * change and, on success, calls selectSendLog with the same id, so the view redraws from the
 * server's copy rather than from the request. Both show the loading dialog and hide it on
 * completion or error.
 */
package com.example.administrator.housedemo.view.my.electron.send_log;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.request.UpdateSendLogRequest;
import com.example.administrator.housedemo.featuer.mbo.response.SendLogResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads one send log into response and saves changes to it, reloading it afterwards.
 */
public class SendLogController extends BaseController<ISendLog> {
    /**
     * Assigned in bindView; the callbacks cast it to BaseActivity, so the view must be one.
     */
    ISendLog iView;
    /**
     * Public so that the view can read it in its selectSendLog callback; null until the first good
     * reply, and replaced rather than merged by each later one.
     */
    public SendLogResponse response;

    public SendLogController(ISendLog iView) {
        super(iView);
    }

    @Override
    protected void bindView(ISendLog view) {
        iView = view;
    }

    //获取电子确认单详情
    public void selectSendLog(int id) {
        iView.showLoadingDialog();
        SynchronizationHelper.selectSendLog(id).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<SendLogResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<SendLogResponse> re) {
                        // Unlike the save, the detail also requires non-null data, so the view
                        // callback runs only when response holds a log.
                        if (re != null && MyUtils.resultsOk((BaseActivity) iView, re.getCode(), re.getMessage())
                                && re.getData() != null) {
                            response = re.getData();
                            iView.selectSendLog();
                        }
                    }
                });
    }

    //修改电子确认单
    public void updateSendLog(final UpdateSendLogRequest request) {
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
                            // Reloads by the request's id; e.g. saving log 42 calls
                            // selectSendLog(42), which replaces response and calls
                            // iView.selectSendLog again.
                            selectSendLog(request.getId());
                        }
                    }
                });
    }
}
