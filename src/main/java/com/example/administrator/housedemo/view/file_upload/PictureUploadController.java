/*
 * Uploads pictures for an IPictureUpload view. uploadPicture sends one file and passes back either
 * the server's string or an error text through setOnePicture. uploadFileList walks uploadList from
 * the field position and skips entries whose path is "add" or contains "http". It uploads the rest
 * one by one and collects the returned strings into pictureList, then reports "20000" through
 * setPictureList. position is advanced here but never reset, so a new batch starts from whatever
 * value it holds.
 */
package com.example.administrator.housedemo.view.file_upload;

import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class PictureUploadController extends BaseController<IPictureUpload> {
    IPictureUpload iView;

    public PictureUploadController(IPictureUpload iBaseView) {
        super(iBaseView);
    }

    @Override
    protected void bindView(IPictureUpload iBaseView) {
        iView = iBaseView;
    }

    /**
     * Must be set before uploadFileList runs; entries are read by index.
     */
    public List<LocalMedia> uploadList;
    /**
     * Server paths accumulate here across batches; this class never clears it.
     */
    public List<String> pictureList = new ArrayList<>();
    /**
     * Index of the entry uploadFileList handles next.
     */
    public int position = 0;
    /**
     * One past position; when it equals uploadList's size, the current entry is the last.
     */
    int nextPosition;

    /**
     * 单个上传
     */
    public void uploadPicture(File file) {
        iView.showLoadingDialog();
        if (file.exists()) {
            SynchronizationHelper.uploadFile(file)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseTemplate<String>>() {
                        @Override
                        public void onCompleted() {
                            iView.disMissLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            iView.disMissLoadingDialog();
                        }

                        @Override
                        public void onNext(ResponseTemplate<String> response) {
                            // A null response is reported as a failure, just like a non-20000
                            // code.
                            if (response != null && response.getCode() == 20000) {//文件上传成功
                                iView.setOnePicture(response.getData(), true);
                            }else{//文件上传失败
                                iView.setOnePicture("图片上传失败，请重新上传", false);
                            }
                        }
                    });
        } else {//未找到文件，请重新上传
            // No request was started, so the dialog is closed here.
            iView.disMissLoadingDialog();
            iView.setOnePicture("未找到图片,请重新上传", false);
        }
    }

    public void uploadFileList() {
        // Example: for ["a.jpg","add"] with position 0, nextPosition is 1 and the size is 2, so
        // a.jpg is uploaded. Then position becomes 1, "add" is skipped, nextPosition 2 equals the
        // size, and "20000" is reported.
        nextPosition = (position) + 1;
        String url = uploadList.get(position).getPath();
        // Entries already holding a remote URL count as done and are not uploaded again.
        if (url.equals("add") || url.contains("http")) {//跳过添加按钮和已经有路径的图片
            position++;
            if (uploadList.size() != nextPosition) {
                uploadFileList();
            } else {//文件上传结束
                iView.setPictureList("20000", true);
            }
        } else {//上传图片
            File file = new File(uploadList.get(position).getPath());
            if (file.exists()) {
                SynchronizationHelper.uploadFile(file)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseTemplate<String>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error ends the chain without a setPictureList call.
                                iView.disMissLoadingDialog();
                            }

                            @Override
                            public void onNext(ResponseTemplate<String> response) {
                                if (response != null) {
                                    if (response.getCode() == 20000) {//文件上传成功
                                        // Inserts before a trailing "add" entry, so that entry
                                        // stays at the end. For example, ["a","add"] plus "b"
                                        // becomes ["a","b","add"]; without one it appends.
                                        if (MyUtils.isAddToPictureList(pictureList)) {
                                            pictureList.add(pictureList.size() - 1, response.getData());
                                        } else {
                                            pictureList.add(response.getData());
                                        }
                                        //判断是否是最后一个
                                        if (uploadList.size() != (nextPosition)) {//否
                                            position++;
                                            uploadFileList();
                                        } else {
                                            iView.setPictureList("20000",true);
                                        }
                                    } else {//文件上传失败
                                        // The number shown is pictureList's size plus one, counted
                                        // from the pictures collected so far, not from position.
                                        // With pictureList empty, the failure reads "图片1".
                                        iView.setPictureList("图片" + (pictureList.size()+1) + response.getMessage(),false);
                                    }
                                }
                            }
                        });
            } else {//未找到文件，请重新上传
                // A missing file stops the chain; position stays on this entry.
                iView.setPictureList("未找到图片" + (pictureList.size()+1) + ",请重新上传",false);
            }
        }
    }
}
