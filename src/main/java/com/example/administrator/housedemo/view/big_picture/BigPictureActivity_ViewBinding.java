/*
 * Sets BigPictureActivity's tv_page and viewpager_picture from the views found in source, and
 * nulls them on unbind; a second unbind throws IllegalStateException because target is already
 * cleared.
 */
package com.example.administrator.housedemo.view.big_picture;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class BigPictureActivity_ViewBinding<T extends BigPictureActivity> implements Unbinder {
  protected T target;

  public BigPictureActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A view that is missing from source or of another type makes this lookup throw, so the layout
    // must define both ids.
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
    target.viewpager_picture = Utils.findRequiredViewAsType(source, R.id.viewpager_picture, "field 'viewpager_picture'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_page = null;
    target.viewpager_picture = null;

    this.target = null;
  }
}
