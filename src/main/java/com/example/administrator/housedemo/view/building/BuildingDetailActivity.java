/*
 * Shows one office building's details by starting requests through BuildingDetailController, which
 * later calls setBuildingData, setLikeBuildingData and setLeaseBuilding to fill the page from its
 * stored response and lists. initView reads the "buildingId" extra, starts those requests and
 * keeps the content hidden until setBuildingData shows it. The poster flow runs placardClick, then
 * getBuildingPictureLayout, whose Glide loads raise the shared count field while the handler
 * polls; at maxNum + 1 it calls checkPlacard, and after storage permission loadBitmapFromView
 * renders the layout and saveBitmap writes and shares the JPEG. Follow, chat, call and share
 * actions reuse the texts and response that setBuildingData set up.
 */
package com.example.administrator.housedemo.view.building;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.ImageCarousel;
import com.example.administrator.housedemo.featuer.info.LabelLayoutInfo;
import com.example.administrator.housedemo.featuer.info.MapContainer;
import com.example.administrator.housedemo.featuer.info.MapLifecycle;
import com.example.administrator.housedemo.featuer.info.RecycleViewDivider;
import com.example.administrator.housedemo.featuer.info.Screenshot;
import com.example.administrator.housedemo.featuer.mbo.enty.AccidList;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.enty.MetroStation;
import com.example.administrator.housedemo.featuer.mbo.enty.OfficeBuilding;
import com.example.administrator.housedemo.featuer.mbo.info.PictureInfo;
import com.example.administrator.housedemo.featuer.mbo.info.ScreenshotInfo;
import com.example.administrator.housedemo.featuer.mbo.request.MustSeeHousesRequest;
import com.example.administrator.housedemo.view.building.adapter.OfficeAdapter;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitBuildingAttachment;
import com.example.administrator.housedemo.view.home_page.adapter.BuildingAdapter;
import com.example.administrator.housedemo.view.house.HouseListActivity;
import com.example.administrator.housedemo.view.house.detail.adapter.BrokerAdapter;
import com.example.administrator.housedemo.view.house.detail.adapter.HouseInformationAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

/**
 * 楼盘详情页
 */

public class BuildingDetailActivity extends BaseActivity implements IBuildingDetail {
    @BindView(R.id.recy_like_building)
    RecyclerView recy_like_building;
    @BindView(R.id.recy_broker)
    RecyclerView re_broker;
    @BindView(R.id.tv_contacts_name)
    TextView tv_contacts_name;
    @BindView(R.id.mapview_building)
    MapView mapview_building;
    @BindView(R.id.tv_place_address)
    TextView tv_place_address;
    @BindView(R.id.tv_metroStation)
    TextView tv_metroStation;
    @BindView(R.id.tv_bus)
    TextView tv_bus;
    @BindView(R.id.recy_detail)
    RecyclerView recy_detail;
    @BindView(R.id.tv_more_info)
    TextView tv_more_info;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.layout_accidList)
    RelativeLayout layout_accidList;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_7)
    TextView tv_7;
    @BindView(R.id.tv_8)
    TextView tv_8;
    @BindView(R.id.tv_9)
    TextView tv_9;
    @BindView(R.id.tv_10)
    TextView tv_10;
    @BindView(R.id.tv_11)
    TextView tv_11;
    @BindView(R.id.recy_all_office)
    RecyclerView recy_all_office;
    @BindView(R.id.recy_all_house)
    RecyclerView recy_all_house;
    @BindView(R.id.tv_all_house)
    TextView tv_all_house;
    @BindView(R.id.tv_13)
    TextView tv_13;
    /**
     * Poster layout, built on the first poster tap. Once it is non-null, later taps skip
     * rebuilding and go straight to checkPlacard.
     */
    LinearLayout layoutBitmap;
    @BindView(R.id.img_placard)
    GifImageView img_placard;
    @BindView(R.id.img_contacts)
    ImageView img_contacts;
    @BindView(R.id.tv_more_like_building)
    TextView tv_more_like_building;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.map_center)
    MapContainer map_center;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_like_building)
    TextView tv_like_building;
    @BindView(R.id.tv_share)
    TextView tv_share;
    public RxPermissions rxPermissions;
    /**
     * Taken from mapview_building in initView. initMapView adds the marker to it and moves its
     * camera.
     */
    private TencentMap tencentMap;
    /**
     * Registered with getLifecycle() in initView, so it receives the activity's lifecycle events
     * for the map view.
     */
    private MapLifecycle mapLifecycle;
    /**
     * Holds the fetched response and leaseBuildingList that the set* callbacks and the click
     * handlers read.
     */
    public BuildingDetailController mController;
    ImageCarousel imageCarousel;
    /**
     * Pager pages: every picture plus one padding page on each side, so the size is
     * pictureList.size() + 2.
     */
    private ArrayList<ImageView> imageViewList;
    /**
     * Building id from the intent. It is -1 when the extra is missing, and no request is sent
     * unless it is above 0.
     */
    int id;
    /**
     * Follow flag. 0 shows the plain follow icon and any other value the checked one. followClick
     * sets it to 0 or 1, and placardClick sets it to 1.
     */
    int isChoose;
    /**
     * Polls every 200 ms until all poster images have arrived or failed. count rises once per
     * finished image, and maxNum + 1 counts the picture slots plus the fixed img_5 image. For
     * example, 6 pictures cap maxNum at 4, so polling stops at count 5. On reaching the target it
     * resets count, drops queued messages and moves on to saving the poster.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (count == maxNum + 1) {
                count = 0;
                // Clears any pending poll so that checkPlacard runs once per finished batch.
                handler.removeCallbacksAndMessages(null);
                checkPlacard();
                return;
            }
            // Each message queues exactly one more, so only one poll is pending while the images
            // load.
            sendDelayMessage();
        }
    };
    private void sendDelayMessage() {
        // The what value 0 is never read, because handleMessage only looks at count.
        handler.sendEmptyMessageDelayed(0, 200);
    }
    /**
     * Number of poster picture slots to wait for, from 0 to 4, set in getBuildingPictureLayout.
     */
    int maxNum;
    /**
     * Finished poster image loads, counting successes and failures alike. Glide callbacks raise it
     * and the handler resets it.
     */
    int count = 0;
    /**
     * Created on the first lease result and updated in place afterwards, so the full reload from
     * all_houseClick reuses it.
     */
    OfficeAdapter houseAdapter;
    @BindView(R.id.viewpager_building)
    public ViewPager viewpager_building;
    @BindView(R.id.tv_page)
    public TextView tv_page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_detail);
        ButterKnife.bind(this);
        // The controller must exist before initView, which sends its requests right away.
        mController = new BuildingDetailController(this);
        initView();
    }

    public void initMapView(double lng, double lat) {
        LatLng latLng = new LatLng(lat, lng);
        // Places one marker at the point, then jumps the camera there without animation.
        tencentMap.addMarker(new MarkerOptions(latLng));
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    public void initView() {
        // checkPlacard and phoneClick use rxPermissions, whether or not the building has a place.
        rxPermissions = new RxPermissions(this);
        // Both stay hidden until setBuildingData makes them visible, so a half-filled page is
        // never shown.
        img_placard.setVisibility(View.GONE);
        scroll_view.setVisibility(View.GONE);
        tencentMap = mapview_building.getMap();
        mapLifecycle = new MapLifecycle(mapview_building);
        getLifecycle().addObserver(mapLifecycle);
        map_center.setScrollView(scroll_view);
        // Sizes and layout managers are set before any adapter can arrive from the controller.
        initTv();
        initManage();
        toolbar_title.setText("盘源详情");
        if (getIntent() != null) {
            // A missing extra yields -1, which the check below treats as having no building.
            id = getIntent().getIntExtra("buildingId", -1);
            if (id > 0) {
                mController.housesIsConBrowseLog(2, id);
                mController.selectBuildingDetail(id);

                // Nearby buildings are asked for with 8, and the lease list below with 4.
                MustSeeHousesRequest officeRequest = new MustSeeHousesRequest(1, 8);
                officeRequest.setId(id);
                mController.selectNearbyOfficeBuilding(officeRequest);

                // The lease list first asks with 4. setLeaseBuilding hides the "all" link when fewer
                // than 4 come back, and all_houseClick reloads with 10000.
                MustSeeHousesRequest leaseBuilding = new MustSeeHousesRequest(1, 4);
                leaseBuilding.setId(id);
                mController.selectLeaseBuilding(leaseBuilding);
            }
        }
    }

    /**
     * Everything here is read from mController.response.getOfficeBuilding(), so this must only run
     * after the controller has stored that response.
     */
    @Override
    public void setBuildingData() {
        img_placard.setVisibility(View.VISIBLE);
        scroll_view.setVisibility(View.VISIBLE);
        layout_accidList.setVisibility(View.VISIBLE);
        HousesInfoResp officeBuilding = mController.response.getOfficeBuilding();
        // The follow icon reflects the server flag before the rest of the page is filled.
        isChoose = officeBuilding.getIsChoose();
        setFollowStatus();
        initViewPager(officeBuilding.getPictureList());
        tv_1.setText(officeBuilding.getOfficeBuildingName());
        // Subtitle with the district and the area, tab-separated. When at least one metro station
        // exists, "近" and the first station name follow.
        StringBuffer buffer2 = new StringBuffer();
        buffer2.append(officeBuilding.getBusinessDistrictName() + "\t");
        buffer2.append(officeBuilding.getEntryName() + "\t");
        if (officeBuilding.getMetroStationList() != null && officeBuilding.getMetroStationList().size() > 0) {
            buffer2.append("近" + officeBuilding.getMetroStationList().get(0).getStation());
        }
        tv_2.setText(buffer2.toString());
        // The detail rows are built now, but recy_detail stays hidden until moreInfoClick.
        setMoreDetailAdapter(moreDetailList(officeBuilding),officeBuilding.getHousesid());
        tv_3.setText(officeBuilding.getAveragePrice());
        // Red unit text and a gray label are joined as colored HTML and rendered through
        // Html.fromHtml.
        tv_4.setText(Html.fromHtml(MyUtils.changTextColor("元/平米/月", getResources().getColor(R.color.red)) +
                MyUtils.changTextColor("\t\t参考均价", getResources().getColor(R.color.txt2))));
        tv_5.setText("商务区域: " + officeBuilding.getBusinessDistrictName() + "\t\t所在商圈: " + officeBuilding.getEntryName());
        tv_6.setText(officeBuilding.getOfficeBuildingName());
        tv_7.setText(officeBuilding.getAddress());
        tv_8.setText(officeBuilding.getDevelopers());
        tv_9.setText(officeBuilding.getEstateManagement());
        tv_10.setText(officeBuilding.getOperator());
        tv_11.setText(officeBuilding.getOfficeBuildingName() + "出租房源");

        // Share entries from the response are shown with the district name and true as the last
        // argument. The lease list in setLeaseBuilding passes "" and false instead.
        OfficeAdapter adapter = new OfficeAdapter(mController.response.getShareHoueseResps(),
                officeBuilding.getBusinessDistrictName(), this, true);
        recy_all_office.setAdapter(adapter);
        MyUtils.addDivider(recy_all_office, this);
        tv_13.setText(officeBuilding.getOfficeBuildingName());
        tv_place_address.setText(officeBuilding.getAddress());
        if (officeBuilding.getMetroStationList() != null && officeBuilding.getMetroStationList().size() > 0) {
            // Only the first station is shown, with its exit name appended directly.
            tv_metroStation.setText(officeBuilding.getMetroStationList().get(0).getStation() + officeBuilding.getMetroStationList().get(0).getExit());
        }
        tv_bus.setText(officeBuilding.getBus());
        // The broker list gets all contacts. The first contact also fills the contact card, and
        // its accid becomes the tag that sendMsgClick reads.
        setBrokerAdapter(officeBuilding.getAccidlist());
        if (officeBuilding.getAccidlist() != null && officeBuilding.getAccidlist().size() > 0) {
            Glide.with(this).load(officeBuilding.getAccidlist().get(0).getIcon())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_contacts);
            tv_contacts_name.setText(officeBuilding.getAccidlist().get(0).getNickName());
            tv_contacts_name.setTag(officeBuilding.getAccidlist().get(0).getAccid());
        }
        Logger.d("位置：" + officeBuilding.getLng() + "===" + officeBuilding.getLat());
        // Kept last: lng and lat arrive as strings, and a building without them gets no marker.
        // initMapView takes lng first, while LatLng takes lat first.
        if (!TextUtils.isEmpty(officeBuilding.getLng()) && !TextUtils.isEmpty(officeBuilding.getLat())) {
            initMapView(Double.valueOf(officeBuilding.getLng()), Double.valueOf(officeBuilding.getLat()));
        }
    }

    //房源详情
    public void setMoreDetailAdapter(List<String> list, int houseid) {
        // A new adapter is made on each call, with houseid passed along with the rows.
        HouseInformationAdapter adapter =
                new HouseInformationAdapter(list, this, houseid);
        recy_detail.setAdapter(adapter);
    }

    //设置分配的经纪人适配器
    public void setBrokerAdapter(List<AccidList> accidLists) {
        BrokerAdapter adapter = new BrokerAdapter(accidLists, this);
        re_broker.setAdapter(adapter);
    }

    //更多信息
    public List<String> moreDetailList(HousesInfoResp resp) {
        // Builds the 14 rows in a fixed order. Each row is a gray label and a black value, as
        // colored HTML strings, and numbers get unit suffixes such as "元/㎡/月" or "%".
        List<String> list = new ArrayList<>();
        int gray1 = getResources().getColor(R.color.md_gray1);
        int black = getResources().getColor(R.color.md_black);
        list.add(MyUtils.changTextColor("出租均价:\t", gray1) + MyUtils.changTextColor(resp.getAveragePrice() + "元/㎡/月", black));
        list.add(MyUtils.changTextColor("车位数量:\t", gray1) + MyUtils.changTextColor(resp.getParkingSpacesNumber() + "个(" + resp.getParkingFee() + "元/月)", black));
        list.add(MyUtils.changTextColor("物业管理费:\t", gray1) + MyUtils.changTextColor(resp.getManagementFee() + "元/平米/月", black));
        list.add(MyUtils.changTextColor("客梯数量:\t", gray1) + MyUtils.changTextColor(resp.getElevator() + "部", black));
        list.add(MyUtils.changTextColor("空调系统:\t", gray1) + MyUtils.changTextColor(resp.getAirConditioner(), black));
        // Stays empty when there is no metro station, so the row still appears with a blank value.
        String address = "";
        if (resp.getMetroStationList() != null && resp.getMetroStationList().size() > 0) {
            address = resp.getMetroStationList().get(0).getStation() + resp.getMetroStationList().get(0).getExit();
        }
        list.add(MyUtils.changTextColor("地铁站点:\t", gray1) + MyUtils.changTextColor(address, black));
        list.add(MyUtils.changTextColor("总  楼  层:\t", gray1) + MyUtils.changTextColor(resp.getMainFloor() + "层", black));
        list.add(MyUtils.changTextColor("建筑类型:\t", gray1) + MyUtils.changTextColor(resp.getBuildingType(), black));
        list.add(MyUtils.changTextColor("总  建  面:\t", gray1) + MyUtils.changTextColor(resp.getExtensive() + "㎡", black));
        list.add(MyUtils.changTextColor("建筑结构:\t", gray1) + MyUtils.changTextColor(resp.getBuildingStructure(), black));
        list.add(MyUtils.changTextColor("标准层建面:\t", gray1) + MyUtils.changTextColor(resp.getStandardArea() + "㎡", black));
        list.add(MyUtils.changTextColor("商圈地位:\t", gray1) + MyUtils.changTextColor(resp.getBusinessStatus(), black));
        list.add(MyUtils.changTextColor("使  用  率:\t", gray1) + MyUtils.changTextColor(resp.getUtilizationRate() + "%", black));
        list.add(MyUtils.changTextColor("物业等级:\t", gray1) + MyUtils.changTextColor(resp.getPropertyClass(), black));
        return list;
    }

    //初始化viewPager
    public void initViewPager(ArrayList<String> pictureList) {
        // Reset on every call, so the page list starts empty.
        imageViewList = new ArrayList<>();
        // With no pictures, neither the pager pages nor the carousel are made, and tv_page keeps
        // its layout text.
        if (pictureList != null && pictureList.size() > 0) {
            // The counter uses the real picture count. For example, five pictures give "1 / 5",
            // while the pager holds seven pages.
            tv_page.setText("1 / " + pictureList.size());

            // Padding pages: the last picture in front, the first one at the end.
            ImageView imageView2 = new ImageView(this);
            imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(pictureList.get(pictureList.size() - 1)).apply(new RequestOptions()
                    .placeholder(getResources().getDrawable(R.drawable.bg_loading_2))).into(imageView2);
            imageViewList.add(imageView2);
            // Real pictures fill pages 1 through size, in their original order.
            for (int i = 0; i < pictureList.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this).load(pictureList.get(i)).apply(new RequestOptions()
                        .placeholder(getResources().getDrawable(R.drawable.bg_loading_2))).into(imageView);
                imageViewList.add(imageView);
            }

            ImageView imageView3 = new ImageView(this);
            imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(pictureList.get(0)).apply(new RequestOptions()
                    .placeholder(getResources().getDrawable(R.drawable.bg_loading_2))).into(imageView3);
            imageViewList.add(imageView3);

            // PictureInfo gets both the padded views and the raw URL list, together with the pager
            // and the counter view.
            PictureInfo pictureInfo = new PictureInfo(this, imageViewList, viewpager_building);
            pictureInfo.setTvTitle(tv_page);
            pictureInfo.setClick(true);
            pictureInfo.setPictureList(pictureList);
            imageCarousel = new ImageCarousel(pictureInfo);
            imageCarousel.start();
        }
    }

    @Override
    public void setLikeBuildingData(List<OfficeBuilding> officeBuildingList) {
        if (officeBuildingList != null && officeBuildingList.size() > 0) {
            tv_like_building.setText("猜您喜欢的楼盘");
            tv_more_like_building.setVisibility(View.VISIBLE);
            BuildingAdapter adapter = new BuildingAdapter(officeBuildingList, this);
            recy_like_building.setAdapter(adapter);
            // A divider is added only when the list has no decoration yet, so repeated calls don't
            // stack dividers. getItemDecorationAt(0) is reached only when the count is above 0.
            if (recy_like_building.getItemDecorationCount() > 0) {
                RecyclerView.ItemDecoration decoration =
                        recy_like_building.getItemDecorationAt(0);
                if (decoration == null) {
                    recy_like_building.addItemDecoration(new RecycleViewDivider(
                            this, LinearLayoutManager.VERTICAL));
                }
            } else {
                recy_like_building.addItemDecoration(new RecycleViewDivider(
                        this, LinearLayoutManager.VERTICAL));
            }
        } else {
            // For a null or empty list, only the heading text changes and no adapter is set.
            tv_like_building.setText("暂无附近楼盘信息");
        }
    }

    @Override
    public void setLeaseBuilding() {
        // Fewer than 4 means the first request already returned everything, so the "all" link is
        // hidden. For example, 3 results hide it and 4 keep it.
        if (mController.leaseBuildingList.size() < 4) {
            tv_all_house.setVisibility(View.GONE);
        }
        if (houseAdapter == null) {
            houseAdapter = new OfficeAdapter(mController.leaseBuildingList, "", this, false);
            recy_all_house.setAdapter(houseAdapter);
        } else {
            // Later results, such as the 10000-item reload, replace the adapter's data instead of
            // making a new adapter.
            houseAdapter.updateUi(mController.leaseBuildingList);
        }
        // Runs on every call, including the reload that all_houseClick triggers.
        MyUtils.addDivider(recy_all_house, this);
    }

    public void setFollowStatus() {
        Drawable drawable;
        // 0 means not followed. Any other value, including 1, gets the checked icon.
        if (isChoose == 0) {
            drawable = getResources().getDrawable(R.drawable.icon_follow);
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_check_follow);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so these must be set first:
        // 17 by 16 dp.
        drawable.setBounds(0, 0, MyUtils.dip2px(this, 17), MyUtils.dip2px(this, 16));
        tv_follow.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Sizes the pager from the screen width. For example, a 1080 px wide screen gives height 1080
     * / 1.6233766 ≈ 665 px.
     */
    public void initTv() {
        int height = (int) (MyUtils.getWindowWidth(this) / 1.6233766233766234);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout
                .LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        // The pager spans the full width and sits below tv_2.
        layoutParams1.addRule(RelativeLayout.BELOW, R.id.tv_2);
        viewpager_building.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 =
                (RelativeLayout.LayoutParams) tv_page.getLayoutParams();
        // Puts the page counter 40 dp above the pager's bottom edge. For example, 665 − 120 = 545
        // px at 3× density.
        layoutParams2.topMargin = height - MyUtils.dip2px(this, 40);
        tv_page.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 =
                (RelativeLayout.LayoutParams) img_placard.getLayoutParams();
        // The placard button sits at 1/1.8 of the window height. For example, a 1920 px tall
        // window gives a margin of 1066 px.
        layoutParams3.topMargin = (int) (MyUtils.getWindowHeight(this) / 1.8);
        img_placard.setLayoutParams(layoutParams3);
 Drawable drawable3 = getResources().getDrawable(R.drawable.icon_share);
        // The share icon gets explicit 15 by 15 dp bounds for the same reason as the follow icon.
        drawable3.setBounds(0, 0, MyUtils.dip2px(this, 15), MyUtils.dip2px(this, 15));
        tv_share.setCompoundDrawables(null, drawable3, null, null);
    }

    public void followClick() {
        // Both directions send the same map. Only the first argument differs: 3 when unfollowing
        // and 1 when following.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("browseId", id);
        map1.put("browseType", 2);
        map1.put("operate", 2);
        if (isChoose == 1) {
            mController.insertBrowseLog(3, map1);
            isChoose = 0;
        } else {
            mController.insertBrowseLog(1, map1);
            isChoose = 1;
        }
        // The icon flips at once, without waiting for the request to finish.
        setFollowStatus();
    }

    /**
     * Marks the building as followed, then shares the cached poster. The poster file is named
     * after the building name in tv_1. If that file already exists it is shared at once. Otherwise
     * the poster layout is built once, and the handler chain later saves and shares it; a later tap
     * (after storage was refused, say) goes on to checkPlacard with the layout already built.
     */
    public void placardClick() {
        showLoadingDialog();
        try {

            // Sharing the poster also follows the building, with the same request as followClick's
            // follow branch.
            isChoose = 1;
            Map<String, Object> map1 = new HashMap<>();
            map1.put("browseId", id);
            map1.put("browseType", 2);
            map1.put("operate", 2);
            mController.insertBrowseLog(1, map1);
            setFollowStatus();

            // The same name that saveBitmap builds from tv_1, so a poster saved earlier is found
            // here on the next tap.
            String title = tv_1.getText().toString() + ".JPEG";
            MyUtils.makeCacheDirs();
            File file = new File(Constant.picCachePath, title);

            if (file.exists()) {
                MyUtils.sharePdfOrImg(this, file.getPath(), 2, tv_1.getText().toString());
            } else {
                if (layoutBitmap == null) {
                    // Building the layout starts the polling. This branch does not call
                    // checkPlacard itself, because the handler does that once the images are
                    // counted.
                    layoutBitmap = getBuildingPictureLayout(mController.response.getOfficeBuilding(), activity);
                } else {
                    checkPlacard();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The loading dialog is dismissed here only when this method throws.
            disMissLoadingDialog();
        }
    }

    /**
     * Runs after all poster images are counted. It asks for storage permissions before rendering
     * and writing the poster file.
     */
    public void checkPlacard() {
        // RxPermissions emits one combined result for both permissions, which is true only when
        // both are granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // layoutBitmap is the layout built by placardClick. loadBitmapFromView
                            // returns at once if it is null.
                            loadBitmapFromView(layoutBitmap, BuildingDetailActivity.this);
                        } else {
                            // When permission is refused, the user gets a toast and no file is
                            // written.
                            MyUtils.showErrToast(BuildingDetailActivity.this, "请开启存储权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void moreLikeBuildingClick() {
        Intent intent = new Intent(this, HouseListActivity.class);
        // Opens the house list with the second entry of Constant.houseBuildingType.
        intent.putExtra("houseBuildingType", Constant.houseBuildingType[1]);
        startActivity(intent);
    }

    public void all_houseClick() {
        // Asks again for up to 10000 leases, so the result reaches setLeaseBuilding as the full
        // list.
        MustSeeHousesRequest leaseBuilding = new MustSeeHousesRequest(1, 10000);
        leaseBuilding.setId(id);
        mController.selectLeaseBuilding(leaseBuilding);
        // The link is hidden right away, before the larger result arrives.
        tv_all_house.setVisibility(View.GONE);
    }

    public void moreInfoClick() {
        // The hidden detail grid built in setBuildingData is revealed and the link is removed.
        tv_more_info.setVisibility(View.GONE);
        recy_detail.setVisibility(View.VISIBLE);
    }

    public void sendMsgClick() {
        // The tag is set only when the building had at least one contact, so with no contact the
        // tap does nothing.
        if (tv_contacts_name.getTag() != null) {
            sendMsg(tv_contacts_name.getTag().toString());
        }
    }

    public void phoneClick() {
        MyUtils.callPhone(this, rxPermissions);
    }

    public void sendMsg(String accid) {
        // When the IM SDK is already logged in with a stored account, the message is sent at once.
        if (!NIMClient.getStatus().wontAutoLogin() &&
                !TextUtils.isEmpty(NimUIKit.getAccount())) {
            sendMessage(accid);
        } else {
            // Otherwise it logs in with the app user id as the account and the stored IM token.
            final String account = DataProviderFactory.getUserId() + "";
            NimUIKit.login(new LoginInfo(account, DataProviderFactory.
                    getImToken()), new RequestCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo param) {
                    // The account is stored before sending, so the next call takes the direct
                    // branch. onFailed and onException send nothing.
                    NimUIKit.setAccount(param.getAccount());
                    sendMessage(accid);
                }

                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        }
    }

    /**
     * Builds the chat card from texts filled in setBuildingData. The first picture is the card
     * image, or none when the building has no pictures.
     */
    public void sendMessage(String accid) {
        UikitBuildingAttachment attachment = new UikitBuildingAttachment();
        attachment.setBuildingId(id);
        // tv_7 and tv_6 hold the address and the building name that setBuildingData wrote.
        attachment.setAddress(tv_7.getText().toString());
        attachment.setOfficeBuildingName(tv_6.getText().toString());
        attachment.setAveragePrice("均价" +
                mController.response.getOfficeBuilding().getAveragePrice() + "元/㎡/月");
        if (mController.response.getOfficeBuilding().getPictureList() != null
                && mController.response.getOfficeBuilding().getPictureList().size() > 0) {
            attachment.setUrl(mController.response.getOfficeBuilding().getPictureList().get(0));
        } else {
            attachment.setUrl("");
        }
        MyUtils.sendMsgP2(this, attachment, accid);
    }

    //layout转bitmap
    public void loadBitmapFromView(View v, Context context) {
        // The layout is null when no poster has been built yet.
        if (v == null) {
            return;
        }
        try {
            // The poster size is 375 by 667 dp, for example 1125 by 2001 px at 3× density.
            int w = MyUtils.dip2px(context, 375);
            int h = MyUtils.dip2px(context, 667);
            v.setDrawingCacheEnabled(true);
            // 指定整个View的大小
            v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.UNSPECIFIED));
            // The inflated layout has no parent and is never attached, so it must be measured and
            // laid out by hand before it can be drawn.
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            Bitmap bitmap = v.getDrawingCache();
            // 如果bitmap为空则启用第二种方法生成bitmap
            if (bitmap == null) {
                Logger.d("===第二种方法");
                // The fallback draws into a fixed w by h bitmap, offset by the view's scroll
                // position.
                v.setDrawingCacheEnabled(true);
                bitmap = Bitmap.createBitmap(w, h,
                        Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                c.translate(-v.getScrollX(), -v.getScrollY());
                v.draw(c);
            }
            // The file is named from tv_1, matching the lookup in placardClick.
            saveBitmap(bitmap, tv_1.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            // The loading dialog is dismissed only when rendering throws.
            disMissLoadingDialog();
        } finally {
            // 销毁
            v.setDrawingCacheEnabled(false);
        }
    }

    public void saveBitmap(Bitmap bitmap, String imgName) {
        if (bitmap != null) {
            try {
                MyUtils.makeCacheDirs();
                File file = new File(Constant.picCachePath, imgName + ".JPEG");
                // An existing file is shared as it is and never overwritten.
                if (file.exists()) {
                    MyUtils.sharePdfOrImg(this, file.getPath(), 2, tv_1.getText().toString());
                    return;
                }
                // The stream is closed on both branches of the compress check below.
                FileOutputStream fos = new FileOutputStream(file);

                // JPEG data, as the file name says. Sharing and the media-scanner broadcast only
                // happen when compress reports success. The broadcast lets gallery apps see the
                // new file.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    fos.flush();
                    fos.close();
                    //保存图片后发送广播通知更新数据库
                    Uri uri = Uri.fromFile(file);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(intent);
                    MyUtils.sharePdfOrImg(this, file.getPath(), 2, tv_1.getText().toString());
                } else {
                    fos.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
                disMissLoadingDialog();
            }
        }
    }

    public LinearLayout getBuildingPictureLayout(HousesInfoResp buildingVO, Context context) {
        // Polling starts first, and the handler only moves on once the callbacks below have raised
        // count to the target.
        sendDelayMessage();
        // maxNum is the picture count capped at 4. For example, 2 pictures give maxNum 2 and a
        // polling target of 3 once img_5 is included.
        if (buildingVO.getPictureList().size() >= 4) {
            maxNum = 4;
        } else {
            maxNum = buildingVO.getPictureList().size();
        }
        LinearLayout layout;
        // Inflated with no parent, so it is never shown on screen. loadBitmapFromView measures it
        // later.
        layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_save_poster, null);
        ImageView img_1 = layout.findViewById(R.id.img_1);
        ImageView img_2 = layout.findViewById(R.id.img_2);
        ImageView img_3 = layout.findViewById(R.id.img_3);
        ImageView img_4 = layout.findViewById(R.id.img_4);
        TextView tv_price = layout.findViewById(R.id.tv_price);
        TextView tv_name = layout.findViewById(R.id.tv_name);
        TextView tv_address = layout.findViewById(R.id.tv_address);
        FixGridLayout layout_2 = layout.findViewById(R.id.layout_2);
        ImageView img_5 = layout.findViewById(R.id.img_5);

        // A 5 dp corner radius and a placeholder apply to the four picture slots. img_5 loads
        // without these options.
        RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(context, 5));
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        options.placeholder(context.getResources().getDrawable(R.drawable.bg_loading_1));
        if (buildingVO.getPictureList().size() > 0) {
            // count rises in onResourceReady or onLoadFailed, so each slot adds to the poll target
            // only once its load has ended.
            Glide.with(context).asBitmap().load(buildingVO.getPictureList().get(0)).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    img_1.setImageBitmap(resource);
                    count++;
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    count++;
                }
            });
        }
        // Each further slot is filled only when the list holds that many pictures, and slots
        // beyond the fourth picture are ignored.
        if (buildingVO.getPictureList().size() > 1) {
            Glide.with(context).asBitmap().load(buildingVO.getPictureList().get(1)).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    img_2.setImageBitmap(resource);
                    count++;
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    count++;
                }
            });
        }
        if (buildingVO.getPictureList().size() > 2) {
            Glide.with(context).asBitmap().load(buildingVO.getPictureList().get(2)).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    img_3.setImageBitmap(resource);
                    count++;
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    count++;
                }
            });
        }
        if (buildingVO.getPictureList().size() > 3) {
            Glide.with(context).asBitmap().load(buildingVO.getPictureList().get(3)).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    img_4.setImageBitmap(resource);
                    count++;
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    count++;
                }
            });
        }
        // The texts are set at once, so only the images arrive after the layout is returned.
        tv_price.setText(buildingVO.getAveragePrice());
        tv_name.setText(buildingVO.getBusinessDistrictName() + "\t\t" + buildingVO.getOfficeBuildingName());
        tv_address.setText(buildingVO.getAddress());
        // Labels go into layout_2 as blue 14-size text with 5 dp padding and a rounded background.
        LabelLayoutInfo info = new LabelLayoutInfo(buildingVO.getLabelList(), layout_2, context);
        info.textColor = context.getResources().getColor(R.color.md_blue6);
        info.background = context.getResources().getDrawable(R.drawable.bg_house_address1);
        info.textSize = 14;
        info.padding = MyUtils.dip2px(context, 5);
        info.setStyledLabelData();

        // The fixed image loads in every case, so the polling target is maxNum + 1 even when there
        // are no pictures.
        Glide.with(context).asBitmap().load("http://cdn.example/images/poster.jpg").into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                img_5.setImageBitmap(resource);
                count++;
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                count++;
            }
        });
        // Returned before any image has arrived. The callbacks fill these same views later.
        return layout;
    }

    public void initManage() {
        // Two columns for the detail rows. Vertical scrolling is turned off here and in every list
        // manager below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_detail.setLayoutManager(gridLayoutManager);

        LinearLayoutManager manager = new LinearLayoutManager(this) {

            @Override
            public boolean canScrollVertically() {
                //禁用RecyclerView垂直滑动事件
                return false;
            }
        };
        recy_like_building.setLayoutManager(manager);
        LinearLayoutManager manager2 = new LinearLayoutManager(this) {

            @Override
            public boolean canScrollVertically() {
                //禁用RecyclerView垂直滑动事件
                return false;
            }
        };
        re_broker.setLayoutManager(manager2);
        LinearLayoutManager manager4 = new LinearLayoutManager(this) {

            @Override
            public boolean canScrollVertically() {
                //禁用RecyclerView垂直滑动事件
                return false;
            }
        };
        recy_all_house.setLayoutManager(manager4);
        LinearLayoutManager manager5 = new LinearLayoutManager(this) {

            @Override
            public boolean canScrollVertically() {
                //禁用RecyclerView垂直滑动事件
                return false;
            }
        };
        recy_all_office.setLayoutManager(manager5);
    }

    public void shareClick() {
        // A quick second tap is ignored.
        if (MyUtils.isFastDoubleClick()) {
            return;
        }
        ScreenshotInfo info = new ScreenshotInfo();
        info.setActivity(this);
        info.setBuildingId(id);
        info.setType(Constant.screenshotType[1]);
        info.setTitle(tv_1.getText().toString());
        // The Screenshot object is created only for its constructor's effect and is not kept.
        new Screenshot(info);
    }

    public void backClick() {
        // Closes the page. onDestroy then clears any pending poster poll.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poster's polling once the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
