/*
 * First page of the verification flow: the user picks personal or company verification or calls
 * customer service. It reads the host activity's status and agentType to show a badge on the kind
 * already verified. checkAgent blocks the choice for some status values; otherwise it records the
 * type on the activity, clears pages filled for another type and moves to the photo page.
 */
package com.example.administrator.housedemo.view.my.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseFragment;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;

public class AuthenticationTypeFragment extends BaseFragment{
    /**
     * Each call returns a new instance; the activity keeps one per page.
     */
    public static AuthenticationTypeFragment getInstance(){
        return new AuthenticationTypeFragment();
    }

    ImageView imgStatusPersonal;
    ImageView imgStatusCompany;
    AuthenticationMainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authentication_type, container, false);
        ButterKnife.bind(this, view);
        // The cast ties this page to AuthenticationMainActivity as its host.
        activity = (AuthenticationMainActivity) getContext();
        activity.toolbarTitle.setText("身份认证");
        // With status "1", agentType 1 shows the personal badge and any other value shows the
        // company badge.
        if(activity.status.equals("1")){
            if(activity.agentType == 1){
                imgStatusPersonal.setVisibility(View.VISIBLE);
            }else{
                imgStatusCompany.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when switchFragment shows this page again; activity is looked up if the view was
        // never created.
        if(!hidden){
            if(activity != null) {
                activity.toolbarTitle.setText("身份认证");
            }else{
                activity = (AuthenticationMainActivity) getContext();
                activity.toolbarTitle.setText("身份认证");
            }
        }
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_phone_company:
                //公司客服电话
                MyUtils.callPhone(getContext(), activity.rxPermissions);
                break;
            case R.id.tv_phone_personal:
                //个人客服电话
                MyUtils.callPhone(getContext(), activity.rxPermissions);
                break;
            case R.id.tv_authentication_company:
                //公司认证
                checkAgent(2);
                break;
            case R.id.tv_authentication_personal:
                //个人认证
                checkAgent(1);
                break;
        }
    }

    /**
     * 选择类型{个人认证1,公司认证2}
     */
    public void checkAgent(int type){
        // The choice is ignored when DataProviderFactory.getRemark() is "0" or status is "0" or
        // "1"; the default status "" lets it through.
        if (DataProviderFactory.getRemark().equals("0") ||
                activity.status.equals("0") || activity.status.equals("1")) {
            return;
        }
        // type starts at 0, so the first choice always clears, but changType only touches pages
        // already added; picking the same type again keeps the entered data.
        if(activity.type != type){
            activity.changType();
        }
        activity.type = type;
        // Both choices lead to the photo page, index 1.
        activity.changIndex(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
