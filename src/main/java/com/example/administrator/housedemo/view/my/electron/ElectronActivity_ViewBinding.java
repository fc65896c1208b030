/*
 * Connects ElectronActivity's annotated fields and click methods to views in the layout passed as
 * source. The constructor finds each view by id and stores it on the target. For clickable views,
 * it keeps the view in a field and sets a debouncing listener that calls the target's method.
 * unbind reverses all of this, and a second unbind throws because target is then null.
 */
package com.example.administrator.housedemo.view.my.electron;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class ElectronActivity_ViewBinding<T extends ElectronActivity> implements Unbinder {
  protected T target;

  private View view2131297280;

  private View view2131297181;

  private View view2131297067;

  private View view2131296581;

  public ElectronActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw when the id is missing from the layout or
    // the view has the wrong type. The quoted text names the field or method in that error.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tv_region' and method 'regionClick'");
    target.tv_region = Utils.castView(view, R.id.tv_region, "field 'tv_region'", TextView.class);
    view2131297280 = view;
    // Each click is routed through ButterKnife's DebouncingOnClickListener, and doClick then calls
    // the matching method on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house, "field 'tv_house' and method 'houseClick'");
    target.tv_house = Utils.castView(view, R.id.tv_house, "field 'tv_house'", TextView.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.houseClick();
      }
    });
    target.recy_electron = Utils.findRequiredViewAsType(source, R.id.recy_electron, "field 'recy_electron'", RecyclerView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'addClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    // The back view is tied to two methods, so each click runs toolBack and then backClick, in
    // that order.
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'toolBack' and method 'backClick'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolBack();
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. After the first call target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_title = null;
    target.tv_region = null;
    target.tv_house = null;
    target.recy_electron = null;
    target.tv_count = null;
    target.tv_add = null;

    // Listeners are cleared through the stored views, because the target's fields were nulled just
    // above and the back view has no field on the target.
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;

    this.target = null;
  }
}
