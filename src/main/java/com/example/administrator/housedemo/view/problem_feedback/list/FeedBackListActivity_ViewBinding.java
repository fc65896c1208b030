/*
 * Wires FeedBackListActivity to its layout. The feedback list and the toolbar title are looked up
 * into the activity's fields. The back icon and the feedback text each get a debouncing click
 * listener that forwards the tapped view to target.onClick. unbind undoes all of this, and the
 * binding keeps the two clickable views only so that their listeners can be removed there.
 */
package com.example.administrator.housedemo.view.problem_feedback.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

/**
 * Binds the list and the title. img_tool_back and tv_feed_back call target.onClick, which
 * dispatches on the id.
 */
public class FeedBackListActivity_ViewBinding<T extends FeedBackListActivity> implements Unbinder {
  /**
   * Null after unbind, so a second unbind finds it null and throws.
   */
  protected T target;

  private View toolBackView;

  private View feedBackView;

  public FeedBackListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerFeedBack = Utils.findRequiredViewAsType(source, R.id.recycler_feed_back, "field 'recyclerFeedBack'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'onClick'");
    toolBackView = view;
    // p0 is the tapped view, which is what lets one target method handle both views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'onClick'");
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerFeedBack = null;
    target.toolbarTitle = null;

    toolBackView.setOnClickListener(null);
    toolBackView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;

    this.target = null;
  }
}
