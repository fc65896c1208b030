/*
 * Shows one office listing for rent. onCreate binds the views, sizes the header and, when a
 * "houseId" extra is present, asks HouseDetailController for the listing and for nearby listings.
 * houseData then fills every section from the controller's response field: carousel, labels, info
 * grids, map marker and broker list. Only after that does it reveal the scroll view, which stays
 * hidden until then. setLikeHouseData and setBuildingData fill the two recommendation lists.
 * Several click handlers read houseId, isChoose or mController.response, so they depend on
 * houseData having filled the page first.
 */
package com.example.administrator.housedemo.view.house.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.dialog.CommonDialog;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.ImageCarousel;
import com.example.administrator.housedemo.featuer.info.LabelLayoutInfo;
import com.example.administrator.housedemo.featuer.info.MapContainer;
import com.example.administrator.housedemo.featuer.info.MapLifecycle;
import com.example.administrator.housedemo.featuer.info.RecycleViewDivider;
import com.example.administrator.housedemo.featuer.info.Screenshot;
import com.example.administrator.housedemo.featuer.mbo.enty.AccidList;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.enty.MetroStation;
import com.example.administrator.housedemo.featuer.mbo.enty.OfficeBuilding;
import com.example.administrator.housedemo.featuer.mbo.info.PictureInfo;
import com.example.administrator.housedemo.featuer.mbo.info.ScreenshotInfo;
import com.example.administrator.housedemo.featuer.mbo.request.FreemarkerRequest;
import com.example.administrator.housedemo.featuer.mbo.request.MustSeeHousesRequest;
import com.example.administrator.housedemo.view.building.BuildingDetailActivity;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitHouseAttachment;
import com.example.administrator.housedemo.view.home_page.adapter.BuildingAdapter;
import com.example.administrator.housedemo.view.home_page.adapter.HouseAdapter;
import com.example.administrator.housedemo.view.house.HouseListActivity;
import com.example.administrator.housedemo.view.house.detail.adapter.BrokerAdapter;
import com.example.administrator.housedemo.view.house.detail.adapter.HouseInformationAdapter;
import com.example.administrator.housedemo.view.rank_list.HouseRankListActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

public class HouseDetailActivity extends BaseActivity implements IHouseDetail {
    /**
     * houseId is -1 when the intent lacks the extra, and then no request is made. isChoose is 0
     * for "not followed" and anything else for "followed". It starts at 0 from the response's
     * isChoose, then followClick and placardClick change it locally.
     */
    int houseId, isChoose;
    /**
     * Kept so the carousel built in initViewPager stays referenced after start() is called.
     */
    ImageCarousel imageCarousel;
    /**
     * Created in initView and handed to MyUtils.callPhone by phoneClick.
     */
    public RxPermissions rxPermissions;
    /**
     * Map taken from mapview_house in initView; initMapView adds the listing's marker to it.
     */
    private TencentMap tencentMap;
    /**
     * Its response field is the single source for the listing data that houseData and the click
     * handlers read; each access assumes the response has already arrived.
     */
    public HouseDetailController mController;
    @BindView(R.id.img_placard)
    GifImageView img_placard;
    @BindView(R.id.house_scroll)
    ScrollView house_scroll;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.re_houseInformation)
    RecyclerView re_houseInformation;
    @BindView(R.id.re_deal)
    RecyclerView re_deal;
    @BindView(R.id.recy_building)
    RecyclerView recy_building;
    @BindView(R.id.re_broker)
    RecyclerView re_broker;
    @BindView(R.id.recy_like_house)
    RecyclerView recy_like_house;
    @BindView(R.id.recy_like_building)
    RecyclerView recy_like_building;
    @BindView(R.id.viewpager_house)
    public ViewPager viewpager_house;
    /**
     * Rebuilt from scratch on each initViewPager call, holding the padded page list that the
     * carousel pages through.
     */
    private ArrayList<ImageView> imageViewList;
    @BindView(R.id.img_building)
    ImageView img_building;
    @BindView(R.id.img_contacts)
    ImageView img_contacts;
    @BindView(R.id.img_must_house)
    ImageView img_must_house;
    @BindView(R.id.img_must_house2)
    ImageView img_must_house2;

    @BindView(R.id.layout_accidList)
    RelativeLayout layout_accidList;


    //头部布局
    @BindView(R.id.layout_more_information)
    RelativeLayout layout_more_information;
    @BindView(R.id.tv_house_address)
    TextView tv_house_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_unit_price)
    TextView tv_unit_price;
    @BindView(R.id.tv_renovation)
    TextView tv_renovation;
    @BindView(R.id.tv_roomOrientation)
    TextView tv_roomOrientation;
    @BindView(R.id.tv_extensive)
    TextView tv_extensive;
    @BindView(R.id.tv_patternDescription)
    TextView tv_patternDescription;
    @BindView(R.id.tv_landscapeDescription)
    TextView tv_landscapeDescription;
    @BindView(R.id.tv_capacity)
    TextView tv_capacity;
    @BindView(R.id.tv_officeBuildingName)
    TextView tv_officeBuildingName;
    @BindView(R.id.tv_estateManagement)
    TextView tv_estateManagement;
    @BindView(R.id.tv_managementFee)
    TextView tv_managementFee;
    @BindView(R.id.tv_propertyOperator)
    TextView tv_propertyOperator;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_peripheryMatching)
    TextView tv_peripheryMatching;
    @BindView(R.id.tv_regionalAllocation)
    TextView tv_regionalAllocation;
    @BindView(R.id.tv_deal_peripheryMatching)
    TextView tv_deal_peripheryMatching;
    @BindView(R.id.tv_specialList_lab1)
    TextView tv_specialList_lab1;
    @BindView(R.id.tv_specialList_lab2)
    TextView tv_specialList_lab2;
    @BindView(R.id.tv_specialList_lab3)
    TextView tv_specialList_lab3;
    @BindView(R.id.tv_coreBuying)
    TextView tv_coreBuying;
    @BindView(R.id.tv_housesCharacteristic)
    TextView tv_housesCharacteristic;
    @BindView(R.id.tv_special_peripheryMatching)
    TextView tv_special_peripheryMatching;
    @BindView(R.id.tv_metroStation)
    TextView tv_metroStation;
    @BindView(R.id.tv_place_address)
    TextView tv_place_address;
    @BindView(R.id.layout_lab)
    FixGridLayout layout_lab;
    @BindView(R.id.tv_bus)
    TextView tv_bus;
    //楼盘简介
    @BindView(R.id.tv_name_1)
    TextView tv_name_1;
    @BindView(R.id.tv_buildingDetailName)
    TextView tv_buildingDetailName;
    @BindView(R.id.tv_building_address)
    TextView tv_building_address;
    @BindView(R.id.tv_building_developers)
    TextView tv_building_developers;
    @BindView(R.id.tv_building_estateManagement)
    TextView tv_building_estateManagement;
    @BindView(R.id.tv_building_operator)
    TextView tv_building_operator;
    @BindView(R.id.tv_like_building)
    TextView tv_like_building;
    @BindView(R.id.tv_like_building_d)
    TextView tv_like_building_d;
    @BindView(R.id.tv_like_house)
    TextView tv_like_house;
    @BindView(R.id.tv_like_house_d)
    TextView tv_like_house_d;
    @BindView(R.id.tv_more_like_house)
    TextView tv_more_like_house;
    @BindView(R.id.tv_more_like_building)
    TextView tv_more_like_building;
    //功能
    @BindView(R.id.tv_page)
    TextView tv_page;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_contacts_name)
    TextView tv_contacts_name;

    //底部
    @BindView(R.id.tv_more_info)
    TextView tv_more_info;

    @BindView(R.id.layout_ranking)
    RelativeLayout layout_ranking;
    @BindView(R.id.tv_ranking)
    TextView tv_ranking;

    @BindView(R.id.mapview_house)
    MapView mapview_house;
    @BindView(R.id.map_center)
    MapContainer map_center;
    /**
     * Observer that forwards this activity's lifecycle to mapview_house; it must be registered
     * before the map is used.
     */
    private MapLifecycle mapLifecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to run right after setContentView, because every @BindView field is
        // null until then and initView touches them at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_detail);
        ButterKnife.bind(this);
        // The scroll view stays hidden until houseData runs, so a half-filled page is never shown
        // while the request is pending.
        house_scroll.setVisibility(View.GONE);
        // The controller is created before initView because initView may call selectHouseInfo and
        // selectNearlist on it straight away.
        mController = new HouseDetailController(this);
        initView();
    }

    public void initView() {
        // RxPermissions is bound to this activity, so it is created here in the setup path and not
        // later in a click handler.
        rxPermissions = new RxPermissions(this);
        // The poster button is hidden until houseData shows it together with the rest of the page.
        img_placard.setVisibility(View.GONE);
        toolbar_title.setText("房源详情");
        tencentMap = mapview_house.getMap();
        mapLifecycle = new MapLifecycle(mapview_house);
        getLifecycle().addObserver(mapLifecycle);//将mapView的生命周期通知给 MapLifecycle
        // The map container is given the enclosing ScrollView it sits inside.
        map_center.setScrollView(house_scroll);
        // Order matters: initTv sizes the pager and the overlays, and initManage installs layout
        // managers before any adapter is set. setFollowStatus then draws the "not followed" icon,
        // since isChoose is still 0.
        initTv();
        initManage();
        setFollowStatus();
        if (getIntent() != null) {
            // -1 is the default for a missing extra and is treated as "no listing", so nothing is
            // requested and the page stays hidden.
            houseId = getIntent().getIntExtra("houseId", -1);
            if (houseId != -1) {
                mController.selectHouseInfo(houseId);
                // The nearby-listings request is issued in parallel with the detail request; its
                // result comes back through setLikeHouseData, independent of houseData.
                MustSeeHousesRequest request = new MustSeeHousesRequest(1, 8);
                request.setId(houseId);
                mController.selectNearlist(request);
            }
        }
    }

    @Override
    public void houseData() {
        // With no response the whole fill is skipped, but the scroll view, broker bar and poster
        // button below are still made visible, so the page shows with empty fields.
        if (mController.response != null) {
            HousesInfoResp infoResp = mController.response.getHousesInfoResp();
            //楼盘详情
            MustSeeHousesRequest request1 = new MustSeeHousesRequest(1, 8);
            // The nearby-buildings request needs the building id, which is only known once the
            // detail has arrived, so it is chained here. Its result comes back through
            // setBuildingData.
            request1.setId(infoResp.getBuildingId());
            mController.selectNearbyOfficeBuilding(request1);
            // The server's follow state replaces the default 0 and redraws the follow icon.
            isChoose = infoResp.getIsChoose();
            setFollowStatus();
            initViewPager(infoResp.getPictureList());

            // For a listing that is not a must-see, the badge is collapsed to height 0 and made
            // invisible. This overrides the 40dp height that initTv gave it, so it takes no space
            // below the pager.
            if (infoResp.getMustSeeHouses() == 1) {
                img_must_house.setVisibility(View.VISIBLE);
                img_must_house2.setVisibility(View.VISIBLE);
            } else {
                ViewGroup.LayoutParams params = img_must_house.getLayoutParams();
                params.height = 0;
                img_must_house.setLayoutParams(params);
                img_must_house.setVisibility(View.INVISIBLE);
                img_must_house2.setVisibility(View.GONE);
            }

            // Both the ranking name and the sort must be non-empty. The banner reads, for example,
            // name "X" and sort "3" as "此房源入选深圳X第3名"; rankClick later reuses the ranking name.
            if (!TextUtils.isEmpty(infoResp.getRankingName()) && !TextUtils.isEmpty(infoResp.getSort())) {
                layout_ranking.setVisibility(View.VISIBLE);
                tv_ranking.setText("此房源入选深圳" + infoResp.getRankingName() + "第" + infoResp.getSort() + "名");
            } else {
                layout_ranking.setVisibility(View.GONE);
            }

            // Tabs separate district, building and pedestal here. shareClick strips them and
            // sendMessage, pdfOrJpg and the dialogs reuse this text as the listing title.
            tv_name.setText(infoResp.getBusinessDistrictName() + "\t"
                    + infoResp.getOfficeBuildingName() + "\t" + infoResp.getPedestal());
            String station = "";
            // Only the first metro station is shown. A null or empty list leaves station as "", so
            // the line reads "...\t近\t..." with no station name.
            if (infoResp.getMetroStationList() != null && infoResp.getMetroStationList().size() > 0) {
                station = infoResp.getMetroStationList().get(0).getStation();
            }
            tv_house_address.setText(infoResp.getEntryName()
                    + "\t近" + station + "\t" + infoResp.getHousesTitle());
            // Concatenating with "" turns the numeric rent into text, e.g. 12000 shows as "12000".
            tv_price.setText(infoResp.getMonthRent() + "");
            tv_unit_price.setText("元/月\t " + infoResp.getRent() + "元/平米/月");
            // Here only the value "2" counts as 毛坯, as in the information grid. A null, empty or
            // any other value shows 精修.
            tv_renovation.setText(!TextUtils.isEmpty(infoResp.getRenovation()) && infoResp.getRenovation().equals("2") ?
                    "毛坯" : "精修");
            // These header texts also feed sendMessage, which copies them as displayed into the
            // chat attachment.
            tv_roomOrientation.setText("朝" + infoResp.getRoomOrientation());
            tv_extensive.setText(infoResp.getExtensive() + "㎡");
            tv_patternDescription.setText(infoResp.getPatternDescription() + "格局");
            tv_landscapeDescription.setText(infoResp.getLandscapeDescription());
            tv_capacity.setText("可容纳" + infoResp.getCapacity() + "人");
            tv_officeBuildingName.setText(infoResp.getOfficeBuildingName());
            tv_estateManagement.setText(infoResp.getEstateManagement());
            tv_managementFee.setText(infoResp.getManagementFee() + "元/平米/月");
            tv_propertyOperator.setText(infoResp.getPropertyOperator());
            tv_address.setText(infoResp.getBusinessDistrictName() + "\t" + infoResp.getAddress());
            tv_peripheryMatching.setText(infoResp.getPeripheryMatching());
            // The three grids get freshly built string lists. Each cell is a gray label joined to
            // a black value by MyUtils.changTextColor.
            setInformationAdapter(informationList(infoResp));
            setDealAdapter(dealList(infoResp));
            tv_regionalAllocation.setText(infoResp.getRegionalAllocation());
            tv_deal_peripheryMatching.setText(infoResp.getPeripheryMatching());
            //隐藏无用的标签
            if (mController.response.getSpecialHouses() != null
                    && mController.response.getSpecialHouses().getSpecialLabel() != null) {
                MetroStation specialLabel = mController.response.getSpecialHouses().getSpecialLabel();
                initSpecialHouses(specialLabel);
                if (TextUtils.isEmpty(specialLabel.getLabel1())) {
                    tv_specialList_lab1.setVisibility(View.GONE);
                } else {
                    tv_specialList_lab1.setText(specialLabel.getLabel1());
                }
                if (TextUtils.isEmpty(specialLabel.getLabel2())) {
                    tv_specialList_lab2.setVisibility(View.GONE);
                } else {
                    tv_specialList_lab2.setText(specialLabel.getLabel2());
                }
                if (TextUtils.isEmpty(specialLabel.getLabel3())) {
                    tv_specialList_lab3.setVisibility(View.GONE);
                } else {
                    tv_specialList_lab3.setText(specialLabel.getLabel3());
                }
            }

            tv_coreBuying.setText(infoResp.getCoreBuying());
            tv_housesCharacteristic.setText(infoResp.getHousesCharacteristic());
            tv_special_peripheryMatching.setText(infoResp.getPeripheryMatching());

            tv_place_address.setText(infoResp.getBusinessDistrictName() + infoResp.getAddress());
            // Unlike tv_house_address, this line joins the first station with its exit. With no
            // stations tv_metroStation keeps its layout text.
            if (infoResp.getMetroStationList() != null && infoResp.getMetroStationList().size() > 0) {
                tv_metroStation.setText(infoResp.getMetroStationList().get(0).getStation()
                        + infoResp.getMetroStationList().get(0).getExit());
            }
            tv_bus.setText(infoResp.getBus());
            //最后
            tv_name_1.setText(infoResp.getOfficeBuildingName() + "\t\t简介");
            tv_buildingDetailName.setText(infoResp.getOfficeBuildingName());
            tv_building_address.setText(infoResp.getAddress());
            tv_building_developers.setText(infoResp.getDevelopers());
            tv_building_estateManagement.setText(infoResp.getEstateManagement());
            tv_building_operator.setText(infoResp.getOperator());
            setBuildingAdapter(buildingList(infoResp));
            // The building thumbnail uses the first listing picture with the loading image as
            // placeholder. Without pictures it shows the loading drawable itself.
            if (infoResp.getPictureList() != null && infoResp.getPictureList().size() > 0) {
                Glide.with(this).load(infoResp.getPictureList().get(0)).apply(new RequestOptions()
                        .placeholder(getResources().getDrawable(R.drawable.bg_loading_2)))
                        .into(img_building);
            } else {
                Glide.with(this).load(getResources().getDrawable(R.drawable.bg_loading_2)).into(img_building);
            }

            //地图 (a building without lng and lat gets no marker)
            if (!TextUtils.isEmpty(infoResp.getLng()) && !TextUtils.isEmpty(infoResp.getLat())) {
                // The response supplies lng and lat as strings; Double.valueOf throws
                // NumberFormatException on text that is not a number. Longitude is passed first,
                // and initMapView swaps the order for LatLng.
                initMapView(Double.valueOf(infoResp.getLng()), Double.valueOf(infoResp.getLat()));
            }
            // The adapter is set even for a null or empty broker list. The bottom contact bar uses
            // only the first broker.
            setBrokerAdapter(infoResp.getAccidlist());
            if (infoResp.getAccidlist() != null && infoResp.getAccidlist().size() > 0) {
                Glide.with(this).load(infoResp.getAccidlist().get(0).getIcon())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_contacts);
                tv_contacts_name.setText(infoResp.getAccidlist().get(0).getNickName());
                // The first broker's accid is stored as the view tag; sendMsgClick reads it back.
                // Without brokers the tag stays null and messaging does nothing.
                tv_contacts_name.setTag(infoResp.getAccidlist().get(0).getAccid());
            }
        }
        house_scroll.setVisibility(View.VISIBLE);
        layout_accidList.setVisibility(View.VISIBLE);
        img_placard.setVisibility(View.VISIBLE);
    }

    public void setBrokerAdapter(List<AccidList> list) {
        // A new adapter is created on each call, replacing any earlier one.
        BrokerAdapter adapter = new BrokerAdapter(list, this);
        re_broker.setAdapter(adapter);
    }

    //地图
    public void initMapView(double longitude, double latitude) {
        // LatLng takes latitude first, so the arguments are reordered here. For example,
        // initMapView(114.05, 22.54) puts the marker at latitude 22.54, longitude 114.05.
        LatLng latLng = new LatLng(latitude, longitude);
        tencentMap.addMarker(new MarkerOptions(latLng));
        // The camera is centred on the marker without changing the zoom.
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

    }

    public void initSpecialHouses(MetroStation label) {
        // LabelLayoutInfo is constructed and used at once to fill layout_lab from the label data;
        // the instance is not kept.
        new LabelLayoutInfo(label, layout_lab, this).setLabelData();
    }

    public void setInformationAdapter(List<String> list) {
        // houseId is passed to each grid adapter, including the deal and building grids.
        HouseInformationAdapter adapter = new HouseInformationAdapter(list, this, houseId);
        re_houseInformation.setAdapter(adapter);
    }

    /**
     * Builds twelve cells for the two-column grid, giving six rows. Numeric fields get a unit
     * suffix, e.g. utilization 85 becomes "85%" and floorHeight 4.2 becomes "4.2米".
     */
    public List<String> informationList(HousesInfoResp resp) {
        List<String> list = new ArrayList<>();
        // Colours are resolved once per call and shared by every cell; the same pattern repeats in
        // dealList and buildingList.
        int gray1 = getResources().getColor(R.color.md_gray1);
        int blackColor = getResources().getColor(R.color.md_black);
        list.add(MyUtils.changTextColor("使 用 率:\t", gray1) + MyUtils.changTextColor(resp.getUtilizationRate() + "%", blackColor));
        list.add(MyUtils.changTextColor("建筑面积:\t", gray1) + MyUtils.changTextColor(resp.getExtensive() + "㎡", blackColor));
        list.add(MyUtils.changTextColor("建筑类型:\t", gray1) + MyUtils.changTextColor(resp.getBuildingType(), blackColor));
        list.add(MyUtils.changTextColor("建筑结构:\t", gray1) + MyUtils.changTextColor(resp.getBuildingStructure(), blackColor));
        list.add(MyUtils.changTextColor("电梯数量:\t", gray1) + MyUtils.changTextColor(resp.getElevator() + "部", blackColor));
        list.add(MyUtils.changTextColor("空调系统:\t", gray1) + MyUtils.changTextColor(resp.getAirConditioner(), blackColor));
        list.add(MyUtils.changTextColor("所在楼层:\t", gray1) + MyUtils.changTextColor(resp.getFloor(), blackColor));
        list.add(MyUtils.changTextColor("物业等级:\t", gray1) + MyUtils.changTextColor(resp.getPropertyClass(), blackColor));
        list.add(MyUtils.changTextColor("房屋朝向:\t", gray1) + MyUtils.changTextColor(resp.getRoomOrientation(), blackColor));

        // "2".equals avoids a null check, so null, empty or any other value reads as 精修, matching
        // tv_renovation.
        String renovation = "2".equals(resp.getRenovation()) ? "毛坯" : "精修";
        list.add(MyUtils.changTextColor("装修情况:\t", gray1) + MyUtils.changTextColor(renovation, blackColor));
        list.add(MyUtils.changTextColor("楼层高度:\t", gray1) + MyUtils.changTextColor(resp.getFloorHeight() + "米", blackColor));
        // Parking merges two fields into one cell, e.g. 200 spaces at 800 gives "200个(800元/月)".
        list.add(MyUtils.changTextColor("停 车 位:\t", gray1) + MyUtils.changTextColor(resp.getParkingSpacesNumber() + "个" + "(" + resp.getParkingFee() + "元/月)", blackColor));
        return list;
    }

    public void setDealAdapter(List<String> list) {
        HouseInformationAdapter adapter = new HouseInformationAdapter(list, this, houseId);
        re_deal.setAdapter(adapter);
    }

    /**
     * Six text-only cells, giving three rows in re_deal's two-column grid; values are shown as the
     * response gives them.
     */
    public List<String> dealList(HousesInfoResp resp) {
        List<String> list = new ArrayList<>();
        int gray1 = getResources().getColor(R.color.md_gray1);
        int blackColor = getResources().getColor(R.color.md_black);
        list.add(MyUtils.changTextColor("工商注册:\t", gray1) + MyUtils.changTextColor(resp.getBusinessCircles(), blackColor));
        list.add(MyUtils.changTextColor("装修定制:\t", gray1) + MyUtils.changTextColor(resp.getDecorationCustomization(), blackColor));
        list.add(MyUtils.changTextColor("网络宽带:\t", gray1) + MyUtils.changTextColor(resp.getNetworkBroadband(), blackColor));
        list.add(MyUtils.changTextColor("租赁备案:\t", gray1) + MyUtils.changTextColor(resp.getLeaseFiling(), blackColor));
        list.add(MyUtils.changTextColor("办公家具:\t", gray1) + MyUtils.changTextColor(resp.getOfficeFurniture(), blackColor));
        list.add(MyUtils.changTextColor("清洁保洁:\t", gray1) + MyUtils.changTextColor(resp.getCleaning(), blackColor));
        return list;
    }

    public void setBuildingAdapter(List<String> list) {
        HouseInformationAdapter adapter = new HouseInformationAdapter(list, this, houseId);
        recy_building.setAdapter(adapter);
    }

    /**
     * Fourteen cells, giving seven rows in recy_building's grid. Several fields repeat those in
     * informationList under building-level labels.
     */
    public List<String> buildingList(HousesInfoResp resp) {
        List<String> list = new ArrayList<>();
        int gray1 = getResources().getColor(R.color.md_gray1);
        int blackColor = getResources().getColor(R.color.md_black);
        list.add(MyUtils.changTextColor("出租均价:\t", gray1) + MyUtils.changTextColor(resp.getAveragePrice() + "元/㎡/月", blackColor));
        list.add(MyUtils.changTextColor("停  车  位:\t", gray1) + MyUtils.changTextColor(resp.getParkingSpacesNumber() + "个" + "(" + resp.getParkingFee() + "元/月)", blackColor));
        list.add(MyUtils.changTextColor("物业管理费:\t", gray1) + MyUtils.changTextColor(resp.getManagementFee() + "元/平米/月", blackColor));
        list.add(MyUtils.changTextColor("客梯数量:\t", gray1) + MyUtils.changTextColor(resp.getElevator() + "部", blackColor));
        list.add(MyUtils.changTextColor("空调系统:\t", gray1) + MyUtils.changTextColor(resp.getAirConditioner(), blackColor));
        // Unlike tv_house_address, the station cell includes the exit. With no stations it holds
        // just the label and an empty value.
        String station = "";
        if (resp.getMetroStationList() != null && resp.getMetroStationList().size() > 0) {
            station = resp.getMetroStationList().get(0).getStation()
                    + resp.getMetroStationList().get(0).getExit();
        }
        list.add(MyUtils.changTextColor("地铁站点:\t", gray1) + MyUtils.changTextColor(station, blackColor));
        list.add(MyUtils.changTextColor("总  楼  层:\t", gray1) + MyUtils.changTextColor(resp.getMainFloor() + "层", blackColor));
        list.add(MyUtils.changTextColor("建筑类型:\t", gray1) + MyUtils.changTextColor(resp.getBuildingType(), blackColor));
        list.add(MyUtils.changTextColor("总  建  面:\t", gray1) + MyUtils.changTextColor(resp.getOffextensive() + "㎡", blackColor));
        list.add(MyUtils.changTextColor("建筑结构:\t", gray1) + MyUtils.changTextColor(resp.getBuildingStructure(), blackColor));
        list.add(MyUtils.changTextColor("标准层建面:\t", gray1) + MyUtils.changTextColor(resp.getStandardArea() + "㎡", blackColor));
        list.add(MyUtils.changTextColor("商圈地位:\t", gray1) + MyUtils.changTextColor(resp.getBusinessStatus(), blackColor));
        list.add(MyUtils.changTextColor("使  用  率:\t", gray1) + MyUtils.changTextColor(resp.getUtilizationRate() + "%", blackColor));
        list.add(MyUtils.changTextColor("物业等级:\t", gray1) + MyUtils.changTextColor(resp.getPropertyClass(), blackColor));
        return list;
    }

    public void initManage() {
        //房源信息特征adapter
        GridLayoutManager manager1 = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        re_houseInformation.setLayoutManager(manager1);

        GridLayoutManager manager2 = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        re_deal.setLayoutManager(manager2);

        GridLayoutManager manager3 = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_building.setLayoutManager(manager3);

        //经员列表
        LinearLayoutManager manager4 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        re_broker.setLayoutManager(manager4);

        LinearLayoutManager manager5 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_like_house.setLayoutManager(manager5);

        LinearLayoutManager manager6 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_like_building.setLayoutManager(manager6);
    }

    //viewpager
    public void initViewPager(ArrayList<String> list) {
        // A fresh list means calling this again does not add pages to the previous ones.
        imageViewList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            // The counter starts at page 1 of the real picture count; the padding pages are not
            // counted.
            tv_page.setText("1 / " + list.size());
            // Front padding page: the last picture
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(list.get(list.size() - 1)).apply(new RequestOptions()
                    .placeholder(getResources().getDrawable(R.drawable.bg_loading_2)))
                    .into(imageView);
            imageViewList.add(imageView);
            for (int i = 0; i < list.size(); i++) {
                ImageView imageView1 = new ImageView(this);
                imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this).load(list.get(i)).apply(new RequestOptions()
                        .placeholder(getResources().getDrawable(R.drawable.bg_loading_2)))
                        .into(imageView1);
                imageViewList.add(imageView1);
            }
            // End padding page: the first picture
            ImageView imageView2 = new ImageView(this);
            imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(list.get(0)).apply(new RequestOptions()
                    .placeholder(getResources().getDrawable(R.drawable.bg_loading_2)))
                    .into(imageView2);
            imageViewList.add(imageView2);
            // PictureInfo gets both the padded views and the unpadded URL list, plus the page
            // counter it should update.
            PictureInfo pictureInfo = new PictureInfo(this, imageViewList, viewpager_house);
            pictureInfo.setTvTitle(tv_page);
            pictureInfo.setClick(true);
            pictureInfo.setPictureList(list);
            imageCarousel = new ImageCarousel(pictureInfo);
            imageCarousel.start();
        }
    }

    public void initTv() {
        //创建新的LayoutParams,使其LayoutParams.height等比例改变
        int height = (int) (MyUtils.getWindowWidth(this) / 1.6233766233766234);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        viewpager_house.setLayoutParams(params);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tv_page.getLayoutParams();
        // The counter sits 40dp above the pager's bottom edge, so it overlays the lower part of
        // the pictures.
        params1.topMargin = height - MyUtils.dip2px(this, 40);
        tv_page.setLayoutParams(params1);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) img_placard.getLayoutParams();
        // The poster button's top margin is a fraction of the window height, e.g. 1920px / 1.8 ≈
        // 1066px.
        params2.topMargin = (int) (MyUtils.getWindowHeight(this) / 1.8);
        img_placard.setLayoutParams(params2);

        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, MyUtils.dip2px(this, 40));
        // The must-see badge is 40dp tall and starts 8dp above the pager's bottom, so it overlaps
        // the pictures by 8dp. houseData may later shrink it to 0 height.
        params3.setMargins(0, height - MyUtils.dip2px(this, 8), 0, 0);
        img_must_house.setLayoutParams(params3);

        Drawable drawable2 = this.getResources().getDrawable(R.drawable.icon_share);
        // setCompoundDrawables uses the drawable's bounds as they are, so the bounds must be set
        // first or the icon would not show at the intended 15dp size.
        drawable2.setBounds(0, 0, MyUtils.dip2px(this, 15), MyUtils.dip2px(this, 15));
        tv_share.setCompoundDrawables(null, drawable2, null, null);
    }

    public void setFollowStatus() {
        Drawable drawable = null;
        // Only 0 shows the plain icon; any other value shows the checked one.
        if (isChoose == 0) {
            drawable = getResources().getDrawable(R.drawable.icon_follow);
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_check_follow);
        }
        // Bounds are set before setCompoundDrawables for the same reason as the share icon; here
        // the size is 17x16dp.
        drawable.setBounds(0, 0, MyUtils.dip2px(this, 17), MyUtils.dip2px(this, 16));
        tv_follow.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void setLikeHouseData(List<Houses> list) {
        // For a null or empty list only the title changes to the "no nearby listings" text. The
        // subtitle and "more" link keep their layout visibility.
        if (list != null && list.size() > 0) {
            tv_like_house.setText("猜您喜欢的办公房源");
            tv_like_house_d.setVisibility(View.VISIBLE);
            tv_more_like_house.setVisibility(View.VISIBLE);
            HouseAdapter adapter = new HouseAdapter(list, this);
            recy_like_house.setAdapter(adapter);
            // A divider is added only when none is registered yet, so calling this again does not
            // stack a second divider under each row.
            if (recy_like_house.getItemDecorationCount() > 0) {
                RecyclerView.ItemDecoration itemDecoration = recy_like_house.getItemDecorationAt(0);
                if (itemDecoration == null) {
                    recy_like_house.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
                }
            } else {
                recy_like_house.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
            }
        } else {
            tv_like_house.setText("暂无附近房源信息");
        }
    }

    @Override
    public void setBuildingData(List<OfficeBuilding> list) {
        // Mirrors setLikeHouseData for nearby buildings, with the same empty-list behaviour and
        // the same guard against stacking dividers.
        if (list != null && list.size() > 0) {
            tv_like_building.setText("猜您喜欢的楼盘");
            tv_like_building_d.setVisibility(View.VISIBLE);
            tv_more_like_building.setVisibility(View.VISIBLE);
            BuildingAdapter adapter = new BuildingAdapter(list, this);
            recy_like_building.setAdapter(adapter);
            if (recy_like_building.getItemDecorationCount() > 0) {
                RecyclerView.ItemDecoration itemDecoration = recy_like_building.getItemDecorationAt(0);
                if (itemDecoration == null) {
                    recy_like_building.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
                }
            } else {
                recy_like_building.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
            }
        } else {
            tv_like_building.setText("暂无附近楼盘信息");
        }
    }

    @Override
    public void pdfOrJpg(String url, int type) {
        // The share uses the header's tab-separated title as it is shown.
        MyUtils.sharePdfOrImg(this, url, type, tv_name.getText().toString());
    }

    //功能点击
    public void followClick() {
        // The same map is sent for both directions; only the first argument of insertBrowseLog
        // differs, 3 when currently followed and 1 otherwise.
        Map<String, Object> map = new HashMap<>();
        map.put("browseId", houseId);
        map.put("browseType", 1);
        map.put("operate", 2);//操作
        // isChoose flips and the icon redraws at once, without waiting for the controller's
        // request to finish.
        if (isChoose == 1) {
            mController.insertBrowseLog(3, map);
            isChoose = 0;
        } else {
            mController.insertBrowseLog(1, map);
            isChoose = 1;
        }
        setFollowStatus();
    }

    //电话
    public void phoneClick() {
        // Passes the RxPermissions instance created in initView.
        MyUtils.callPhone(this, rxPermissions);
    }

    public void moreInfoClick() {
        // Swaps the "more" link for the extra information block. Nothing here switches it back.
        tv_more_info.setVisibility(View.GONE);
        layout_more_information.setVisibility(View.VISIBLE);
    }

    //跳转到页面
    public void moreLikeHouseClick() {
        Intent i = new Intent(this, HouseListActivity.class);
        // The two "more" links differ only in the Constant.houseBuildingType entry they pass,
        // index 0 here and 1 below.
        i.putExtra("houseBuildingType", Constant.houseBuildingType[0]);
        startActivity(i);
    }

    //跳转页面
    public void moreLikeBuildingClick() {
        Intent i = new Intent(this, HouseListActivity.class);
        i.putExtra("houseBuildingType", Constant.houseBuildingType[1]);
        startActivity(i);
    }

    public void rankClick() {
        Intent i = new Intent(this, HouseRankListActivity.class);
        // Needs the loaded response. The banner that leads here is only visible when the ranking
        // name is non-empty.
        i.putExtra("houseRankType", mController.response.getHousesInfoResp().getRankingName());
        startActivity(i);
    }

    //发送海报
    public void placardClick() {
        // Asking for a poster also marks the listing as followed and logs it with type 2, then
        // redraws the icon. The log map carries only browseId, unlike followClick's.
        isChoose = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("browseId", houseId);
        mController.insertBrowseLog(2, map);
        setFollowStatus();
        // When the remark is "0", a first dialog offers two paths: check1 opens showCommonDialog1,
        // check2 opens showCommonDialog and check3 does nothing. Any other remark goes straight to
        // showCommonDialog.
        if (DataProviderFactory.getRemark().equals("0")) {
            CommonDialog dialog = new CommonDialog(Constant.placardPhone, this, new CommonDialog.CommonBack() {
                @Override
                public void check1() {
                    showCommonDialog1();
                }

                @Override
                public void check2() {
                    showCommonDialog();
                }

                @Override
                public void check3() {

                }
            });
            dialog.show();
        } else {
            showCommonDialog();
        }
    }

    public void showCommonDialog() {
        // Shares a poster the listing already has: check1 sends the PDF URL with type 1, check2
        // the JPG URL with type 2, and check3 does nothing. Both use the header title.
        CommonDialog dialog = new CommonDialog(Constant.placard, this, new CommonDialog.CommonBack() {
            @Override
            public void check1() {
                MyUtils.sharePdfOrImg(HouseDetailActivity.this, mController.response.getHousesInfoResp().getPdfUrl(),
                        1, tv_name.getText().toString());
            }

            @Override
            public void check2() {
                MyUtils.sharePdfOrImg(HouseDetailActivity.this, mController.response.getHousesInfoResp().getJpgUrl(),
                        2, tv_name.getText().toString());
            }

            @Override
            public void check3() {

            }
        });
        dialog.show();
    }

    public void showCommonDialog1() {
        // Unlike showCommonDialog, this sends a freemarkerConnect request rather than sharing a
        // URL directly. The two buttons differ only in the sort value, 1 or 2.
        CommonDialog dialog = new CommonDialog(Constant.placard, this, new CommonDialog.CommonBack() {
            @Override
            public void check1() {
                FreemarkerRequest request = new FreemarkerRequest();
                request.setSort(1);
                request.setHousesId(houseId);
                request.setBuildingId(mController.response.getHousesInfoResp().getBuildingId());
                // The request carries the current user's id from DataProviderFactory along with
                // the listing and building ids.
                request.setAccidMessage(DataProviderFactory.getUserId());
                mController.freemarkerConnect(request);
            }

            @Override
            public void check2() {
                FreemarkerRequest request = new FreemarkerRequest();
                request.setSort(2);
                request.setHousesId(houseId);
                request.setBuildingId(mController.response.getHousesInfoResp().getBuildingId());
                request.setAccidMessage(DataProviderFactory.getUserId());
                mController.freemarkerConnect(request);
            }

            @Override
            public void check3() {

            }
        });
        dialog.show();
    }

    public void shareClick() {
        // A quick repeat tap is ignored, so one screenshot flow starts per tap.
        if (MyUtils.isFastDoubleClick()) return;
        ScreenshotInfo info = new ScreenshotInfo();
        info.setActivity(this);
        info.setHouseId(houseId);
        info.setBuildingId(mController.response.getHousesInfoResp().getBuildingId());
        info.setType(Constant.screenshotType[0]);
        // Tabs from the header are removed for the title, e.g. "A\tB\tC" becomes "ABC".
        info.setTitle(tv_name.getText().toString().replaceAll("\t", ""));
        // Constructing Screenshot is the whole call; the instance is not kept.
        new Screenshot(info);
    }

    public void sendMsgClick() {
        // The tag is only set when the response listed at least one broker; without it the tap
        // does nothing.
        if (tv_contacts_name.getTag() != null) {
            sendMsg(tv_contacts_name.getTag().toString());
        }
    }

    public void sendMsg(String accId) {
        // Logs in first when the NIM client will not log in on its own or the UI kit has no
        // account. Otherwise the message goes out at once.
        if (NIMClient.getStatus().wontAutoLogin() || TextUtils.isEmpty(NimUIKit.getAccount())) {
            // The user id is turned into a string with + "" because LoginInfo takes a string
            // account.
            NimUIKit.login(new LoginInfo(DataProviderFactory.getUserId() + "", DataProviderFactory.getImToken()), new RequestCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    Logger.d("网易云code：");
                    // The account is recorded before sending, so a later call takes the direct
                    // path.
                    NimUIKit.setAccount(loginInfo.getAccount());
                    sendMessage(accId);
                }

                @Override
                public void onFailed(int i) {
                    // A failed login or exception is only logged; the message is not sent and the
                    // user gets no prompt here.
                    Logger.d("网易云code：" + i);
                }

                @Override
                public void onException(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        } else {
            sendMessage(accId);
        }
    }

    /**
     * Builds the chat card mostly from the texts houseData put in the views, so it must run after
     * houseData. For example, renovation is the shown "毛坯" or "精修", not the raw code.
     */
    public void sendMessage(String accId) {
        UikitHouseAttachment attachment = new UikitHouseAttachment();
        attachment.setId(houseId);
        attachment.setBusinessDistrictName(tv_name.getText().toString());
        // Rent values come from the response with units appended, e.g. 12000 gives "12000元/月".
        attachment.setMonthRent(mController.response.getHousesInfoResp().getMonthRent() + "元/月");
        attachment.setRent(mController.response.getHousesInfoResp().getRent() + "元/平米/月");
        attachment.setRenovation(tv_renovation.getText().toString());
        attachment.setRoomOrientation(tv_roomOrientation.getText().toString());
        attachment.setExtensive(tv_extensive.getText().toString());
        attachment.setPatternDescription(tv_patternDescription.getText().toString());
        attachment.setLandscapeDescription(tv_landscapeDescription.getText().toString());
        attachment.setCapacity(tv_capacity.getText().toString());
        // The card image is the first listing picture, or "" when there are none.
        if (mController.response.getHousesInfoResp().getPictureList() != null
                && mController.response.getHousesInfoResp().getPictureList().size() > 0) {
            attachment.setUrl(mController.response.getHousesInfoResp().getPictureList().get(0));
        } else {
            attachment.setUrl("");
        }
        MyUtils.sendMsgP2(this, attachment, accId);
    }

    public void detailClick() {
        Intent intent = new Intent(this, BuildingDetailActivity.class);
        // Opens the building page for the building id from the loaded response.
        intent.putExtra("buildingId", mController.response.getHousesInfoResp().getBuildingId());
        startActivity(intent);
    }

    public void toolBack() {
        // Back only closes this activity.
        finish();
    }

}
