/*
 * Connects CommonDialog to its content view. Each of the three text views is looked up once,
 * stored in the dialog's field and given a click listener that calls the matching method. Unbind
 * clears the fields and detaches the listeners, and it can run only once.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class CommonDialog_ViewBinding<T extends CommonDialog> implements Unbinder {
  protected T target;

  /**
   * The view for tv_click1, kept so unbind can remove its listener; the next two fields do the
   * same for tv_click2 and tv_click3.
   */
  private View view2131297129;

  private View view2131297130;

  private View view2131297131;

  public CommonDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView fails if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_click1, "field 'tv_click1' and method 'agreedClick'");
    target.tv_click1 = Utils.castView(view, R.id.tv_click1, "field 'tv_click1'", TextView.class);
    view2131297129 = view;
    // The debouncing listener drops a tap that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click2, "field 'tv_click2' and method 'disagreeClick'");
    target.tv_click2 = Utils.castView(view, R.id.tv_click2, "field 'tv_click2'", TextView.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disagreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click3, "field 'tv_click3' and method 'cancelClick'");
    target.tv_click3 = Utils.castView(view, R.id.tv_click3, "field 'tv_click3'", TextView.class);
    view2131297131 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the dialog's hold on the views; removing the listeners next stops
    // the views from calling into the dialog.
    target.tv_click1 = null;
    target.tv_click2 = null;
    target.tv_click3 = null;

    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;

    this.target = null;
  }
}
