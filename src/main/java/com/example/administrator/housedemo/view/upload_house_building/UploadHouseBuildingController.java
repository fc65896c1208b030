/*
 * Fetches option data for a house-or-building upload form, turns it into lists of display strings,
 * and sends the finished upload requests, reporting back to the screen through iView.
 * getSelectInfo stores the server response in selectInfo and then fills either the house lists or
 * the building lists from it. getUploadBuildingList and getMetroList fill the building,
 * business-area and metro lists from their own requests. All results are observed on the Android
 * main thread, so the lists are written and the view callbacks run there. showOptionDialog lets
 * the user pick one entry of any of these lists into a TextView, and needs setContext to have run
 * first.
 */
package com.example.administrator.housedemo.view.upload_house_building;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.dialog.OptionBottomDialog;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.BuildingAddress;
import com.example.administrator.housedemo.featuer.mbo.enty.SelectInfo;
import com.example.administrator.housedemo.featuer.mbo.request.UploadBuildingRequest;
import com.example.administrator.housedemo.featuer.mbo.request.UploadHousesInfoRequest;
import com.example.administrator.housedemo.featuer.mbo.response.MetroLineResponse;
import com.example.administrator.housedemo.featuer.mbo.response.UploadSelectInfoResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class UploadHouseBuildingController extends BaseController<IUploadHouseBuilding> {

    /**
     * Target of every loading-dialog, toast and success call; the toasts and result checks cast it
     * to BaseActivity, so the view must be one.
     */
    IUploadHouseBuilding iView;
    /**
     * Last option payload from getSelectInfo; initHouseList and initBuildingList read it, so they
     * only work after a response has arrived.
     */
    UploadSelectInfoResponse selectInfo;
    /**
     * Passed to OptionBottomDialog; it stays null until setContext is called.
     */
    Context context;
    List<SelectInfo> selectParkList=new ArrayList<>(); //楼宇名称
    List<SelectInfo> selectBusinessAreaList=new ArrayList<>(); //商圈名称
    List<String> floorList=new ArrayList<>();//所在楼层
    List<String> renovationList=new ArrayList<>();//精修/毛坯
    List<String> houseTypeList=new ArrayList<>();//房源类型
    List<String> roomOrientationList=new ArrayList<>();//房间朝向
    List<String> patternDescriptionList=new ArrayList<>();//户型描述
    List<String> businessCirclesList=new ArrayList<>();//是否可注册地址
    List<String> decorationCustomizationList=new ArrayList<>();//可否分割
    List<String> networkBroadbandList=new ArrayList<>();//网络宽带
    List<String> leaseFilingList=new ArrayList<>();//红本/白本
    List<String> officeFurnitureList=new ArrayList<>();//家私配齐
    List<String> cleaningList=new ArrayList<>();//保洁
    List<String> typeList=new ArrayList<>();//房源类型
    List<String> windowList=new ArrayList<>();//是否有窗
    /**
     * Filled by getUploadBuildingList with type 1, one entry name per returned SelectInfo.
     */
    List<String> parkIdList=new ArrayList<>();//楼宇名称
    List<String> businessStatusList=new ArrayList<>();//商圈状态
    /**
     * Filled by getUploadBuildingList with any type other than 1, one business district name per
     * returned SelectInfo.
     */
    List<String> businessAreaList=new ArrayList<>();//商圈名称
    List<String> propertyClassList=new ArrayList<>();//物业级别
    List<String> buildingTypeList=new ArrayList<>();//楼宇类型
    List<String> buildingStructureList=new ArrayList<>();//楼宇结构
    List<String> airConditionerList=new ArrayList<>();//中央空调
    /**
     * Each entry pairs a metro line id with its line name, built by getMetroList.
     */
    List<BuildingAddress> metroLineList=new ArrayList<>();//地铁线

    public UploadHouseBuildingController(IUploadHouseBuilding baseView) {
        super(baseView);

    }

    public void setContext(Context context){
        this.context=context;
    }

    @Override
    protected void bindView(IUploadHouseBuilding baseView) {
        // The request methods below all call through iView, so they rely on this assignment.
        this.iView=baseView;


    }

    //1:房源信息 2:楼宇信息
    public void getSelectInfo(final int type){
        // Shown before the request and dismissed in both onCompleted and onError, so the dialog
        // closes whether the call succeeds or fails.
        iView.showLoadingDialog();
        SynchronizationHelper.getUploadSelectInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<UploadSelectInfoResponse>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();

                    }

                    @Override
                    public void onNext(ResponseTemplate<UploadSelectInfoResponse> re) {
                        // A null response leaves selectInfo and every list unchanged.
                        if (re!=null){
                            selectInfo=re.getData();
                            // Type 1 builds the house option lists and then calls MetroData; any
                            // other type, for example 2, builds only the building lists and makes
                            // no view call.
                            if (type==1){
                                initHouseList();
                                iView.MetroData();
                            }else {
                                initBuildingList();
                            }
                        }
                    }
                });
    }

    //初始化房源信息的可选内容
    public void initHouseList(){
        // Fixed choices are mixed with server-supplied ones; each server category adds the
        // typeName of its entries in order, and a null or empty category leaves that list with no
        // server entries. Every call appends, so a second call adds the same entries again instead
        // of rebuilding the lists.
        houseTypeList.add("标准办公");
        houseTypeList.add("共享办公");
        if (selectInfo.getFloor()!=null&&selectInfo.getFloor().size()>0){
            for (int i = 0; i <selectInfo.getFloor().size() ; i++) {
                floorList.add(selectInfo.getFloor().get(i).getTypeName());
            }
        }
        renovationList.add("精修");
        renovationList.add("毛坯");
        if (selectInfo.getOrientation()!=null&&selectInfo.getOrientation().size()>0){
            for (int i = 0; i <selectInfo.getOrientation().size() ; i++) {
                roomOrientationList.add(selectInfo.getOrientation().get(i).getTypeName());
            }
        }
        if (selectInfo.getPattern()!=null&&selectInfo.getPattern().size()>0){
            for (int i = 0; i <selectInfo.getPattern().size() ; i++) {
                patternDescriptionList.add(selectInfo.getPattern().get(i).getTypeName());
            }
        }
        businessCirclesList.add("可注册地址");
        businessCirclesList.add("不可注册地址");
        decorationCustomizationList.add("可分割");
        decorationCustomizationList.add("不可分割");
        networkBroadbandList.add("自有机房");
        networkBroadbandList.add("宽带自装");
        leaseFilingList.add("红本");
        leaseFilingList.add("白本");
        officeFurnitureList.add("家私配齐");
        officeFurnitureList.add("家私自购");
        cleaningList.add("公区保洁");
        cleaningList.add("全保洁");
        // typeList takes the server's house types, while houseTypeList above holds the two fixed
        // office kinds.
        if (selectInfo.getHouseType()!=null&&selectInfo.getHouseType().size()>0){
            for (int i = 0; i <selectInfo.getHouseType().size() ; i++) {
                typeList.add(selectInfo.getHouseType().get(i).getTypeName());
            }
        }
        windowList.add("是");
        windowList.add("否");
    }

    //初始化楼宇信息的可选内容
    public void initBuildingList(){
        // Building lists come only from selectInfo; each category with at least one entry
        // contributes its typeNames in server order, and as in initHouseList nothing is cleared
        // first.
        if (selectInfo.getBusinessDistrict()!=null&&selectInfo.getBusinessDistrict().size()>0){
            for (int i = 0; i <selectInfo.getBusinessDistrict().size() ; i++) {
                businessStatusList.add(selectInfo.getBusinessDistrict().get(i).getTypeName());
            }
        }
        if (selectInfo.getPropertyGrade()!=null&&selectInfo.getPropertyGrade().size()>0){
            for (int i = 0; i <selectInfo.getPropertyGrade().size() ; i++) {
                propertyClassList.add(selectInfo.getPropertyGrade().get(i).getTypeName());
            }
        }
        if (selectInfo.getBuildingType()!=null&&selectInfo.getBuildingType().size()>0){
            for (int i = 0; i <selectInfo.getBuildingType().size() ; i++) {
                buildingTypeList.add(selectInfo.getBuildingType().get(i).getTypeName());
            }
        }
        if (selectInfo.getBuildingStructure()!=null&&selectInfo.getBuildingStructure().size()>0){
            for (int i = 0; i <selectInfo.getBuildingStructure().size() ; i++) {
                buildingStructureList.add(selectInfo.getBuildingStructure().get(i).getTypeName());
            }
        }
        if (selectInfo.getAirConditioner()!=null&&selectInfo.getAirConditioner().size()>0){
            for (int i = 0; i <selectInfo.getAirConditioner().size() ; i++) {
                airConditionerList.add(selectInfo.getAirConditioner().get(i).getTypeName());
            }
        }

    }

    //调用底部弹窗
    public void showOptionDialog(TextView textView,List<String>optionList){
        // The view's current text is handed to the dialog together with the options, and the ok
        // callback writes the chosen string back into the same TextView, so one method serves
        // every option field; context must already have been set by setContext.
        OptionBottomDialog dialog=new OptionBottomDialog(optionList, textView.getText().toString(), context, new OptionBottomDialog.OptionCallBack() {
            @Override
            public void ok(String select) {
                textView.setText(select);
            }
        });
        dialog.show();
    }

    //上传房源
    public void insertHousesInfo(UploadHousesInfoRequest request,int type){
        // Same dialog handling as getSelectInfo, plus an error toast when the request itself
        // fails.
        iView.showLoadingDialog();
        SynchronizationHelper.insertHousesInfo(request,type).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                        MyUtils.showErrToast((BaseActivity) iView, "上传失败");
                    }

                    @Override
                    public void onNext(ResponseTemplate<String> response) {
                        if (response!=null){
                            // resultsOk judges the server code and message; success is reported to
                            // the view only when it returns true, so a non-null response with a
                            // rejected code ends without success.
                            if (MyUtils.resultsOk((BaseActivity) iView,response.getCode(),response.getMessage())){
                                iView.success();
                            }
                        }
                    }
                });
    }

    //获取楼宇和商圈信息
    //type:1:楼宇信息 其他:商圈信息
    public void getUploadBuildingList(final int type){
        // No loading dialog or error handling here: a failed request leaves the existing lists as
        // they are.
        SynchronizationHelper.getUploadBuildingList(type).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<List<SelectInfo>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseTemplate<List<SelectInfo>> response) {
                        if (response!=null){
                            if (MyUtils.resultsOk((BaseActivity) iView,response.getCode(),response.getMessage())){
                                // Type 1 replaces selectParkList and adds entry names to
                                // parkIdList; otherwise selectBusinessAreaList is replaced and
                                // business district names go to businessAreaList. The SelectInfo
                                // list is swapped while the name list is appended to, so the two
                                // line up by index only when the name list started empty. Example:
                                // 3 returned items for type 1 on a first load give parkIdList
                                // entries 0 to 2 matching selectParkList entries 0 to 2.
                                if (type==1){
                                   selectParkList=response.getData();
                                }else {
                                    selectBusinessAreaList=response.getData();
                                }
                                for (int i = 0; i <response.getData().size() ; i++) {
                                    if (type==1){
                                        parkIdList.add(response.getData().get(i).getEntryName());
                                    }else {
                                        businessAreaList.add(response.getData().get(i).getBusinessDistrictName());
                                    }
                                }
                            }
                        }
                    }
                });
    }

    //获取地铁信息
    public void getMetroList(final int cityId){
        // Like getUploadBuildingList, this runs without a loading dialog or error message.
        SynchronizationHelper.getMetroList(cityId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<List<MetroLineResponse>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseTemplate<List<MetroLineResponse>> responseTemplate) {
                        // MetroData is called only when at least one line arrives; an empty or
                        // missing list leaves metroLineList as it was and does not notify the
                        // view.
                        if (responseTemplate!=null&&responseTemplate.getData()!=null&&responseTemplate.getData().size()>0){
                            for (int i = 0; i < responseTemplate.getData().size(); i++){
                                // Each MetroLineResponse becomes one BuildingAddress carrying its
                                // id as lineId and its metroLine as line, appended after any lines
                                // already held.
                                BuildingAddress address=new BuildingAddress();
                                address.setLineId(responseTemplate.getData().get(i).getId());
                                address.setLine(responseTemplate.getData().get(i).getMetroLine());
                                metroLineList.add(address);
                            }
                            iView.MetroData();
                        }
                    }
                });
    }

    //上传楼宇
    public void insertBuildingInfo(UploadBuildingRequest request, int type){
        // Mirrors insertHousesInfo with a building request: loading dialog, error toast on
        // failure, and success only when resultsOk accepts the response code.
        iView.showLoadingDialog();
        SynchronizationHelper.insertBuildingInfo(request,type).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onCompleted() {
                        iView.disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.disMissLoadingDialog();
                        MyUtils.showErrToast((BaseActivity) iView, "上传失败");
                    }

                    @Override
                    public void onNext(ResponseTemplate<String> response) {
                        if (response!=null){
                            if (MyUtils.resultsOk((BaseActivity) iView,response.getCode(),response.getMessage())){
                                iView.success();
                            }
                        }
                    }
                });
    }
}
