/*
 * The constructor finds the search field, the result list and the title in `source`, each with its
 * declared type, and hooks a debounced click on `toolbar_back` to `toolClick`. `unbind` nulls the
 * three fields, detaches that listener and drops the target, so it may be called once only.
 */
package com.example.administrator.housedemo.view.upload_house_building.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

/**
 * Binds the search field, the result list and the title; the bar's toolbar_back closes the screen.
 */
public class UploadSearchActivity_ViewBinding<T extends UploadSearchActivity> implements Unbinder {
  protected T target;

  private View toolbarBackView;

  public UploadSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.recy_search = Utils.findRequiredViewAsType(source, R.id.recy_search, "field 'recy_search'", RecyclerView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The quoted text only names `toolClick` in the error raised when `toolbar_back` is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'toolClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second `unbind` finds `target` already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edit_search = null;
    target.recy_search = null;
    target.toolbar_title = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    this.target = null;
  }
}
