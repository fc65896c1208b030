/*
 * Connects a YSTKDialog to its layout. tv_click1 becomes click1Tv and calls agreedClick,
 * tv_comment becomes commentTv, and tv_click2 calls onClick. unbind clears both fields and both
 * listeners, and it may run only once.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class YSTKDialog_ViewBinding<T extends YSTKDialog> implements Unbinder {
  protected T target;

  private View view2131297129;

  private View view2131297130;

  public YSTKDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then throws if that view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_click1, "field 'click1Tv' and method 'agreedClick'");
    target.click1Tv = Utils.castView(view, R.id.tv_click1, "field 'click1Tv'", TextView.class);
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreedClick();
      }
    });
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click2, "method 'onClick'");
    view2131297130 = view;
    // The debouncing listener ignores repeat clicks until a task it posts to the view runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.click1Tv = null;
    target.commentTv = null;

    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;

    this.target = null;
  }
}
