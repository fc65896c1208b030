package com.example.administrator.housedemo.view.my.electron.send_log;

import com.example.administrator.housedemo.featuer.base.IBaseView;

public interface ISendLog extends IBaseView {
    /**
     * The send log is in the controller's response.
     */
    void selectSendLog();
}
