package com.example.administrator.housedemo.view.file_upload;

import com.example.administrator.housedemo.featuer.base.IBaseView;

public interface IFileUpload extends IBaseView {
    /**
     * The uploaded file's URL, "20000" when every file is up, or an error text.
     */
    void setFile(String data);
}
