/*
 * Connects the views of a house detail layout to fields of a HouseDetailActivity and routes their
 * clicks to its handler methods, then undoes all of it on unbind. The constructor looks up each
 * view by its R.id in source, checks its class and stores it on target. For clickable views it
 * also keeps the view in a private field and attaches a DebouncingOnClickListener that calls one
 * target method. unbind clears the target fields, detaches every listener held in the private
 * fields and drops target, so it may run only once per binding.
 */
package com.example.administrator.housedemo.view.house.detail;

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
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.MapContainer;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import pl.droidsonroids.gif.GifImageView;

public class HouseDetailActivity_ViewBinding<T extends HouseDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * One of the views carrying a click listener, kept so unbind can remove that listener. Each
   * private View field here is paired with one setOnClickListener call in the constructor and one
   * reset in unbind.
   */
  private View view2131297225;

  private View view2131296654;

  private View view2131297176;

  private View view2131297300;

  private View view2131297227;

  private View view2131297226;

  private View view2131296577;

  private View view2131297135;

  private View view2131297298;

  private View view2131297103;

  private View view2131296581;

  /**
   * source must contain every listed id. A missing id or a view of the wrong class throws from
   * this constructor, and fields assigned before that point stay set on target.
   */
  public HouseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the class check in one call; the quoted text only
    // names the field in the error message.
    target.house_scroll = Utils.findRequiredViewAsType(source, R.id.house_scroll, "field 'house_scroll'", ScrollView.class);
    target.layout_more_information = Utils.findRequiredViewAsType(source, R.id.layout_more_information, "field 'layout_more_information'", RelativeLayout.class);
    // Views that are both a field and a click target are looked up once with findRequiredView and
    // then cast. That way the same View object is stored on target, kept in view2131297225 and
    // given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_more_info, "field 'tv_more_info' and method 'moreInfoClick'");
    // castView checks the found view against TextView and throws if it is another class, naming
    // tv_more_info in the message.
    target.tv_more_info = Utils.castView(view, R.id.tv_more_info, "field 'tv_more_info'", TextView.class);
    view2131297225 = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until a
    // re-enable task posted on the view runs. The flag is shared by all such listeners, so two
    // bound views tapped in the same frame fire only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreInfoClick();
      }
    });
    target.viewpager_house = Utils.findRequiredViewAsType(source, R.id.viewpager_house, "field 'viewpager_house'", ViewPager.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // re_houseInformation and the other RecyclerView fields are only bound here; this class sets
    // no adapter or layout manager on them.
    target.re_houseInformation = Utils.findRequiredViewAsType(source, R.id.re_houseInformation, "field 're_houseInformation'", RecyclerView.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
    target.img_must_house = Utils.findRequiredViewAsType(source, R.id.img_must_house, "field 'img_must_house'", ImageView.class);
    target.img_must_house2 = Utils.findRequiredViewAsType(source, R.id.img_must_house2, "field 'img_must_house2'", ImageView.class);
    // layout_ranking is a RelativeLayout, so a click anywhere on that container goes to rankClick.
    view = Utils.findRequiredView(source, R.id.layout_ranking, "field 'layout_ranking' and method 'rankClick'");
    target.layout_ranking = Utils.castView(view, R.id.layout_ranking, "field 'layout_ranking'", RelativeLayout.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rankClick();
      }
    });
    target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'followClick'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followClick();
      }
    });
    // Like the other handlers, shareClick is called with no arguments, so the target method cannot
    // tell which view was clicked.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'shareClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    // layout_lab must be a FixGridLayout in the layout; a plain layout under this id fails the
    // class check.
    target.layout_lab = Utils.findRequiredViewAsType(source, R.id.layout_lab, "field 'layout_lab'", FixGridLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_house_address = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tv_house_address'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    target.tv_renovation = Utils.findRequiredViewAsType(source, R.id.tv_renovation, "field 'tv_renovation'", TextView.class);
    target.tv_roomOrientation = Utils.findRequiredViewAsType(source, R.id.tv_roomOrientation, "field 'tv_roomOrientation'", TextView.class);
    target.tv_extensive = Utils.findRequiredViewAsType(source, R.id.tv_extensive, "field 'tv_extensive'", TextView.class);
    target.tv_patternDescription = Utils.findRequiredViewAsType(source, R.id.tv_patternDescription, "field 'tv_patternDescription'", TextView.class);
    target.tv_landscapeDescription = Utils.findRequiredViewAsType(source, R.id.tv_landscapeDescription, "field 'tv_landscapeDescription'", TextView.class);
    target.tv_capacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tv_capacity'", TextView.class);
    target.tv_officeBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_officeBuildingName, "field 'tv_officeBuildingName'", TextView.class);
    target.tv_estateManagement = Utils.findRequiredViewAsType(source, R.id.tv_estateManagement, "field 'tv_estateManagement'", TextView.class);
    target.tv_managementFee = Utils.findRequiredViewAsType(source, R.id.tv_managementFee, "field 'tv_managementFee'", TextView.class);
    target.tv_propertyOperator = Utils.findRequiredViewAsType(source, R.id.tv_propertyOperator, "field 'tv_propertyOperator'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_peripheryMatching = Utils.findRequiredViewAsType(source, R.id.tv_peripheryMatching, "field 'tv_peripheryMatching'", TextView.class);
    target.re_deal = Utils.findRequiredViewAsType(source, R.id.re_deal, "field 're_deal'", RecyclerView.class);
    target.tv_regionalAllocation = Utils.findRequiredViewAsType(source, R.id.tv_regionalAllocation, "field 'tv_regionalAllocation'", TextView.class);
    target.tv_deal_peripheryMatching = Utils.findRequiredViewAsType(source, R.id.tv_deal_peripheryMatching, "field 'tv_deal_peripheryMatching'", TextView.class);
    target.tv_specialList_lab1 = Utils.findRequiredViewAsType(source, R.id.tv_specialList_lab1, "field 'tv_specialList_lab1'", TextView.class);
    target.tv_specialList_lab2 = Utils.findRequiredViewAsType(source, R.id.tv_specialList_lab2, "field 'tv_specialList_lab2'", TextView.class);
    target.tv_specialList_lab3 = Utils.findRequiredViewAsType(source, R.id.tv_specialList_lab3, "field 'tv_specialList_lab3'", TextView.class);
    target.tv_coreBuying = Utils.findRequiredViewAsType(source, R.id.tv_coreBuying, "field 'tv_coreBuying'", TextView.class);
    target.tv_housesCharacteristic = Utils.findRequiredViewAsType(source, R.id.tv_housesCharacteristic, "field 'tv_housesCharacteristic'", TextView.class);
    target.tv_special_peripheryMatching = Utils.findRequiredViewAsType(source, R.id.tv_special_peripheryMatching, "field 'tv_special_peripheryMatching'", TextView.class);
    target.re_broker = Utils.findRequiredViewAsType(source, R.id.re_broker, "field 're_broker'", RecyclerView.class);
    target.tv_place_address = Utils.findRequiredViewAsType(source, R.id.tv_place_address, "field 'tv_place_address'", TextView.class);
    target.tv_metroStation = Utils.findRequiredViewAsType(source, R.id.tv_metroStation, "field 'tv_metroStation'", TextView.class);
    target.tv_bus = Utils.findRequiredViewAsType(source, R.id.tv_bus, "field 'tv_bus'", TextView.class);
    target.tv_buildingDetailName = Utils.findRequiredViewAsType(source, R.id.tv_buildingDetailName, "field 'tv_buildingDetailName'", TextView.class);
    target.tv_building_address = Utils.findRequiredViewAsType(source, R.id.tv_building_address, "field 'tv_building_address'", TextView.class);
    target.tv_building_developers = Utils.findRequiredViewAsType(source, R.id.tv_building_developers, "field 'tv_building_developers'", TextView.class);
    target.tv_building_estateManagement = Utils.findRequiredViewAsType(source, R.id.tv_building_estateManagement, "field 'tv_building_estateManagement'", TextView.class);
    target.tv_building_operator = Utils.findRequiredViewAsType(source, R.id.tv_building_operator, "field 'tv_building_operator'", TextView.class);
    target.recy_building = Utils.findRequiredViewAsType(source, R.id.recy_building, "field 'recy_building'", RecyclerView.class);
    target.img_building = Utils.findRequiredViewAsType(source, R.id.img_building, "field 'img_building'", ImageView.class);
    target.tv_like_house = Utils.findRequiredViewAsType(source, R.id.tv_like_house, "field 'tv_like_house'", TextView.class);
    target.tv_like_house_d = Utils.findRequiredViewAsType(source, R.id.tv_like_house_d, "field 'tv_like_house_d'", TextView.class);
    target.recy_like_house = Utils.findRequiredViewAsType(source, R.id.recy_like_house, "field 'recy_like_house'", RecyclerView.class);
    // tv_more_like_house and tv_more_like_building each call their own handler, so the two entries
    // can change independently.
    view = Utils.findRequiredView(source, R.id.tv_more_like_house, "field 'tv_more_like_house' and method 'moreLikeHouseClick'");
    target.tv_more_like_house = Utils.castView(view, R.id.tv_more_like_house, "field 'tv_more_like_house'", TextView.class);
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreLikeHouseClick();
      }
    });
    target.tv_like_building = Utils.findRequiredViewAsType(source, R.id.tv_like_building, "field 'tv_like_building'", TextView.class);
    target.tv_like_building_d = Utils.findRequiredViewAsType(source, R.id.tv_like_building_d, "field 'tv_like_building_d'", TextView.class);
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
    // mapview_house must be the map SDK's MapView and map_center a MapContainer; any other class
    // at these ids throws here.
    target.mapview_house = Utils.findRequiredViewAsType(source, R.id.mapview_house, "field 'mapview_house'", MapView.class);
    target.map_center = Utils.findRequiredViewAsType(source, R.id.map_center, "field 'map_center'", MapContainer.class);
    target.img_contacts = Utils.findRequiredViewAsType(source, R.id.img_contacts, "field 'img_contacts'", ImageView.class);
    target.tv_contacts_name = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tv_contacts_name'", TextView.class);
    target.layout_accidList = Utils.findRequiredViewAsType(source, R.id.layout_accidList, "field 'layout_accidList'", RelativeLayout.class);
    // img_placard is a GifImageView, so the same animated image view is both the field and the
    // click source for placardClick.
    view = Utils.findRequiredView(source, R.id.img_placard, "field 'img_placard' and method 'placardClick'");
    target.img_placard = Utils.castView(view, R.id.img_placard, "field 'img_placard'", GifImageView.class);
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.placardClick();
      }
    });
    target.tv_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tv_name_1'", TextView.class);
    // tv_contacts_phone gets no field on target. The view is reached only through view2131297135,
    // which exists so unbind can remove this listener. The same holds for tv_send_msg,
    // tv_building_detail and img_tool_back below.
    view = Utils.findRequiredView(source, R.id.tv_contacts_phone, "method 'phoneClick'");
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "method 'sendMsgClick'");
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsgClick();
      }
    });
    // A click on tv_building_detail does nothing here beyond calling detailClick on target.
    view = Utils.findRequiredView(source, R.id.tv_building_detail, "method 'detailClick'");
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailClick();
      }
    });
    // img_tool_back is wired to toolBack; any back behaviour lives in that target method, not in
    // this class.
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'toolBack'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolBack();
      }
    });
  }

  /**
   * Must be called at most once per binding. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  public void unbind() {
    // Clears the fields through this local, while this.target stays set until the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the activity release the views. Code in the activity that
    // reads these fields after unbind sees null.
    target.house_scroll = null;
    target.layout_more_information = null;
    target.tv_more_info = null;
    target.viewpager_house = null;
    target.toolbar_title = null;
    target.re_houseInformation = null;
    target.tv_page = null;
    target.img_must_house = null;
    target.img_must_house2 = null;
    target.layout_ranking = null;
    target.tv_ranking = null;
    target.tv_follow = null;
    target.tv_share = null;
    target.layout_lab = null;
    target.tv_name = null;
    target.tv_house_address = null;
    target.tv_price = null;
    target.tv_unit_price = null;
    target.tv_renovation = null;
    target.tv_roomOrientation = null;
    target.tv_extensive = null;
    target.tv_patternDescription = null;
    target.tv_landscapeDescription = null;
    target.tv_capacity = null;
    target.tv_officeBuildingName = null;
    target.tv_estateManagement = null;
    target.tv_managementFee = null;
    target.tv_propertyOperator = null;
    target.tv_address = null;
    target.tv_peripheryMatching = null;
    target.re_deal = null;
    target.tv_regionalAllocation = null;
    target.tv_deal_peripheryMatching = null;
    target.tv_specialList_lab1 = null;
    target.tv_specialList_lab2 = null;
    target.tv_specialList_lab3 = null;
    target.tv_coreBuying = null;
    target.tv_housesCharacteristic = null;
    target.tv_special_peripheryMatching = null;
    target.re_broker = null;
    target.tv_place_address = null;
    target.tv_metroStation = null;
    target.tv_bus = null;
    target.tv_buildingDetailName = null;
    target.tv_building_address = null;
    target.tv_building_developers = null;
    target.tv_building_estateManagement = null;
    target.tv_building_operator = null;
    target.recy_building = null;
    target.img_building = null;
    target.tv_like_house = null;
    target.tv_like_house_d = null;
    target.recy_like_house = null;
    target.tv_more_like_house = null;
    target.tv_like_building = null;
    target.tv_like_building_d = null;
    target.recy_like_building = null;
    target.tv_more_like_building = null;
    // mapview_house is cleared like the text fields; this class calls no lifecycle method on the
    // map view.
    target.mapview_house = null;
    target.map_center = null;
    target.img_contacts = null;
    target.tv_contacts_name = null;
    target.layout_accidList = null;
    target.img_placard = null;
    target.tv_name_1 = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold a
    // listener that refers to target.
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;

    // Cleared last, so the null check at the top of unbind marks the binding as used.
    this.target = null;
  }
}
