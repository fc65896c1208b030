package com.example.administrator.housedemo.view.cooperate;

import com.example.administrator.housedemo.featuer.base.IBaseView;
import com.example.administrator.housedemo.featuer.mbo.response.CompanyIntroResponse;

public interface ICooperate extends IBaseView {
    /**
     * The request was accepted; msg is the server's message.
     */
    void success(String msg);

    void setCompanyIntro(CompanyIntroResponse re);
}
