/*
 * Runs a four-page agent verification flow: on creation it asks the server for the current
 * verification status, and only then builds the type, photo, question and building pages and shows
 * the first. The pages call back into this activity: changIndex hides the page at lastFragment and
 * shows the page at the new index, and backClick steps back one index or finishes at index 0. The
 * fragments share state through public fields here: type is set on the first page, while status
 * and agentType come from the server. Submitting uploads the ID photos one at a time, collects
 * each returned link in photoList, then posts a single map of links, answers, building id and
 * type.
 */
package com.example.administrator.housedemo.view.my.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class AuthenticationMainActivity extends BaseActivity{

    /**
     * The pages set their own title through this field each time they are shown.
     */
    TextView toolbarTitle;//标题
    FrameLayout fragmentAuthentication;
    public RxPermissions rxPermissions;
    FragmentManager fragmentManager;
    /**
     * Index into fragments of the page now shown: 0 type, 1 photos, 2 questions, 3 building;
     * backClick steps back from it.
     */
    int lastFragment = 0;//用于记录上个选择的Fragment

    AuthenticationTypeFragment typeFragment;//选择认证类型页面
    AuthenticationCardFragment cardFragment;//上传图片页面
    QuestionFragment questionFragment;//上传问答页面
    BuildingFragment buildingFragment;//选择楼盘页面

    /**
     * The array order fixes the indices used by changIndex and backClick.
     */
    Fragment[] fragments;//fragment集合

    /**
     * Set by AuthenticationTypeFragment.checkAgent; 2 adds a third (company) photo upload and the
     * companyPic and opinion entries.
     */
    public int type;//类型（1：个人认证，2：公司认证）
    /**
     * Copied from the status response; the type page uses it to mark which kind is already
     * verified.
     */
    public int agentType;//认证类型（1：个人认证，2：公司认证）
    /**
     * Filled in upload order, so index 0 is card, 1 is otherCard and 2 is companyPic;
     * submitAuthentication reads by these positions.
     */
    List<String> photoList = new ArrayList<>();//图片连接集合
    /**
     * Stays "" unless the status response carries a non-empty status; the type page compares it
     * with "0" and "1".
     */
    public String status = "";//认证状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_main);
        ButterKnife.bind(this);
        // initView is called only from this request's callbacks, so the fragments and
        // fragmentManager are null until the status call reports back.
        agentStatus();
    }

    public void initView(){
        rxPermissions = new RxPermissions(this);
        fragmentManager = getSupportFragmentManager();
        typeFragment = AuthenticationTypeFragment.getInstance();
        cardFragment = AuthenticationCardFragment.getInstance();
        questionFragment = QuestionFragment.getInstance();
        buildingFragment = BuildingFragment.getInstance();
        fragments = new Fragment[]{typeFragment, cardFragment, questionFragment,
                buildingFragment};

        // Only the type page is added here; the other pages are added on their first switch and
        // then only hidden and shown, so their entered data survives going back.
        fragmentManager.beginTransaction().replace(R.id.fragment_authentication,
                typeFragment).commit();
    }

    /**
     * 切换Fragment
     */
    public void switchFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding instead of removing keeps the previous page's views and input.
        transaction.hide(fragments[lastFragment]);
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.fragment_authentication, fragments[index]);
        }
        // commitAllowingStateLoss lets the switch commit even after the activity state is saved,
        // at the cost of the change not being restored.
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to cardFragment, whatever the request code.
        cardFragment.onActivityResult(requestCode, resultCode, data);
    }

    public void changIndex(int index){
        // Asking for the page already shown does nothing, so lastFragment changes only together
        // with a real switch.
        if(lastFragment != index){
            switchFragment(index);
            lastFragment = index;
        }
    }

    /**
     * 切换认证类型之前需要初始一下之前填写的信息
     */
    public void changType(){
        // isAdded guards pages never shown, whose views do not exist yet for clearData to reset.
        if(cardFragment.isAdded()){
            cardFragment.clearData();
        }
        if(questionFragment.isAdded()){
            questionFragment.clearData();
        }
        if(buildingFragment.isAdded()){
            buildingFragment.clearData();
        }
    }

    /**
     * 提交照片
     */
    public void submitPhoto(){
        showLoadingDialog();
        // onNext picks the next step from photoList's size, so links left from an earlier attempt
        // must be cleared first.
        photoList.clear();
        // Only the front ID photo starts here; each later upload is started from onNext of the
        // previous one.
        uploadFile(new File(cardFragment.card));
    }

    /**
     * 依次上传证件图片，全部上传后提交认证
     */
    public void uploadFile(File file) {
        SynchronizationHelper.uploadFile(file).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTemplate<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the chain; links already collected stay until the next submitPhoto
                // clears them.
                e.printStackTrace();
                disMissLoadingDialog();
            }

            @Override
            public void onNext(ResponseTemplate<String> re) {
                // The chain goes on only when resultsOk returns true for the response code.
                if (re != null && MyUtils.resultsOk(AuthenticationMainActivity.this, re.getCode(), re.getMessage())) {
                    Logger.d("===照片上传:" + re.getData());
                    photoList.add(re.getData());
                    // Personal (type 1): card gives size 1, otherCard gives size 2, then submit.
                    // Company (type 2): after size 2 companyPic is uploaded, and size 3 submits.
                    switch (photoList.size()) {
                        case 1:
                            uploadFile(new File(cardFragment.otherCard));
                            break;
                        case 2:
                            if(type == 1){
                                submitAuthentication();
                            }else if(type == 2){
                                uploadFile(new File(cardFragment.companyPic));
                            }
                            break;
                        case 3:
                            submitAuthentication();
                            break;
                    }
                }else{
                    // On a rejected upload the user is sent back one step, shown the server
                    // message if there is a response, and the chain stops.
                    backClick();
                    if (re != null) {
                        MyUtils.showErrToast(AuthenticationMainActivity.this, re.getMessage());
                    }
                    disMissLoadingDialog();
                }
            }
        });
    }

    /**
     * 提交认证信息
     */
    public void submitAuthentication() {
        Map<String, Object> map = new HashMap<>();
        // photoList has a third entry only for type 2, since only then is companyPic uploaded.
        if(type == 2){
            map.put("companyPic", photoList.get(2));
            map.put("opinion", questionFragment.edit2.getText().toString());
        }
        map.put("card", photoList.get(0));
        map.put("othercard", photoList.get(1));
        map.put("experience", questionFragment.edit1.getText().toString());
        map.put("request", questionFragment.edit3.getText().toString());
        map.put("forward", questionFragment.edit4.getText().toString());
        // BuildingFragment's submit button refuses to start the upload while this id is 0.
        map.put("buildingid", buildingFragment.checkBuildId);
        map.put("type", type);

        SynchronizationHelper.agentCompulsory(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTemplate<String>>() {
            @Override
            public void onCompleted() {
                // The loading dialog opened in submitPhoto stays up through the uploads and is
                // closed here or in onError.
                disMissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                disMissLoadingDialog();
            }

            @Override
            public void onNext(ResponseTemplate<String> re) {
                if (re != null && MyUtils.resultsOk(AuthenticationMainActivity.this, re.getCode(), re.getMessage())) {
                    // Only an accepted submission closes the activity; otherwise the user stays on
                    // the building page.
                    AuthenticationMainActivity.this.finish();
                }
            }
        });
    }

    /**
     * 认证状态查询
     */
    public void agentStatus(){
        showLoadingDialog();
        SynchronizationHelper.agentStatus().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTemplate<Object>>() {
            @Override
            public void onCompleted() {
                disMissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                disMissLoadingDialog();
                // A failed status query still builds the pages, with status left "" so either type
                // can be chosen.
                initView();
            }

            @Override
            public void onNext(ResponseTemplate<Object> re) {
                if (re != null ) {
                    // The data is read as a fastjson object; status and type are copied only when
                    // status is non-empty.
                    JSONObject j = (JSONObject) re.getData();
                    if(!TextUtils.isEmpty(j.getString("status"))){
                        status = j.getString("status");
                        agentType = j.getInteger("type");
                    }
                }
                // The pages are built whether or not the response had data.
                initView();
            }
        });
    }

    /**
     * 返回键触发事件
     */
    public void backClick(){
        // Each page returns to the one before it; only the type page closes the activity.
        switch (lastFragment){
            case 0:
                finish();
                break;
            case 1:
                changIndex(0);
                break;
            case 2:
                changIndex(1);
                break;
            case 3:
                changIndex(2);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            // The back key is always consumed here, so the system default back handling never
            // runs.
            case KeyEvent.KEYCODE_BACK:
                backClick();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
