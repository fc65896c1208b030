/*
 * Puts views from the send log layout into SendLogActivity's fields and routes three clicks to its
 * methods, then undoes both in unbind. Each lookup is required, so the constructor throws if the
 * inflated source lacks one of these ids. unbind may run once; afterwards the activity's view
 * fields are null and the three views no longer hold listeners.
 */
package com.example.administrator.housedemo.view.my.electron.send_log;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

/**
 * Binds SendLogActivity's views. img_photo shares the sheet, tv_add_house goes back to add houses
 * and img_tool_back closes the screen.
 */
public class SendLogActivity_ViewBinding<T extends SendLogActivity> implements Unbinder {
  /**
   * Null after unbind; a second unbind finds it null and throws.
   */
  protected T target;

  /**
   * The three click views are kept only so that unbind can remove their listeners.
   */
  private View imgPhotoView;

  private View addHouseView;

  private View toolBackView;

  public SendLogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener.
    View view;
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.tv_officeBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_officeBuildingName, "field 'tv_officeBuildingName'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_count_house = Utils.findRequiredViewAsType(source, R.id.tv_count_house, "field 'tv_count_house'", TextView.class);
    target.recy_house = Utils.findRequiredViewAsType(source, R.id.recy_house, "field 'recy_house'", RecyclerView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // img_photo is both a field and a click target, so it is found as a plain View, then cast to
    // ImageView, and the View reference is kept for its listener.
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'img_photo' and method 'sendClick'");
    target.img_photo = Utils.castView(view, R.id.img_photo, "field 'img_photo'", ImageView.class);
    imgPhotoView = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until its reset
    // has run on the main thread, so a double tap calls sendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick();
      }
    });
    // tv_add_house has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_add_house, "method 'addHouseClick'");
    addHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addHouseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'backClick'");
    toolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the null check and the field clears below use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_person = null;
    target.tv_officeBuildingName = null;
    target.tv_time = null;
    target.tv_count_house = null;
    target.recy_house = null;
    target.toolbar_title = null;
    target.img_photo = null;
    target.scrollview = null;

    // Removing the listeners drops the anonymous classes' hold on target, so these views no longer
    // reach the activity.
    imgPhotoView.setOnClickListener(null);
    imgPhotoView = null;
    addHouseView.setOnClickListener(null);
    addHouseView = null;
    toolBackView.setOnClickListener(null);
    toolBackView = null;

    this.target = null;
  }
}
