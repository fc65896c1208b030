/*
 * Wires AuthenticationMainActivity with ButterKnife: the title and fragment container go into the
 * target's fields, and taps on the back image call target.backClick. unbind clears both fields and
 * the listener, then drops the target.
 */
package com.example.administrator.housedemo.view.my.authentication;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

/**
 * Binds the title, which every page sets, and the page container. img_tool_back steps back one
 * page.
 */
public class AuthenticationMainActivity_ViewBinding<T extends AuthenticationMainActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the back listener.
   */
  private View toolBackView;

  public AuthenticationMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The fragment_authentication view must be a FrameLayout, or this lookup throws with the field
    // named.
    target.fragmentAuthentication = Utils.findRequiredViewAsType(source, R.id.fragment_authentication, "field 'fragmentAuthentication'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'backClick'");
    toolBackView = view;
    // backClick takes no arguments, so the tapped view p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.fragmentAuthentication = null;

    toolBackView.setOnClickListener(null);
    toolBackView = null;

    this.target = null;
  }
}
