/*
 * Fills the nine view fields of a SendLogAdapter.HouseHolder from its inflated row by resource id.
 * unbind sets the same fields back to null and marks the binding as cleared.
 */
package com.example.administrator.housedemo.view.my.electron.send_log;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;

/**
 * Holds the bound holder until unbind runs; the null target is how a cleared binding is detected.
 */
public class SendLogAdapter$HouseHolder_ViewBinding<T extends SendLogAdapter.HouseHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from the row or the view has another type. The quoted
   * field name appears in that error.
   */
  public SendLogAdapter$HouseHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img_house = Utils.findRequiredViewAsType(source, R.id.img_house, "field 'img_house'", ImageView.class);
    target.tv_house_name = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tv_house_name'", TextView.class);
    target.tv_house_address = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tv_house_address'", TextView.class);
    target.layout_house_lab = Utils.findRequiredViewAsType(source, R.id.layout_house_lab, "field 'layout_house_lab'", FixGridLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    target.layout_house = Utils.findRequiredViewAsType(source, R.id.layout_house, "field 'layout_house'", RelativeLayout.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_house = null;
    target.tv_house_name = null;
    target.tv_house_address = null;
    target.layout_house_lab = null;
    target.tv_price = null;
    target.tv_unit_price = null;
    target.layout_house = null;
    target.tv_update = null;
    target.tv_delete = null;

    // Dropping the holder also lets it be collected once its views are released.
    this.target = null;
  }
}
