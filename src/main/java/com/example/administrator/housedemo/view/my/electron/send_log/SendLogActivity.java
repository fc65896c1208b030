/*
 * Shows one saved send log with its booked houses. initView reads the log id from the launching
 * intent and asks SendLogController to load it; selectSendLog then reads controller.response to
 * fill the header and the list. SendLogAdapter removes rows from the list it was given and then
 * calls houseCount and deleteHouse, which sends the remaining houses back through the controller.
 * updateHouse returns the current response to the caller and closes the screen, and sendClick
 * hands the screen to Screenshot.
 */
package com.example.administrator.housedemo.view.my.electron.send_log;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.Screenshot;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.enty.SendInfo;
import com.example.administrator.housedemo.featuer.mbo.info.ScreenshotInfo;
import com.example.administrator.housedemo.featuer.mbo.request.UpdateSendLogRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 已选房源
 */
public class SendLogActivity extends BaseActivity implements ISendLog {
    @BindView(R.id.tv_person)
    TextView tv_person;//经纪人
    @BindView(R.id.tv_officeBuildingName)
    TextView tv_officeBuildingName;//写字楼名称
    @BindView(R.id.tv_time)
    TextView tv_time;//集合时间
    @BindView(R.id.tv_count_house)
    TextView tv_count_house;//已预约房源
    @BindView(R.id.recy_house)
    RecyclerView recy_house;//列表

    ArrayList<Houses> housesList = new ArrayList<>();
    SendLogAdapter adapter;
    /**
     * Id of the log being shown, -1 when the intent has no "sendLogId"; deleteHouse sends it as
     * the request id.
     */
    int id;
    SendLogController controller;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.img_photo)
    ImageView img_photo;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_log);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // Kept hidden until selectSendLog runs, so empty header views are never seen; with no id
        // the screen stays hidden.
        scrollview.setVisibility(View.GONE);
        toolbar_title.setText("已选房源");
        controller = new SendLogController(this);
        id = getIntent().getIntExtra("sendLogId", -1);
        if (id != -1) {
            controller.selectSendLog(id);
        }
        // The list cannot scroll by itself, so scrolling is left to the NestedScrollView around it
        // and header and rows move together.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_house.setLayoutManager(linearLayoutManager);
    }

    /**
     * Callback after the controller has loaded the log; it reads controller.response, so it must
     * not run before a load has succeeded.
     */
    @Override
    public void selectSendLog() {
        scrollview.setVisibility(View.VISIBLE);
        SendInfo sendInfo = controller.response.getSendInfo();
        tv_person.setText("经纪人" + sendInfo.getPerson() + "将与您共同完成一次愉悦看房之旅");
        tv_officeBuildingName.setText(sendInfo.getOfficeBuildingName());
        Calendar calendar = Calendar.getInstance();
        // If the Date cannot be built, the error is only printed and the calendar keeps the
        // current time, so the header then shows now.
        try {
            calendar.setTime(new Date(sendInfo.getUpdateTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an index from 0
        // to 6 into Constant.weekDays; Sunday gives 0.
        int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // MONTH is zero-based, so May (4) becomes 5.
        int month = calendar.get(Calendar.MONTH) + 1;//月
        int day = calendar.get(Calendar.DAY_OF_MONTH);//日
        int hour = calendar.get(Calendar.HOUR_OF_DAY);//时

        // The slot is two whole hours from the hour of the update time. For example, 3 May at
        // 14:35 gives "5月3日 (…) 14:00～16:00". The end hour wraps past midnight, so 23 gives 1:00.
        tv_time.setText(month + "月" + day + "日 (" + Constant.weekDays[weekday] + ") " + hour + ":00～" + (hour + 2) % 24 + ":00");
        houseCount();
        setAdapter();
    }

    public void houseCount() {
        tv_count_house.setText("已预约看房源(" + controller.response.getHousesInfo().size() + ")");
    }

    /**
     * The first call creates the adapter and later calls only hand it the list again, so the
     * RecyclerView keeps a single adapter.
     */
    public void setAdapter() {
        if (adapter == null) {
            adapter = new SendLogAdapter(controller.response.getHousesInfo(), this);
            recy_house.setAdapter(adapter);

        } else {
            adapter.updateUI(controller.response.getHousesInfo());
        }

        MyUtils.addDivider(recy_house, this);
    }

    //房源删除
    public void deleteHouse() {
        List<Integer> houseIdList = new ArrayList<>();
        List<Integer> stateIdList = new ArrayList<>();
        for (int i = 0; i < controller.response.getHousesInfo().size(); i++) {
            houseIdList.add(controller.response.getHousesInfo().get(i).getId());
            stateIdList.add(controller.response.getHousesInfo().get(i).getState());
        }
        UpdateSendLogRequest updateSendLogRequest = new UpdateSendLogRequest();
        updateSendLogRequest.setId(id);//礼单id
        updateSendLogRequest.setHouseId(JSON.toJSONString(houseIdList));
        updateSendLogRequest.setStateId(JSON.toJSONString(stateIdList));
        updateSendLogRequest.setSend(controller.response.getSendInfo().getSend());
        updateSendLogRequest.setSendTime(controller.response.getSendInfo().getSendTime());
        updateSendLogRequest.setUpdateTime(String.valueOf(new Date().getTime()));
        controller.updateSendLog(updateSendLogRequest);
    }

    /**
     * The caller receives the response under "sendLogResponse" with result code 303. The row's
     * update button and addHouseClick both end here.
     */
    public void updateHouse() {
        Intent intent = new Intent();
        intent.putExtra("sendLogResponse", controller.response);
        setResult(303, intent);
        finish();
    }

    //    图片截屏
    public void sendClick() {
        // A second tap that comes too soon after the first is ignored, so only one screenshot
        // starts.
        if (MyUtils.isFastDoubleClick()) {
            return;
        }
        ScreenshotInfo screenshotInfo = new ScreenshotInfo();
        screenshotInfo.setActivity(this);
        screenshotInfo.setElectronId(id);
        // Type and title both use entry 2 of Constant.screenshotType.
        screenshotInfo.setType(Constant.screenshotType[2]);
        screenshotInfo.setTitle(Constant.screenshotType[2]);
        new Screenshot(screenshotInfo);
    }

    public void addHouseClick() {
        updateHouse();
    }

    public void backClick() {
        finish();
    }
}
