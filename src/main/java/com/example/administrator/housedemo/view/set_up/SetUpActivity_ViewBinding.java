/*
 * Looks up three text views into SetUpActivity's fields and attaches click listeners to six views.
 * Each of those six views is kept in a field only so that unbind can detach its listener. unbind
 * may run once: it nulls the fields, removes the listeners and clears target, and a second call
 * throws.
 */
package com.example.administrator.housedemo.view.set_up;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

/**
 * Binds SetUpActivity's texts. The five setting rows go to onClick(View), the back click to
 * onClick().
 */
public class SetUpActivity_ViewBinding<T extends SetUpActivity> implements Unbinder {
  protected T target;

  private View tvLogOffView;

  private View layoutYstkView;

  private View layoutFwtkView;

  private View layoutClearView;

  private View layoutAboutUsView;

  private View imgToolBackView;

  public SetUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if any of these ids is missing or is not a TextView.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvDataSize = Utils.findRequiredViewAsType(source, R.id.tv_data_size, "field 'tvDataSize'", TextView.class);
    // One listener serves all five rows; onClick(View) tells them apart by id.
    DebouncingOnClickListener rowClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Each row is looked up on its own even though the listener is shared, so a missing id fails
    // here with a message naming onClick.
    view = Utils.findRequiredView(source, R.id.tv_log_off, "method 'onClick'");
    tvLogOffView = view;
    view.setOnClickListener(rowClick);
    view = Utils.findRequiredView(source, R.id.layout_ystk, "method 'onClick'");
    layoutYstkView = view;
    view.setOnClickListener(rowClick);
    view = Utils.findRequiredView(source, R.id.layout_fwtk, "method 'onClick'");
    layoutFwtkView = view;
    view.setOnClickListener(rowClick);
    view = Utils.findRequiredView(source, R.id.layout_clear, "method 'onClick'");
    layoutClearView = view;
    view.setOnClickListener(rowClick);
    view = Utils.findRequiredView(source, R.id.layout_about_us, "method 'onClick'");
    layoutAboutUsView = view;
    view.setOnClickListener(rowClick);
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'onClick'");
    imgToolBackView = view;
    // The back icon cannot use rowClick, because it calls the overload that takes no view.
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
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.tvVersion = null;
    target.tvDataSize = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    tvLogOffView.setOnClickListener(null);
    tvLogOffView = null;
    layoutYstkView.setOnClickListener(null);
    layoutYstkView = null;
    layoutFwtkView.setOnClickListener(null);
    layoutFwtkView = null;
    layoutClearView.setOnClickListener(null);
    layoutClearView = null;
    layoutAboutUsView.setOnClickListener(null);
    layoutAboutUsView = null;
    imgToolBackView.setOnClickListener(null);
    imgToolBackView = null;

    this.target = null;
  }
}
