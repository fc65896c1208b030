/*
 * Connects a HouseTypeDialog to its layout. The constructor finds three wheel views in source,
 * stores them in the dialog's fields, and routes clicks on the ok and cancel views to okClick and
 * cancelClick. unbind reverses all of it and may run only once.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.weigan.loopview.LoopView;

public class HouseTypeDialog_ViewBinding<T extends HouseTypeDialog> implements Unbinder {
  protected T target;

  private View view2131297119;

  private View view2131297245;

  public HouseTypeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks that id or if the view found is not a LoopView.
    target.loop_view1 = Utils.findRequiredViewAsType(source, R.id.loop_view1, "field 'loop_view1'", LoopView.class);
    target.loop_view2 = Utils.findRequiredViewAsType(source, R.id.loop_view2, "field 'loop_view2'", LoopView.class);
    target.loop_view3 = Utils.findRequiredViewAsType(source, R.id.loop_view3, "field 'loop_view3'", LoopView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'okClick'");
    view2131297245 = view;
    // The debouncing listener ignores further clicks until a task it posts to the view runs, so a
    // fast double tap reaches okClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.loop_view1 = null;
    target.loop_view2 = null;
    target.loop_view3 = null;

    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;

    this.target = null;
  }
}
