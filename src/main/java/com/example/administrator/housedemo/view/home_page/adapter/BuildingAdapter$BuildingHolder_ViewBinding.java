/*
 * Binds a BuildingAdapter.BuildingHolder to one inflated building row. The constructor finds six
 * required views under source and stores them in the holder's fields, throwing if any id is
 * missing or of the wrong type. unbind clears those fields and target; because target is then
 * null, a second unbind throws IllegalStateException.
 */
package com.example.administrator.housedemo.view.home_page.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;

public class BuildingAdapter$BuildingHolder_ViewBinding<T extends BuildingAdapter.BuildingHolder> implements Unbinder {
  protected T target;

  public BuildingAdapter$BuildingHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img_building = Utils.findRequiredViewAsType(source, R.id.img_building, "field 'img_building'", ImageView.class);
    target.tv_building_name = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tv_building_name'", TextView.class);
    target.tv_building_address = Utils.findRequiredViewAsType(source, R.id.tv_building_address, "field 'tv_building_address'", TextView.class);
    // The view is cast to FixGridLayout, so the row layout must use that class for this id; a
    // plain layout there makes binding throw.
    target.layout_building_lab = Utils.findRequiredViewAsType(source, R.id.layout_building_lab, "field 'layout_building_lab'", FixGridLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.layout_building = Utils.findRequiredViewAsType(source, R.id.layout_building, "field 'layout_building'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_building = null;
    target.tv_building_name = null;
    target.tv_building_address = null;
    target.layout_building_lab = null;
    target.tv_price = null;
    target.layout_building = null;

    this.target = null;
  }
}
