/*
 * Binds HouseRankListActivity's widget fields by view id and routes clicks on four views to
 * layout1Click, layout2Click, layout3Click and toolClick. The constructor does every lookup at
 * once against the given root view, and unbind clears the fields and listeners and may run only
 * once.
 */
package com.example.administrator.housedemo.view.rank_list;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseRankListActivity_ViewBinding<T extends HouseRankListActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View layout1View;

  private View layout2View;

  private View layout3View;

  private View imgToolBackView;

  public HouseRankListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error message.
    target.tab_rank = Utils.findRequiredViewAsType(source, R.id.tab_rank, "field 'tab_rank'", TabLayout.class);
    target.viewpager_rank = Utils.findRequiredViewAsType(source, R.id.viewpager_rank, "field 'viewpager_rank'", ViewPager.class);
    target.tv_rank_name = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'tv_rank_name'", TextView.class);
    target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    target.tv_type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    target.tv_type3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tv_type3'", TextView.class);
    target.refresh_house = Utils.findRequiredViewAsType(source, R.id.refresh_house, "field 'refresh_house'", SmartRefreshLayout.class);
    target.recy_rank = Utils.findRequiredViewAsType(source, R.id.recy_rank, "field 'recy_rank'", RecyclerView.class);
    target.layout_toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layout_toolbar'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout1, "method 'layout1Click'");
    layout1View = view;
    // DebouncingOnClickListener drops clicks that come before its re-enable step, posted to the
    // main thread, has run, so a fast double tap opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout2, "method 'layout2Click'");
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout3, "method 'layout3Click'");
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'toolClick'");
    imgToolBackView = view;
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
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_rank = null;
    target.viewpager_rank = null;
    target.tv_rank_name = null;
    target.tv_type1 = null;
    target.tv_type2 = null;
    target.tv_type3 = null;
    target.refresh_house = null;
    target.recy_rank = null;
    target.layout_toolbar = null;
    target.toolbar_title = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners, which reference target.
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    imgToolBackView.setOnClickListener(null);
    imgToolBackView = null;

    this.target = null;
  }
}
