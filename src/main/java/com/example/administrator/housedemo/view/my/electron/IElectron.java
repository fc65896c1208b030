package com.example.administrator.housedemo.view.my.electron;

import com.example.administrator.housedemo.featuer.base.IBaseView;

public interface IElectron extends IBaseView {
    /**
     * The houses of the chosen building are in the controller's houseList.
     */
    void setAdapter();

    /**
     * The send log with this id was added or changed.
     */
    void success(Integer id);
}
