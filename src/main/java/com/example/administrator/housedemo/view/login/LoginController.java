/*
 * Drives the login screen through SynchronizationHelper, with results handled on the main thread:
 * getVerification asks the server to text a code to a phone, and getLogin sends the login map.
 * Each call shows the loading dialog first and closes it when the stream completes or fails. Code
 * requests report back through setVerification on every outcome, with an empty message only on
 * success. Login reports back only on an accepted response, through getLogin.
 */
package com.example.administrator.housedemo.view.login;

import android.text.TextUtils;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.response.LoginResponse;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Requests the SMS code and logs in with it.
 */
public class LoginController extends BaseController<ILogin> {
    /**
     * Assigned in bindView; both request methods dereference it, so it must be set first.
     */
    ILogin iView;

    public LoginController(ILogin iView) {
        super(iView);
    }

    @Override
    protected void bindView(ILogin view) {
        iView = view;
    }

    /**
     * The phone is sent exactly as given, under the key "mobilePhone"; its format is not checked
     * here.
     */
    public void getVerification(String phone) {
        iView.showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("mobilePhone", phone);
        SynchronizationHelper.sendCodeSms(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also reports through setVerification, with a fixed text
                        // and a null code, so the view hears back even when no response arrives.
                        iView.disMissLoadingDialog();
                        iView.setVerification("验证码发送失败", null);
                    }

                    @Override
                    public void onNext(ResponseTemplate<String> re) {
                        // Only code 20000 counts as sent; the server's data is passed on as the
                        // code, paired with the empty message that ILogin treats as success.
                        if (re != null && re.getCode() == 20000) {
                            iView.setVerification("", re.getData());
                        } else {
                            // An empty message would read as success, so a refusal always has text.
                            String msg = re == null ? null : re.getMessage();
                            iView.setVerification(TextUtils.isEmpty(msg) ? "验证码发送失败" : msg, null);
                        }
                    }
                });
    }

    /**
     * The map is sent unchanged, so the caller supplies its keys; on error only the dialog closes
     * and getLogin is never called on the view.
     */
    public void getLogin(Map<String, Object> map) {
        iView.showLoadingDialog();
        SynchronizationHelper.quickLogin(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<LoginResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<LoginResponse> re) {
                        if (re != null) {
                            // The view must be a BaseActivity for this cast. getLogin runs only
                            // when resultsOk accepts the code and message, and its data may still
                            // be null.
                            if (MyUtils.resultsOk((BaseActivity) iView, re.getCode(), re.getMessage()))
                                iView.getLogin(re.getData());
                        }
                    }
                });
    }
}
