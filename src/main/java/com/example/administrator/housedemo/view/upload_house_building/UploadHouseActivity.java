/*
 * Drives a house-listing form in two modes chosen by the "uploadHouseType" extra: 1 starts a new
 * listing and restores a single Realm draft, then saves it again on back; 2 edits an existing
 * listing passed in the intent. initView opens Realm, reads the extras and asks the controller for
 * the option lists. The update data is applied only in MetroData, because it maps codes through
 * those lists. Photos live in pictureUploadController.pictureList with a trailing "add" tile
 * entry, while the floor-plan image is kept apart in patternPicture; the isPatternPicture flag
 * decides which of the two a single upload fills. Submitting strips the tile, validates fields in
 * order, builds an UploadHousesInfoRequest and hands it to the controller, and success deletes the
 * draft and closes the screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.dialog.HouseTypeDialog;
import com.example.administrator.housedemo.featuer.info.RealmInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.Division;
import com.example.administrator.housedemo.featuer.mbo.enty.HouseLabel;
import com.example.administrator.housedemo.featuer.mbo.enty.HouseType;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.enty.MetroStation;
import com.example.administrator.housedemo.featuer.mbo.enty.SpecialHouses;
import com.example.administrator.housedemo.featuer.mbo.realm_enty.TypeOrAddressRealm;
import com.example.administrator.housedemo.featuer.mbo.realm_enty.UploadHouseRealm;
import com.example.administrator.housedemo.featuer.mbo.request.UploadHousesInfoRequest;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;
import com.example.administrator.housedemo.view.file_upload.IPictureUpload;
import com.example.administrator.housedemo.view.file_upload.PictureUploadController;
import com.example.administrator.housedemo.view.problem_feedback.AddPictureAdapter;
import com.example.administrator.housedemo.view.problem_feedback.DeletePictureActivity;
import com.example.administrator.housedemo.view.upload_house_building.search.UploadSearchActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for every view registered in setViewClick, and implements the
 * IUploadHouseBuilding and IPictureUpload callbacks (MetroData, success, setOnePicture,
 * setPictureList) through which the controllers report back.
 */
public class UploadHouseActivity extends BaseActivity implements View.OnClickListener,IUploadHouseBuilding, IPictureUpload {
    TextView toolbar_title;
    RecyclerView recy_picture;
    /**
     * Holds the option lists that the pickers show, such as houseTypeList, renovationList and
     * floorList. updateHouse and submitHouse index into houseTypeList and renovationList, so those
     * lists must be filled before either runs.
     */
    public UploadHouseBuildingController controller;
    AddPictureAdapter pictureAdapter;
    TextView tv_buildingId;
    TextView tv_type;
    EditText edit_pedestal;
    EditText edit_extensive;
    TextView tv_floor;
    EditText edit_floorHeight;
    TextView tv_renovation;
    EditText edit_utilizationRate;
    TextView tv_submit;
    RxPermissions rxPermissions;
    EditText edit_rent;
    EditText edit_monthRent;
    TextView tv_roomOrientation;
    EditText edit_housesTitle;
    EditText edit_landscapeDescription;
    EditText edit_coreBuying;
    EditText edit_housesCharacteristic;
    TextView tv_patternDescription;
    EditText edit_capacity;
    EditText edit_specialLabel1;
    EditText edit_specialLabel2;
    EditText edit_specialLabel3;
    EditText edit_housesLabel1;
    EditText edit_housesLabel2;
    EditText edit_housesLabel3;
    EditText edit_propertyOperator;
    /**
     * Owns pictureList, the photo grid's data. This class keeps the literal "add" entry as the
     * last element while the grid has room; that entry stands for the add tile and is not a photo.
     */
    PictureUploadController pictureUploadController;
    EditText edit_roomNumber;
    TextView tv_businessCircles;
    TextView tv_decorationCustomization;
    TextView tv_networkBroadband;
    TextView tv_leaseFiling;
    TextView tv_officeFurniture;
    TextView tv_cleaning;
    EditText edit_regionalAllocation;
    EditText edit_peripheryMatching;
    RecyclerView recy_houseType;
    HouseTypeAdapter typeAdapter;
    TextView tv_add_houseType;
    TextView tv_delete_houseType;
    LinearLayout layout_houseType;
    /**
     * Draft read from Realm for type 1. It is null when no draft exists, and the form then starts
     * empty.
     */
    UploadHouseRealm houseRealm;
    /**
     * Opened in initView and closed in onDestroy. The draft lookup, saveHouseRealm and success all
     * use this same instance.
     */
    Realm mRealm;
    /**
     * Existing listing passed in for type 2. It is only applied in MetroData, once the
     * controller's option lists exist.
     */
    HouseInfoResponse houseInfoResponse;
    /**
     * Upper bound on grid entries. When an insert pushes pictureList past this size, the last
     * entry (the add tile) is dropped.
     */
    public int maxCount=7;
    /**
     * 1 is a new listing backed by a Realm draft and 2 is an edit of an existing listing. A
     * missing extra leaves -1, which takes neither branch in initView and skips the draft save in
     * backClick.
     */
    int type;
    /**
     * Server id of the listing being edited. It is put on the request only when type is 2.
     */
    int id;
    /**
     * Rows of the house-type section. The adapter and showTypeDialog index into this list, and
     * houseTypeIsComplete removes entries from it in place.
     */
    ArrayList<HouseType> addTypeList = new ArrayList<>();

    ImageView img_patternPicture;
    /**
     * Set just before picking the pattern image so the next setOnePicture result goes to
     * patternPicture instead of the photo list. setOnePicture always clears it, and so does a camera
     * result for the photo grid.
     */
    boolean isPatternPicture=false;
    /**
     * URL of the floor-plan image, or null or empty when there is none. It is kept outside
     * pictureList and sent as a one-element JSON array.
     */
    String patternPicture;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_house);
        ButterKnife.bind(this);
        toolbar_title.setText("房源信息");
        initView();
    }

    public void initView() {
        // The layout managers are set before insertHouseData or updateHouse attaches any adapter.
        initManager();
        mRealm=Realm.getDefaultInstance();
        // Created before the type branches, because insertHouseData, setHouseRealm and updateHouse
        // all fill its pictureList.
        pictureUploadController =new PictureUploadController(this);

        // When an extra is absent, getIntExtra returns -1 for type and id.
        if(getIntent()!=null){
            type=getIntent().getIntExtra("uploadHouseType",-1);
            id=getIntent().getIntExtra("updateHouseId",-1);
        }

        setViewClick();
        // The controller must exist before getSelectInfo runs and before any picker click reaches
        // onClick.
        controller=new UploadHouseBuildingController(this);
        controller.setContext(this);

        // The draft stores the displayed texts rather than codes, so it can fill the form straight
        // away without the option lists.
        if(type==1){
            houseRealm= RealmInfo.getHouseRealm(mRealm);
            insertHouseData();
        }else if(type==2){
            // Only stored here. The form is filled later, because updateHouse looks its codes up
            // in the controller's lists.
            houseInfoResponse= (HouseInfoResponse) getIntent().getSerializableExtra("updateHouse");
        }
        // Loads the option lists. updateHouse reads the controller's lists, so the update data is
        // applied from MetroData rather than here.
        controller.getSelectInfo(1);
    }

    /**
     * With no draft, the grid starts with only the add tile and the house-type section with one
     * blank row. In both cases the two adapters are then created over these lists.
     */
    public void insertHouseData(){
        if(houseRealm!=null){
            setHouseRealm();
        }else {
            pictureUploadController.pictureList.add("add");
            addTypeList.add(new HouseType());
        }
        setPictureAdapter();
        setTypeAdapter();
    }

    /**
     * Copies each saved text back into its view. The building id goes into the tag, which
     * inspectSubmitData and submitHouse read; the building name is only shown.
     */
    public void setHouseRealm(){
        tv_buildingId.setTag(houseRealm.getBuildingId());
        tv_buildingId.setText(houseRealm.getBuildingName());
        tv_type.setText(houseRealm.getType());
        edit_pedestal.setText(houseRealm.getPedestal());
        tv_floor.setText(houseRealm.getFloor());
        edit_floorHeight.setText(houseRealm.getFloorHeight());
        tv_renovation.setText(houseRealm.getRenovation());
        edit_extensive.setText(houseRealm.getExtensive());
        edit_utilizationRate.setText(houseRealm.getUtilizationRate());
        edit_rent.setText(houseRealm.getRent());
        edit_monthRent.setText(houseRealm.getMonthRent());
        tv_roomOrientation.setText(houseRealm.getRoomOrientation());
        edit_landscapeDescription.setText(houseRealm.getLandscapeDescription());
        edit_housesTitle.setText(houseRealm.getHousesTitle());
        edit_coreBuying.setText(houseRealm.getCoreBuying());
        edit_housesCharacteristic.setText(houseRealm.getHousesCharacteristic());
        tv_patternDescription.setText(houseRealm.getPatternDescription());
        edit_capacity.setText(houseRealm.getCapacity());
        edit_specialLabel1.setText(houseRealm.getSpecialLabel1());
        edit_specialLabel2.setText(houseRealm.getSpecialLabel2());
        edit_specialLabel3.setText(houseRealm.getSpecialLabel3());
        edit_housesLabel1.setText(houseRealm.getHousesLabel1());
        edit_housesLabel2.setText(houseRealm.getHousesLabel2());
        edit_housesLabel3.setText(houseRealm.getHousesLabel3());
        edit_propertyOperator.setText(houseRealm.getPropertyOperator());
        patternPicture=houseRealm.getPatternPicture();

        // An empty saved path shows the add-picture icon, so tapping the image starts a pick
        // instead of opening the delete screen.
        if(TextUtils.isEmpty(patternPicture)) {
            img_patternPicture.setImageDrawable(activity.getDrawable(R.drawable.icon_add_picture));
        }else{
            Glide.with(this).load(patternPicture).into(img_patternPicture);
        }

        // Pictures were stored as one '#'-joined string. For example "u1#u2#add#" splits into u1,
        // u2 and add, because String.split drops the trailing empty piece, so the saved add tile
        // comes back as the last entry.
        if(TextUtils.isEmpty(houseRealm.getPicture())){
            pictureUploadController.pictureList.add("add");
        }else {
            String[]pictures=houseRealm.getPicture().split("#");
            for(int i=0;i<pictures.length;i++){
                pictureUploadController.pictureList.add(pictures[i]);
            }
        }

        edit_roomNumber.setText(houseRealm.getRoomNumber());
        tv_businessCircles.setText(houseRealm.getBusinessCircles());
        tv_decorationCustomization.setText(houseRealm.getDecorationCustomization());
        tv_networkBroadband.setText(houseRealm.getNetworkBroadband());
        tv_leaseFiling.setText(houseRealm.getLeaseFiling());
        tv_officeFurniture.setText(houseRealm.getOfficeFurniture());
        tv_cleaning.setText(houseRealm.getCleaning());
        edit_regionalAllocation.setText(houseRealm.getRegionalAllocation());
        edit_peripheryMatching.setText(houseRealm.getPeripheryMatching());

        // Each stored TypeOrAddressRealm is copied field by field into a new HouseType. If none
        // were saved, one blank row is added so the section is never empty.
        if (houseRealm.getHouseType()!=null&&houseRealm.getHouseType().size()>0){
            for(int i=0;i<houseRealm.getHouseType().size();i++){
                TypeOrAddressRealm tr=houseRealm.getHouseType().get(i);
                HouseType t=new HouseType();
                t.setExtensive(tr.getExtensive());
                t.setHouseTypeName(tr.getHouseTypeName());
                t.setRoomOrientation(tr.getRoomOrientation());
                t.setWindow(tr.getWindow());
                addTypeList.add(t);
            }
        } else {
            addTypeList.add(new HouseType());
        }
        // The delete button is shown only when more than one row exists, so it can never remove
        // the last row.
        if(addTypeList.size()>1){
            tv_delete_houseType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the form from the server record for type 2. specialHouses, its special label, division
     * and the usage label object are read without null checks, so the response must carry them.
     * The grid and type adapters are attached only inside the HousesInfoResp branch.
     */
    public void updateHouse(HouseInfoResponse response){

        SpecialHouses specialHouses=response.getSpecialHouses();
        edit_specialLabel1.setText(specialHouses.getSpecialLabel().getLabel1());
        edit_specialLabel2.setText(specialHouses.getSpecialLabel().getLabel2());
        edit_specialLabel3.setText(specialHouses.getSpecialLabel().getLabel3());
        edit_housesCharacteristic.setText(specialHouses.getHousesCharacteristic());
        edit_coreBuying.setText(specialHouses.getCoreBuying());

        Division division=response.getDivision();
        // Only the first floor-plan URL is used. An absent or empty list, or an empty first URL,
        // shows the add icon instead.
        if(division.getPatternpicture()!=null&&division.getPatternpicture().size()>0){

            patternPicture=division.getPatternpicture().get(0);
            if(TextUtils.isEmpty(patternPicture)) {
                img_patternPicture.setImageDrawable(activity.getDrawable(R.drawable.icon_add_picture));
            }else{
                Glide.with(this).load(patternPicture).into(img_patternPicture);
            }
        }else{
            img_patternPicture.setImageDrawable(activity.getDrawable(R.drawable.icon_add_picture));
        }

        // A non-empty server list replaces addTypeList outright, so the adapter created below is
        // built over the server's list object. Otherwise one blank row is appended to the existing
        // list.
        if(division.getDescriptionList()!=null&&division.getDescriptionList().size()>0){
            addTypeList=division.getDescriptionList();
        }else {
            addTypeList.add(new HouseType());
        }
        if(addTypeList.size()>1){
            tv_delete_houseType.setVisibility(View.VISIBLE);
        }

        HousesInfoResp resp=response.getHousesInfoResp();
        if(resp!=null){
            // The id is stored as a string in the tag, the same form the building search result
            // uses.
            tv_buildingId.setTag(resp.getBuildingId()+"");
            tv_buildingId.setText(resp.getOfficeBuildingName());
            // Type 1 maps to the first entry of controller.houseTypeList (the list the picker
            // offers) and any other value to the second. submitHouse reverses this mapping.
            if(resp.getType()==1){
                tv_type.setText(controller.houseTypeList.get(0));
            }else {
                tv_type.setText(controller.houseTypeList.get(1));
            }
            edit_pedestal.setText(resp.getPedestal());
            tv_floor.setText(resp.getFloor());
            edit_floorHeight.setText(resp.getFloorHeight());
            // Using "2".equals also covers a null code: null or any value other than "2" selects
            // renovationList[0].
            tv_renovation.setText(controller.renovationList.get("2".equals(resp.getRenovation()) ? 1 : 0));
            edit_extensive.setText(resp.getExtensive());
            edit_utilizationRate.setText(resp.getUtilizationRate());
            edit_rent.setText(resp.getRent());
            edit_monthRent.setText(resp.getMonthRent());
            tv_roomOrientation.setText(resp.getRoomOrientation());
            edit_landscapeDescription.setText(resp.getLandscapeDescription());
            edit_housesTitle.setText(resp.getHousesTitle());
            tv_patternDescription.setText(resp.getPatternDescription());
            // Capacity arrives as a number and is turned into text for the field.
            edit_capacity.setText(resp.getCapacity()+"");
            MetroStation special=resp.getHouseslabelList();
            edit_housesLabel1.setText(special.getLabel1());
            edit_housesLabel2.setText(special.getLabel2());
            edit_housesLabel3.setText(special.getLabel3());
            edit_propertyOperator.setText(resp.getPropertyOperator());

            // Server photos are appended after anything already in the grid, and the add tile is
            // added only while room is left. For example, 3 photos give 4 entries including the
            // tile, and 7 photos give exactly 7 entries with no tile.
            if(resp.getPictureList()!=null&&resp.getPictureList().size()>0){
                for(int i=0;i<resp.getPictureList().size();i++){
                    pictureUploadController.pictureList.add(resp.getPictureList().get(i));
                }
                if(pictureUploadController.pictureList.size()<maxCount){
                    pictureUploadController.pictureList.add("add");
                }
            }else {
                pictureUploadController.pictureList.add("add");
            }

            edit_roomNumber.setText(resp.getRoomNumber());
            tv_businessCircles.setText(resp.getBusinessCircles());
            tv_decorationCustomization.setText(resp.getDecorationCustomization());
            tv_networkBroadband.setText(resp.getNetworkBroadband());
            tv_leaseFiling.setText(resp.getLeaseFiling());
            tv_officeFurniture.setText(resp.getOfficeFurniture());
            tv_cleaning.setText(resp.getCleaning());
            edit_regionalAllocation.setText(resp.getRegionalAllocation());
            edit_peripheryMatching.setText(resp.getPeripheryMatching());

            setPictureAdapter();
            setTypeAdapter();
        }
    }

    /**
     * Writes the whole form as the single draft. The old draft is deleted first; the transaction
     * then looks one up again and, if none is found, builds a new object carrying the current
     * token before every field is copied in.
     */
    public void saveHouseRealm(){
        try {
            RealmInfo.deleteHouseRealm(mRealm);
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Logger.d("===进入保存");
                    UploadHouseRealm houseRealm=RealmInfo.getHouseRealm(mRealm);
                    if(houseRealm==null) {
                        houseRealm=new UploadHouseRealm();
                        houseRealm.setToken(DataProviderFactory.getToken());
                    }
                    // The building id is written only when a building was picked, since the tag is
                    // null until then.
                    if(tv_buildingId.getTag()!=null)
                        houseRealm.setBuildingId(tv_buildingId.getTag().toString());
                    houseRealm.setBuildingName(tv_buildingId.getText().toString());
                    houseRealm.setType(tv_type.getText().toString());
                    houseRealm.setPedestal(edit_pedestal.getText().toString());
                    houseRealm.setFloor(tv_floor.getText().toString());
                    houseRealm.setFloorHeight(edit_floorHeight.getText().toString());
                    houseRealm.setRenovation(tv_renovation.getText().toString());
                    houseRealm.setExtensive(edit_extensive.getText().toString());
                    houseRealm.setUtilizationRate(edit_utilizationRate.getText().toString());
                    houseRealm.setRent(edit_rent.getText().toString());
                    houseRealm.setMonthRent(edit_monthRent.getText().toString());
                    houseRealm.setRoomOrientation(tv_roomOrientation.getText().toString());
                    houseRealm.setLandscapeDescription(edit_landscapeDescription.getText().toString());
                    houseRealm.setHousesTitle(edit_housesTitle.getText().toString());
                    houseRealm.setCoreBuying(edit_coreBuying.getText().toString());
                    houseRealm.setHousesCharacteristic(edit_housesCharacteristic.getText().toString());
                    houseRealm.setPatternDescription(tv_patternDescription.getText().toString());
                    houseRealm.setCapacity(edit_capacity.getText().toString());
                    houseRealm.setSpecialLabel1(edit_specialLabel1.getText().toString());
                    houseRealm.setSpecialLabel2(edit_specialLabel2.getText().toString());
                    houseRealm.setSpecialLabel3(edit_specialLabel3.getText().toString());
                    houseRealm.setHousesLabel1(edit_housesLabel1.getText().toString());
                    houseRealm.setHousesLabel2(edit_housesLabel2.getText().toString());
                    houseRealm.setHousesLabel3(edit_housesLabel3.getText().toString());
                    houseRealm.setPropertyOperator(edit_propertyOperator.getText().toString());
                    // May store null or empty when no floor plan was chosen, which setHouseRealm
                    // treats as "show the add icon".
                    houseRealm.setPatternPicture(patternPicture);

                    // The grid is stored as one string with '#' after every entry, add tile
                    // included. For example [u1, add] becomes "u1#add#", which setHouseRealm
                    // splits back. An empty list leaves the draft's picture field unset.
                    if (pictureUploadController.pictureList != null && pictureUploadController.pictureList.size() > 0) {
                        StringBuffer pictures = new StringBuffer();
                        for(int i=0;i<pictureUploadController.pictureList.size();i++){
                            pictures. append(pictureUploadController.pictureList.get(i)+"#");
                        }
                        houseRealm.setPicture(pictures.toString());
                    }

                    // Rows are copied into new TypeOrAddressRealm objects in a RealmList, which is
                    // attached to the draft before it is copied into Realm.
                    if (addTypeList != null && addTypeList.size() > 0) {
                        RealmList<TypeOrAddressRealm>types=new RealmList<TypeOrAddressRealm>();
                        for(int i=0;i<addTypeList.size();i++){
                            HouseType t=addTypeList.get(i);
                            TypeOrAddressRealm tr=new TypeOrAddressRealm();
                            tr.setExtensive(t.getExtensive());
                            tr.setHouseTypeName(t.getHouseTypeName());
                            tr.setRoomOrientation(t.getRoomOrientation());
                            tr.setWindow(t.getWindow());
                            types.add(tr);
                        }
                        houseRealm.setHouseType(types);
                    }


                    houseRealm.setRoomNumber(edit_roomNumber.getText().toString());
                    houseRealm. setBusinessCircles(tv_businessCircles.getText().toString());
                    houseRealm.setDecorationCustomization(tv_decorationCustomization.getText().toString());
                    houseRealm.setNetworkBroadband(tv_networkBroadband.getText().toString());
                    houseRealm.setLeaseFiling(tv_leaseFiling.getText().toString());
                    houseRealm.setOfficeFurniture(tv_officeFurniture.getText().toString());
                    houseRealm.setCleaning(tv_cleaning.getText().toString());
                    houseRealm.setRegionalAllocation(edit_regionalAllocation.getText().toString());
                    houseRealm.setPeripheryMatching(edit_peripheryMatching.getText().toString());
                    // Persists the draft, together with its attached type rows, inside this
                    // transaction.
                    realm.copyToRealmOrUpdate(houseRealm);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks the fields in on-screen order and stops at the first problem, keeping only that one
     * message for the toast. submitHouse runs only when every check passes. The submit click calls
     * this after taking the add tile off pictureList.
     */
    public void inspectSubmitData(){
        boolean isSubmit = true;
        String err = "";

        if (tv_buildingId.getTag()==null) {
            err = "请选择房源所在";
            isSubmit = false;
        } else if (TextUtils.isEmpty(tv_type.getText().toString())) {
            err = "请选择房源类型";
            isSubmit = false;
        } else if(TextUtils.isEmpty(edit_pedestal.getText().toString())) {
            err = "请输入栋座";
            isSubmit = false;
        } else if(TextUtils.isEmpty(tv_floor.getText().toString())) {
            err = "请选择楼层";
            isSubmit = false;
        } else if(TextUtils.isEmpty(edit_floorHeight.getText().toString())) {
            err = "请输入单层高度";
            isSubmit = false;
        } else if(TextUtils.isEmpty(tv_renovation.getText().toString())) {
            err = "请选择装修";
            isSubmit = false;
        } else if(TextUtils.isEmpty(edit_extensive.getText().toString())) {
            err = "请输入面积";
            isSubmit = false;
        }else if(TextUtils.isEmpty(edit_utilizationRate.getText().toString())) {
            err = "请输入使用率";
            isSubmit = false;
        }else if(TextUtils.isEmpty(edit_rent.getText().toString())) {
            err = "请输入租金单价";
            isSubmit = false;
        }else if(TextUtils.isEmpty(edit_monthRent.getText().toString())) {
            err = "请输入月总租金";
            isSubmit = false;
        }else if(TextUtils.isEmpty(tv_roomOrientation.getText().toString())) {
            err = "请选择朝向";
            isSubmit = false;
        }else if(TextUtils.isEmpty(edit_landscapeDescription.getText().toString())) {
            err = "请输入景观描述";
            isSubmit = false;
        }else if(TextUtils.isEmpty(edit_housesTitle.getText().toString())) {
            err = "请输入自定义房源标题";
            isSubmit = false;
        }else if(TextUtils.isEmpty(edit_coreBuying.getText().toString())) {
            err = "请输入核心卖点";
            isSubmit = false;
        }else if(TextUtils.isEmpty(edit_housesCharacteristic.getText().toString())) {
            err = "请输入特色配套";
            isSubmit = false;
        }else if(TextUtils.isEmpty(tv_patternDescription.getText().toString())) {
            err = "请选择格局";
            isSubmit = false;
        }else if(TextUtils.isEmpty(edit_capacity.getText().toString())) {
            err = "请输入可容纳人数";
            isSubmit = false;
        }else if(TextUtils.isEmpty(edit_specialLabel1.getText().toString())) {
            err = "请输入房源特色标签1";
            isSubmit = false;
        }else if(TextUtils.isEmpty(edit_specialLabel2.getText().toString())) {
            err = "请输入房源特色标签2";
            isSubmit = false;
        } else if(TextUtils.isEmpty(edit_specialLabel3.getText().toString())) {
            err = "请输入房源特色标签3";
            isSubmit = false;
        }else if(TextUtils.isEmpty(edit_housesLabel1.getText().toString())) {
            err = "请输入房源使用标签1";
            isSubmit = false;
        }else if(TextUtils.isEmpty(edit_housesLabel2.getText().toString())) {
            err = "请输入房源使用标签2";
            isSubmit = false;
        }else if(TextUtils.isEmpty(edit_housesLabel3.getText().toString())) {
            err = "请输入房源使用标签3";
            isSubmit = false;
        }else if(TextUtils.isEmpty(edit_propertyOperator.getText().toString())) {
            err = "请输入开发商";
            isSubmit = false;
        }else if(pictureUploadController.pictureList.size()==0) {
            err = "请选择房源照片";
            isSubmit = false;
        }else if(TextUtils.isEmpty(patternPicture)) {
            err = "请选择格局照片";
            isSubmit = false;
        }else if(!houseTypeIsComplete()) {
            err = "请填写完整的室内户型分布";
            isSubmit = false;
        }else if(TextUtils.isEmpty(edit_roomNumber.getText().toString())) {
            err = "请输入房间号";
            isSubmit = false;
        }else if(TextUtils.isEmpty(tv_businessCircles.getText().toString())) {
            err = "请选择工商注册";
            isSubmit = false;
        }else if(TextUtils.isEmpty(tv_decorationCustomization.getText().toString())) {
            err = "请选择装修定制";
            isSubmit = false;
        }else if(TextUtils.isEmpty(tv_networkBroadband.getText().toString())) {
            err = "请选择网络宽带";
            isSubmit = false;
        }else if(TextUtils.isEmpty(tv_leaseFiling.getText().toString())) {
            err = "请选择租赁备案";
            isSubmit = false;
        }else if(TextUtils.isEmpty(tv_officeFurniture.getText().toString())) {
            err = "请选择办公家具";
            isSubmit = false;
        }else if(TextUtils.isEmpty(tv_cleaning.getText().toString())) {
            err = "请选择清洁保洁";
            isSubmit = false;
        }else if(TextUtils.isEmpty(edit_regionalAllocation.getText().toString())) {
            err = "请输入公区配套";
            isSubmit = false;
        }else if(TextUtils.isEmpty(edit_peripheryMatching.getText().toString())) {
            err = "请输入交通出行自定义内容";
            isSubmit = false;
        }

        if (isSubmit) {
            submitHouse();
        } else {
            MyUtils.showErrToast(this,err);
        }
    }

    /**
     * Builds the request from the views. It relies on inspectSubmitData having passed, since it
     * reads the building tag without a null check and parses the numeric fields directly.
     */
    public void submitHouse(){
        UploadHousesInfoRequest request=new UploadHousesInfoRequest();
        // Only an update carries the id; a new listing is sent without one.
        if(type==2){
            request.setId(id);
        }

        request.setBuildingId(tv_buildingId.getTag().toString());
        // Any type text other than houseTypeList[0] is sent as 2. The same rule applies to
        // renovation against renovationList[0].
        if(tv_type.getText().toString().equals(controller.houseTypeList.get(0))){
            request.setType(1);
        }else {
            request.setType(2);
        }
        request.setPedestal(edit_pedestal.getText().toString());
        request.setFloor(tv_floor.getText().toString());
        request.setExtensive(edit_extensive.getText().toString());
        request.setUtilizationRate(edit_utilizationRate.getText().toString());
        request.setLeaseFiling(tv_leaseFiling.getText().toString());
        // Rent, month rent and capacity must hold plain integers, because Integer.parseInt throws
        // NumberFormatException on empty text or on text such as "12.5".
        request.setRent(Integer.parseInt(edit_rent.getText().toString()));
        request.setMonthRent(Integer.parseInt(edit_monthRent.getText().toString()));
        if(tv_renovation.getText().toString().equals(controller.renovationList.get(0))){
            request.setRenovation(1);
        }else {
            request.setRenovation(2);
        }

        // Sent as JSON of the grid list, which at this point no longer holds the add tile.
        request.setPicture(MyUtils.toJson(pictureUploadController.pictureList));
        request.setRoomOrientation(tv_roomOrientation.getText().toString());
        request.setFloorHeight(edit_floorHeight.getText().toString());
        request.setLandscapeDescription(edit_landscapeDescription.getText().toString());
        request.setHousesTitle(edit_housesTitle.getText().toString());
        request.setCoreBuying(edit_coreBuying.getText().toString());
        request.setHousesCharacteristic(edit_housesCharacteristic.getText().toString());
        request.setPatternDescription(tv_patternDescription.getText().toString());
        request.setCapacity(Integer.parseInt(edit_capacity.getText().toString()));

        HouseLabel label=new HouseLabel();
        label.setLabel1(edit_specialLabel1.getText().toString());
        label.setLabel2(edit_specialLabel2.getText().toString());
        label.setLabel3(edit_specialLabel3.getText().toString());
        // Each label group goes out as a JSON object built from its three text fields.
        request.setSpecialLabel(JSON.toJSONString(label));

        HouseLabel labels=new HouseLabel();
        labels.setLabel1(edit_housesLabel1.getText().toString());
        labels.setLabel2(edit_housesLabel2.getText().toString());
        labels.setLabel3(edit_housesLabel3.getText().toString());
        request.setHousesLabel(JSON.toJSONString(labels));

        request.setPropertyOperator(edit_propertyOperator.getText().toString());

        // The single floor-plan URL is wrapped in a one-element list so that it is serialised as
        // an array.
        ArrayList<String>list=new ArrayList<>();
        list.add(patternPicture);
        request.setPatternPicture(MyUtils.toJson(list));
        // The rows are serialised as they stand after houseTypeIsComplete has dropped the fully
        // blank ones.
        request.setHouseType(JSON.toJSONString(addTypeList));

        request.setRoomNumber(edit_roomNumber.getText().toString());
        request.setBusinessCircles(tv_businessCircles.getText().toString());
        request.setDecorationCustomization(tv_decorationCustomization.getText().toString());
        request.setNetworkBroadband(tv_networkBroadband.getText().toString());
        request.setOfficeFurniture(tv_officeFurniture.getText().toString());
        request.setCleaning(tv_cleaning.getText().toString());
        request.setRegionalAllocation(edit_regionalAllocation.getText().toString());
        request.setPeripheryMatching(edit_peripheryMatching.getText().toString());
        controller.insertHousesInfo(request,type);
    }

    /**
     * Starts a batch upload of the picked files. position and uploadList are reset first so the
     * controller starts from the first file. The loading dialog opened here is closed in
     * setPictureList. A null or empty pick does nothing.
     */
    public void submitPhoto(List<LocalMedia> list){
        if(list!=null&&list.size()>0){
            showLoadingDialog();
            pictureUploadController.position=0;
            pictureUploadController.uploadList=list;
            pictureUploadController.uploadFileList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // With no floor plan yet, the flag routes the next single upload to patternPicture.
            // With one present, the delete screen opens with index -1001, which onActivityResult
            // reads as the floor plan rather than a grid photo.
            case R.id.img_patternPicture:
                if(TextUtils.isEmpty(patternPicture)) {
                    isPatternPicture = true;
                    MyUtils.requestPermissionsPhoto(this, 1, false);
                }else{
                    Intent intent1=new Intent(this, DeletePictureActivity.class);
                    intent1.putExtra("pictureIndex",-1001);
                    intent1.putExtra("pictureUrl",patternPicture);
                    startActivityForResult(intent1,201);
                }
                break;
            case R.id.tv_add_houseType:
                // A blank row is appended, and notifyItemInserted at the last index keeps the list
                // in step without a full refresh.
                addTypeList.add(new HouseType());
                typeAdapter.notifyItemInserted(addTypeList.size()-1);
                if(addTypeList.size()>1){
                    tv_delete_houseType.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_buildingId:
                // Opens the building search; its answer is handled under request code 202.
                Intent intent=new Intent(this, UploadSearchActivity.class);
                intent.putExtra("uploadHouseType",1);
                startActivityForResult(intent,202);
                break;
            case R.id.tv_businessCircles:
                controller.showOptionDialog(tv_businessCircles,controller.businessCirclesList);
                break;
            case R.id.tv_cleaning:
                controller.showOptionDialog(tv_cleaning,controller.cleaningList);
                break;
            case R.id.tv_decorationCustomization:
                controller.showOptionDialog(tv_decorationCustomization,controller.decorationCustomizationList);
                break;
            // Removes the last row. With 3 rows, index 2 is removed, the removal is signalled at 2
            // (the new size) and index 1 is refreshed as the new last row. The button hides at one
            // row, so this path never empties the list.
            case R.id.tv_delete_houseType:
                addTypeList.remove(addTypeList.size()-1);
                typeAdapter.notifyItemRemoved(addTypeList.size());
                typeAdapter.notifyItemChanged(addTypeList.size()-1);
                if(addTypeList.size()<=1){
                    tv_delete_houseType.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_floor:
                controller.showOptionDialog(tv_floor,controller.floorList);
                break;
            case R.id.tv_leaseFiling:
                controller.showOptionDialog(tv_leaseFiling,controller.leaseFilingList);
                break;
            case R.id.tv_networkBroadband :
                controller.showOptionDialog(tv_networkBroadband,controller.networkBroadbandList);
                break;
            case R.id.tv_officeFurniture:
                controller.showOptionDialog(tv_officeFurniture,controller.officeFurnitureList);
                break;
            case R.id.tv_patternDescription:
                controller.showOptionDialog(tv_patternDescription,controller.patternDescriptionList);
                break;
            case R.id.tv_renovation:
                controller.showOptionDialog(tv_renovation,controller.renovationList);
                break;
            case R.id.tv_roomOrientation:
                controller.showOptionDialog(tv_roomOrientation,controller.roomOrientationList);
                break;
            case R.id.tv_submit:
                // Repeated quick taps are ignored, so one click builds at most one request.
                if(MyUtils.isFastDoubleClick()){
                    return;
                }
                // The add tile is taken off the end so it is neither counted by the photo check
                // nor sent in the request.
                if(MyUtils.isAddToPictureList(pictureUploadController.pictureList)){
                    pictureUploadController.pictureList.remove(pictureUploadController.pictureList.size()-1);
                }
                inspectSubmitData();
                // The request is built by now, so the add tile goes back for the next try.
                if(pictureUploadController.pictureList.size()<maxCount&&!MyUtils.isAddToPictureList(pictureUploadController.pictureList)){
                    pictureUploadController.pictureList.add("add");
                }
                break;
            case R.id.tv_type:
                controller.showOptionDialog(tv_type,controller.houseTypeList);
                break;
        }
    }

    /**
     * Creates the adapter on the first call; later calls hand the current list to updateUI. The
     * current list matters because updateHouse may have replaced addTypeList with a new list
     * object.
     */
    public void setTypeAdapter(){
        if(typeAdapter==null){
            typeAdapter=new HouseTypeAdapter(addTypeList,this);
            recy_houseType.setAdapter(typeAdapter);
        }else {
            typeAdapter.updateUI(addTypeList);
        }
    }

    /**
     * Opens the row editor for index i with the controller's type, orientation and window options.
     */
    public void showTypeDialog(int i){
        // The dialog writes into what it is given, so it gets a copy: Cancel leaves the row as it was.
        new HouseTypeDialog(controller.typeList, controller.roomOrientationList,controller.windowList,
                JSON.parseObject(JSON.toJSONString(addTypeList.get(i)), HouseType.class), this, new HouseTypeDialog.OptionCallBack() {
            // Only the name, orientation and window are copied back into row i; the row's
            // extensive value stays as it was. Row i is then redrawn.
            @Override
            public void ok(HouseType t) {
                addTypeList.get(i).setHouseTypeName(t.getHouseTypeName());
                addTypeList.get(i).setRoomOrientation(t.getRoomOrientation());
                addTypeList.get(i).setWindow(t.getWindow());
                typeAdapter.notifyItemChanged(i);
            }
        }).show();
    }

    /**
     * Routes results by request code. With RESULT_OK, the multi-pick goes to submitPhoto, while
     * 909 (grid camera) and 501 each upload one file. Requests 201 and 202 are handled only when
     * the result is not RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    // A failure while reading the picked media is printed and ignored, and the
                    // grid stays as it was.
                    try {
                        List<LocalMedia> images =PictureSelector.obtainMultipleResult(data);
                        if (images != null) {
                            submitPhoto(images);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

                case 909:
                    // The grid's camera photo is never the floor plan, even after a cancelled pick.
                    isPatternPicture=false;
                    try {
                        List<LocalMedia> images =PictureSelector.obtainMultipleResult(data);
                        if (images != null && images.size()>0) {
                            pictureUploadController.uploadPicture(new File(images.get(0).getPath()));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

                // Unlike 909, this case leaves isPatternPicture as it is. If onClick set the flag,
                // setOnePicture stores this upload as patternPicture.
                case 501:
                    try {
                        List<LocalMedia> images =PictureSelector.obtainMultipleResult(data);
                        Logger.d("格局照片："+images.get(0).getPath());
                        if (images != null && images.size()>0) {
                            pictureUploadController.uploadPicture(new File(images.get(0).getPath()));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        }else if(requestCode==202){
            // building search result arrives with a non-OK result code
            if(data==null){
                return;
            }
            String name=data.getStringExtra("uploadBuildingName");
            // A missing id comes back as -1 and is stored as the tag "-1", which still passes the
            // null check in inspectSubmitData.
            int buildingId=data.getIntExtra("uploadBuildingId",-1);
            tv_buildingId.setText(name);
            tv_buildingId.setTag(buildingId+"");
        }else if(requestCode==201){
            if(data==null){
                return;
            }
            // -1001 means the floor plan was deleted, -1 (also the default) means there is nothing
            // to remove, and any other value is a grid index.
            int pictureIndex=data.getIntExtra("pictureIndex",-1);
            if(pictureIndex==-1001){
                patternPicture="";
                img_patternPicture.setImageDrawable(activity.getDrawable(R.drawable.icon_add_picture));
            }else {
                if(pictureIndex!=-1){
                    try {
                        // After a photo is removed, the tile is restored if it is absent. For
                        // example, 7 photos and no tile, delete index 2: 6 photos remain, the tile
                        // is appended to make 7 entries, and getPictureNum returns 1.
                        pictureUploadController.pictureList.remove(pictureIndex);
                        pictureAdapter.notifyItemRemoved(pictureIndex);
                        if(!MyUtils.isAddToPictureList(pictureUploadController.pictureList)){
                            pictureUploadController.pictureList.add("add");
                        }
                        pictureAdapter.updateUI(pictureUploadController.pictureList,getPictureNum());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Builds the grid adapter on the first call. Later calls refresh it with the same list and a
     * freshly computed getPictureNum value.
     */
    public void setPictureAdapter(){
        if(pictureAdapter==null){
            pictureAdapter=new AddPictureAdapter(pictureUploadController.pictureList,this,getPictureNum());
            recy_picture.setAdapter(pictureAdapter);
        }else {
            pictureAdapter.updateUI(pictureUploadController.pictureList,getPictureNum());
        }
    }

    @Override
    public void setOnePicture(String url, boolean f) {
        if(f){
            if(isPatternPicture){
                patternPicture=url;
                Glide.with(this).load(url).into(img_patternPicture);
            }else {
                // A new photo goes just before the add tile. For example, 6 photos plus the tile
                // make 7 entries; the insert makes 8, which is over maxCount, so the last entry
                // (the tile) is dropped, leaving 7 photos and no tile.
                pictureUploadController.pictureList.add(pictureUploadController.pictureList.size()-1,url);
                if(pictureUploadController.pictureList.size()>maxCount){
                    pictureUploadController.pictureList.remove(pictureUploadController.pictureList.size()-1);
                }
                pictureAdapter.updateUI(pictureUploadController.pictureList,getPictureNum());
            }
        }else {
            MyUtils.showErrToast(this,url);
        }
        // Cleared after every result, success or failure, so a later grid upload is not taken for
        // the floor plan.
        isPatternPicture=false;
    }

    /**
     * Remaining photo slots, counting the last entry as the add tile. For example, [u1, u2, add]
     * gives 7 - (3 - 1) = 5.
     */
    public int getPictureNum(){
        return maxCount-(pictureUploadController.pictureList.size()-1);
    }

    @Override
    public void setPictureList(String status, boolean f) {
        disMissLoadingDialog();
        if(f){
            if(pictureUploadController.pictureList.size()>maxCount){
                pictureUploadController.pictureList.remove(pictureUploadController.pictureList.size()-1);
            }
            pictureAdapter.updateUI(pictureUploadController.pictureList,getPictureNum());
        }else {
            MyUtils.showErrToast(this,status);
        }
    }

    @Override
    public void success() {
        MyUtils.showErrToast(this,"上传成功");
        RealmInfo.deleteHouseRealm(mRealm);
        finish();
    }

    @Override
    public void MetroData() {
        if(houseInfoResponse!=null){
            updateHouse(houseInfoResponse);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in initView; mRealm must not be used after this.
        mRealm.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs backClick, which may save the draft and then finishes the screen. The key
        // event is still passed on to the default handler afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClick();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Returns true only when at least one row remains and every remaining row has all four fields
     * filled. Fully blank rows are removed (the delete button hides at one row left), and i--
     * re-checks the element that shifted into the same index. A partly filled row returns false
     * at once.
     */
    public boolean houseTypeIsComplete(){
        boolean isRemove=true;
        for (int i=0;i<addTypeList.size();i++){
            HouseType t=addTypeList.get(i);
            if(TextUtils.isEmpty(t.getHouseTypeName())&& TextUtils.isEmpty(t.getRoomOrientation())
                    &&TextUtils.isEmpty(t.getWindow())&&TextUtils.isEmpty(t.getExtensive())){

                // notifyItemRemoved keeps the adapter in step with the in-place removal.
                addTypeList.remove(i);
                typeAdapter.notifyItemRemoved(i);
                if(addTypeList.size()<=1){
                    tv_delete_houseType.setVisibility(View.GONE);
                }
                if(addTypeList.size()==0){
                    isRemove=false;
                }
                i--;
            }else {
                if(TextUtils.isEmpty(t.getHouseTypeName())|| TextUtils.isEmpty(t.getRoomOrientation())
                        ||TextUtils.isEmpty(t.getWindow())||TextUtils.isEmpty(t.getExtensive())){
                    return false;
                }
            }
        }
        return isRemove;
    }

    /**
     * Only a new listing keeps a draft; unsaved edits to an existing listing are dropped on back.
     * The keyboard is hidden before the screen closes.
     */
    public void backClick(){
        if(type==1){
            saveHouseRealm();
        }
        closeInput();
        finish();
    }


    /**
     * Routes each picker, button and the floor-plan image to onClick; a view left out here does
     * nothing when tapped.
     */
    public void setViewClick(){
        tv_submit.setOnClickListener(this);
        tv_buildingId.setOnClickListener(this);
        tv_type.setOnClickListener(this);
        tv_floor.setOnClickListener(this);
        tv_renovation.setOnClickListener(this);
        tv_roomOrientation.setOnClickListener(this);
        tv_patternDescription.setOnClickListener(this);
        tv_businessCircles.setOnClickListener(this);
        tv_decorationCustomization .setOnClickListener(this);
        tv_networkBroadband.setOnClickListener(this);
        tv_leaseFiling.setOnClickListener(this);
        tv_officeFurniture.setOnClickListener(this);
        tv_cleaning.setOnClickListener(this);
        tv_add_houseType.setOnClickListener(this);
        tv_delete_houseType.setOnClickListener(this);
        img_patternPicture.setOnClickListener(this);
    }

    /**
     * Photos use a three-column grid and the type rows use a vertical list.
     */
    public void initManager(){
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recy_picture.setLayoutManager(manager);

        LinearLayoutManager manager1=new LinearLayoutManager(this);
        recy_houseType.setLayoutManager(manager1);
    }

    /**
     * Hides the keyboard only when the input method is active and a focused view with a window
     * token exists.
     */
    public void closeInput(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()&& getCurrentFocus()!=null) {
            if (getCurrentFocus().getWindowToken()!=null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }
}
