/*
 * Callbacks the controller uses to give results to the house detail screen. houseData takes no
 * argument, so the view reads the controller's response field.
 */
package com.example.administrator.housedemo.view.house.detail;

import com.example.administrator.housedemo.featuer.base.IBaseView;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.enty.OfficeBuilding;

import java.util.List;

public interface IHouseDetail extends IBaseView {
    void houseData();

    void setLikeHouseData(List<Houses> list);

    void setBuildingData(List<OfficeBuilding> list);

    void pdfOrJpg(String data, int sort);
}
