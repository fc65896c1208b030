/*
 * Puts InformationActivity's title and phone text views into its fields and routes two clicks to
 * its methods through debouncing listeners. unbind clears the fields and listeners and may run
 * only once.
 */
package com.example.administrator.housedemo.view.my.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

/**
 * Binds InformationActivity's title, phone text, back click and logout click.
 */
public class InformationActivity_ViewBinding<T extends InformationActivity> implements Unbinder {
  protected T target;

  private View imgToolBackView;

  private View outView;

  public InformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // img_tool_back and out are bound for their clicks only; the activity keeps no field for
    // either view.
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'backClick'");
    imgToolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.out, "method 'outClick'");
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.outClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than failing later on the listener views, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_title = null;
    target.tv_phone = null;

    // Removing the listeners drops the views' references to the activity.
    imgToolBackView.setOnClickListener(null);
    imgToolBackView = null;
    outView.setOnClickListener(null);
    outView = null;

    this.target = null;
  }
}
