/*
 * Both requests follow one pattern: show the loading dialog, handle the answer on the main thread,
 * close the dialog on completion or error, and call the view only for answers that pass
 * MyUtils.resultsOk. onError does nothing but close the dialog, so a transport failure shows no
 * message from this class.
 */
package com.example.administrator.housedemo.view.cooperate;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.request.OthRequest;
import com.example.administrator.housedemo.featuer.mbo.response.CompanyIntroResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Backs CooperateActivity: the decoration company's introduction and the cooperation request.
 * The bound view must be a BaseActivity, since it serves as the Context for error toasts.
 */
public class CooperateController extends BaseController<ICooperate> {
    /**
     * Assigned in bindView; both request methods use it at once, so neither may run before
     * binding.
     */
    ICooperate iView;

    public CooperateController(ICooperate iView) {
        super(iView);
    }

    @Override
    protected void bindView(ICooperate mvpView) {
        this.iView = mvpView;
    }

    //装修定制企业介绍
    public void getCompanyIntro(int id) {
        // The condition in onNext is evaluated left to right: re is checked before its code is
        // read, and resultsOk runs before the data check, so a failing code is reported even when
        // the body is empty.
        iView.showLoadingDialog();
        SynchronizationHelper.getCompanyIntro(id).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<CompanyIntroResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<CompanyIntroResponse> re) {
                        // setCompanyIntro reads the data without a null check, so none is passed.
                        if (re != null && MyUtils.resultsOk((BaseActivity) iView, re.getCode(), re.getMessage())
                                && re.getData() != null) {
                            iView.setCompanyIntro(re.getData());
                        }
                    }
                });
    }

    //提交委托
    public void uploadOthRequest(OthRequest request) {
        // Submits the cooperation request; a passing code hands the server's message text to
        // success, and a failing code leaves success uncalled.
        iView.showLoadingDialog();
        SynchronizationHelper.uploadOthRequest(request).observeOn(AndroidSchedulers.mainThread())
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
                        // response is checked for null first, since its code and message are read
                        // right after.
                        if (response != null && MyUtils.resultsOk((BaseActivity) iView, response.getCode(), response.getMessage())) {
                            iView.success(response.getMessage());
                        }
                    }
                });
    }
}
