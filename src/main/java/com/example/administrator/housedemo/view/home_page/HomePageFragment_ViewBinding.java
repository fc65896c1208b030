/*
 * Binds a HomePageFragment to its inflated layout. The constructor finds each required view under
 * source and stores it in the fragment's fields. Seven views also get debounced click listeners
 * that call the fragment's handler methods. Each clickable view is held in one of this object's
 * own view fields, which is how unbind reaches it again. unbind nulls the fragment's view fields,
 * removes every listener and drops target, so it runs once per binding and throws
 * IllegalStateException on a second call.
 */
package com.example.administrator.housedemo.view.home_page;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null here is what marks the binding as already cleared.
   */
  protected T target;

  /**
   * Keeps tv_weituo so unbind can remove its listener. Each view field below likewise keeps one
   * clickable view, including tv_more_house and tv_more_building, which have no field on the
   * fragment.
   */
  private View view2131297337;

  private View view2131297143;

  private View view2131297223;

  private View view2131297338;

  private View view2131297339;

  private View view2131297294;

  private View view2131297224;

  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id or it is not a
    // ViewPager, so a mismatched layout fails here at bind time rather than as a null or cast
    // error later.
    target.viewpager_advertising = Utils.findRequiredViewAsType(source, R.id.viewpager_advertising, "field 'viewpager_advertising'", ViewPager.class);
    target.lin_points = Utils.findRequiredViewAsType(source, R.id.lin_points, "field 'lin_points'", LinearLayout.class);
    // Looking up and casting in two steps lets the same View be stored on the fragment and also
    // kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_weituo, "field 'tv_weituo' and method 'weituo'");
    target.tv_weituo = Utils.castView(view, R.id.tv_weituo, "field 'tv_weituo'", TextView.class);
    view2131297337 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a fast double tap calls weituo once. The anonymous class captures target, which is why
    // unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weituo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daili, "field 'tv_daili' and method 'daili'");
    target.tv_daili = Utils.castView(view, R.id.tv_daili, "field 'tv_daili'", TextView.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daili();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuye, "field 'tv_wuye' and method 'wuye'");
    target.tv_wuye = Utils.castView(view, R.id.tv_wuye, "field 'tv_wuye'", TextView.class);
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wuye();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuangxiu, "field 'tv_zhuangxiu' and method 'zhuangxiu'");
    target.tv_zhuangxiu = Utils.castView(view, R.id.tv_zhuangxiu, "field 'tv_zhuangxiu'", TextView.class);
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhuangxiu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'searchClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    target.recy_house = Utils.findRequiredViewAsType(source, R.id.recy_house, "field 'recy_house'", RecyclerView.class);
    target.recy_building = Utils.findRequiredViewAsType(source, R.id.recy_building, "field 'recy_building'", RecyclerView.class);
    target.refresh_house = Utils.findRequiredViewAsType(source, R.id.refresh_house, "field 'refresh_house'", SmartRefreshLayout.class);
    // Only a listener is bound for this view, so view2131297224 is the one reference this object
    // keeps to it.
    view = Utils.findRequiredView(source, R.id.tv_more_house, "method 'moreHouse'");
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreHouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_building, "method 'moreBuilding'");
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreBuilding();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager_advertising = null;
    target.lin_points = null;
    target.tv_weituo = null;
    target.tv_daili = null;
    target.tv_wuye = null;
    target.tv_zhuangxiu = null;
    target.tv_search = null;
    target.recy_house = null;
    target.recy_building = null;
    target.refresh_house = null;

    // Each listener is removed before its reference is dropped, so views that outlive the fragment
    // stop calling its handlers and no longer keep it reachable through the captured target.
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;

    this.target = null;
  }
}
