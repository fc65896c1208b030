/*
 * Uploads local files for an IFileUpload view and reports each result through setFile. uploadFile
 * sends one file and shows a loading dialog until the request ends. uploadFileList walks
 * pictureList from a given index, one upload at a time, and starts the next only after the
 * previous one succeeds. Each entry's path is replaced by the string the server returns, and
 * "20000" is reported after the last one.
 */
package com.example.administrator.housedemo.view.file_upload;

import com.example.administrator.housedemo.featuer.base.BaseController;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 文件上传
 */
public class FileUploadController extends BaseController<IFileUpload> {
    /**
     * Set by bindView; every subscriber callback reports through it.
     */
    IFileUpload iView;
    public FileUploadController(IFileUpload iBaseView) {
        super(iBaseView);
    }
    @Override
    protected void bindView(IFileUpload iBaseView) {
        iView = iBaseView;
    }

    /**
     * Media queued for uploadFileList, whose paths are overwritten in place with the server's
     * returned strings.
     */
    public List<LocalMedia> pictureList = new ArrayList<>();

    public void uploadFile(File file){
        iView.showLoadingDialog();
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
                        if (response != null) {
                            iView.setFile(response.getData());
                        }
                    }
                });
    }

    /**
     * position must be a valid index, or get throws. Example with three entries, called with 0:
     * upload 0, then 1, then 2, then setFile("20000"). A failure stops the chain at that entry.
     */
    public void uploadFileList(int position) {
        File file = new File(pictureList.get(position).getPath());
        if (file.exists()) {
            SynchronizationHelper.uploadFile(file)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseTemplate<String>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error ends the chain without any setFile call.
                            iView.disMissLoadingDialog();
                        }

                        @Override
                        public void onNext(ResponseTemplate<String> response) {
                            if (response != null) {
                                // Only code 20000 counts as success. Otherwise the message gets a
                                // 1-based picture number, so a failure at position 1 reports "图片2"
                                // followed by the server message.
                                if (response.getCode() == 20000) {
                                    pictureList.get(position).setPath(response.getData());
                                    if (pictureList.size() != (position + 1)) {
                                        uploadFileList(position + 1);
                                    } else {
                                        iView.setFile("20000");
                                    }
                                } else {
                                    iView.setFile("图片" + (position + 1) + response.getMessage());
                                }
                            }
                        }
                    });
        } else {
            // A missing file stops the chain and reports its 1-based number.
            iView.setFile("未找到图片" + (position + 1) + ",请重新上传");
        }
    }
}
