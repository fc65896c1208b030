/*
 * Shows the user's profile tab: the avatar and phone number, an admin or a user layout chosen by
 * the stored remark value, and buttons that open other screens. User data arrives through
 * initData, which stores it and calls freshenUser; onResume asks the host MainActivity to reload
 * it. An avatar change goes from the picker result to PictureUploadController, back through
 * setOnePicture, then to uploadHead, which sends the url to the server and shows the image on
 * success. A tool file goes from freemarker (permission, then server request) to fileUrl and
 * toolData, and DownloadTask saves it under the cache folder. The feedback button asks
 * FeedBackController for the list, and setProblemList picks the next screen.
 */
package com.example.administrator.housedemo.view.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.housedemo.MainActivity;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseFragment;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.FeedBackList;
import com.example.administrator.housedemo.featuer.mbo.enty.UserInfo;
import com.example.administrator.housedemo.view.file_upload.IPictureUpload;
import com.example.administrator.housedemo.view.file_upload.PictureUploadController;
import com.example.administrator.housedemo.view.my.authentication.AuthenticationMainActivity;
import com.example.administrator.housedemo.view.my.follow.FollowActivity;
import com.example.administrator.housedemo.view.my.information.InformationActivity;
import com.example.administrator.housedemo.view.my.my_tool.MyToolAdapter;
import com.example.administrator.housedemo.view.problem_feedback.ProblemFeedbackActivity;
import com.example.administrator.housedemo.view.problem_feedback.list.FeedBackController;
import com.example.administrator.housedemo.view.problem_feedback.list.FeedBackListActivity;
import com.example.administrator.housedemo.view.problem_feedback.list.IFeedBack;
import com.example.administrator.housedemo.view.set_up.SetUpActivity;
import com.example.administrator.housedemo.view.upload_house_building.UploadBuildingActivity;
import com.example.administrator.housedemo.view.upload_house_building.UploadHouseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements IPictureUpload and IFeedBack so the two controllers built in initView can report
 * their results back here. The fields marked with BindView are filled by ButterKnife in
 * onCreateView and stay null before that.
 */
public class MyFragment extends BaseFragment implements IPictureUpload, IFeedBack {
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.tv_type3)
    TextView tv_type3;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.layout_user)
    RelativeLayout layout_user;
    @BindView(R.id.layout_admin)
    RelativeLayout layout_admin;
    /**
     * Set by casting the host in onCreateView, so the fragment must be attached to a MainActivity;
     * it is used for reloading user info, permission prompts and result toasts.
     */
    MainActivity activity;
    RxPermissions rxPermissions;
    FragmentManager mFragmentManager;
    @BindView(R.id.re_tool)
    RecyclerView re_tool;
    FeedBackController feedBackController;
    /**
     * Null until initData is called; while it is null, freshenUser shows the phone number stored
     * by DataProviderFactory and leaves the avatar unchanged.
     */
    UserInfo userInfo;
    // 文件存储
    public String fileUrl;
    /**
     * Its callbacks arrive in setOnePicture or setPictureList.
     */
    PictureUploadController pictureUploadController;

    public MyFragment() {
    }

    /**
     * Returns a new fragment on each call, with no arguments bundle.
     */
    public static MyFragment getInstance() {
        return new MyFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must come before initView, because initView and freshenUser write to the bound
        // views straight away.
        ButterKnife.bind(this, view);
        // Each time the view is created, this replaces the thread and VM StrictMode policies for
        // the whole process.
        setStrictModePolicies();
        mFragmentManager = getActivity().getSupportFragmentManager();
        activity = (MainActivity) getActivity();
        // Built from the host activity, so permission prompts belong to it; freemarker and
        // admin4Click use it.
        rxPermissions = new RxPermissions(activity);
        getActivity().getWindow().setDimAmount(2.0f);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("========刷新");
        // Runs on every resume, including the return from the upload, follow and settings screens.
        activity.getUserInfo();
    }

    public void initView() {
        // Both controllers take this fragment as their callback target and must exist before any
        // click handler or picker result reaches them.
        pictureUploadController = new PictureUploadController(this);
        feedBackController = new FeedBackController(this);
        // The context is set as a field after construction, before any click can call
        // selectFeedBackList.
        feedBackController.context = getContext();
        initDrawable();
        freshenUser();
    }

    /**
     * 刷新用户信息
     */
    public void freshenUser() {
        Logger.d("=====刷新了");
        // With user data present, the avatar is loaded through Glide with a circular crop, and the
        // name row shows the mobile phone rather than a name.
        if (userInfo != null) {
            Glide.with(getContext()).load(userInfo.getPictureUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_head);
            tv_name.setText(userInfo.getMobilePhone());
        } else {
            tv_name.setText(DataProviderFactory.getPhone());
        }

        // A remark of "0" selects the admin layout and the tool list; any other value selects the
        // user layout.
        if (DataProviderFactory.getRemark().equals("0")) {
            layout_admin.setVisibility(View.VISIBLE);
            layout_user.setVisibility(View.GONE);
            // The tool list is built again with a new adapter on every refresh, while the admin
            // layout is showing.
            setToolAdapter();
        } else {
            layout_admin.setVisibility(View.GONE);
            layout_user.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 工具adapter
     */
    public void setToolAdapter() {
        // Tools scroll horizontally and come from the shared Constant.myTools list; the adapter
        // also gets this fragment.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        re_tool.setLayoutManager(manager);
        MyToolAdapter toolAdapter = new MyToolAdapter(Constant.myTools, this);
        re_tool.setAdapter(toolAdapter);
    }

    public void initData(UserInfo userInfo) {
        // Stores the reference before refreshing, because freshenUser reads the field, not a
        // parameter.
        this.userInfo = userInfo;
        freshenUser();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            Logger.d("拍照返回");
            switch (requestCode) {
                // Only the result with request code 501 is handled, and it is read as a
                // picture-selector result.
                case 501:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is uploaded; an empty or null list does
                    // nothing.
                    if (selectList != null && selectList.size() > 0) {
                        File file = new File(selectList.get(0).getPath());
                        pictureUploadController.uploadPicture(file);
                    }
                    break;
            }
        }
    }

    /**
     * drawable：0,1,2,3,((left,top,right,bottom))
     * 0.left：在文字左边绘制drawable
     * 1.top：在文字顶部绘制drawable
     * 2.right：在文字右边绘制drawable
     * 3. bottom：在文字底边绘制drawable
     */
    public void initDrawable() {
        // The same variable is reused for three icons. Each new drawable gets its own bounds (32
        // by 29 dp, converted to pixels) before it is attached, so reassigning it leaves earlier
        // TextViews unchanged.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_my1);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, MyUtils.dip2px(getContext(), 32), MyUtils.dip2px(getContext(), 29));
        tv_type1.setCompoundDrawables(null, drawable, null, null);

        drawable = getResources().getDrawable(R.drawable.icon_my2);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, MyUtils.dip2px(getContext(), 32), MyUtils.dip2px(getContext(), 29));
        tv_type2.setCompoundDrawables(null, drawable, null, null);

        drawable = getResources().getDrawable(R.drawable.icon_my3);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, MyUtils.dip2px(getContext(), 32), MyUtils.dip2px(getContext(), 29));
        tv_type3.setCompoundDrawables(null, drawable, null, null);
    }

    @OnClick(R.id.layout_uploadHouse)
    public void uploadHouseClick() {
        // Returns early on a rapid second tap so the upload screen is not opened twice; extra
        // "uploadHouseType" is set to 1.
        if (MyUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), UploadHouseActivity.class);
        intent.putExtra("uploadHouseType", 1);
        startActivity(intent);
    }

    @OnClick(R.id.layout_uploadBuilding)
    public void uploadBuildingClick() {
        // Same double-tap guard as the house upload; extra "uploadBuildingType" is set to 1.
        if (MyUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), UploadBuildingActivity.class);
        intent.putExtra("uploadBuildingType", 1);
        startActivity(intent);
    }

    @OnClick(R.id.img_head)
    public void headClick() {
        // Only non-admin users (remark other than "0") can tap the avatar to start a photo change;
        // the admin head does nothing.
        if (!DataProviderFactory.getRemark().equals("0")) {
            MyUtils.requestPermissionsPhoto(activity, 1, false);
        }
    }

    @OnClick(R.id.tv_type1)
    public void tv_type1Click() {
        // Types 1 to 3 come from the three user counters and type 4 from the admin button; all
        // four open the same FollowActivity.
        goFollowActivity(1);
    }

    @OnClick(R.id.tv_type2)
    public void tv_type2Click() {
        goFollowActivity(2);
    }

    @OnClick(R.id.tv_type3)
    public void tv_type3Click() {
        goFollowActivity(3);
    }

    @OnClick(R.id.tv_admin1)
    public void tv_admin1Click() {
        goFollowActivity(4);
    }

    /**
     * 代办关注
     *
     * @param type
     */
    public void goFollowActivity(int type) {
        // The type is passed as the "FollowOperate" extra, so FollowActivity reads it from there.
        Intent intent = new Intent(getContext(), FollowActivity.class);
        intent.putExtra("FollowOperate", type);
        startActivity(intent);
    }

    @OnClick(R.id.layout_user1)
    public void informationClick() {
        Intent intent = new Intent(getContext(), InformationActivity.class);
        // Sends whatever text the name row shows, which freshenUser sets to the mobile phone
        // number.
        intent.putExtra("mobilePhone", tv_name.getText().toString());
        startActivity(intent);
    }

    /**
     * tv_user1, tv_user4 and tv_user5 are bound here and forward to the feedback flow in
     * admin3Click.
     */
    @OnClick({R.id.tv_user1, R.id.tv_user4, R.id.tv_admin3, R.id.tv_user5})
    public void tv_user1Click() {
        admin3Click();
    }

    @OnClick({R.id.tv_card})
    public void tv_cardClick() {
        // The card button opens the same real-name authentication screen as the admin button.
        admin2Click();
    }

    @OnClick({R.id.tv_user2, R.id.tv_admin4})
    public void tv_user2Click() {
        // The user call button and the admin call button share the phone-call action.
        admin4Click();
    }

    @OnClick({R.id.tv_user3, R.id.tv_admin5})
    public void tv_user3Click() {
        admin5Click();
    }

    /***
     * 实名认证
     */
    @OnClick(R.id.tv_admin2)
    public void admin2Click() {
        Intent intent = new Intent(getContext(), AuthenticationMainActivity.class);
        startActivity(intent);
    }


    /**
     * 问题反馈
     */
    @OnClick(R.id.tv_admin3)
    public void admin3Click() {
        // The result arrives later through setProblemList, which chooses between the list screen
        // and the new-feedback form.
        feedBackController.selectFeedBackList();
    }

    /**
     * 电话
     */
    @OnClick(R.id.tv_admin4)
    public void admin4Click() {
        // The shared RxPermissions instance is passed in so callPhone can ask for the permission
        // it needs.
        MyUtils.callPhone(getContext(), rxPermissions);
    }

    /**
     * 设置
     */
    @OnClick(R.id.tv_admin5)
    public void admin5Click() {
        Intent intent = new Intent(getContext(), SetUpActivity.class);
        startActivity(intent);
    }

    /**
     * 上传头像
     */
    public void uploadHead(final String url) {
        // Results are observed on the main thread so that Glide and the toasts touch views from
        // the UI thread. The loading dialog is closed on both completion and error, and onError
        // shows no message.
        SynchronizationHelper.uploadHead(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onCompleted() {
                        disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<String> response) {
                        if (response != null) {

                            // The new head image is shown only when resultsOk returns true; the
                            // picture is loaded from the same url that was sent to the server.
                            if (MyUtils.resultsOk(activity, response.getCode(), response.getMessage())) {
                                Glide.with(getContext()).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_head);
                                // 成功
                            }
                        } else {
                            // 错误
                            MyUtils.showErrToast(activity, "头像上传失败");
                        }
                    }
                });
    }

    /**
     * 生成自由表格
     */
    public void freemarker(final int type) {
        // Storage permission is requested before the server call, because DownloadTask later
        // writes the file to the cache folder. If the user denies it, a toast is shown and no
        // request is made; errors from the permission stream are ignored.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean value) {
                        if (value) {
                            // Opened before the request, and closed in this subscriber's
                            // onCompleted or onError.
                            showLoadingDialog();
                            SynchronizationHelper.freemarker(type)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<ResponseTemplate<String>>() {
                                        @Override
                                        public void onCompleted() {
                                            disMissLoadingDialog();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            disMissLoadingDialog();
                                        }

                                        @Override
                                        public void onNext(ResponseTemplate<String> re) {
                                            // A download starts only for a non-null response with
                                            // non-null data; otherwise the old fileUrl is kept and
                                            // nothing is downloaded.
                                            if (re != null && re.getData() != null) {
                                                fileUrl = re.getData();
                                                toolData();
                                            }
                                        }
                                    });
                        } else {
                            MyUtils.showErrToast(getContext(), "请开启存储权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * 下载工具文件
     */
    public void toolData() {
        // A null or empty url skips the download. Each call builds a new task, because one
        // AsyncTask instance can run only once; the url travels as the first parameter.
        if (!TextUtils.isEmpty(fileUrl)) {
            DownloadTask downloadTask = new DownloadTask();
            String[] param = new String[2];
            param[0] = fileUrl;
            param[1] = "";
            downloadTask.execute(param);
        }
    }

    @Override
    public void setProblemList(ArrayList<FeedBackList> feedBackList) {
        // A non-empty list opens the list screen with the list as the "FeedBack" extra; a null or
        // empty list opens the form for new feedback.
        if (feedBackList != null && feedBackList.size() > 0) {
            Intent intent = new Intent(getContext(), FeedBackListActivity.class);
            intent.putExtra("FeedBack", feedBackList);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), ProblemFeedbackActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void setOnePicture(String url, boolean success) {
        // 单个图片上传回调
        if (success) {
            // On success the url is the uploaded picture address and is handed to uploadHead. On
            // failure the same parameter holds the message shown in the toast.
            uploadHead(url);
        } else {
            disMissLoadingDialog();
            MyUtils.showErrToast(getContext(), url);
        }
    }

    @Override
    public void setPictureList(String url, boolean success) {

    }

    /**
     * 异步下载
     */

    public class DownloadTask extends AsyncTask<String, Integer, String> {
        // 执行下载之前(开始下载)
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, and opens the dialog that onPostExecute
            // closes.
            showLoadingDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // The file name is the text after the last slash, so "a/b/report.doc" gives
            // "report.doc". A url with no slash gives lastIndexOf -1 plus 1, which is 0, so the
            // whole string becomes the name.
            String file_name = params[0].substring(params[0].lastIndexOf("/") + 1);
            Logger.d("====下载文件名：" + file_name);
            HttpGet get = new HttpGet(params[0]);
            // 得到网络资源
            HttpClient httpClient = new DefaultHttpClient();
            InputStream is = null;
            OutputStream os = null;
            File file = null;
            try {
                // 响应对象
                HttpResponse httpResponse = httpClient.execute(get);
                HttpEntity entity = httpResponse.getEntity();
                entity.getContentLength();
                is = entity.getContent();
                // Reads go through a 1024-byte buffer, and len holds the running total sent with
                // publishProgress. For example, a 2500-byte body read in full chunks publishes
                // 1024, 2048 and then 2500.
                byte[] buffer = new byte[1024];
                int readedLength = 0;// 每次返回的长度
                int len = 0;// 总的长度
                // The shared cache root is made first, then the "freemarker" folder under
                // Constant.cachePath.
                MyUtils.makeCacheDirs();
                // 如果目录不存在，就需要创建目录
                File dir = new File(Constant.cachePath, "freemarker");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                file = new File(dir, file_name);
                // A file with the same name is returned without downloading again, so an earlier
                // copy is kept even if the server content differs. The response stream is still
                // closed in finally.
                if (file.exists()) {
                    // 文件存在
                    return file.getPath();
                } else {
                    os = new FileOutputStream(file);
                    // Copies until read returns -1 at end of stream, writing only the bytes
                    // actually read in each pass.
                    while ((readedLength = is.read(buffer)) != -1) {
                        os.write(buffer, 0, readedLength);
                        len += readedLength;
                        // 通知更新进度条
                        publishProgress(len);
                    }
                    return file.getPath();
                }


            } catch (Exception e) {
                e.printStackTrace();
                // A download that stopped halfway leaves no partial file for the check above to
                // keep.
                if (null != os) {
                    file.delete();
                }
            } finally {
                // Both streams are closed here whether the copy worked or not; a failed close is
                // only printed.
                if (null != is) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (null != os) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached only when an exception was caught, and onPostExecute treats this null as a
            // failed download.
            return null;
        }

        /**
         * 下载结束后，有一个返回值，这个返回值就是doInBackground()的返回值，所以此时主线程可以根据下载的返回值来作出相应的判断
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread once doInBackground returns, and closes the dialog opened in
            // onPreExecute. A null result means the download or the write failed.
            disMissLoadingDialog();
            // The toast text is chosen only by whether a path came back; a file found in the cache
            // counts as a success.
            MyUtils.showErrToast(getContext(), result != null ? "已保存到/house/freemarker中" : "下载失败，请重试");
        }
    }

    public void setStrictModePolicies() {
        // Both policies detect every check but only log violations to LogCat, so a violation never
        // crashes the app.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll()
                .penaltyLog() // 在LogCat中用警告日志报告
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll()
                .penaltyLog()
                .build());
    }
}
