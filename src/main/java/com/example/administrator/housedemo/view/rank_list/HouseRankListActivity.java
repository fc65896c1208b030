/*
 * Shows house ranking lists: a tab strip and an image pager hold one entry per ranking name, and
 * below them a paged house list can be narrowed by area, price and size filters in a drop-down
 * popup. initView starts three loads through HouseRankListController, which calls back
 * setRankTypeName, setRankListAdapter and moreAdapter, and these read the lists the controller
 * holds. Tabs, pages and lastPosition are kept in step so a swipe or tab tap reloads the list once
 * for the chosen ranking name. One housesRequest is shared by paging, page switches and the filter
 * popup.
 */
package com.example.administrator.housedemo.view.rank_list;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.RankSearchPopupWindow;
import com.example.administrator.housedemo.featuer.mbo.enty.RankTypeName;
import com.example.administrator.housedemo.featuer.mbo.info.RankSearchInfo;
import com.example.administrator.housedemo.featuer.mbo.request.RankListRequest;
import com.example.administrator.housedemo.view.home_page.adapter.HouseAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HouseRankListActivity extends BaseActivity implements IHouseRankList {

    TabLayout tab_rank;
    ViewPager viewpager_rank;
    TextView tv_rank_name;

    TextView tv_type1;
    TextView tv_type2;
    TextView tv_type3;

    SmartRefreshLayout refresh_house;
    RecyclerView recy_rank;

    RelativeLayout layout_toolbar;
    TextView toolbar_title;

    HouseRankListController controller;
    HouseAdapter houseAdapter;

    /**
     * Shared request: page switches change its ranking name, load more reuses it, and a reset in
     * the popup replaces it.
     */
    RankListRequest housesRequest;
    List<ImageView> imageViewList = new ArrayList<>();;
    /**
     * Ranking name passed in by the caller; it stays null when the extra is missing or empty, and
     * then no tab is matched.
     */
    String houseRankType;

    RankSearchPopupWindow popupWindow;

    /**
     * Index of the page now shown, -1 until setRankTypeName has run. The tab and pager listeners
     * compare against it so each change is handled once.
     */
    int lastPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_rank_list);
        ButterKnife.bind(this);
        controller = new HouseRankListController(this);
        initView();
    }

    public void initView(){
        toolbar_title.setText("榜单列表");
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("houseRankType"))){
            houseRankType = getIntent().getStringExtra("houseRankType");
        }

        int windowWidth = MyUtils.getWindowWidth(HouseRankListActivity.this);
        // The pager height follows the screen width by a fixed ratio: a 1080 px wide screen gives
        // 1080 / 1.7123… = 630.7, truncated to 630 px.
        int height = (int) (windowWidth / 1.7123287671232876);
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        viewpager_rank.setLayoutParams(layoutParams);

        initListener();

        LinearLayoutManager manager = new LinearLayoutManager(HouseRankListActivity.this);
        recy_rank.setLayoutManager(manager);

        //1.获取榜单名称数据
        controller.rankTypeName();

        //2.获取筛选条件
        controller.rankSearch();

        //3.获取榜单列表
        housesRequest = new RankListRequest();
        housesRequest.setPageSize(10);//一页10条
        housesRequest.setRankingName(houseRankType);
        Logger.d("数量1：");
        // First list load, for the ranking name from the Intent; later page switches reload with a
        // new name.
        controller.getRankList(housesRequest);

    }

    /**
     * Each of the three filter headers highlights its own label, clears the other two and opens
     * the popup on its section: 1 area, 2 price, 3 size.
     */
    public void layout1Click(){
        MyUtils.changRankSearchTypeDrawable(this,tv_type1,true);
        MyUtils.changRankSearchTypeDrawable(this,tv_type2,false);
        MyUtils.changRankSearchTypeDrawable(this,tv_type3,false);
        showPopupWindow(1);
    }

    public void layout2Click(){
        MyUtils.changRankSearchTypeDrawable(this,tv_type2,true);
        MyUtils.changRankSearchTypeDrawable(this,tv_type1,false);
        MyUtils.changRankSearchTypeDrawable(this,tv_type3,false);
        showPopupWindow(2);
    }

    public void layout3Click(){
        MyUtils.changRankSearchTypeDrawable(this,tv_type3,true);
        MyUtils.changRankSearchTypeDrawable(this,tv_type2,false);
        MyUtils.changRankSearchTypeDrawable(this,tv_type1,false);
        showPopupWindow(3);
    }

    public void showPopupWindow(int checkSearch){
        // The popup and its callback are built on first open only, so they keep the request object
        // and controller.rankSearchList as they were then; later opens reuse the same popup.
        if (popupWindow == null)  {
            RankSearchInfo rankSearchInfo = new RankSearchInfo();
            rankSearchInfo.setHousesRequest(housesRequest);
            rankSearchInfo.setSearchList(controller.rankSearchList);
            rankSearchInfo.setContext(this);
            //监听接口：1.点击筛选后，查询榜单所对应的房源数据 2.筛选中点击重置，需要将请求参数重置为初始化值
            rankSearchInfo.setCallBack(new RankSearchPopupWindow.SearchCallBack() {
                @Override
                public void returnSearch(RankListRequest request) {
                    //查询榜单所对应的房源数据
                    controller.getRankList(request);
                    // Header labels are updated from the request the popup returned.
                    changSearchTypeTv(request);
                }

                @Override
                public void resetting(RankListRequest request) {
                    // After a reset the popup's request becomes the shared one, so load more and
                    // page switches use the reset values.
                    housesRequest = request;
                }
            });
            popupWindow = new RankSearchPopupWindow(this, rankSearchInfo);
        }

        popupWindow.showAsDropDown(layout_toolbar);
        popupWindow.checkType(checkSearch);
    }

    //根据返回筛选条件对筛选页面进行赋值
    public void changSearchTypeTv(RankListRequest request){
        //1.区域
        if (!TextUtils.isEmpty(request.getBusinessDistrictName()) && !request.getBusinessDistrictName().equals("不限")){
            // A district name of 不限 counts as no filter and falls to the else branch, restoring
            // the 区域 label.
            tv_type1.setText(request.getBusinessDistrictName());
            MyUtils.changRankSearchTypeDrawable(this,tv_type1,true);
        }else {
            tv_type1.setText("区域");
            MyUtils.changRankSearchTypeDrawable(this,tv_type1,false);
        }

        //2.租金
        StringBuffer price = new StringBuffer();
        // Start 1000 and end 2000 give 1000-2000; an end of 0 leaves only the start, so start 1000
        // and end 0 gives 1000.
        price.append(request.getStartRent());
        if (request.getEndRent()!=0){
            price.append("-"+request.getEndRent());
        }
        // The text 0, from start 0 and end 0, means no price filter and restores the 价格 label;
        // start 0 with end 3000 still shows 0-3000 as a filter.
        if (!TextUtils.isEmpty(price.toString()) && !price.toString().equals("0")){
            tv_type2.setText(price);
            MyUtils.changRankSearchTypeDrawable(this,tv_type2,true);
        }else {
            tv_type2.setText("价格");
            MyUtils.changRankSearchTypeDrawable(this,tv_type2,false);
        }

        //3.面积
        StringBuffer acreage = new StringBuffer();
        // Same rule for size: start 0 and end 0 gives 0 and restores the 面积 label.
        acreage.append(request.getStartExten());
        if (request.getEndExten()!=0){
            acreage.append("-"+request.getEndExten());
        }
        if (!TextUtils.isEmpty(acreage.toString()) && !acreage.toString().equals("0")){
            tv_type3.setText(acreage);
            MyUtils.changRankSearchTypeDrawable(this,tv_type3,true);
        }else {
            tv_type3.setText("面积");
            MyUtils.changRankSearchTypeDrawable(this,tv_type3,false);
        }



    }

    //榜单名称数据
    @Override
    public void setRankTypeName() {
        //榜单名称数据
        if (controller.rankTypeNameList != null && controller.rankTypeNameList.size() > 0){
            // One tab and one image page are added per ranking name in list order, so a tab's
            // index is also its page index and its index in controller.rankTypeNameList.
            for (int i = 0; i < controller.rankTypeNameList.size(); i++) {
                RankTypeName rankTypeName = controller.rankTypeNameList.get(i);
                //动态添加tab名字
                tab_rank.addTab(tab_rank.newTab().setText(rankTypeName.getRankingName()));
                ImageView imageView = new ImageView(HouseRankListActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(this)
                        .load(rankTypeName.getPicture())
                        .apply(new RequestOptions().placeholder(getResources().getDrawable(R.drawable.bg_loading_2)))
                        .into(imageView);

                imageViewList.add(imageView);

                // Finds the page of the name passed in; if names repeat, the last match wins.
                if (rankTypeName.getRankingName().equals(houseRankType)){
                    lastPosition = i;
                }
            }
            //viewpager适配器
            viewpager_rank.setAdapter(new RankViewPageAdapter(imageViewList,HouseRankListActivity.this));
            // No tab or page listener is registered yet, so this first selection sends no request;
            // the first list was already asked for in initView. When no name matched, index 0 is
            // used, which the tab strip and pager show by default.
            if (lastPosition != -1){
                viewpager_rank.setCurrentItem(lastPosition);//默认选中
                tab_rank.getTabAt(lastPosition).select();
            }else {
                lastPosition = 0;
            }

            //默认选中
            tv_rank_name.setText(controller.rankTypeNameList.get(lastPosition).getRankingName());
        }

        //tabLayout监听
        tab_rank.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.d("====onTabSelected");
                // A tab tap only moves the pager, and the reload happens in onPageSelected. When
                // onPageSelected selects the tab itself, lastPosition already equals the position,
                // so nothing runs here and no loop starts.
                if (tab.getPosition() != lastPosition){
                    //点击滑动到对应的view
                    viewpager_rank.setCurrentItem(tab.getPosition());
                    Logger.d("数量2：");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logger.d("====onTabReselected重新");
                if (tab.getPosition() != lastPosition){
                    //点击滑动到对应的view
                    viewpager_rank.setCurrentItem(tab.getPosition());
                    Logger.d("数量3：");
                }
            }
        });
        //viewpager监听
        viewpager_rank.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // lastPosition is updated before the tab is selected so onTabSelected sees no
                // change. The ranking name sent is read back from the tab text at the same index.
                if (position != lastPosition){
                    //当前
                    lastPosition = position;

                    tv_rank_name.setText(controller.rankTypeNameList.get(position).getRankingName());

                    //更改tabLaytout选中
                    tab_rank.getTabAt(position).select();

                    //根据滑动的所对应的名称查询列表数据
                    housesRequest.setRankingName(tab_rank.getTabAt(position).getText().toString());
                    Logger.d("数量4：");
                    controller.getRankList(housesRequest);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //适配器
    @Override
    public void setRankListAdapter() {
        // Called when a fresh list is in controller.houseRankList; the adapter is created on the
        // first call and only fed the new list afterwards.
        refresh_house.finishRefresh(true);
        // A new tab or filter pages again, even after the last list ran out.
        refresh_house.setNoMoreData(false);
        if (houseAdapter == null){
            houseAdapter = new HouseAdapter(controller.houseRankList,this);
            recy_rank.setAdapter(houseAdapter);
        }else {
            houseAdapter.updateUI(controller.houseRankList);
        }
        MyUtils.addDivider(recy_rank,this);

    }

    //刷新更多数据
    @Override
    public void moreAdapter(boolean getMore) {
        // true means more pages may follow; false marks the footer as having no more data until
        // setRankListAdapter clears it. houseAdapter must already exist from an earlier
        // setRankListAdapter.
        if (getMore){
            refresh_house.finishLoadMore();
        }else {
            refresh_house.finishLoadMoreWithNoMoreData();
            refresh_house.closeHeaderOrFooter();
        }
        houseAdapter.notifyDataSetChanged();
    }

    public void initListener(){

        // Load more reuses the shared request, and the footer is closed after 2000 ms even if no
        // reply has come.
        refresh_house.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载更多数据
                controller.getMoreRankList(housesRequest);
                refresh_house.finishLoadMore(2000);
            }
        });
        // Load more stays off while the list does not fill the screen, and pull-to-refresh is off
        // entirely.
        refresh_house.setEnableLoadMoreWhenContentNotFull(false);
        refresh_house.setEnableRefresh(false);//下拉刷新


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the popup keeps its window from outliving the activity.
        if (popupWindow != null){
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public void toolClick(){
        this.finish();
    }

    //Viewpage 自定义适配器
    public class RankViewPageAdapter extends PagerAdapter {
        /**
         * Pages are the prebuilt ImageViews: instantiateItem adds the list's view and returns it
         * as the page key, isViewFromObject matches by identity, and destroyItem only detaches it,
         * so the same view is added again when its page comes back.
         */
        List<ImageView> list;//组成viewpager的数据源
        Context context;

        public RankViewPageAdapter(List<ImageView> list, Context context){
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        //删除一个view视图
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(list.get(position));
        }

        //创建一个view视图
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = list.get(position);
            container.addView(imageView);
            return imageView;
        }
    }
}
