/*
 * Connects BuildingAddressDialog to its content view: it fills the three wheel fields by id and
 * routes taps on the OK and cancel views to okClick and cancelClick. Each bind runs this
 * constructor once, and unbind undoes it once.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.weigan.loopview.LoopView;

public class BuildingAddressDialog_ViewBinding<T extends BuildingAddressDialog> implements Unbinder {
  protected T target;

  /**
   * The OK view, held only so unbind can detach its listener.
   */
  private View view2131297245;

  /**
   * The cancel view, held only so unbind can detach its listener.
   */
  private View view2131297119;

  public BuildingAddressDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup fails when the layout lacks the id or the view is not a LoopView.
    target.loop_view1 = Utils.findRequiredViewAsType(source, R.id.loop_view1, "field 'loop_view1'", LoopView.class);
    target.loop_view2 = Utils.findRequiredViewAsType(source, R.id.loop_view2, "field 'loop_view2'", LoopView.class);
    target.loop_view3 = Utils.findRequiredViewAsType(source, R.id.loop_view3, "field 'loop_view3'", LoopView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'okClick'");
    view2131297245 = view;
    // The debouncing listener drops taps that follow the previous one too closely.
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
    // A second unbind throws, because target is already cleared.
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
