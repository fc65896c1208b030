package com.example.administrator.housedemo.view.building;

import com.example.administrator.housedemo.featuer.base.IBaseView;
import com.example.administrator.housedemo.featuer.mbo.enty.OfficeBuilding;

import java.util.List;

/**
 * The building page: its detail, the buildings nearby (null when none came) and its lease offices.
 */
public interface IBuildingDetail extends IBaseView {
    void setBuildingData();

    void setLikeBuildingData(List<OfficeBuilding> officeBuildingList);

    void setLeaseBuilding();
}
