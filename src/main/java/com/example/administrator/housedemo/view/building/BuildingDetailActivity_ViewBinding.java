/*
 * Connects a BuildingDetailActivity to its layout. The constructor looks up each required view in
 * source and stores it in the matching target field, and for nine views attaches a
 * DebouncingOnClickListener that calls one of the activity's click methods. Six of those clickable
 * views are also stored on the activity, while tv_send_msg, tv_contacts_phone and img_tool_back
 * are held only here. Every clickable view is also kept in a private field so unbind can detach
 * its listener. unbind nulls the target fields, removes all nine listeners and clears target, so
 * it can run only once per binder.
 */
package com.example.administrator.housedemo.view.building;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.info.MapContainer;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import pl.droidsonroids.gif.GifImageView;

public class BuildingDetailActivity_ViewBinding<T extends BuildingDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the nine View fields below holds one clickable view found in the constructor, kept
   * only so unbind can remove its listener; all are null after unbind.
   */
  private View view2131297225;

  private View view2131297176;

  private View view2131297300;

  private View view2131297085;

  private View view2131297226;

  private View view2131296577;

  private View view2131297298;

  private View view2131297135;

  private View view2131296581;

  public BuildingDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for every clickable lookup: found as a plain View, cast where the activity
    // has a field, stored in its private field and then given its listener.
    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.viewpager_building = Utils.findRequiredViewAsType(source, R.id.viewpager_building, "field 'viewpager_building'", ViewPager.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", TextView.class);
    target.tv_8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv_8'", TextView.class);
    target.tv_9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv_9'", TextView.class);
    target.tv_10 = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'tv_10'", TextView.class);
    // The description text is what appears in the exception thrown when the view is absent, which
    // is why it names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_more_info, "field 'tv_more_info' and method 'moreInfoClick'");
    target.tv_more_info = Utils.castView(view, R.id.tv_more_info, "field 'tv_more_info'", TextView.class);
    view2131297225 = view;
    // DebouncingOnClickListener suppresses a click that follows too closely after one it has
    // passed on, so a quick double tap reaches moreInfoClick once; the same holds for every
    // listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener refers to the final target captured by the constructor, so the activity
        // must provide every click method named in these calls.
        target.moreInfoClick();
      }
    });
    target.recy_detail = Utils.findRequiredViewAsType(source, R.id.recy_detail, "field 'recy_detail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'followClick'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'shareClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    target.tv_11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'tv_11'", TextView.class);
    target.recy_all_house = Utils.findRequiredViewAsType(source, R.id.recy_all_house, "field 'recy_all_house'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_house, "field 'tv_all_house' and method 'all_houseClick'");
    target.tv_all_house = Utils.castView(view, R.id.tv_all_house, "field 'tv_all_house'", TextView.class);
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all_houseClick();
      }
    });
    target.tv_13 = Utils.findRequiredViewAsType(source, R.id.tv_13, "field 'tv_13'", TextView.class);
    target.recy_all_office = Utils.findRequiredViewAsType(source, R.id.recy_all_office, "field 'recy_all_office'", RecyclerView.class);
    target.re_broker = Utils.findRequiredViewAsType(source, R.id.re_broker, "field 're_broker'", RecyclerView.class);
    target.tv_place_address = Utils.findRequiredViewAsType(source, R.id.tv_place_address, "field 'tv_place_address'", TextView.class);
    target.tv_metroStation = Utils.findRequiredViewAsType(source, R.id.tv_metroStation, "field 'tv_metroStation'", TextView.class);
    target.tv_bus = Utils.findRequiredViewAsType(source, R.id.tv_bus, "field 'tv_bus'", TextView.class);
    target.tv_like_building = Utils.findRequiredViewAsType(source, R.id.tv_like_building, "field 'tv_like_building'", TextView.class);
    target.recy_like_building = Utils.findRequiredViewAsType(source, R.id.recy_like_building, "field 'recy_like_building'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_like_building, "field 'tv_more_like_building' and method 'moreLikeBuildingClick'");
    target.tv_more_like_building = Utils.castView(view, R.id.tv_more_like_building, "field 'tv_more_like_building'", TextView.class);
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreLikeBuildingClick();
      }
    });
    // The map view and its MapContainer are bound like any other view; nothing here starts or
    // configures the map.
    target.mapview_building = Utils.findRequiredViewAsType(source, R.id.mapview_building, "field 'mapview_building'", MapView.class);
    target.map_center = Utils.findRequiredViewAsType(source, R.id.map_center, "field 'map_center'", MapContainer.class);
    target.img_contacts = Utils.findRequiredViewAsType(source, R.id.img_contacts, "field 'img_contacts'", ImageView.class);
    target.tv_contacts_name = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tv_contacts_name'", TextView.class);
    target.layout_accidList = Utils.findRequiredViewAsType(source, R.id.layout_accidList, "field 'layout_accidList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_placard, "field 'img_placard' and method 'placardClick'");
    // img_placard must be a GifImageView in the layout, otherwise castView throws before the
    // listener is attached.
    target.img_placard = Utils.castView(view, R.id.img_placard, "field 'img_placard'", GifImageView.class);
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.placardClick();
      }
    });
    // From here on the views have a click method but no activity field, so the description names
    // only the method and this binder holds the only stored reference.
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "method 'sendMsgClick'");
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contacts_phone, "method 'phoneClick'");
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'backClick'");
    view2131296581 = view;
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
    // A second call finds target already null and throws, since the fields and listeners were
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so any later use of them in the activity
    // throws NullPointerException.
    target.toolbar_title = null;
    target.scroll_view = null;
    target.viewpager_building = null;
    target.tv_page = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.tv_7 = null;
    target.tv_8 = null;
    target.tv_9 = null;
    target.tv_10 = null;
    target.tv_more_info = null;
    target.recy_detail = null;
    target.tv_follow = null;
    target.tv_share = null;
    target.tv_11 = null;
    target.recy_all_house = null;
    target.tv_all_house = null;
    target.tv_13 = null;
    target.recy_all_office = null;
    target.re_broker = null;
    target.tv_place_address = null;
    target.tv_metroStation = null;
    target.tv_bus = null;
    target.tv_like_building = null;
    target.recy_like_building = null;
    target.tv_more_like_building = null;
    target.mapview_building = null;
    target.map_center = null;
    target.img_contacts = null;
    target.tv_contacts_name = null;
    target.layout_accidList = null;
    target.img_placard = null;

    // Each listener holds target, so detaching it before dropping the view stops the still-living
    // view from keeping the activity reachable.
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;

    // Clearing target last is what marks the binder as used for the null check at the top of
    // unbind.
    this.target = null;
  }
}
