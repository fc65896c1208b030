/*
 * choicePhoto only asks for permissions; opening the camera or album and cropping are later,
 * separate calls made by the activity. The two static fields carry state across those calls.
 * openCamera sets imageUri, the place the camera writes its shot, because with EXTRA_OUTPUT the
 * result Intent need not carry a Uri. startCrop sets photoName, the file the crop result lands in.
 * Each new call overwrites them, so only the latest pick is tracked.
 */
package com.example.administrator.housedemo.featuer.info;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;

import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.dialog.CommonDialog;
import com.soundcloud.android.crop.Crop;

import java.io.File;

/**
 * Picks a picture by camera (result 1) or album (result 2) and crops it (Crop.REQUEST_CROP, 6709) into
 * Constant.picCachePath/photoName. The activity asks for permissions with request code 3 (camera)
 * or 4 (album) and opens the camera or album in onRequestPermissionsResult.
 */
public class ImgUtil {
    /**
     * Null until the first startCrop call; joined with Constant.picCachePath it names the crop
     * output file.
     */
    public static String photoName;
    /**
     * Null until openCamera runs; it holds a content Uri, not a file path.
     */
    public static Uri imageUri;

    public static void choicePhoto(final Activity activity) {
        new CommonDialog(new String[]{"拍照", "从相册选择", "取消"}, activity, new CommonDialog.CommonBack() {
            @Override
            public void check1() {
                // Storage write is asked for along with the camera because the shot is saved as a
                // file under Constant.picCachePath.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            }

            @Override
            public void check2() {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
            }

            // Cancel requests nothing, so no permission callback follows.
            @Override
            public void check3() {

            }
        }).show();
    }

    public static void openCamera(Activity activity) {
        MyUtils.makeCacheDirs();
        File file = new File(Constant.picCachePath, "camera" + System.currentTimeMillis() + ".jpg");
        imageUri = FileProvider.getUriForFile(activity, MyUtils.getFileProviderName(activity), file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Without these grants the camera app could not write through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 1);
    }

    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }

    /**
     * A square crop of uri, written to a new file in Constant.picCachePath named photoName.
     */
    public static void startCrop(Activity activity, Uri uri) {
        MyUtils.makeCacheDirs();
        photoName = "crop" + System.currentTimeMillis() + ".jpg";
        // asSquare fixes a 1:1 aspect ratio; the millisecond timestamp in photoName keeps each
        // crop from overwriting an earlier one.
        Crop.of(uri, Uri.fromFile(new File(Constant.picCachePath, photoName))).asSquare().start(activity);
    }
}
