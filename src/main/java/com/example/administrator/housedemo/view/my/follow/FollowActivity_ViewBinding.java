/*
 * Binds the FollowActivity fields to their views and wires the back button. The constructor looks
 * up each view by id and assigns it, then routes clicks on img_tool_back to toolClick. unbind
 * clears the fields and the listener and can run only once.
 */
package com.example.administrator.housedemo.view.my.follow;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowActivity_ViewBinding<T extends FollowActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View imgToolBackView;

  public FollowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has another type, naming the field in the message.
    target.tab_rank = Utils.findRequiredViewAsType(source, R.id.tab_rank, "field 'tab_rank'", TabLayout.class);
    target.recy_follow = Utils.findRequiredViewAsType(source, R.id.recy_follow, "field 'recy_follow'", RecyclerView.class);
    target.refresh_follow = Utils.findRequiredViewAsType(source, R.id.refresh_follow, "field 'refresh_follow'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'toolClick'");
    imgToolBackView = view;
    // The debouncing listener makes a quick double tap call toolClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tab_rank = null;
    target.recy_follow = null;
    target.refresh_follow = null;
    target.title = null;
    target.tv_no_data = null;

    // The listener is removed before the reference is dropped so the view no longer calls into the
    // activity.
    imgToolBackView.setOnClickListener(null);
    imgToolBackView = null;

    this.target = null;
  }
}
