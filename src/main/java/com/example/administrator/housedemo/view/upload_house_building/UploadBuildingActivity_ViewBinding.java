/*
 * Connects UploadBuildingActivity's form to its layout. The constructor looks up thirty-two views,
 * casting each to TextView, EditText, RecyclerView or LinearLayout, and unbind nulls the same
 * fields in the same order. The back icon is the only view the binding keeps for itself, because
 * its listener has to be removed in unbind. A missing id or a view of the wrong type stops binding
 * with an IllegalStateException naming the field.
 */
package com.example.administrator.housedemo.view.upload_house_building;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

/**
 * Fills the form's view fields from the ids of the same names. The form sets its own click
 * listeners in setViewClick; only the back view is bound here, to backClick, which saves a new
 * entry's draft before leaving.
 */
public class UploadBuildingActivity_ViewBinding<T extends UploadBuildingActivity> implements Unbinder {
  /**
   * Null once unbind has run, and that null is what makes a second unbind throw.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove its listener; the other views are reached through target.
   */
  private View imgToolBackView;

  /**
   * source is the root view searched for every id below, and target receives the results.
   */
  public UploadBuildingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The first lookup that fails aborts the constructor, leaving the fields before it set and the
    // ones after it unset.
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    // tv_ fields are looked up as TextView and edit_ fields as EditText. A layout that swaps one
    // kind for the other fails here rather than later in the activity.
    target.tv_parkId = Utils.findRequiredViewAsType(source, R.id.tv_parkId, "field 'tv_parkId'", TextView.class);
    target.tv_businessStatus = Utils.findRequiredViewAsType(source, R.id.tv_businessStatus, "field 'tv_businessStatus'", TextView.class);
    target.tv_businessArea = Utils.findRequiredViewAsType(source, R.id.tv_businessArea, "field 'tv_businessArea'", TextView.class);
    target.tv_officeBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_officeBuildingName, "field 'tv_officeBuildingName'", TextView.class);
    target.tv_alias = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'tv_alias'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.edit_label1 = Utils.findRequiredViewAsType(source, R.id.edit_label1, "field 'edit_label1'", EditText.class);
    target.edit_label2 = Utils.findRequiredViewAsType(source, R.id.edit_label2, "field 'edit_label2'", EditText.class);
    target.edit_label3 = Utils.findRequiredViewAsType(source, R.id.edit_label3, "field 'edit_label3'", EditText.class);
    target.edit_managementFee = Utils.findRequiredViewAsType(source, R.id.edit_managementFee, "field 'edit_managementFee'", EditText.class);
    target.edit_estateManagement = Utils.findRequiredViewAsType(source, R.id.edit_estateManagement, "field 'edit_estateManagement'", EditText.class);
    target.tv_propertyClass = Utils.findRequiredViewAsType(source, R.id.tv_propertyClass, "field 'tv_propertyClass'", TextView.class);
    target.edit_utilizationRate = Utils.findRequiredViewAsType(source, R.id.edit_utilizationRate, "field 'edit_utilizationRate'", EditText.class);
    target.edit_mainFloor = Utils.findRequiredViewAsType(source, R.id.edit_mainFloor, "field 'edit_mainFloor'", EditText.class);
    target.edit_elevator = Utils.findRequiredViewAsType(source, R.id.edit_elevator, "field 'edit_elevator'", EditText.class);
    target.edit_operator = Utils.findRequiredViewAsType(source, R.id.edit_operator, "field 'edit_operator'", EditText.class);
    target.edit_developers = Utils.findRequiredViewAsType(source, R.id.edit_developers, "field 'edit_developers'", EditText.class);
    target.tv_buildingType = Utils.findRequiredViewAsType(source, R.id.tv_buildingType, "field 'tv_buildingType'", TextView.class);
    target.tv_buildingStructure = Utils.findRequiredViewAsType(source, R.id.tv_buildingStructure, "field 'tv_buildingStructure'", TextView.class);
    target.edit_extensive = Utils.findRequiredViewAsType(source, R.id.edit_extensive, "field 'edit_extensive'", EditText.class);
    target.edit_standardArea = Utils.findRequiredViewAsType(source, R.id.edit_standardArea, "field 'edit_standardArea'", EditText.class);
    target.edit_parkingSpacesNumber = Utils.findRequiredViewAsType(source, R.id.edit_parkingSpacesNumber, "field 'edit_parkingSpacesNumber'", EditText.class);
    target.edit_parkingFee = Utils.findRequiredViewAsType(source, R.id.edit_parkingFee, "field 'edit_parkingFee'", EditText.class);
    target.tv_airConditioner = Utils.findRequiredViewAsType(source, R.id.tv_airConditioner, "field 'tv_airConditioner'", TextView.class);
    target.edit_averagePrice = Utils.findRequiredViewAsType(source, R.id.edit_averagePrice, "field 'edit_averagePrice'", EditText.class);
    // Typed as RecyclerView, so these fields take adapters directly.
    target.recy_picture = Utils.findRequiredViewAsType(source, R.id.recy_picture, "field 'recy_picture'", RecyclerView.class);
    // The metro section container is a LinearLayout, and the add and delete texts next to it get
    // no listener here.
    target.layout_metroStationResp = Utils.findRequiredViewAsType(source, R.id.layout_metroStationResp, "field 'layout_metroStationResp'", LinearLayout.class);
    target.tv_delete_metroStationResp = Utils.findRequiredViewAsType(source, R.id.tv_delete_metroStationResp, "field 'tv_delete_metroStationResp'", TextView.class);
    target.tv_add_metroStationResp = Utils.findRequiredViewAsType(source, R.id.tv_add_metroStationResp, "field 'tv_add_metroStationResp'", TextView.class);
    target.recy_metroStationResp = Utils.findRequiredViewAsType(source, R.id.recy_metroStationResp, "field 'recy_metroStationResp'", RecyclerView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'backClick'");
    imgToolBackView = view;
    // backClick receives no view, so p0 is dropped. The debouncing base ignores a second tap that
    // arrives before the first is handled.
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
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the activity holds no view after unbind. A
    // field added above needs a matching line here.
    target.tv_submit = null;
    target.tv_parkId = null;
    target.tv_businessStatus = null;
    target.tv_businessArea = null;
    target.tv_officeBuildingName = null;
    target.tv_alias = null;
    target.tv_address = null;
    target.edit_label1 = null;
    target.edit_label2 = null;
    target.edit_label3 = null;
    target.edit_managementFee = null;
    target.edit_estateManagement = null;
    target.tv_propertyClass = null;
    target.edit_utilizationRate = null;
    target.edit_mainFloor = null;
    target.edit_elevator = null;
    target.edit_operator = null;
    target.edit_developers = null;
    target.tv_buildingType = null;
    target.tv_buildingStructure = null;
    target.edit_extensive = null;
    target.edit_standardArea = null;
    target.edit_parkingSpacesNumber = null;
    target.edit_parkingFee = null;
    target.tv_airConditioner = null;
    target.edit_averagePrice = null;
    target.recy_picture = null;
    target.layout_metroStationResp = null;
    target.tv_delete_metroStationResp = null;
    target.tv_add_metroStationResp = null;
    target.recy_metroStationResp = null;
    target.toolbar_title = null;

    // The listener is detached before the reference is dropped; otherwise the view would keep the
    // activity reachable through it.
    imgToolBackView.setOnClickListener(null);
    imgToolBackView = null;

    // Clearing target last is what arms the check at the top of unbind.
    this.target = null;
  }
}
