/*
 * Fills a BuildingHolder's fields from one inflated item_building_list row. Each view is looked up
 * by id and cast to its field's type, and a missing or mismatched view fails during construction.
 * unbind nulls every field and then the target, so a second call throws.
 */
package com.example.administrator.housedemo.view.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;

public class HouseListAdapter$BuildingHolder_ViewBinding<T extends HouseListAdapter.BuildingHolder> implements Unbinder {
  protected T target;

  /**
   * Runs once per holder, when HouseListAdapter creates a building row.
   */
  public HouseListAdapter$BuildingHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img_building = Utils.findRequiredViewAsType(source, R.id.img_building, "field 'img_building'", ImageView.class);
    target.tv_building_name = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tv_building_name'", TextView.class);
    target.tv_building_address = Utils.findRequiredViewAsType(source, R.id.tv_building_address, "field 'tv_building_address'", TextView.class);
    // The label area is a FixGridLayout, into which the adapter adds label views.
    target.layout_building_lab = Utils.findRequiredViewAsType(source, R.id.layout_building_lab, "field 'layout_building_lab'", FixGridLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.layout_building = Utils.findRequiredViewAsType(source, R.id.layout_building, "field 'layout_building'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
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
