/*
 * Shows one agreement text loaded from the server. onCreate reads the "Agreement" int extra into
 * type. getAgreement then requests that agreement and, on the main thread, puts the first record's
 * agreeName into the toolbar title and its content into the body view. A loading dialog covers the
 * request until it completes or fails. The back button only finishes the activity.
 */
package com.example.administrator.housedemo.view.my.authentication;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class AgreementActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Holds -1 when the extra is missing, and that value is passed to queryAgreement as it is.
     */
    int type;//Agreement 2-房探长服务协议 3-房探长行为规范

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        // Has to be read before getAgreement, because the query is keyed on type.
        type = getIntent().getIntExtra("Agreement", -1);
        getAgreement();
    }

    public void getAgreement() {
        showLoadingDialog();
        // observeOn moves onNext to the main thread, which is needed because onNext writes to the
        // TextViews.
        SynchronizationHelper.queryAgreement(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<Object>>() {
                    @Override
                    public void onCompleted() {
                        disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the dialog is dismissed and both views keep their layout text.
                        disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<Object> re) {
                        if (re != null) {
                            // Only the first element of the returned array is shown. A null or
                            // empty array leaves the title and body unchanged.
                            JSONArray array = (JSONArray) re.getData();
                            if (array != null && array.size() > 0) {
                                JSONObject j = (JSONObject) array.get(0);
                                toolbarTitle.setText(j.get("agreeName").toString());
                                tvAgreement.setText(j.get("content").toString());
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.img_go_back)
    public void onClick() {
        finish();
    }


}
