/*
 * Builds an electronic confirmation sheet from houses picked across office buildings. Choosing a
 * business district loads its buildings, and choosing a building loads its houses through the
 * controller into the list. Tapping rows in ElectronAdapter adds or removes houses in checkMap.
 * The add button either inserts a new sheet or updates the current one. After a sheet id arrives
 * in success, SendLogActivity opens, and its result refills checkMap and switches the button to
 * update mode.
 */
package com.example.administrator.housedemo.view.my.electron;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.dialog.OptionBottomDialog;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.request.ElectronRequest;
import com.example.administrator.housedemo.featuer.mbo.request.UpdateSendLogRequest;
import com.example.administrator.housedemo.featuer.mbo.response.SendLogResponse;
import com.example.administrator.housedemo.view.my.electron.send_log.SendLogActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ElectronActivity extends BaseActivity implements IElectron {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.tv_house)
    TextView tv_house;
    @BindView(R.id.recy_electron)
    RecyclerView recy_electron;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_add)
    TextView tv_add;
    ElectronController controller;
    ElectronAdapter adapter;
    OptionBottomDialog editDialog; // 商圈选择弹框
    /**
     * Selected houses, keyed by id and shared with ElectronAdapter, which toggles entries and
     * reads them to draw the check mark. Insertion order is kept, so addClick sends ids in the
     * order the houses were picked.
     */
    public LinkedHashMap<Integer, Houses> checkMap = new LinkedHashMap<>();
    /**
     * sendTime and send are copied from the SendLogResponse and sent back unchanged in the update
     * request. sendLogId is the sheet last added or changed here.
     */
    String sendTime;
    int send;
    int sendLogId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electron);
        ButterKnife.bind(this);
        initView();

    }

    public void initView() {
        toolbar_title.setText("电子确认单");
        // The controller gets this activity as its IElectron, so it can call back setAdapter and
        // success. The district list is requested at once.
        controller = new ElectronController(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recy_electron.setLayoutManager(manager);
        controller.getBusinessDistrict();

    }

    @OnClick({R.id.img_tool_back})
    public void toolBack(){
        finish();
    }

    @OnClick({R.id.tv_region})
    public void regionClick(){
        // The dialog is built on the first click and then reused, so it keeps the district list
        // and preset text it was given at that time.
        if(editDialog == null){
            editDialog = new OptionBottomDialog(controller.businessDistrictList, tv_region.getText().toString(), this, new OptionBottomDialog.OptionCallBack() {
                @Override
                public void ok(String Value) {
                    tv_region.setText(Value);
                    // The old building text and house rows are cleared before the new district's
                    // buildings are fetched. Houses already in checkMap stay selected.
                    tv_house.setText("");
                    controller.houseList.clear();
                    if(adapter!= null){
                        adapter.notifyDataSetChanged();
                    }
                    controller.getOfficeBuilding(Value);
                }
            });
        }
        editDialog.show();
    }

    @OnClick({R.id.tv_house})
    public void houseClick(){
        showOptionDialog(tv_house, controller.officeBuildingList);
    }

    /**
     * A new dialog is built on each call. The chosen name is matched against officeBuildings and the
     * first match loads that building's houses. If no name matches, nothing is loaded.
     */
    public void showOptionDialog(TextView tv, List<String> list){
        OptionBottomDialog dialog = new OptionBottomDialog(list, tv.getText().toString(), this, new OptionBottomDialog.OptionCallBack() {
            @Override
            public void ok(String Value) {
                tv.setText(Value);
                for(int i = 0 ;i< controller.officeBuildings.size(); i++) {
                    if(controller.officeBuildings.get(i).getOfficeBuildingName().equals(Value)){
                        controller.selectHousesById(controller.officeBuildings.get(i).getId());
                        return;
                    }
                }
            }
        });
        dialog.show();
    }

    @Override
    public void setAdapter() {
        // The first call attaches an adapter over controller.houseList. Later calls pass the list
        // to updateUI, which redraws every row.
        if(adapter == null){
            adapter = new ElectronAdapter(controller.houseList, this);
            recy_electron.setAdapter(adapter);
        }else{
            adapter.updateUI(controller.houseList);
        }
    }

    public void setCount(){
        tv_count.setText("已选择" + checkMap.size() + "个房源");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 303 is the request code used in success, so this handles the return from
        // SendLogActivity. The label switches to update mode even when data is null.
        if(requestCode == 303){
            tv_add.setText("修改");
            if(data!=null) {
                SendLogResponse response = (SendLogResponse) data.getSerializableExtra("sendLogResponse");
                send = response.getSendInfo().getSend();
                sendTime = response.getSendInfo().getSendTime();
                sendLogId = response.getSendInfo().getId();
                // checkMap is replaced by the returned sheet's houses, so the rows and the count
                // show exactly that sheet's selection.
                checkMap.clear();
                if(response.getHousesInfo() != null && response.getHousesInfo().size() > 0){
                    for(int i = 0  ;i < response.getHousesInfo().size(); i ++){
                        checkMap.put(response.getHousesInfo().get(i).getId(), response.getHousesInfo().get(i));
                    }
                }
                adapter.notifyDataSetChanged();
                setCount();
            }
        }
    }

    @OnClick(R.id.tv_add)
    public void addClick(){
        if(checkMap != null && checkMap.size() > 0){
            // Both lists are filled in one pass over checkMap, so they stay index-aligned. If the
            // picks are 12 (state 1, building A) and then 7 (state 2), the lists are [12, 7] and
            // [1, 2], and the name is A, the first non-empty one.
            List<Integer> houseIdList = new ArrayList<>();
            List<Integer> stateIdList = new ArrayList<>();
            String OfficeBuildingName = "";
            for(Map.Entry<Integer, Houses> m : checkMap.entrySet()){
                houseIdList.add(m.getKey());
                stateIdList.add(m.getValue().getState());
                if(TextUtils.isEmpty(OfficeBuildingName)){
                    OfficeBuildingName = m.getValue().getOfficeBuildingName();
                }
            }
            // Only the add label inserts a new sheet. Any other label updates the sheet held in
            // sendLogId.
            if(tv_add.getText().toString().equals("添加")){
                ElectronRequest request = new ElectronRequest();
                request.setHouseId(houseIdList);
                request.setStateId(stateIdList);
                request.setOfficeBuildingName(OfficeBuildingName);
                controller.insertElectron(request);
            }else{
                UpdateSendLogRequest request = new UpdateSendLogRequest();
                request.setId(sendLogId);
                // The update request carries the lists as JSON text, for example "[12,7]", while
                // the insert request takes the lists themselves.
                request.setHouseId(JSON.toJSONString(houseIdList));
                request.setStateId(JSON.toJSONString(stateIdList));
                request.setSend(send);
                request.setSendTime(sendTime);
                // The current time as milliseconds since the epoch, sent as a string.
                request.setUpdateTime(String.valueOf(new Date().getTime()));
                controller.updateSendLog(request);
            }
        }else{
            MyUtils.showErrToast(this, "未添加房源");
        }
    }

    @OnClick({R.id.img_tool_back})
    public void backClick(){
        finish();
    }

    @Override
    public void success(Integer id) {
        Logger.d("电子id" + id);
        sendLogId = id;
        Intent intent = new Intent(this, SendLogActivity.class);
        intent.putExtra("sendLogId", id);
        startActivityForResult(intent, 303);
    }
}
