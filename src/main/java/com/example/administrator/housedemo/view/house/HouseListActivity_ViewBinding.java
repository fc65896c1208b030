/*
 * Connects the activity's view fields to the layout and routes its two clicks. The constructor
 * looks up each view by id, where a missing or wrongly typed view fails at once, stores it in the
 * target's fields, and hooks tv_search to searchClick and img_tool_back to toolBack through
 * debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.example.administrator.housedemo.view.house;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseListActivity_ViewBinding<T extends HouseListActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View tvSearchView;
  private View imgToolBackView;

  public HouseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'searchClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.refresh_house = Utils.findRequiredViewAsType(source, R.id.refresh_house, "field 'refresh_house'", SmartRefreshLayout.class);
    target.re_house = Utils.findRequiredViewAsType(source, R.id.re_house, "field 're_house'", RecyclerView.class);
    // The back button is needed only for its click, so no field of the target receives it.
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'toolBack'");
    imgToolBackView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_search = null;
    target.toolbar_title = null;
    target.refresh_house = null;
    target.re_house = null;

    // Clearing the listeners drops their reference to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imgToolBackView.setOnClickListener(null);
    imgToolBackView = null;

    this.target = null;
  }
}
