/*
 * Fills the eight view fields of an ElectronAdapter.HouseHolder from its row view and clears them
 * again in unbind. Each lookup requires the id to exist in the row layout and the view to match
 * the field's type, with layout_house_lab being a FixGridLayout. No click listeners are set here,
 * because the adapter sets its own on layout_house each time a row is bound.
 */
package com.example.administrator.housedemo.view.my.electron;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;

public class ElectronAdapter$HouseHolder_ViewBinding<T extends ElectronAdapter.HouseHolder> implements Unbinder {
  protected T target;

  /**
   * ButterKnife.bind in HouseHolder's constructor leads here, so all fields are set before
   * onBindViewHolder uses the holder.
   */
  public ElectronAdapter$HouseHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img_house = Utils.findRequiredViewAsType(source, R.id.img_house, "field 'img_house'", ImageView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.tv_house_name = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tv_house_name'", TextView.class);
    target.tv_house_address = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tv_house_address'", TextView.class);
    target.layout_house_lab = Utils.findRequiredViewAsType(source, R.id.layout_house_lab, "field 'layout_house_lab'", FixGridLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    target.layout_house = Utils.findRequiredViewAsType(source, R.id.layout_house, "field 'layout_house'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_house = null;
    target.img_check = null;
    target.tv_house_name = null;
    target.tv_house_address = null;
    target.layout_house_lab = null;
    target.tv_price = null;
    target.tv_unit_price = null;
    target.layout_house = null;

    this.target = null;
  }
}
