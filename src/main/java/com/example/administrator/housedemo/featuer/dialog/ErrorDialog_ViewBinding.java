/*
 * Connects ErrorDialog to its content view: it binds the button and message fields and sends taps
 * on the button to agreedClick, dropping repeats that come too close together. Unbind clears both
 * fields and the listener, and it can run only once.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class ErrorDialog_ViewBinding<T extends ErrorDialog> implements Unbinder {
  protected T target;

  /**
   * The button view, kept so unbind can detach its listener.
   */
  private View view2131297129;

  public ErrorDialog_ViewBinding(final T target, View source) {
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
    // The message view is bound as a field only; it takes no clicks.
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.click1Tv = null;
    target.commentTv = null;

    view2131297129.setOnClickListener(null);
    view2131297129 = null;

    this.target = null;
  }
}
