/*
 * Connects an information row holder's text view and ellipsis icon to their layout ids, and nulls
 * both in unbind. A second unbind throws IllegalStateException because target is already cleared.
 */
package com.example.administrator.housedemo.view.house.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class HouseInformationAdapter$InformationHolder_ViewBinding<T extends HouseInformationAdapter.InformationHolder> implements Unbinder {
  protected T target;

  public HouseInformationAdapter$InformationHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_information = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tv_information'", TextView.class);
    target.img_ellipsize = Utils.findRequiredViewAsType(source, R.id.img_ellipsize, "field 'img_ellipsize'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_information = null;
    target.img_ellipsize = null;

    this.target = null;
  }
}
