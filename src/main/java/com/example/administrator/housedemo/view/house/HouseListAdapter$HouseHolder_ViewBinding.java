/*
 * Fills a HouseHolder's fields from one inflated item_house_list row. Each view is looked up by id
 * and cast to its field's type, and a missing or mismatched view fails during construction. Unlike
 * the building row, it also binds tv_unit_price. unbind nulls every field and then the target, so
 * a second call throws.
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

public class HouseListAdapter$HouseHolder_ViewBinding<T extends HouseListAdapter.HouseHolder> implements Unbinder {
  protected T target;

  /**
   * Runs once per holder, when HouseListAdapter creates a house row.
   */
  public HouseListAdapter$HouseHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img_house = Utils.findRequiredViewAsType(source, R.id.img_house, "field 'img_house'", ImageView.class);
    target.tv_house_name = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tv_house_name'", TextView.class);
    target.tv_house_address = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tv_house_address'", TextView.class);
    target.layout_house_lab = Utils.findRequiredViewAsType(source, R.id.layout_house_lab, "field 'layout_house_lab'", FixGridLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // Holds the price per square metre per month, set by the adapter.
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    target.layout_house = Utils.findRequiredViewAsType(source, R.id.layout_house, "field 'layout_house'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_house = null;
    target.tv_house_name = null;
    target.tv_house_address = null;
    target.layout_house_lab = null;
    target.tv_price = null;
    target.tv_unit_price = null;
    target.layout_house = null;

    this.target = null;
  }
}
