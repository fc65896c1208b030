/*
 * Builds the post-login screen. onCreate creates both page fragments, wires the tab views to
 * switchFragment, adds only the home page and starts the upload service. switchFragment hides the
 * visible page and shows the chosen one, adding it on first use. lastFragment holds the visible
 * index, and tabs and fragments share the same indices. getUserInfo delivers the server's user
 * data on the main thread to the 我的 fragment, and onActivityResult passes every result on to that
 * fragment.
 */
package com.example.administrator.housedemo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.response.UserInfoResponse;
import com.example.administrator.housedemo.featuer.server.UploadService;
import com.example.administrator.housedemo.view.chat.AccIdListActivity;
import com.example.administrator.housedemo.view.home_page.HomePageFragment;
import com.example.administrator.housedemo.view.my.MyFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The main screen after login: two tabs, 首页 (index 0) and 我的 (index 1), each a fragment kept in
 * one container and switched by hide/show, and between them 消息, which opens the message centre.
 */
public class MainActivity extends BaseActivity {

    HomePageFragment homePageFragment;
    MyFragment myFragment;
    /**
     * Indexed like tabs: fragments[i] is the page behind tabs[i].
     */
    Fragment[] fragments;
    TextView[] tabs;
    /**
     * Index of the visible page; 0 because onCreate shows the home page first.
     */
    int lastFragment = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        homePageFragment = HomePageFragment.getInstance();
        myFragment = MyFragment.getInstance();
        fragments = new Fragment[]{homePageFragment, myFragment};
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_my)};
        for (int i = 0; i < tabs.length; i++) {
            // A final copy of i for the anonymous listener to capture.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchFragment(index);
                }
            });
        }
        // 消息 opens the message centre as a screen of its own, not as a tab.
        findViewById(R.id.tv_tab_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AccIdListActivity.class));
            }
        });
        // Only the home page is added now; switchFragment adds the 我的 fragment the first time its
        // tab is chosen.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_main, homePageFragment).commit();
        // Selects the home tab to match lastFragment = 0.
        tabs[0].setSelected(true);
        // The user is in, so the background upload job starts.
        startService(new Intent(this, UploadService.class));
    }

    public void switchFragment(int index) {
        // Tapping the tab already shown leaves the fragments and selection untouched.
        if (index == lastFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastFragment]);
        // A fragment can be added only once, so it is added on its first show and only shown after
        // that.
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.fragment_main, fragments[index]);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state was
        // saved, though the change may then not survive a state restore.
        transaction.show(fragments[index]).commitAllowingStateLoss();
        tabs[lastFragment].setSelected(false);
        tabs[index].setSelected(true);
        // Example: home visible (0) and the user taps 我的. fragments[0] is hidden, fragments[1] is
        // added and shown, tabs[0] is deselected, tabs[1] is selected, and lastFragment becomes 1.
        lastFragment = index;
    }

    /**
     * Loads the signed-in user and hands it to the 我的 page.
     */
    public void getUserInfo() {
        SynchronizationHelper.getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<UserInfoResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, and the 我的 page keeps what it showed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseTemplate<UserInfoResponse> re) {
                        // resultsOk shows the server message itself when the code is not 20000.
                        // The isAdded check keeps initData off a page that is not attached.
                        if (re != null && MyUtils.resultsOk(activity, re.getCode(), re.getMessage())
                                && re.getData() != null && myFragment.isAdded()) {
                            myFragment.initData(re.getData().getUserInfo());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 我的 page starts the picture picker with this activity, so its result comes here.
        myFragment.onActivityResult(requestCode, resultCode, data);
    }
}
