/*
 * Displays a house's detail sheet. It reads a house id from the intent, requests that house
 * through SynchronizationHelper, and fills two non-scrolling lists and several text views from the
 * reply. initView sets the layout managers first and then starts the request. The reply is
 * observed on the main thread, and once MyUtils.resultsOk accepts it, setData builds row strings
 * with informationList and dealList and gives each list to a new HouseInformationAdapter. A
 * loading dialog stays up while the request runs.
 */
package com.example.administrator.housedemo.view.textview_detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.enty.MetroStation;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;
import com.example.administrator.housedemo.view.house.detail.adapter.HouseInformationAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class TextViewDetailActivity extends BaseActivity{

    /**
     * These views are assigned by TextViewDetailActivity_ViewBinding and set back to null by its
     * unbind, so they can be used only between bind and unbind.
     */
    TextView toolbar_title;
    RecyclerView recy_detail_1;
    RecyclerView recy_detail_2;
    TextView tv_detail1;
    TextView tv_detail2;
    TextView tv_special_peripheryMatching;
    TextView tv_specialList_lab1;
    TextView tv_specialList_lab2;
    TextView tv_specialList_lab3;
    TextView tv_coreBuying;
    TextView tv_housesCharacteristic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textview_detail);
        ButterKnife.bind(this);

        initView();
    }

    public void initView(){
        toolbar_title.setText("房源信息");
        initManage();

        if(getIntent()!=null){
            // The id is read as an int under the key HouseInfoResponse. A missing extra gives -1,
            // and only ids above 0 are requested, so 0 or -1 leave the screen with just its title
            // and empty lists.
            int housesId = getIntent().getIntExtra("HouseInfoResponse",-1);
            if(housesId>0){
                selectHouseInfo(housesId);
            }
        }
    }

    /**
     * Fills the screen from one reply. Both lists are rebuilt from getHousesInfoResp. The special
     * labels are updated only when the special-house section and its label are both present. The
     * other text views are set directly from the same response.
     */
    public void setData(HouseInfoResponse data){
        HousesInfoResp response = data.getHousesInfoResp();

        setInformationAdapter(informationList(response));
        setDealAdapter(dealList(response));
        if(data.getSpecialHouses() != null && data.getSpecialHouses().getSpecialLabel() != null){
            MetroStation specialLabel = data.getSpecialHouses().getSpecialLabel();
            // An empty or null label hides its view with GONE. Nothing sets it visible again, so a
            // hidden label stays hidden for the life of this screen.
            if(TextUtils.isEmpty(specialLabel.getLabel1())){
                tv_specialList_lab1.setVisibility(View.GONE);
            }else {
                tv_specialList_lab1.setText(specialLabel.getLabel1());
            }
            if(TextUtils.isEmpty(specialLabel.getLabel2())){
                tv_specialList_lab2.setVisibility(View.GONE);
            }else {
                tv_specialList_lab2.setText(specialLabel.getLabel2());
            }
            if(TextUtils.isEmpty(specialLabel.getLabel3())){
                tv_specialList_lab3.setVisibility(View.GONE);
            }else {
                tv_specialList_lab3.setText(specialLabel.getLabel3());
            }
        }
        tv_detail1.setText(response.getRegionalAllocation());
        tv_detail2.setText(response.getPeripheryMatching());
        tv_coreBuying.setText(response.getCoreBuying());
        tv_housesCharacteristic.setText(response.getHousesCharacteristic());
        // The periphery text appears twice, in tv_detail2 and here.
        tv_special_peripheryMatching.setText(response.getPeripheryMatching());
    }

    public void selectHouseInfo(int housesId){
        // The dialog opened here is closed in onCompleted on success and in onError on failure.
        // Observing on the main thread lets onNext update the views directly.
        showLoadingDialog();
        SynchronizationHelper.selectHousesInfo(housesId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<HouseInfoResponse>>() {
                    @Override
                    public void onCompleted() {
                        disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        disMissLoadingDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseTemplate<HouseInfoResponse> result) {
                        // A null result is ignored, and setData runs only when resultsOk
                        // returns true for the code and message.
                        if (result != null && MyUtils.resultsOk(TextViewDetailActivity.this,result.getCode(),result.getMessage()))
                            setData(result.getData());
                    }
                });
    }

    /**
     * Each call creates a fresh adapter, which replaces whatever the list showed before.
     */
    public void setInformationAdapter(List<String> list){
        HouseInformationAdapter adapter = new HouseInformationAdapter(list,this);
        recy_detail_1.setAdapter(adapter);
    }

    /**
     * Builds twelve rows, each a gray label joined to a black value through
     * MyUtils.changTextColor. Numeric fields get a unit appended, so a utilization rate of 85
     * becomes 85% and a floor height of 3.5 becomes 3.5米.
     */
    public List<String> informationList(HousesInfoResp response){
        List<String> list = new ArrayList<>();
        // The colors are resolved once and reused for every row.
        int gray = getResources().getColor(R.color.md_gray1);
        int black = getResources().getColor(R.color.md_black);
        list.add(MyUtils.changTextColor("使 用 率:\t",gray)+ MyUtils.changTextColor(response.getUtilizationRate()+"%",black));
        list.add(MyUtils.changTextColor("建筑类型:\t",gray)+ MyUtils.changTextColor(response.getBuildingType(),black));
        list.add(MyUtils.changTextColor("电梯数量:\t",gray)+ MyUtils.changTextColor(response.getElevator()+"部",black));
        list.add(MyUtils.changTextColor("所在楼层:\t",gray)+ MyUtils.changTextColor(response.getFloor(),black));
        list.add(MyUtils.changTextColor("房屋朝向:\t",gray)+ MyUtils.changTextColor(response.getRoomOrientation(),black));
        list.add(MyUtils.changTextColor("楼层高度:\t",gray)+ MyUtils.changTextColor(response.getFloorHeight()+"米",black));
        list.add(MyUtils.changTextColor("建筑面积:\t",gray)+ MyUtils.changTextColor(response.getExtensive()+"㎡",black));
        list.add(MyUtils.changTextColor("建筑结构:\t",gray)+ MyUtils.changTextColor(response.getBuildingStructure(),black));
        list.add(MyUtils.changTextColor("空调系统:\t",gray)+ MyUtils.changTextColor(response.getAirConditioner(),black));
        list.add(MyUtils.changTextColor("物业等级:\t",gray)+ MyUtils.changTextColor(response.getPropertyClass(),black));
        // Only the string 2 maps to the first renovation label; any other value, including other
        // numbers, shows the second label.
        String re = response.getRenovation().equals("2") ?"毛坯":"精修";
        list.add(MyUtils.changTextColor("装修情况:\t",gray)+ MyUtils.changTextColor(re,black));
        // Combines two fields into one value; for example, 20 spaces with a fee of 500 gives
        // 20个(500元/月).
        list.add(MyUtils.changTextColor("停 车 位:\t",gray)+ MyUtils.changTextColor(response.getParkingSpacesNumber()+"个("+response.getParkingFee()+"元/月)",black));

        return list;
    }

    public void setDealAdapter(List<String> list){
        HouseInformationAdapter adapter = new HouseInformationAdapter(list,this);
        recy_detail_2.setAdapter(adapter);
    }

    /**
     * Builds the six service rows the same way as informationList, with no units added.
     */
    public List<String> dealList(HousesInfoResp response){
        List<String> list = new ArrayList<>();
        int gray = getResources().getColor(R.color.md_gray1);
        int black = getResources().getColor(R.color.md_black);
        list.add(MyUtils.changTextColor("工商注册:\t",gray)+ MyUtils.changTextColor(response.getBusinessCircles(),black));
        list.add(MyUtils.changTextColor("装修定制:\t",gray)+ MyUtils.changTextColor(response.getDecorationCustomization(),black));
        list.add(MyUtils.changTextColor("宽带网络:\t",gray)+ MyUtils.changTextColor(response.getNetworkBroadband(),black));
        list.add(MyUtils.changTextColor("租赁备案:\t",gray)+ MyUtils.changTextColor(response.getLeaseFiling(),black));
        list.add(MyUtils.changTextColor("办公家具:\t",gray)+ MyUtils.changTextColor(response.getOfficeFurniture(),black));
        list.add(MyUtils.changTextColor("清洁保洁:\t",gray)+ MyUtils.changTextColor(response.getCleaning(),black));

        return list;
    }


    /**
     * Each RecyclerView gets its own manager because one LayoutManager cannot be attached to two
     * lists. Overriding canScrollVertically to return false stops either list from scrolling
     * vertically by itself.
     */
    public void initManage(){
        LinearLayoutManager manager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_detail_1.setLayoutManager(manager);
        LinearLayoutManager manager2 = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_detail_2.setLayoutManager(manager2);
    }

    /**
     * Called from the back-arrow click listener that TextViewDetailActivity_ViewBinding installs.
     */
    public void toolBack(){
        finish();
    }
}
