/*
 * Connects a broker row holder's four view fields to their layout ids when constructed, and clears
 * them in unbind. findRequiredViewAsType fails if a view is missing or has a different type.
 */
package com.example.administrator.housedemo.view.house.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class BrokerAdapter$BrokeBuild_ViewBinding<T extends BrokerAdapter.BrokeBuild> implements Unbinder {
  protected T target;

  public BrokerAdapter$BrokeBuild_ViewBinding(T target, View source) {
    this.target = target;

    target.img_contacts = Utils.findRequiredViewAsType(source, R.id.img_contacts, "field 'img_contacts'", ImageView.class);
    target.tv_contacts_name = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tv_contacts_name'", TextView.class);
    target.img_broker_information = Utils.findRequiredViewAsType(source, R.id.img_broker_information, "field 'img_broker_information'", ImageView.class);
    target.img_broker_phone = Utils.findRequiredViewAsType(source, R.id.img_broker_phone, "field 'img_broker_phone'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works only once. The first call nulls target at its end, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_contacts = null;
    target.tv_contacts_name = null;
    target.img_broker_information = null;
    target.img_broker_phone = null;

    this.target = null;
  }
}
