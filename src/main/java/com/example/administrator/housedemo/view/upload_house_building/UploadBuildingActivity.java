/*
 * Shows a form for entering a new office building listing or editing an existing one, then sends
 * it through UploadHouseBuildingController. The intent extra "uploadBuildingType" picks the mode:
 * 1 fills the form from a locally saved Realm draft, and any other value fills it from the
 * HousesInfoResp in "updateBuilding" once MetroData() is called. Photos live in
 * pictureUploadController.pictureList, usually ending in an "add" placeholder tile, and metro rows
 * live in addressesList; both are shown by RecyclerView adapters. Submit validates every field and
 * builds an UploadBuildingRequest. Pressing back in new mode saves the form as a draft, and
 * success() deletes that draft.
 */
package com.example.administrator.housedemo.view.upload_house_building;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.dialog.BuildingAddressDialog;
import com.example.administrator.housedemo.featuer.info.RealmInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.BuildingAddress;
import com.example.administrator.housedemo.featuer.mbo.enty.HouseLabel;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.enty.MetroStation;
import com.example.administrator.housedemo.featuer.mbo.enty.UploadAddress;
import com.example.administrator.housedemo.featuer.mbo.realm_enty.TypeOrAddressRealm;
import com.example.administrator.housedemo.featuer.mbo.realm_enty.UploadBuildingRealm;
import com.example.administrator.housedemo.featuer.mbo.request.UploadBuildingRequest;
import com.example.administrator.housedemo.featuer.mbo.response.UploadSearchResponse;
import com.example.administrator.housedemo.view.file_upload.IPictureUpload;
import com.example.administrator.housedemo.view.file_upload.PictureUploadController;
import com.example.administrator.housedemo.view.problem_feedback.AddPictureAdapter;
import com.example.administrator.housedemo.view.upload_house_building.search.UploadSearchActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadBuildingActivity extends BaseActivity implements View.OnClickListener,IUploadHouseBuilding,IPictureUpload {

    /**
     * Cap on pictureList entries, which counts the "add" tile while it is present; the picture
     * callbacks trim the list back to this size.
     */
    public  int maxCount=7;




    /**
     * Owns pictureList and runs the uploads, reporting back through setOnePicture and
     * setPictureList; it is created in initView before any method fills the list.
     */
    PictureUploadController pictureUploadController;

    @BindView(R.id.tv_submit)
    TextView tv_submit;  //提交
    @BindView(R.id.tv_parkId)
    TextView tv_parkId;//所在商圈
    @BindView(R.id.tv_businessStatus)
    TextView tv_businessStatus;//商圈地位
    @BindView(R.id.tv_businessArea)
    TextView tv_businessArea;  //商务区域
    @BindView(R.id.tv_officeBuildingName)
    TextView tv_officeBuildingName;//楼名称

    @BindView(R.id.tv_alias)
    TextView tv_alias;//楼别名
    @BindView(R.id.tv_address)
    TextView tv_address;//楼地址
    @BindView(R.id.edit_label1)
    EditText edit_label1;  //标签一
    @BindView(R.id.edit_label2)
    EditText edit_label2; //标签二
    @BindView(R.id.edit_label3)
    EditText edit_label3; //标签三

    @BindView(R.id.edit_managementFee)
    EditText edit_managementFee; //物业管理费
    @BindView(R.id.edit_estateManagement)
    EditText edit_estateManagement;  //物业管理公司
    @BindView(R.id.tv_propertyClass)
    TextView tv_propertyClass;  //物业等级


    @BindView(R.id.edit_utilizationRate)
    EditText edit_utilizationRate;//使用率
    @BindView(R.id.edit_mainFloor)
    EditText edit_mainFloor;//总楼层
    @BindView(R.id.edit_elevator)
    EditText edit_elevator;//客梯数量
    @BindView(R.id.edit_operator)
    EditText edit_operator;//运营方
    @BindView(R.id.edit_developers)
    EditText edit_developers;//开发公司
    @BindView(R.id.tv_buildingType)
    TextView tv_buildingType; //写字楼类型
    @BindView(R.id.tv_buildingStructure)
    TextView tv_buildingStructure;//楼结构
    @BindView(R.id.edit_extensive)
    EditText edit_extensive; //总建面
    @BindView(R.id.edit_standardArea)
    EditText edit_standardArea; //标准层建面
    @BindView(R.id.edit_parkingSpacesNumber)
    EditText edit_parkingSpacesNumber; //车位数量
    @BindView(R.id.edit_parkingFee)
    EditText edit_parkingFee; //停车费用

    @BindView(R.id.tv_airConditioner)
    TextView tv_airConditioner; //空调系统
    @BindView(R.id.edit_averagePrice)
    EditText edit_averagePrice; //出租均价
    @BindView(R.id.recy_picture)
    RecyclerView recy_picture; //图片列表局

/*
 照片列表

 */
    AddPictureAdapter pictureAdapter;



/*
*
*  当前楼的交通规线路
* */

    @BindView(R.id.layout_metroStationResp)
    LinearLayout layout_metroStationResp; //地铁控件局

    @BindView(R.id.tv_delete_metroStationResp)
    TextView tv_delete_metroStationResp;//地铁删除按钮
    @BindView(R.id.tv_add_metroStationResp)
    TextView tv_add_metroStationResp; //地铁添加按钮

    @BindView(R.id.recy_metroStationResp)
    RecyclerView recy_metroStationResp; //地铁列表


/*
        控制类
 */
    UploadHouseBuildingController controller;

    /**
     * Built once in setAddressesAdapter over addressesList itself, so changes to the list need
     * only the notify calls made elsewhere.
     */
    BuildingAddressAdapter addressAdapter;
    /**
     * One entry per metro row on screen; setup always adds a blank row when there is no saved
     * data, so the form starts with at least one row.
     */
    ArrayList<BuildingAddress> addressesList = new ArrayList<>();


    /**
     * Opened in initView and closed in onDestroy; draft reads, writes and deletes all go through
     * it.
     */
    Realm mRealm;
    /**
     * Draft loaded for new mode; null when no draft exists, which makes insertBuildingData start
     * an empty form.
     */
    UploadBuildingRealm buildingRealm;

/*
修改的写字楼信息
* */

    HousesInfoResp officeBuilding;

    /**
     * 1 means a new listing and 2 means an edit (only 2 puts id on the request); it is -1 when the
     * extra is missing, which takes the edit path in initView.
     */
    int type;
    /**
     * Server id of the building being edited, read from "updateBuildingId"; it is sent only when
     * type is 2.
     */
    int id ;


    @BindView(R.id.toolbar_title)
    TextView toolbar_title;


    /**
     * Binds the views before initView runs, since initView sets listeners and adapters on the
     * bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_building);
        ButterKnife.bind(this);
        toolbar_title.setText("盘源信息");
        initView();
    }


    /**
     * Order matters: the Realm instance, the picture controller and the layout managers must exist
     * before insertBuildingData fills the adapters, and the page controller must exist before the
     * option and list requests are made.
     */
    public void initView() {
        mRealm = Realm.getDefaultInstance();
        pictureUploadController = new PictureUploadController(this);
        initManage();
        // Without extras, type and id keep the default -1.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("uploadBuildingType",-1);
            id = getIntent().getIntExtra("updateBuildingId",-1);

        }
        setViewClick();
        controller = new UploadHouseBuildingController(this);
        controller.setContext(this);
        controller.getSelectInfo(2);
        controller.getUploadBuildingList(1);
        controller.getUploadBuildingList(2);
                // New mode fills the form right away from the draft. Edit mode only stores the
                // building here, because filling it needs controller.metroLineList, and that is
                // done later by MetroData().
                if(type==1){     //上传房源
                    buildingRealm = RealmInfo.getBuildingRealm(mRealm);
                    insertBuildingData();

                }else{          // 修改
                    officeBuilding = (HousesInfoResp) getIntent().getSerializableExtra("updateBuilding");

                }
                // Requests the metro line list in both modes; showAddressDialog does nothing until
                // this list holds entries.
                controller.getMetroList(0);


    }


    /**
     * Copies an existing building into the form for editing. It adds to pictureList and
     * addressesList without clearing them, then attaches or refreshes both adapters at the end.
     */
    public void setUpdateBuildingData(){
        tv_parkId.setText(officeBuilding.getEntryName());
        tv_businessStatus.setText(officeBuilding.getBusinessStatus());

        tv_businessArea.setText(officeBuilding.getBusinessDistrictName());
        tv_officeBuildingName.setText(officeBuilding.getOfficeBuildingName());
        tv_alias.setText(officeBuilding.getAlias());
        tv_address.setText(officeBuilding.getAddress());

        edit_label1.setText(officeBuilding.getLabelList().getLabel1());
        edit_label2.setText(officeBuilding.getLabelList().getLabel2());
        edit_label3.setText(officeBuilding.getLabelList().getLabel3());

        edit_managementFee.setText(officeBuilding.getManagementFee());
        edit_estateManagement.setText(officeBuilding.getEstateManagement());
        tv_propertyClass.setText(officeBuilding.getPropertyClass());

        edit_utilizationRate.setText(officeBuilding.getUtilizationRate());
        edit_mainFloor.setText(officeBuilding.getMainFloor());
        edit_elevator.setText(officeBuilding.getElevator());
        edit_operator.setText(officeBuilding.getOperator());
        edit_developers.setText(officeBuilding.getDevelopers());


        tv_buildingType.setText(officeBuilding.getBuildingType());
        tv_buildingStructure.setText(officeBuilding.getBuildingStructure());
        edit_extensive.setText(officeBuilding.getExtensive());
        edit_standardArea.setText(officeBuilding.getStandardArea());
        edit_parkingSpacesNumber.setText(officeBuilding.getParkingSpacesNumber());

        edit_parkingFee.setText(officeBuilding.getParkingFee());
        tv_airConditioner.setText(officeBuilding.getAirConditioner());
        edit_averagePrice.setText(officeBuilding.getAveragePrice());

        // Server photos are copied in order and the "add" tile is appended only while under
        // maxCount. With 7 photos, for example, no tile is added, so the list stays full.
        if(officeBuilding.getPictureList()!=null && officeBuilding.getPictureList().size()>0){
            for(int i=0;i<officeBuilding.getPictureList().size();i++){
                pictureUploadController.pictureList.add(officeBuilding.getPictureList().get(i));
            }
            if(pictureUploadController.pictureList.size()<maxCount){
                pictureUploadController.pictureList.add("add");
            }
        }else {
            pictureUploadController.pictureList.add("add");
        }





        // The server rows carry only the line name, so lineId is found by matching that name
        // against controller.metroLineList. If no name matches, lineId stays unset.
        if(officeBuilding.getMetroStationList()!=null && officeBuilding.getMetroStationList().size()>0){
            for(int i=0;i<officeBuilding.getMetroStationList().size();i++){
                MetroStation tr = officeBuilding.getMetroStationList().get(i);
                BuildingAddress t =new BuildingAddress();
                t.setLine(tr.getLine());
                for(int m=0;m<controller.metroLineList.size();m++){
                    if(t.getLine().equals(controller.metroLineList.get(m).getLine())){
                        t.setLineId(controller.metroLineList.get(m).getLineId());
                        break;
                    }
                }

                t.setStation(tr.getStation());
                t.setExit(tr.getExit());
                addressesList.add(t);
            }
        }else {
            addressesList.add(new BuildingAddress());
        }
        // The delete button shows only when there is more than one row, so deleting can never
        // remove the last row.
        if (addressesList.size() > 1) {      //删除
            tv_delete_metroStationResp.setVisibility(View.VISIBLE);
        }
        setPictureAdapter();
        setAddressesAdapter();


    }


    /**
     * New mode: restores a draft if one exists, otherwise starts with one "add" tile and one blank
     * metro row, then attaches both adapters.
     */
    public void insertBuildingData(){  // 上传
      if(buildingRealm!=null){
          setBuildingRealm();  // 展示本地数据
      }else{
          pictureUploadController.pictureList.add("add"); //添加照片
          addressesList.add(new BuildingAddress());
      }

        setPictureAdapter();
        setAddressesAdapter();

    }


    /*
    * 提交录入房源信息
    * */


    public void submitBuilding(){

        // The checks run in screen order and stop at the first empty field, whose message becomes
        // err. Only when every check passes is flag set to true and the request built.
        boolean flag = false;;
        String err ="";
        if(TextUtils.isEmpty(tv_parkId.getText().toString())){
            flag =false;
            err ="请选择所在商圈";
        }else if(TextUtils.isEmpty(tv_businessStatus.getText().toString())){
            flag =false;
            err ="请选择商圈地位";
        }else if(TextUtils.isEmpty(tv_businessArea.getText().toString())){
            flag =false;
            err ="请选择商务区域";
        }else if(TextUtils.isEmpty(tv_officeBuildingName.getText().toString())){
            flag =false;
            err ="请选择写字楼名称";
        }else if(TextUtils.isEmpty(edit_label1.getText().toString())){
            flag =false;
            err ="请输入标签1";
        }else if(TextUtils.isEmpty(edit_label2.getText().toString())){
            flag =false;
            err ="请输入标签2";
        }else if(TextUtils.isEmpty(edit_label3.getText().toString())){
            flag =false;
            err ="请输入标签3";
        }else if(TextUtils.isEmpty(edit_managementFee.getText().toString())){
            flag =false;
            err ="请输入物业管理费";
        }else if(TextUtils.isEmpty(edit_estateManagement.getText().toString())){
            flag =false;
            err ="请输入物业管理";
        }else if(TextUtils.isEmpty(tv_propertyClass.getText().toString())){
            flag =false;
            err ="请选择物业等级";
        }else if(TextUtils.isEmpty(edit_utilizationRate.getText().toString())){
            flag =false;
            err ="请输入使用率";
        }else if(TextUtils.isEmpty(edit_mainFloor.getText().toString())){
            flag =false;
            err ="请输入总楼层";
        }else if(TextUtils.isEmpty(edit_elevator.getText().toString())){
            flag =false;
            err ="请输入客梯数量";
        }else if(TextUtils.isEmpty(edit_operator.getText().toString())){
            flag =false;
            err ="请输入运营方";
        }else if(TextUtils.isEmpty(edit_developers.getText().toString())){
            flag =false;
            err ="请输入开发商";
        }else if(TextUtils.isEmpty(tv_buildingType.getText().toString())){
            flag =false;
            err ="请选择建筑类型";
        }else if(TextUtils.isEmpty(tv_buildingStructure.getText().toString())){
            flag =false;
            err ="请选择建筑结构";
        }else if(TextUtils.isEmpty(edit_extensive.getText().toString())){
            flag =false;
            err ="请输入总建面";
        }else if(TextUtils.isEmpty(edit_standardArea.getText().toString())){
            flag =false;
            err ="请输入标准层建面";
        }else if(TextUtils.isEmpty(edit_parkingSpacesNumber.getText().toString())){
            flag =false;
            err ="请输入车位数量";
        }else if(TextUtils.isEmpty(edit_parkingFee.getText().toString())){
            flag =false;
            err ="请输入费用";
        }else if(TextUtils.isEmpty(tv_airConditioner.getText().toString())){
            flag =false;
            err ="请选择空调系统";
        }else if(TextUtils.isEmpty(tv_airConditioner.getText().toString())){
            flag =false;
            err ="请选择空调系统";
        }else if(TextUtils.isEmpty(edit_averagePrice.getText().toString())){
            flag =false;
            err ="请输入出租均价";
        }else if(!addressIsComplete()){
            flag =false;
            err ="请填写完整地铁站点选项";
        }else if(pictureUploadController.pictureList.size()==0){
            flag =false;
            err ="请选择写字楼外观";
        }else {
            flag =true;
        }

        if(flag) {


            UploadBuildingRequest request = new UploadBuildingRequest();

            // Only an edit sends the id; a new listing leaves it unset on the request.
            if(type==2){
                request.setId(id);
            }



            // The server needs the park's id but the form shows its name, so the id is found by
            // comparing names with controller.selectParkList. If no name matches, no park id is
            // set.
            for (int i = 0; i < controller.selectParkList.size(); i++) {
                if (tv_parkId.getText().toString().equals(controller.selectParkList.get(i).getEntryName())) {
                    request.setParkId(controller.selectParkList.get(i).getId());
                    break;
                }
            }

            request.setBusinessStatus(tv_businessStatus.getText().toString());

            // The business area is sent as its id turned into a string, found by matching the
            // district name in controller.selectBusinessAreaList.
            for (int i = 0; i < controller.selectBusinessAreaList.size(); i++) {
                if (tv_businessArea.getText().toString().equals(controller.selectBusinessAreaList.get(i).getBusinessDistrictName())) {
                    request.setBusinessArea(controller.selectBusinessAreaList.get(i).getId()+"");
                    break;
                }
            }

            request.setOfficeBuildingName(tv_officeBuildingName.getText().toString());
            request.setAlias(tv_alias.getText().toString());
            request.setAddress(tv_address.getText().toString());

            HouseLabel label =new HouseLabel();
            label.setLabel1(edit_label1.getText().toString());
            label.setLabel2(edit_label2.getText().toString());
            label.setLabel3(edit_label3.getText().toString());
            // The three labels go to the server as one JSON string of a HouseLabel, not as
            // separate fields.
            request.setLabel(JSON.toJSONString(label));

            request.setManagementFee(edit_managementFee.getText().toString());
            request.setEstateManagement(edit_estateManagement.getText().toString());
            request.setPropertyClass(tv_propertyClass.getText().toString());
            request.setUtilizationRate(edit_utilizationRate.getText().toString());
            request.setMainFloor(edit_mainFloor.getText().toString());
            request.setElevator(edit_elevator.getText().toString());
            request.setOperator(edit_operator.getText().toString());
            request.setDevelopers(edit_developers.getText().toString());
            request.setBuildingType(tv_buildingType.getText().toString());
            request.setBuildingStructure(tv_buildingStructure.getText().toString());
            request.setExtensive(edit_extensive.getText().toString());
            request.setStandardArea(edit_standardArea.getText().toString());
            request.setParkingSpacesNumber(edit_parkingSpacesNumber.getText().toString());
            request.setParkingFee(edit_parkingFee.getText().toString());
            request.setAirConditioner(tv_airConditioner.getText().toString());
            request.setAveragePrice(edit_averagePrice.getText().toString());


            // Each metro row becomes an UploadAddress holding line, station and exit; lineId is
            // kept only in the draft and is not sent.
            List<UploadAddress> addresses = new ArrayList<>();
            for (int i = 0; i < addressesList.size(); i++) {
                UploadAddress a = new UploadAddress();
                a.setLine(addressesList.get(i).getLine());
                a.setStation(addressesList.get(i).getStation());
                a.setExit(addressesList.get(i).getExit());
                addresses.add(a);
            }
            request.setMetroList(JSON.toJSONString(addresses));
            // The "add" tile was taken off in onClick, so only real photo entries are serialized
            // here.
            request.setPicture(MyUtils.toJson(pictureUploadController.pictureList));
            controller.insertBuildingInfo(request,type);
        }else {
            MyUtils.showErrToast(this,err);
        }

    }

    /**
     * Returns true only when every remaining metro row has line, station and exit filled in. Rows
     * with all three empty are removed from addressesList as a side effect (the delete button
     * hides at one row left). The result is false if any row is partly filled, or if removing
     * blank rows leaves the list empty.
     */
    public boolean addressIsComplete(){
        boolean flag =true;
        for(int i=0;i<addressesList.size();i++){
            BuildingAddress t = addressesList.get(i);
            if(TextUtils.isEmpty(t.getLine()) && TextUtils.isEmpty(t.getStation()) && TextUtils.isEmpty(t.getExit())){
                addressesList.remove(i);
                addressAdapter.notifyItemRemoved(i);
                if (addressesList.size() <= 1) {
                    tv_delete_metroStationResp.setVisibility(View.GONE);
                }
                // The remove shifts the next row into index i, so i steps back to check that row
                // instead of skipping it.
                i--;
                if(addressesList.size()==0){
                    flag =false;
                }
            }else if(TextUtils.isEmpty(t.getLine()) || TextUtils.isEmpty(t.getStation()) || TextUtils.isEmpty(t.getExit())){
                flag =false;
                break;
            }
        }
        return flag;
    }


/*
* 展示本地数据
* */

    public void setBuildingRealm(){

        // Fills the form from the draft saved by saveBuildingRealm. Text fields go back in as
        // saved, and the park is restored by name, which submitBuilding later maps back to an id.
        tv_parkId.setText(buildingRealm.getParkName());

        tv_businessStatus.setText(buildingRealm.getBusinessStatus());

        tv_businessArea.setText(buildingRealm.getBusinessArea());
        tv_officeBuildingName.setText(buildingRealm.getOfficeBuildingName());
        tv_alias.setText(buildingRealm.getAlias());
        tv_address.setText(buildingRealm.getAddress());

        edit_label1.setText(buildingRealm.getLabel1());
        edit_label2.setText(buildingRealm.getLabel2());
        edit_label3.setText(buildingRealm.getLabel3());

        edit_managementFee.setText(buildingRealm.getManagementFee());
        edit_estateManagement.setText(buildingRealm.getEstateManagement());
        tv_propertyClass.setText(buildingRealm.getPropertyClass());

        edit_utilizationRate.setText(buildingRealm.getUtilizationRate());
        edit_mainFloor.setText(buildingRealm.getMainFloor());
        edit_elevator.setText(buildingRealm.getElevator());
        edit_operator.setText(buildingRealm.getOperator());
        edit_developers.setText(buildingRealm.getDevelopers());


        tv_buildingType.setText(buildingRealm.getBuildingType());
        tv_buildingStructure.setText(buildingRealm.getBuildingStructure());
        edit_extensive.setText(buildingRealm.getExtensive());
        edit_standardArea.setText(buildingRealm.getStandardArea());
        edit_parkingSpacesNumber.setText(buildingRealm.getParkingSpacesNumber());

        edit_parkingFee.setText(buildingRealm.getParkingFee());
        tv_airConditioner.setText(buildingRealm.getAirConditioner());
        edit_averagePrice.setText(buildingRealm.getAveragePrice());


        if(TextUtils.isEmpty(buildingRealm.getPicture())){
           pictureUploadController.pictureList.add("add");
        }else{
            // saveBuildingRealm writes each entry followed by "#", and Java's split drops trailing
            // empty strings. So, for example, "a.jpg#add#" becomes ["a.jpg", "add"], and the "add"
            // tile comes back if it was present when the draft was saved.
            String pictures[] = buildingRealm.getPicture().split("#");
            for(int i=0;i<pictures.length;i++){
                pictureUploadController.pictureList.add(pictures[i]);
            }
        }

        // Unlike the server data, draft rows keep their lineId, so no lookup against the line list
        // is needed.
        if(buildingRealm.getMetroList()!=null && buildingRealm.getMetroList().size()>0){
            for(int i=0;i<buildingRealm.getMetroList().size();i++){
                TypeOrAddressRealm tr = buildingRealm.getMetroList().get(i);
                BuildingAddress t =new BuildingAddress();
                t.setLine(tr.getLine());
                t.setLineId(tr.getLineId());
                t.setStation(tr.getStation());
                t.setExit(tr.getExit());
                addressesList.add(t);
            }
        }else {
            addressesList.add(new BuildingAddress());
        }
        if (addressesList.size() > 1) {      //删除
            tv_delete_metroStationResp.setVisibility(View.VISIBLE);
        }


    }


    /*
    保存本地
    * */


    public void saveBuildingRealm() {
        // The old draft is deleted first and a new one is written, so at most one draft is kept.
        // Any exception is printed and swallowed, so backClick still closes the screen if the save
        // fails.
        try {

            RealmInfo.deleteBuildingRealm(mRealm);
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // After the delete, a null lookup makes a new object that carries the token
                    // from DataProviderFactory.
                    UploadBuildingRealm buildingRealm = RealmInfo.getBuildingRealm(mRealm);
                    if (buildingRealm == null) {
                        buildingRealm = new UploadBuildingRealm();
                        buildingRealm.setToken(DataProviderFactory.getToken());
                    }

                    buildingRealm.setParkName(tv_parkId.getText().toString());
                    buildingRealm.setBusinessStatus(tv_businessStatus.getText().toString());
                    buildingRealm.setBusinessArea(tv_businessArea.getText().toString());
                    buildingRealm.setOfficeBuildingName(tv_officeBuildingName.getText().toString());
                    buildingRealm.setAlias(tv_alias.getText().toString());
                    buildingRealm.setAddress(tv_address.getText().toString());

                    buildingRealm.setLabel1(edit_label1.getText().toString());
                    buildingRealm.setLabel2(edit_label2.getText().toString());
                    buildingRealm.setLabel3(edit_label3.getText().toString());
                    buildingRealm.setManagementFee(edit_managementFee.getText().toString());
                    buildingRealm.setEstateManagement(edit_estateManagement.getText().toString());
                    buildingRealm.setPropertyClass(tv_propertyClass.getText().toString());
                    buildingRealm.setUtilizationRate(edit_utilizationRate.getText().toString());
                    buildingRealm.setMainFloor(edit_mainFloor.getText().toString());
                    buildingRealm.setElevator(edit_elevator.getText().toString());
                    buildingRealm.setOperator(edit_operator.getText().toString());
                    buildingRealm.setDevelopers(edit_developers.getText().toString());
                    buildingRealm.setBuildingType(tv_buildingType.getText().toString());
                    buildingRealm.setBuildingStructure(tv_buildingStructure.getText().toString());
                    buildingRealm.setExtensive(edit_extensive.getText().toString());
                    buildingRealm.setStandardArea(edit_standardArea.getText().toString());
                    buildingRealm.setParkingSpacesNumber(edit_parkingSpacesNumber.getText().toString());
                    buildingRealm.setParkingFee(edit_parkingFee.getText().toString());
                    buildingRealm.setAirConditioner(tv_airConditioner.getText().toString());
                    buildingRealm.setAveragePrice(edit_averagePrice.getText().toString());

                    // Entries, including the "add" tile if present, are joined with a "#" after
                    // each one. This is the format that setBuildingRealm splits.
                    if (pictureUploadController.pictureList != null && pictureUploadController.pictureList.size() > 0) {
                        StringBuffer pictures = new StringBuffer();
                        for (int i = 0; i < pictureUploadController.pictureList.size(); i++) {
                            pictures.append(pictureUploadController.pictureList.get(i) + "#");
                        }
                        buildingRealm.setPicture(pictures.toString());
                    }
                    if (addressesList != null && addressesList.size() > 0) {
                        RealmList<TypeOrAddressRealm> addressRealms = new RealmList<>();
                        for (int i = 0; i < addressesList.size(); i++) {
                            BuildingAddress t = addressesList.get(i);
                            TypeOrAddressRealm tr = new TypeOrAddressRealm();
                            tr.setLine(t.getLine());
                            tr.setStation(t.getStation());
                            tr.setExit(t.getExit());
                            tr.setLineId(t.getLineId());
                            addressRealms.add(tr);
                        }
                        buildingRealm.setMetroList(addressRealms);
                    }
                    // copyToRealmOrUpdate stores the object, which was built outside Realm, inside
                    // the transaction.
                    realm.copyToRealmOrUpdate(buildingRealm);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }



    /**
     * Resets the controller's position to 0 and gives it the whole batch before starting, so a new
     * batch always starts from the first file. The loading dialog opened here is closed in
     * setPictureList.
     */
    public void submitPhoto(List<LocalMedia> list) {
        if (list != null && list.size() > 0) {
            showLoadingDialog();
            pictureUploadController.position = 0;
            pictureUploadController.uploadList = list;
            pictureUploadController.uploadFileList();
        }
    }


    /**
     * Request code 909 uploads only the first captured image on its own, while a gallery pick goes
     * through the batch path in submitPhoto.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909: {//相机
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images != null && images.size() > 0) {
                        pictureUploadController.uploadPicture(new File(images.get(0).getPath()));
                    }
                }

                break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images != null) {
                        submitPhoto(images);
                    }
                    break;
            }
        } else if (requestCode == 202) {
            if (data == null) {
                return;
            }
            // The building chosen on the search screen fills in the name, alias and address
            // together; its id is kept as the name view's tag.
            UploadSearchResponse response = (UploadSearchResponse) data.getSerializableExtra("BuildingInfo");
            tv_officeBuildingName.setText(response.getBuildingName());
            tv_officeBuildingName.setTag(response.getId() + "");
            tv_alias.setText(response.getAbbreviation());
            tv_address.setText(response.getAddress());
        } else if (requestCode == 201) {
            if (data == null) {
                return;
            }
            // 201 returns the index of a photo to drop. After the removal the "add" tile is put
            // back if it is missing, because removing a photo frees a slot.
            int position = data.getIntExtra("pictureIndex", -1);
            if (position != -1) {
                pictureUploadController.pictureList.remove(position);
                pictureAdapter.notifyItemRemoved(position);
                if (!MyUtils.isAddToPictureList(pictureUploadController.pictureList)) {
                    pictureUploadController.pictureList.add("add");
                }
                pictureAdapter.updateUI(pictureUploadController.pictureList, getPictureNum());

            }


        }

    }

    /**
     * Free photo slots, assuming the last entry is the "add" tile. For example, 3 photos plus the
     * tile is size 4, so 7 - 3 = 4 slots.
     */
    public int getPictureNum() {
        return maxCount - (pictureUploadController.pictureList.size() - 1);
    }

    /**
     * The first call attaches the adapter; later calls only hand it the list again.
     */
    public void setAddressesAdapter() {
        if (addressAdapter == null) {
            addressAdapter = new BuildingAddressAdapter(addressesList, this);
            recy_metroStationResp.setAdapter(addressAdapter);
        } else {
            addressAdapter.updateUI(addressesList);
        }
    }


    /*
    地铁线路选择
     */

    public void showAddressDialog(int i) {
        // Does nothing until the metro line list has loaded. The ok callback copies line, lineId
        // and station back into row i, and leaves exit unchanged.
        if(controller.metroLineList.size()>0){
            // The dialog writes into what it is given, so it gets a copy: Cancel leaves the row as it was.
            new BuildingAddressDialog(controller.metroLineList, JSON.parseObject(JSON.toJSONString(addressesList.get(i)), BuildingAddress.class), this, new BuildingAddressDialog.OptionCallBack() {
                @Override
                public void ok(BuildingAddress t) {
                    addressesList.get(i).setLine(t.getLine());
                    addressesList.get(i).setLineId(t.getLineId());
                    addressesList.get(i).setStation(t.getStation());
                    addressAdapter.notifyItemChanged(i);
                }
            }).show();
        }

    }




    /*
      照片列表
    */
    public void setPictureAdapter() {
        // Builds the grid adapter on first use, then only refreshes it with the list and the
        // free-slot count from getPictureNum.
        if (pictureAdapter == null) {
            pictureAdapter = new AddPictureAdapter(pictureUploadController.pictureList, this, getPictureNum());
            recy_picture.setAdapter(pictureAdapter);
        } else {
            pictureAdapter.updateUI(pictureUploadController.pictureList, getPictureNum());
        }

    }



    /**
     * On success the new url goes just before the last entry, the "add" tile. For example, 6
     * photos plus the tile is 7; the insert makes 8, which is more than maxCount, so the tile is
     * dropped and 7 photos remain. On failure, url holds the error text.
     */
    @Override
    public void setOnePicture(String url, boolean flag) {
        if (flag) {
            pictureUploadController.pictureList.add(pictureUploadController.pictureList.size() - 1, url);
            if (pictureUploadController.pictureList.size() > maxCount) {
                pictureUploadController.pictureList.remove(pictureUploadController.pictureList.size() - 1);
            }
            pictureAdapter.updateUI(pictureUploadController.pictureList, getPictureNum());
        } else {
            MyUtils.showErrToast(this, url);
        }
    }





    /**
     * Called when a batch upload ends; it closes the loading dialog from submitPhoto and trims the
     * last entry if the list grew past maxCount. On failure, status is shown as the error.
     */
    @Override
    public void setPictureList(String status, boolean flag) {
        disMissLoadingDialog();
        if (flag) {
            if (pictureUploadController.pictureList.size() > maxCount) {
                pictureUploadController.pictureList.remove(pictureUploadController.pictureList.size() - 1);
            }
            pictureAdapter.updateUI(pictureUploadController.pictureList, getPictureNum());
        } else {
            MyUtils.showErrToast(this, status);
        }
    }

    /**
     * All clicks registered in setViewClick arrive here; each option field opens the controller's
     * dialog with its own list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Ignores a second quick tap so the request is not sent twice.
                if (MyUtils.isFastDoubleClick()) {
                    return;
                }
                // The "add" tile is removed so submitBuilding neither counts nor sends it.
                if (MyUtils.isAddToPictureList(pictureUploadController.pictureList)) {

                    pictureUploadController.pictureList.remove(pictureUploadController.pictureList.size() - 1);
                }
                submitBuilding();
                // The request is built by now, so the add tile goes back for the next try.
                if (pictureUploadController.pictureList.size() < maxCount && !MyUtils.isAddToPictureList(pictureUploadController.pictureList)) {
                    pictureUploadController.pictureList.add("add");
                }
                break;

            case R.id.tv_parkId: //所在商圈
                controller.showOptionDialog(tv_parkId, controller.parkIdList);
                break;

            case R.id.tv_businessStatus:  //商圈地位
                controller.showOptionDialog(tv_businessStatus, controller.businessStatusList);
                break;
            case R.id.tv_businessArea:  //商务区
                controller.showOptionDialog(tv_businessArea, controller.businessAreaList);
                break;
            case R.id.tv_propertyClass:  //物业等级
                controller.showOptionDialog(tv_propertyClass, controller.propertyClassList);
                break;
            case R.id.tv_buildingType:  //建筑类型
                controller.showOptionDialog(tv_buildingType, controller.buildingTypeList);
                break;
            case R.id.tv_buildingStructure:  //建筑结构
                controller.showOptionDialog(tv_buildingStructure, controller.buildingStructureList);
                break;

            case R.id.tv_airConditioner: //空调系统
                controller.showOptionDialog(tv_airConditioner, controller.airConditionerList);
                break;

            // A new blank row goes at the end, and the delete button appears once there are two or
            // more rows.
            case R.id.tv_add_metroStationResp:
                addressesList.add(new BuildingAddress());
                addressAdapter.notifyItemInserted(addressesList.size() - 1);
                if (addressesList.size() > 1) {      //删除
                    tv_delete_metroStationResp.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_delete_metroStationResp:
                // Always removes the last row. The removed position equals the new size, and the
                // new last row is refreshed as well.
                addressesList.remove(addressesList.size() - 1);
                addressAdapter.notifyItemRemoved(addressesList.size());
                addressAdapter.notifyItemChanged(addressesList.size() - 1);
                if (addressesList.size() <= 1) {
                    tv_delete_metroStationResp.setVisibility(View.GONE);
                }
                break;

            // Request code 202 brings the search result back to onActivityResult, which fills
            // name, alias and address.
            case R.id.tv_officeBuildingName: //写字楼
                Intent intent1 = new Intent(this, UploadSearchActivity.class);
                intent1.putExtra("uploadHouseType", 2);
                startActivityForResult(intent1, 202);
                break;
        }
    }

    /**
     * The metro row fields and the photo tiles are not registered here; only the fixed views on
     * the page use this listener.
     */
    public void setViewClick() {
        tv_submit.setOnClickListener(this);
        tv_parkId.setOnClickListener(this);
        tv_businessStatus.setOnClickListener(this);
        tv_businessArea.setOnClickListener(this);
        tv_officeBuildingName.setOnClickListener(this);
        tv_propertyClass.setOnClickListener(this);
        tv_buildingType.setOnClickListener(this);
        tv_buildingStructure.setOnClickListener(this);
        tv_airConditioner.setOnClickListener(this);
        tv_add_metroStationResp.setOnClickListener(this);
        tv_delete_metroStationResp.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Closes the Realm opened in initView; the draft calls made on mRealm must not run after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }


    /**
     * After a successful submit the draft is deleted, so the next new-mode visit starts empty.
     */
    @Override
    public void success() {
        MyUtils.showErrToast(this, "上传成功");
        RealmInfo.deleteBuildingRealm(mRealm);
        finish();
    }


    /**
     * Runs after the metro line list is available, so setUpdateBuildingData can resolve line ids.
     * In new mode officeBuilding is null and nothing happens here.
     */
    @Override
    public void MetroData() {
        if(officeBuilding!=null){
            setUpdateBuildingData();
        }
    }

    /**
     * 返回时保存新增写字楼的草稿，关闭输入法并结束界面
     */
    public void backClick() {
        if(type==1){ //新增写字楼
            saveBuildingRealm();
        }
        closeInput();
        finish();
    }



    /**
     * Back runs backClick, which saves the draft and finishes, and the key event still goes on to
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The keyboard is hidden only when some view has focus and is attached to a window.
     */
    public void closeInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }



    /**
     * The metro rows use a vertical list and the photos a 3-column grid; both must be set before
     * the adapters are attached in insertBuildingData or setUpdateBuildingData.
     */
    public void initManage() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recy_metroStationResp.setLayoutManager(mManager);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recy_picture.setLayoutManager(manager);

    }

}
