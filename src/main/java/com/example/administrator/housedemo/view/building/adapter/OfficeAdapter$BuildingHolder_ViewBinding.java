/*
 * Looks up the six views of an office list row by resource id and stores them in the row holder's
 * fields, then clears those fields on unbind. The constructor does every lookup at once, and
 * findRequiredViewAsType throws when a view is missing or has another type. Call unbind only after
 * construction and only once.
 */
package com.example.administrator.housedemo.view.building.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;

public class OfficeAdapter$BuildingHolder_ViewBinding<T extends OfficeAdapter.BuildingHolder> implements Unbinder {
    protected T target;

    public OfficeAdapter$BuildingHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.img_building = Utils.findRequiredViewAsType(source, R.id.img_building, "field 'img_building'", ImageView.class);
        target.tv_building_name = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tv_building_name'", TextView.class);
        target.layout_building_lab = Utils.findRequiredViewAsType(source, R.id.layout_building_lab, "field 'layout_building_lab'", FixGridLayout.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
        target.layout_office = Utils.findRequiredViewAsType(source, R.id.layout_office, "field 'layout_office'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.img_building = null;
        target.tv_building_name = null;
        target.layout_building_lab = null;
        target.tv_price = null;
        target.tv_unit_price = null;
        target.layout_office = null;

        this.target = null;
    }
}
