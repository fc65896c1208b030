package com.example.administrator.housedemo.featuer.base;

/**
 * What every controller may ask of its view: a loading dialog around its requests.
 */
public interface IBaseView {
    void showLoadingDialog();

    void disMissLoadingDialog();
}
