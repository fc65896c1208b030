/*
 * Shows a paged list of houses or buildings, either every entry of one kind or the result of a
 * search. onCreate binds the views, creates the controller and calls initView, which reads the
 * launching intent and starts either searchData or mController.selectHouses. allHouseData then
 * builds a fresh adapter over mController.housesList, and moreAdapter redraws it after each
 * further page. The fields type, search and map are shared between the first query, the load-more
 * listener and onActivityResult, so map must already be built by searchData whenever search is
 * non-empty. A result from SearchActivity under request code 200 replaces the word and type and
 * runs the search again.
 */
package com.example.administrator.housedemo.view.house;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.RecycleViewDivider;
import com.example.administrator.housedemo.featuer.mbo.enty.SearchList;
import com.example.administrator.housedemo.view.search.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

public class HouseListActivity extends BaseActivity implements IHouseList {

    TextView tv_search;
    TextView toolbar_title;
    SmartRefreshLayout refresh_house;
    RecyclerView re_house;

    HouseListAdapter houseAdapter;

    HouseListController mController;
    /**
     * Stays empty unless the intent carries houseBuildingType; an empty type matches neither
     * title, so the toolbar keeps its layout text.
     */
    String type = "";

    /**
     * A non-empty value switches load-more from plain paging to search paging.
     */
    String search = "";

    /**
     * Created only in searchData; load-more reuses it and only overwrites currentPage.
     */
    Map<String, Object> map;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_list);
        ButterKnife.bind(this);

        // The controller is created before initView, which may query through it at once.
        mController = new HouseListController(this);
        initView();
    }

    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        re_house.setLayoutManager(manager);


        if (getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("houseBuildingType"))) {
                type = getIntent().getStringExtra("houseBuildingType");
            }

            // A search word takes precedence over plain listing; SearchEntry must then be present,
            // because searchData reads its remark.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("SearchWord"))) {
                SearchList s = (SearchList) getIntent().getSerializableExtra("SearchEntry");
                search = getIntent().getStringExtra("SearchWord");
                searchData(s, search);
            }else{
                mController.selectHouses(type);
            }

        }

        if (type.equals(Constant.houseBuildingType[0])) {
            toolbar_title.setText("房源列表");
        } else if (type.equals(Constant.houseBuildingType[1])) {
            toolbar_title.setText("盘源列表");
        }

        // setCompoundDrawables draws a drawable only with bounds, so the icon is given a 13dp
        // square first.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_search);
        drawable.setBounds(0, 0, MyUtils.dip2px(this, 13), MyUtils.dip2px(this, 13));
        tv_search.setCompoundDrawables(drawable, null, null, null);

        refresh_house.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Search paging resends the same filters with the controller's current page;
                // otherwise the next page of the type is fetched.
                if (!TextUtils.isEmpty(search)) {
                    map.put("currentPage", mController.currentPage);
                    mController.moreSearchList(map);
                } else {
                    mController.selectMoreHouses(type);
                }

                // Closes the footer after 2000 ms whatever happens; moreAdapter may close it
                // sooner.
                refresh_house.finishLoadMore(2000);
            }
        });


        // Only load-more is used; pull-to-refresh is off, and load-more does not fire while the
        // list is shorter than the screen.
        refresh_house.setEnableLoadMoreWhenContentNotFull(false);
        refresh_house.setEnableRefresh(false);
    }

    @Override
    public void allHouseData() {
        refresh_house.finishRefresh(true);
        // A first page pages again, even after the last list ran out (refresh is off, so
        // finishRefresh does not reset that).
        refresh_house.setNoMoreData(false);
        // A new adapter each first page picks up a type changed by a search result.
        houseAdapter = new HouseListAdapter(mController.housesList, this, type);
        re_house.setAdapter(houseAdapter);

        // Adds the divider only when the list has none, so repeated first pages do not stack
        // dividers.
        if (re_house.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecoration = re_house.getItemDecorationAt(0);
            if (itemDecoration == null) {
                re_house.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
            }
        } else {
            re_house.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null)
            return;
        // 200 is the request code used by searchClick.
        if (requestCode == 200) {
            SearchList s = (SearchList) data.getSerializableExtra("SearchEntry");
            search = data.getStringExtra("SearchWord");
            // The returned type must be non-null, since it is compared directly below.
            type = data.getStringExtra("houseBuildingType");
            if (type.equals(Constant.houseBuildingType[0])) {
                toolbar_title.setText("房源列表");
            } else if (type.equals(Constant.houseBuildingType[1])) {
                toolbar_title.setText("盘源列表");
            }
            searchData(s, search);
        }
    }

    /**
     * Builds the filter map from page 1 with 10 rows, keyed by the entry's remark. With remark
     * equal to searchKeyType[0] it sends word plus businessDistrictName from the note; with
     * searchKeyType[1] it sends only houses from the office building name; with searchKeyType[3]
     * it sends word plus entryName; any other remark sends only word.
     */
    public void searchData(SearchList s, String search) {
        tv_search.setText(search);
        map = new HashMap<String, Object>();
        map.put("currentPage", 1);
        map.put("pageSize", 10);

        if (!s.getRemark().equals(Constant.searchKeyType[1])) {
            map.put("word", search);
        }
        if (s.getRemark().equals(Constant.searchKeyType[0])) {
            map.put("businessDistrictName", s.getNote());
        } else if (s.getRemark().equals(Constant.searchKeyType[1])) {
            map.put("houses", s.getOfficeBuildingName());
        } else if (s.getRemark().equals(Constant.searchKeyType[3])) {
            map.put("entryName", s.getNote());
        }

        mController.searchList(map);
    }

    @Override
    public void moreAdapter(boolean flag) {
        if (flag) {
            refresh_house.finishLoadMore();
        } else {
            refresh_house.finishLoadMoreWithNoMoreData();
            refresh_house.closeHeaderOrFooter();
        }
        houseAdapter.notifyDataSetChanged();
    }


    /**
     * Opens the search screen with showHouseList set; its result comes back in onActivityResult.
     */
    public void searchClick() {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("showHouseList", true);
        startActivityForResult(intent, 200);
    }

    public void toolBack() {
        finish();
    }
}
