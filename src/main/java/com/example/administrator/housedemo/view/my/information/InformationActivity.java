/*
 * Shows the signed-in user's phone number, taken from the "mobilePhone" intent extra, under a
 * fixed toolbar title. Back closes the screen, and sign-out clears the stored token, finishes
 * every activity tracked by ActivitiesController and opens LoginActivity.
 */
package com.example.administrator.housedemo.view.my.information;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.ActivitiesController;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.view.login.LoginActivity;

public class InformationActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        toolbar_title.setText("我的个人信息");
        tv_phone.setText(getIntent().getStringExtra("mobilePhone"));
    }

    @OnClick(R.id.img_tool_back)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.out)
    public void outClick() {
        // The token is cleared before the activities close.
        DataProviderFactory.setToken("");
        // All tracked activities finish, so after the login screen opens no earlier screen is left
        // to return to.
        ActivitiesController.finishAll();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }
}
