/*
 * Captures the current activity window as a bitmap, saves it to one fixed file under the app's
 * cache path, then shares a WeChat mini program card built from it. Constructing the class starts
 * the whole chain. Storage permission is requested through RxPermissions, and on a grant getImg
 * crops the decor view's drawing cache and hands the result to saveBitmap. saveBitmap writes the
 * file and asks the media scanner to index it. In its finally block it fills a WxInfo with the
 * file path, the title and a page path picked by info's type, then calls
 * WxUtils.shareIMediaObject. All three methods read the activity and ids from the one
 * ScreenshotInfo passed in.
 */
package com.example.administrator.housedemo.featuer.info;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.enty.WxInfo;
import com.example.administrator.housedemo.featuer.mbo.info.ScreenshotInfo;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 截屏
 */

public class Screenshot {
    /**
     * Supplies the activity, title, type and ids used by every step, so it must be non-null and
     * filled before construction.
     */
    ScreenshotInfo info;
    public Screenshot(ScreenshotInfo info){
        this.info=info;
        // Capture starts inside the constructor, so creating an instance is enough to trigger
        // permission, save and share.
        screenshotImg();
    }
    /**
     * 截屏
     */
    @SuppressLint("CheckResult")
    public void screenshotImg() {
        try {
            // RxPermissions is bound to the activity and emits one Boolean for the storage
            // permission request, handled in onNext below.
            RxPermissions rxPermissions = new RxPermissions(info.getActivity());
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean value) {
                            // 获得存储权限
                            if (value) {
                                // Capture runs only after the grant arrives, so the bitmap
                                // reflects the screen at that moment rather than when the object
                                // was built.
                                saveBitmap(getImg());
                            } else {
                                // On denial only a toast is shown, and no file is written and
                                // nothing is shared.
                                MyUtils.showErrToast(info.getActivity(), "请开启存储权限");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            // Failures while setting up the request are printed and swallowed, so the caller gets
            // no signal.
            e.printStackTrace();
        }
    }


    /**
     * 保存截图，然后分享到微信小程序
     */

    public void saveBitmap(Bitmap bitmap) {
        try {
            // The dialog shown here is dismissed in the finally block below, whatever happens in
            // between.
            info.getActivity().showLoadingDialog();
            if (bitmap != null) {
                MyUtils.makeCacheDirs();
                // mkdir creates only this last level, so the parent cache directory must already
                // exist.
                File filePath = new File(Constant.cachePath, "screenshot");
                if (!filePath.exists()) {
                    filePath.mkdir();
                }
                File file = new File(filePath, "截图" + ".jpg");
                // The same file name is reused for every capture, so the previous screenshot is
                // deleted and replaced.
                if (file.exists()) {
                    file.delete();
                }
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // Flush, close and the gallery broadcast happen only when compress reports
                    // success; the inner finally closes the stream in either case.
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                        fos.flush();
                        fos.close();
                        // 通知图库更新
                        Uri uri = Uri.fromFile(file);
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        info.getActivity().sendBroadcast(mediaScanIntent);
                    }
                } finally {
                    fos.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // This block runs after success, after a null bitmap and after a caught exception, so
            // a share is attempted with the fixed path whatever that file currently holds.
            info.getActivity().disMissLoadingDialog();
            WxInfo wxInfo = new WxInfo();
            wxInfo.setContext(info.getActivity());
            wxInfo.setTitle(info.getTitle());
            Logger.d("==="+Constant.cachePath+"/screenshot/截图.jpg");
            // This path is rebuilt by hand and must match the directory and file name used above;
            // change them together.
            wxInfo.setImg(Constant.cachePath+"/screenshot/截图.jpg");
            // The type string picks the mini program page, and a type not listed here leaves the
            // path unset on wxInfo.
            switch (info.getType()) {
                case "房源":
                    // For houseId 12 and buildingId 5 the path becomes
                    // pages/houseDetail/index?id=12&buildingId=5.
                    wxInfo.setPath("pages/houseDetail/index?id=" + info.getHouseId() + "&buildingId=" + info.getBuildingId());
                    break;
                case "楼盘":
                    wxInfo.setPath("pages/officeDetail/index?buildingId=" + info.getBuildingId());
                    break;
                case "电子确认单":
                    wxInfo.setPath("personalPages/selectedConfirmation/index?id=" + info.getElectronId() + "&isSend=true&state=1");
                    break;
            }

            WxUtils.shareIMediaObject(wxInfo);
        }
    }

    /**
     * 获取图片（去掉状态栏和标题栏）
     */
    public Bitmap getImg() {
        View view = info.getActivity().getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);

        // A fixed 50 is passed through MyUtils.dip2px, giving the height of the band removed below
        // the status bar.
        int top = MyUtils.dip2px(info.getActivity(), 50);

        // For example, if the visible frame starts at 63 px and the 50 converts to 150 px,
        // roomBarHeight is 213.
        int roomBarHeight = frame.top + top;

        WindowManager wm = info.getActivity().getWindowManager();

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;

        // With a 1080 x 2340 display and roomBarHeight 213, this copies a 1080 x 2127 region
        // starting at y 213. Width and height come from the default display, not from the view.
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0, roomBarHeight, width, height - roomBarHeight);
        // The cache is destroyed and disabled only after the crop has been copied out of it.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bmp;
    }
}
