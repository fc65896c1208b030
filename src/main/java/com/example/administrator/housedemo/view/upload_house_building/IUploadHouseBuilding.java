package com.example.administrator.housedemo.view.upload_house_building;

import com.example.administrator.housedemo.featuer.base.IBaseView;

/**
 * The house and building upload forms, as UploadHouseBuildingController calls them.
 */
public interface IUploadHouseBuilding extends IBaseView {
    /**
     * The upload or update was accepted by the server.
     */
    void success();

    /**
     * The option lists (house form) or the metro lines (building form) have arrived.
     */
    void MetroData();
}
