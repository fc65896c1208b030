/*
 * Gives fragments IBaseView by passing both dialog calls to the host activity when it is a
 * BaseActivity. With any other host, or when detached and getActivity() is null, the calls do
 * nothing.
 */
package com.example.administrator.housedemo.featuer.base;

import android.support.v4.app.Fragment;

/**
 * The loading dialog is the host activity's.
 */
public class BaseFragment extends Fragment implements IBaseView {

    @Override
    public void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    @Override
    public void disMissLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).disMissLoadingDialog();
        }
    }
}
