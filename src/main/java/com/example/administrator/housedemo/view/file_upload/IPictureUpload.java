/*
 * Callbacks that report single and batch picture upload results, each with a success flag.
 */
package com.example.administrator.housedemo.view.file_upload;

import com.example.administrator.housedemo.featuer.base.IBaseView;

public interface IPictureUpload extends IBaseView {
    void setOnePicture(String data,boolean success);

    void setPictureList(String data, boolean success);
}
