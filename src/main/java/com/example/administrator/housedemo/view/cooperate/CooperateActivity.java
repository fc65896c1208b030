/*
 * Shows one of several cooperation forms, chosen by the CooperateType intent extra, and collects a
 * name, a phone, optional need text and up to two uploaded pictures, which it submits through
 * CooperateController. For pictures, a click sets pictureType and asks ImgUtil for a photo, and
 * the camera or album result is sent to Crop. The cropped file under Constant.picCachePath then
 * goes to FileUploadController, whose setFile callback stores the returned url in the slot
 * pictureType named. For type 6 the controller also fetches a company introduction, which
 * setCompanyIntro renders.
 */
package com.example.administrator.housedemo.view.cooperate;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.ImgUtil;
import com.example.administrator.housedemo.featuer.mbo.request.OthRequest;
import com.example.administrator.housedemo.featuer.mbo.response.CompanyIntroResponse;
import com.example.administrator.housedemo.view.file_upload.FileUploadController;
import com.example.administrator.housedemo.view.file_upload.IFileUpload;
import com.orhanobut.logger.Logger;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 委托找楼/招商代理/物业合作/装修定制页面
 */
public class CooperateActivity extends BaseActivity implements IFileUpload, ICooperate {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.layout_authPicture)
    LinearLayout layout_authPicture;
    @BindView(R.id.layout_ned)
    LinearLayout layout_ned;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_ned)
    EditText edit_ned;
    @BindView(R.id.img_add_card)
    ImageView img_add_card;
    @BindView(R.id.img_add_authPicture)
    ImageView img_add_authPicture;
    @BindView(R.id.img_log)
    ImageView img_log;
    @BindView(R.id.layout_detail)
    LinearLayout layout_detail;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.img_naturalPic)
    ImageView img_naturalPic;
    @BindView(R.id.re_caseListPic)
    RecyclerView re_caseListPic;
    /**
     * Stays -1 when the extra is missing, and initView then leaves every view as inflated. Any
     * value other than 1, 2, 3 or 6, including -1, reaches the default branch of submitClick,
     * which needs only name, phone and card.
     */
    int type;//1委托找楼 2招商代理 3物业合作 6装修定制

    FileUploadController fileController;
    CooperateController cooperateController;
    /**
     * Links a picture click to the later upload callback: addCard or addAuthPicture set it before
     * the picker opens, and setFile reads it and resets it to -1.
     */
    int pictureType = -1;//1名片  2营业执照
    /**
     * Url returned by the upload, or null before any upload; submitClick refuses every type while
     * it is empty.
     */
    String cardPicture;
    /**
     * Required by submitClick for types 1, 3 and 6, and sent in the request as it is, even when
     * still null.
     */
    String authPicture;
    /**
     * Sent with the request only when positive; for type 6 it is also the id whose company
     * introduction is fetched.
     */
    int innerId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperate);
        ButterKnife.bind(this);

        // Both controllers report back to this activity, and they must exist before initView,
        // which may already call getCompanyIntro.
        fileController = new FileUploadController(this);
        cooperateController = new CooperateController(this);

        initView();
    }

    /**
     * 加载界面
     */
    public void initView() {
        type = getIntent().getIntExtra("CooperateType", -1);
        innerId = getIntent().getIntExtra("CooperateInnerId", -1);

        // Without a positive type no title or field is changed.
        if (type <= 0)
            return;

        switch (type) {
            case 1://委托找楼
                toolbar_title.setText("委托找楼");
                tv_submit.setText("立即委托");
                break;
            case 2://招商代理
                toolbar_title.setText("招商代理");
                // Type 2 hides both the need text and the licence picture, matching submitClick,
                // which accepts it once name, phone and card pass.
                layout_ned.setVisibility(View.GONE);
                edit_ned.setVisibility(View.GONE);
                layout_authPicture.setVisibility(View.GONE);
                img_add_authPicture.setVisibility(View.GONE);
                break;
            case 3://物业合作
                toolbar_title.setText("物业合作");
                // Type 3 hides only the need text; the licence picture stays visible and is
                // required on submit.
                layout_ned.setVisibility(View.GONE);
                edit_ned.setVisibility(View.GONE);
                break;
            case 6://装修定制
                toolbar_title.setText("装修定制详情");
                img_log.setVisibility(View.GONE);
                layout_detail.setVisibility(View.VISIBLE);
                // The manager refuses vertical scrolling, so the case picture list cannot scroll
                // by itself.
                LinearLayoutManager manager = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                re_caseListPic.setLayoutManager(manager);
                // Without a positive inner id no introduction is requested and the detail section
                // keeps its inflated content.
                if (innerId > 0) {
                    cooperateController.getCompanyIntro(innerId);
                }
                break;
        }
    }

    /**
     * 设置上传图片
     */
    @Override
    public void setFile(String url) {
        // Example: after addCard pictureType is 1, so the url fills cardPicture and the card
        // image. With -1 the url is dropped and only the reset below runs.
        if (pictureType == 1) {
            cardPicture = url;
            Glide.with(this).load(url).into(img_add_card);
        } else if (pictureType == 2) {
            authPicture = url;
            Glide.with(this).load(url).into(img_add_authPicture);
        }

        pictureType = -1;
    }

    /**
     * 添加委托信息成功
     */
    @Override
    public void success(String msg) {
        // Shows the controller's message and closes the form, so nothing on it can be submitted
        // twice.
        MyUtils.showErrToast(this, msg);
        finish();
    }

    /**
     * 加载装修定制企业介绍详情
     */
    @Override
    public void setCompanyIntro(CompanyIntroResponse re) {
        // Each part is optional: an empty text or picture url leaves its view unchanged, and a
        // null or empty case list sets no adapter.
        if (!TextUtils.isEmpty(re.getIntroduce()))
            tv_introduce.setText(re.getIntroduce());
        if (!TextUtils.isEmpty(re.getNaturalPic()))
            Glide.with(this).load(re.getNaturalPic()).into(img_naturalPic);

        if (re.getCaseListPic() != null && re.getCaseListPic().size() > 0) {
            CooperateAdapter adapter = new CooperateAdapter(re.getCaseListPic(), this);
            re_caseListPic.setAdapter(adapter);
        }
    }

    /**
     * 添加名片
     */
    @OnClick(R.id.img_add_card)
    public void addCard() {
        // Set before the picker opens, because the url only arrives later through setFile.
        pictureType = 1;
        ImgUtil.choicePhoto(this);
    }

    /**
     * 添加营业执照
     */
    @OnClick(R.id.img_add_authPicture)
    public void addAuthPicture() {
        pictureType = 2;
        ImgUtil.choicePhoto(this);
    }

    /**
     * 提交委托
     */
    @OnClick(R.id.tv_submit)
    public void submitClick() {
        boolean canSubmit = false;
        String errMsg = "";
        // Checks run in order, and only the first failure becomes errMsg. Example: a filled name
        // with an empty phone yields the phone-missing message, and no picture is checked.
        if (TextUtils.isEmpty(edit_name.getText().toString().trim()))
            errMsg = "请输入您的真实姓名";
        else if (TextUtils.isEmpty(edit_phone.getText().toString()))
            errMsg = "请输入您的手机号码";
        else if (!MyUtils.isPhone(edit_phone.getText().toString()))
            errMsg = "请输入正确的手机号码";
        else if (TextUtils.isEmpty(cardPicture))
            errMsg = "请添加您的名片";
        else {
            // Per-type rules after the shared checks: types 1 and 6 also need need text and a
            // licence, type 3 needs a licence, and type 2 or any other value needs nothing more.
            switch (type) {
                case 1://委托找楼
                case 6://装修定制
                    if (TextUtils.isEmpty(edit_ned.getText().toString().trim()))
                        errMsg = "请输入您的需求";
                    else if (TextUtils.isEmpty(authPicture))
                        errMsg = "请添加您的营业执照";
                    else
                        canSubmit = true;
                    break;

                case 2://招商代理
                    canSubmit = true;
                    break;

                case 3://物业合作
                    if (TextUtils.isEmpty(authPicture))
                        errMsg = "请添加您的营业执照";
                    else
                        canSubmit = true;
                    break;

                default:
                    canSubmit = true;
                    break;

            }
        }

        // The name and the need are tested trimmed, as the request gets them.
        if (canSubmit) {
            OthRequest request = new OthRequest();
            request.setType(type);
            request.setNick(edit_name.getText().toString().trim());
            request.setPhone(edit_phone.getText().toString().trim());
            request.setRequest(edit_ned.getText().toString().trim());
            request.setCardPicture(cardPicture);
            request.setAuthPicture(authPicture);
            // A non-positive id is left out of the request, so the request keeps its own default
            // for it.
            if (innerId > 0)
                request.setInnerId(innerId);

            cooperateController.uploadOthRequest(request);
        } else {
            if (!TextUtils.isEmpty(errMsg)) {
                MyUtils.showErrToast(this, errMsg);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving pictureType set until the next picture click
        // overwrites it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The cropped image is looked up at Constant.picCachePath under ImgUtil.photoName;
                // if it exists it is uploaded, and its url comes back through setFile.
                case Crop.REQUEST_CROP://裁剪
                    Logger.d("==剪切");
                    try {
                        File iconFile = new File(Constant.picCachePath, ImgUtil.photoName);
                        if (!iconFile.exists()) {
                            MyUtils.showErrToast(this, "图片不存在，请重新选择");
                        } else {
                            fileController.uploadFile(iconFile);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    Logger.d("imgPath:" + ImgUtil.photoName);
                    break;

                // The camera photo is read from ImgUtil.imageUri rather than from data, and that
                // uri goes on to cropping.
                case 1://相机
                    ImgUtil.startCrop(this, ImgUtil.imageUri);

                    break;

                case 2://相册
                    Logger.d("==相册");

                    // A null data means no image was picked, so nothing is cropped or uploaded.
                    if (data != null) {
                        try {
                            ImgUtil.startCrop(this, data.getData());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            MyUtils.showErrToast(this, "图片选择失败");
                        }

                    }
                    break;

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 3 opens the camera only when every requested permission is granted; code 4
        // checks only the first result before opening the album.
        switch (requestCode) {
            case 3:
                // An empty result array, as for an interrupted request, opens nothing and shows no
                // message.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();

                    // Permissions and results are paired by index.
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];

                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }

                    if (deniedPermissions.isEmpty()) {
                        ImgUtil.openCamera(this);

                    } else {
                        MyUtils.showErrToast(this, "请前往权限管理开启相机和相册相关权限");
                    }
                }
                break;

            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImgUtil.openAlbum(this);
                } else {
                    MyUtils.showErrToast(this, "请前往权限管理手机存储权限");
                }
                break;

            default:
        }
    }

    /**
     * The toolbar back icon closes the form without submitting.
     */
    @OnClick(R.id.img_tool_back)
    public void toolClick() {
        finish();
    }
}
