package com.example.administrator.housedemo.view.login;

import com.example.administrator.housedemo.featuer.base.IBaseView;
import com.example.administrator.housedemo.featuer.mbo.response.LoginResponse;

/**
 * The login screen as LoginController sees it.
 */
public interface ILogin extends IBaseView {

    /**
     * An empty msg means the code was sent; any other msg says why it was not.
     */
    void setVerification(String msg, String code);

    void getLogin(LoginResponse response);
}
