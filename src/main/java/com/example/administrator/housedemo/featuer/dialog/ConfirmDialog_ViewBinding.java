/*
 * Connects ConfirmDialog to its content view: it binds the confirm button and message fields and
 * routes taps on tv_click1 to agreedClick and on tv_click2 to cancelClick. The cancel view has no
 * field of its own, only a listener, so unbind detaches it through the stored reference.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class ConfirmDialog_ViewBinding<T extends ConfirmDialog> implements Unbinder {
  protected T target;

  /**
   * The confirm view, kept so unbind can detach its listener.
   */
  private View view2131297129;

  /**
   * The cancel view, kept only for unbind, since the dialog has no field for it.
   */
  private View view2131297130;

  public ConfirmDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_click1, "field 'click1Tv' and method 'agreedClick'");
    target.click1Tv = Utils.castView(view, R.id.tv_click1, "field 'click1Tv'", TextView.class);
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreedClick();
      }
    });
    // The message view takes no clicks, so only the field is set.
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click2, "method 'cancelClick'");
    view2131297130 = view;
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
    // A second unbind throws, because target is already null.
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
