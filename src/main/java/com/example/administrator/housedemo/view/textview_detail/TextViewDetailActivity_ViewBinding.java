/*
 * Connects TextViewDetailActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the matching field, and wires clicks on the back arrow to toolBack.
 * unbind reverses this by nulling the fields and detaching the listener, and it may be called only
 * once.
 */
package com.example.administrator.housedemo.view.textview_detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class TextViewDetailActivity_ViewBinding<T extends TextViewDetailActivity> implements Unbinder {
  /**
   * Kept until unbind, whose null check uses it to detect a second call.
   */
  protected T target;

  /**
   * Keeping the back-arrow view lets unbind remove the listener it installed.
   */
  private View view2131296581;

  public TextViewDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is absent or the view has another type, and
    // its message names the field.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_detail1 = Utils.findRequiredViewAsType(source, R.id.tv_detail1, "field 'tv_detail1'", TextView.class);
    target.tv_detail2 = Utils.findRequiredViewAsType(source, R.id.tv_detail2, "field 'tv_detail2'", TextView.class);
    target.tv_coreBuying = Utils.findRequiredViewAsType(source, R.id.tv_coreBuying, "field 'tv_coreBuying'", TextView.class);
    target.tv_housesCharacteristic = Utils.findRequiredViewAsType(source, R.id.tv_housesCharacteristic, "field 'tv_housesCharacteristic'", TextView.class);
    target.tv_special_peripheryMatching = Utils.findRequiredViewAsType(source, R.id.tv_special_peripheryMatching, "field 'tv_special_peripheryMatching'", TextView.class);
    target.tv_specialList_lab1 = Utils.findRequiredViewAsType(source, R.id.tv_specialList_lab1, "field 'tv_specialList_lab1'", TextView.class);
    target.tv_specialList_lab2 = Utils.findRequiredViewAsType(source, R.id.tv_specialList_lab2, "field 'tv_specialList_lab2'", TextView.class);
    target.tv_specialList_lab3 = Utils.findRequiredViewAsType(source, R.id.tv_specialList_lab3, "field 'tv_specialList_lab3'", TextView.class);
    target.recy_detail_1 = Utils.findRequiredViewAsType(source, R.id.recy_detail_1, "field 'recy_detail_1'", RecyclerView.class);
    target.recy_detail_2 = Utils.findRequiredViewAsType(source, R.id.recy_detail_2, "field 'recy_detail_2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'toolBack'");
    view2131296581 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // toolBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_title = null;
    target.tv_detail1 = null;
    target.tv_detail2 = null;
    target.tv_coreBuying = null;
    target.tv_housesCharacteristic = null;
    target.tv_special_peripheryMatching = null;
    target.tv_specialList_lab1 = null;
    target.tv_specialList_lab2 = null;
    target.tv_specialList_lab3 = null;
    target.recy_detail_1 = null;
    target.recy_detail_2 = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;

    this.target = null;
  }
}
