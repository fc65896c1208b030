/*
 * Connects an OptionBottomDialog to its layout. The constructor assigns the wheel to loopView and
 * routes clicks on the ok and cancel views to okClick and cancelClick. unbind clears the field and
 * both listeners, and it throws if called again.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.weigan.loopview.LoopView;

public class OptionBottomDialog_ViewBinding<T extends OptionBottomDialog> implements Unbinder {
  protected T target;

  private View view2131297245;

  private View view2131297119;

  public OptionBottomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when source has no loop_view or it is not a LoopView; the dialog's initView needs
    // this field set.
    target.loopView = Utils.findRequiredViewAsType(source, R.id.loop_view, "field 'loopView'", LoopView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'okClick'");
    view2131297245 = view;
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
    // Only the first call succeeds; it leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.loopView = null;

    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;

    this.target = null;
  }
}
