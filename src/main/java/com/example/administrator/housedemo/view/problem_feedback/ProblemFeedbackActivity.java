/*
 * Collects feedback text, a contact, up to four uploaded screenshots and a permission toggle, then
 * posts them as a ProblemRequest and closes on success. Screenshots live in the shared
 * pictureUploadController.pictureList as uploaded URLs followed by one "add" placeholder tile. The
 * grid adapter, the count label and getPictureNum all read that list, so changes to it are
 * followed by setCount and updateUI. This activity is handed to the controller as its
 * IPictureUpload, whose callbacks setOnePicture and setPictureList add uploaded URLs. A returned
 * pictureIndex from the big-picture screen removes one.
 */
package com.example.administrator.housedemo.view.problem_feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.custom.ThreadManager;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.request.ProblemRequest;
import com.example.administrator.housedemo.view.file_upload.IPictureUpload;
import com.example.administrator.housedemo.view.file_upload.PictureUploadController;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ProblemFeedbackActivity extends BaseActivity implements IPictureUpload {

    @BindView(R.id.edit_problem) EditText edit_problem;
    @BindView(R.id.edit_phone) EditText edit_phone;
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    @BindView(R.id.tv_count) TextView tv_count;
    @BindView(R.id.tv_picture) TextView tv_picture;
    @BindView(R.id.recy_picture) RecyclerView recy_picture;
    @BindView(R.id.tv_allow) TextView tvAllow;

    PictureUploadController pictureUploadController;

    /**
     * This is the upper limit on screenshots. Once the list grows past it, setOnePicture and
     * setPictureList drop the trailing "add" tile, and setCount shows it as the denominator.
     */
    public int maxCount = 4;
    AddPictureAdapter pictureAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_feedback);
        ButterKnife.bind(this);
        toolbar_title.setText("反馈及投诉");
        initView();
    }

    public void initView(){
        tvAllow.setSelected(true);
        pictureUploadController = new PictureUploadController(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recy_picture.setLayoutManager(manager);
        // The list is seeded with the "add" tile before the adapter is built, so the grid opens
        // with only that tile. The size-minus-one arithmetic elsewhere assumes the tile sits last.
        pictureUploadController.pictureList.add("add");

        edit_problem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the length over 200, so "hello" shows "5/200", and clearing
                // the field falls back to "0/200".
                if(!TextUtils.isEmpty(s.toString())){
                    tv_count.setText(s.toString().length() + "/200");
                }else{
                    tv_count.setText("0/200");
                }
            }
        });

        setPictureAdapter();
    }

    /**
     * The adapter is created on the first call; later calls only push the current list and
     * remaining-slot count into the same instance.
     */
    public void setPictureAdapter(){
        if(pictureAdapter == null){
            pictureAdapter = new AddPictureAdapter(pictureUploadController.pictureList, this,  getPictureNum());
            recy_picture.setAdapter(pictureAdapter);
        }else{
            pictureAdapter.updateUI(pictureUploadController.pictureList, getPictureNum());
        }
    }

    /**
     * The remaining slots exclude the "add" tile: with ["u1","u2","add"] this returns 4 - (3 - 1)
     * = 2.
     */
    public int getPictureNum(){
        return maxCount - (pictureUploadController.pictureList.size() - 1);
    }

    /**
     * A null or empty pick returns before the loading dialog appears. Otherwise the batch upload
     * starts from index 0, and the dialog is dismissed in setPictureList.
     */
    public void submitPhoto(List<LocalMedia> list ){
        if(list == null || list.size() <= 0){
            return;
        }
        showLoadingDialog();
        pictureUploadController.position = 0;
        pictureUploadController.uploadList = list;
        pictureUploadController.uploadFileList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an intent is ignored entirely, before super is called.
        if(data == null){
            return ;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if(selectList != null ){
                    submitPhoto(selectList);
                }
            }else if(requestCode == 909) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if(selectList != null && selectList.size() > 0){
                    pictureUploadController.uploadPicture(new File(selectList.get(0).getPath()));
                }
            }
        } else if(requestCode == 201){
            int position = data.getIntExtra("pictureIndex", -1);
            if(position != -1){
                pictureUploadController.pictureList.remove(position);
                pictureAdapter.notifyItemRemoved(position);
                // After a removal the list may lack the "add" tile, since it is dropped at four
                // pictures, so it is re-appended when MyUtils.isAddToPictureList reports false.
                if(!MyUtils.isAddToPictureList(pictureUploadController.pictureList)){
                    pictureUploadController.pictureList.add("add");
                }
                setCount();
                pictureAdapter.updateUI(pictureUploadController.pictureList, getPictureNum());
            }
        }
    }

    @Override
    public void setOnePicture(String url, boolean isSuccess) {
        if (isSuccess) {
            // The new URL goes just before the trailing "add" tile, so ["u1","add"] becomes
            // ["u1","u2","add"].
            pictureUploadController.pictureList.add(pictureUploadController.pictureList.size() - 1, url);
            // setCount runs before trimming, so it still subtracts one for the tile. Four URLs
            // plus "add" (size 5) show "截图(4/4)", and then the tile is removed because 5 >
            // maxCount.
            setCount();
            if(pictureUploadController.pictureList.size() > maxCount){
                pictureUploadController.pictureList.remove(pictureUploadController.pictureList.size() - 1);
            }
            pictureAdapter.updateUI(pictureUploadController.pictureList, getPictureNum());
        } else {
            // On failure, the url argument carries the error text that is shown.
            MyUtils.showErrToast(this, url);
        }
    }

    /**
     * The last entry is assumed to be the "add" tile and is subtracted; the empty-list branch
     * repeats the four-picture limit as a literal.
     */
    public void setCount(){
        if(pictureUploadController.pictureList.size() > 0){
            tv_picture.setText("截图(" + (pictureUploadController.pictureList.size() - 1) + "/" + maxCount+ ")");
        }else{
            tv_picture.setText("截图(0/4)");
        }
    }

    @Override
    public void setPictureList(String status, boolean success) {
        disMissLoadingDialog();
        if (success) {
            setCount();
            // This is the same trim as in setOnePicture: past maxCount entries, the trailing "add"
            // tile is dropped before the adapter refresh.
            if(pictureUploadController.pictureList.size() > maxCount){
                pictureUploadController.pictureList.remove(pictureUploadController.pictureList.size() - 1);
            }
            pictureAdapter.updateUI(pictureUploadController.pictureList, getPictureNum());
        } else {
            MyUtils.showErrToast(this, status);
        }
    }

    @OnClick(R.id.tv_submit)
    public void submitClick(){
        boolean f = false;
        String err = "";
        // Validation stops at the first empty field, checking the problem text before the contact,
        // and shows that message instead of submitting.
        if(TextUtils.isEmpty(edit_problem.getText().toString())){
            err = "请输入需要反馈的问题";
        }else if(TextUtils.isEmpty(edit_phone.getText().toString())){
            err = "请输入邮箱或手机号";
        }else{
            f = true;
        }
        if(f){
            ProblemRequest request = new ProblemRequest();
            request.setQuestion(edit_problem.getText().toString());
            request.setPhone(edit_phone.getText().toString());
            List<String> imgList = new ArrayList<>();
            // Every entry except the "add" tile is copied, so only uploaded URLs are sent.
            for (int i = 0; i < pictureUploadController.pictureList.size(); i++) {
                if(!pictureUploadController.pictureList.get(i).equals("add")){
                    imgList.add(pictureUploadController.pictureList.get(i));
                }
            }
            request.setPicture(imgList);
            // allow is the inverse of the toggle: selected, which initView sets at start, sends 0,
            // and deselected sends 1.
            if(!tvAllow.isSelected()){
                request.setAllow(1);
            }else{
                request.setAllow(0);
            }
            submitProblem(request);
        }else{
            MyUtils.showErrToast(this, err);
        }
    }

    public void submitProblem(ProblemRequest request){
        // Results are observed on the main thread. onError and onCompleted do nothing, so a failed
        // request leaves the screen open with no message.
        SynchronizationHelper.insertProblem(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseTemplate<String> s) {
                        // success runs only when resultsOk returns true, and it is posted to
                        // the main thread through ThreadManager.
                        if (MyUtils.resultsOk(getApplicationContext(), s.getCode(), s.getMessage())) {
                            ThreadManager.mainThreadExecutor(new Runnable() {
                                @Override
                                public void run() {
                                    success();
                                }
                            });

                        }
                    }
                });
    }

    /**
     * The confirmation text is shown through the error-toast helper before the screen closes.
     */
    public void success(){
        MyUtils.showErrToast(this,"提交成功");
        finish();
    }

    @OnClick(R.id.img_tool_back)
    public void toolClick(){
        finish();
    }
    @OnClick(R.id.tv_allow)
    public void onClick(){
        if(tvAllow.isSelected()){
            tvAllow.setSelected(false);
        }else{
            tvAllow.setSelected(true);
        }
    }
}
