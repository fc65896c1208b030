/*
 * unbind may be called only once. It nulls both view fields, detaches the back listener and clears
 * target, and a later call throws IllegalStateException.
 */
package com.example.administrator.housedemo.view.set_up;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

/**
 * Binds YSXYActivity's WebView and title, and the back click to onClick().
 */
public class YSXYActivity_ViewBinding<T extends YSXYActivity> implements Unbinder {
  protected T target;

  private View imgToolBackView;

  public YSXYActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if web_view is missing from the layout or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'onClick'");
    imgToolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped, because the target method takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.toolbarTitle = null;

    // Detaching the listener drops its hold on the activity.
    imgToolBackView.setOnClickListener(null);
    imgToolBackView = null;

    this.target = null;
  }
}
