/*
 * Home screen fragment with a timed banner, lists of recommended houses and office buildings, and
 * shortcut entries that open other screens. onCreateView binds the views and creates a
 * HomePageController with this fragment as its IHomePage. It then runs initView, which sets the
 * icons and list managers and requests the data; pulling down repeats those requests. The
 * IHomePage callbacks build the banner and lists from the controller's pictureList, housesList and
 * buildingList. A Handler message chain turns the banner every 8000 ms; it is restarted when the
 * banner is rebuilt and removed in onDestroyView.
 */
package com.example.administrator.housedemo.view.home_page;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseFragment;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.RecycleViewDivider;
import com.example.administrator.housedemo.featuer.mbo.request.MustSeeHousesRequest;
import com.example.administrator.housedemo.view.cooperate.CooperateActivity;
import com.example.administrator.housedemo.view.cooperate.decorate.DecorateActivity;
import com.example.administrator.housedemo.view.home_page.adapter.BuildingAdapter;
import com.example.administrator.housedemo.view.home_page.adapter.HomePagerAdapter;
import com.example.administrator.housedemo.view.home_page.adapter.HouseAdapter;
import com.example.administrator.housedemo.view.house.HouseListActivity;
import com.example.administrator.housedemo.view.search.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class HomePageFragment extends BaseFragment implements IHomePage {
    FragmentManager mFragmentManager;
    Fragment mFragment;

    /**
     * Returns a new instance with no arguments.
     */
    public static HomePageFragment getInstance() {
        return new HomePageFragment();
    }

    TextView tv_weituo;
    TextView tv_daili;
    TextView tv_wuye;
    TextView tv_zhuangxiu;
    TextView tv_search;
    RecyclerView recy_house;
    RecyclerView recy_building;
    public ViewPager viewpager_advertising;
    public LinearLayout lin_points;
    SmartRefreshLayout refresh_house;
    HomePageController mController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        ButterKnife.bind(this, view);

        mController = new HomePageController(this);
        mFragmentManager = getActivity().getSupportFragmentManager();
        // A dim amount of zero leaves content behind this window undimmed.
        getActivity().getWindow().setDimAmount(0f);

        initView();
        return view;
    }

    public void initView() {
        initTv();
        initManage();
        initData();

        refresh_house.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The refresh indicator closes after 1000 ms, whether or not the requests have
                // answered.
                refresh_house.finishRefresh(1000);
            }
        });
        // Only pull-to-refresh is active; no load-more at the bottom.
        refresh_house.setEnableLoadMore(false);
    }

    /**
     * Each call sends three requests: banner pictures, houses and office buildings. Each list
     * request gets its own request object with the same arguments.
     */
    public void initData() {
        mController.getAppletHeadPicture();
        MustSeeHousesRequest houseRequest = new MustSeeHousesRequest(1, 8);
        mController.selectMustSeeHouses(houseRequest);

        MustSeeHousesRequest buildingRequest = new MustSeeHousesRequest(1, 8);
        mController.selectOfficeBuildingList(buildingRequest);
     }

    @Override
    public void setLikeHouseData() {
        //初始化推荐房源数据
        HouseAdapter houseAdapter = new HouseAdapter(mController.housesList, getContext(), true);
        // A new adapter is set on every callback, so a refresh replaces the list's contents.
        recy_house.setAdapter(houseAdapter);
        // A divider is added only when index 0 holds no decoration, so repeated refreshes do not
        // stack dividers.
        if (recy_house.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecoration = recy_house.getItemDecorationAt(0);
            if (itemDecoration == null) {
                recy_house.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
            }
        } else {
            recy_house.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        }
    }

    @Override
    public void setBuildingData() {
        //初始化写字楼数据
        BuildingAdapter buildingAdapter = new BuildingAdapter(mController.buildingList, getContext());
        recy_building.setAdapter(buildingAdapter);
        if (recy_building.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecoration = recy_building.getItemDecorationAt(0);
            if (itemDecoration == null) {
                // Same single-divider rule as the house list.
                recy_building.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
            }
        } else {
            recy_building.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        }
    }

    private ArrayList<ImageView> imageViewList,dotList;
    HomePagerAdapter homePagerAdapter;

    @Override
    public void initViewPager() {
        imageViewList = new ArrayList<>();
        // A null or empty picture list leaves the banner as it was, with no new pages, dots or
        // timer.
        if (mController.pictureList != null && mController.pictureList.size() > 0) {
            for (int i = 0; i < mController.pictureList.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getContext()).load(mController.pictureList.get(i)).apply(new RequestOptions().placeholder(getResources().getDrawable(R.drawable.bg_loading_2))).into(imageView);
                imageViewList.add(imageView);
            }
            //设置首页轮播宽高比
            int windowWidth = MyUtils.getWindowWidth(getContext());
            // The height follows the screen width at a fixed ratio; for example, a width of 1080
            // gives 1080 / 2.6785714 ≈ 403.2, which is truncated to 403.
            int height = (int) (windowWidth / 2.6785714285714284);
            // The params type expects the pager's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT, height);
            viewpager_advertising.setLayoutParams(layoutParams);
            // Dots are built before the adapter is set, so onPageSelected has a dotList to index.
            initDots();
            homePagerAdapter = new HomePagerAdapter(getContext(), imageViewList, handler,true);
            viewpager_advertising.setAdapter(homePagerAdapter);
            // The starting item is a multiple of the image count, so item % size is 0. That
            // matches the first dot, which initDots marks checked; with 3 images the start is
            // 300000.
            viewpager_advertising.setCurrentItem(imageViewList.size() * 100000);
            // A refresh builds the banner again: the old timer chain gives way to the new one.
            handler.removeMessages(0);
            // Starts one new timer chain after any pending message has been removed.
            sendDelayMessage();
            viewpager_advertising.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    for (int j = 0; j < dotList.size(); j++) {
                        // The dot index is the page modulo the dot count; with 3 dots, page 300001
                        // checks dot 1.
                        if (position % dotList.size() == j) {
                            dotList.get(j).setImageResource(R.drawable.icon_check_page);
                        } else {
                            dotList.get(j).setImageResource(R.drawable.icon_uncheck_page);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    private void initDots() {
        if (lin_points != null) {
            // Drops the dots from an earlier build so a refresh does not add a second set.
            lin_points.removeAllViews();
        }
        dotList = new ArrayList<>();
        dotList.clear();
        for (int i = 0; i < imageViewList.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            if (i == 0) {
                imageView.setImageResource(R.drawable.icon_check_page);
            } else {
                imageView.setImageResource(R.drawable.icon_uncheck_page);
            }
            // Each dot is a 7 by 2 dp bar with 5 dp margins on the left and right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MyUtils.dip2px(getContext(), 7), MyUtils.dip2px(getContext(), 2));
            params.setMargins(MyUtils.dip2px(getContext(), 5), 0, MyUtils.dip2px(getContext(), 5), 0);
            lin_points.addView(imageView, params);
            dotList.add(imageView);
        }
    }

    /**
     * Each message advances the pager by one page and then schedules the next, so after one send
     * the advance repeats every 8000 ms until the view is destroyed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int item = viewpager_advertising.getCurrentItem();
            // The next item is one past the current one; the chain never stops on its own, so it
            // relies on removeMessages.
            item++;
            viewpager_advertising.setCurrentItem(item);
            sendDelayMessage();
        }
    };

    /**
     * 延时
     */
    private void sendDelayMessage() {
        // Sends what 0, the same code that removeMessages(0) clears.
        handler.sendEmptyMessageDelayed(0, 8000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner's timer chain ends with the view it pages; onCreateView starts a new one.
        handler.removeMessages(0);
    }

    public void initTv() {
        // setCompoundDrawables uses the drawable's own bounds, so they are set first: 52 by 36 dp
        // for the four shortcut icons and 13 by 13 dp for the search icon.
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_weituo);
        drawable1.setBounds(0, 0, MyUtils.dip2px(getContext(), 52), MyUtils.dip2px(getContext(), 36));
        tv_weituo.setCompoundDrawables(null, drawable1, null, null);

        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_daili);
        drawable2.setBounds(0, 0, MyUtils.dip2px(getContext(), 52), MyUtils.dip2px(getContext(), 36));
        tv_daili.setCompoundDrawables(null, drawable2, null, null);

        Drawable drawable3 = getResources().getDrawable(R.drawable.icon_wuye);
        drawable3.setBounds(0, 0, MyUtils.dip2px(getContext(), 52), MyUtils.dip2px(getContext(), 36));
        tv_wuye.setCompoundDrawables(null, drawable3, null, null);

        Drawable drawable4 = getResources().getDrawable(R.drawable.icon_zhuangxiu);
        drawable4.setBounds(0, 0, MyUtils.dip2px(getContext(), 52), MyUtils.dip2px(getContext(), 36));
        tv_zhuangxiu.setCompoundDrawables(null, drawable4, null, null);

        Drawable drawable5 = getResources().getDrawable(R.drawable.icon_search);
        drawable5.setBounds(0, 0, MyUtils.dip2px(getContext(), 13), MyUtils.dip2px(getContext(), 13));
        tv_search.setCompoundDrawables(drawable5, null, null, null);
    }

    public void initManage() {
        // Both lists have vertical scrolling turned off in their own managers.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_house.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_building.setLayoutManager(linearLayoutManager1);
    }

    public void moreHouse() {
        Intent intent = new Intent(getContext(), HouseListActivity.class);
        // Index 0 of Constant.houseBuildingType opens the house list, and index 1 in moreBuilding
        // opens the building list.
        intent.putExtra("houseBuildingType", Constant.houseBuildingType[0]);
        startActivity(intent);
    }

    public void moreBuilding() {
        Intent intent = new Intent(getContext(), HouseListActivity.class);
        intent.putExtra("houseBuildingType", Constant.houseBuildingType[1]);
        startActivity(intent);
    }

    /**
     * The three shortcuts pass CooperateType 1, 2 and 3 to the same screen.
     */
    public void weituo() {
        GoCooperate(1);
    }

    public void daili() {
        GoCooperate(2);
    }

    public void wuye() {
        GoCooperate(3);
    }

    public void zhuangxiu() {
        Intent intent = new Intent(getContext(), DecorateActivity.class);
        startActivity(intent);
    }

    public void searchClick() {
        Intent intent = new Intent(getContext(), SearchActivity.class);
        // Opens search with showHouseList set to false.
        intent.putExtra("showHouseList", false);
        startActivity(intent);
    }

    public void GoCooperate(int id) {
        Intent intent = new Intent(getContext(), CooperateActivity.class);
        intent.putExtra("CooperateType", id);
        startActivity(intent);
    }
}
