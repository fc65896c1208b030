/*
 * Binds the house form: the constructor searches `source` for each required id, casts the view to
 * the field's type and stores it in the activity. It also gives `img_tool_back` a debounced click
 * that calls the form. All of this must run before the form touches any of these fields. `unbind`
 * reverses every step: it nulls each field, detaches the click listener and drops the target. It
 * may run only once, because a second call finds no target and throws.
 */
package com.example.administrator.housedemo.view.upload_house_building;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
public class UploadHouseActivity_ViewBinding<T extends UploadHouseActivity> implements Unbinder {
  /**
   * Held so that `unbind` can reach the form's fields; null after `unbind`, which is how a second
   * `unbind` is detected.
   */
  protected T target;

  /**
   * Kept only so that `unbind` can detach the listener set below.
   */
  private View imgToolBackView;

  /**
   * `source` is the view tree to search. Each lookup fails with an exception that names its field
   * if the id is absent or the view has another type, so the layout must hold every id below with
   * a matching widget class.
   */
  public UploadHouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted texts only name the field in the error message and have no effect when the lookup
    // succeeds.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.recy_picture = Utils.findRequiredViewAsType(source, R.id.recy_picture, "field 'recy_picture'", RecyclerView.class);
    target.tv_buildingId = Utils.findRequiredViewAsType(source, R.id.tv_buildingId, "field 'tv_buildingId'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.edit_pedestal = Utils.findRequiredViewAsType(source, R.id.edit_pedestal, "field 'edit_pedestal'", EditText.class);
    target.edit_extensive = Utils.findRequiredViewAsType(source, R.id.edit_extensive, "field 'edit_extensive'", EditText.class);
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    target.edit_floorHeight = Utils.findRequiredViewAsType(source, R.id.edit_floorHeight, "field 'edit_floorHeight'", EditText.class);
    target.tv_renovation = Utils.findRequiredViewAsType(source, R.id.tv_renovation, "field 'tv_renovation'", TextView.class);
    target.edit_utilizationRate = Utils.findRequiredViewAsType(source, R.id.edit_utilizationRate, "field 'edit_utilizationRate'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.edit_rent = Utils.findRequiredViewAsType(source, R.id.edit_rent, "field 'edit_rent'", EditText.class);
    target.edit_monthRent = Utils.findRequiredViewAsType(source, R.id.edit_monthRent, "field 'edit_monthRent'", EditText.class);
    target.tv_roomOrientation = Utils.findRequiredViewAsType(source, R.id.tv_roomOrientation, "field 'tv_roomOrientation'", TextView.class);
    target.edit_housesTitle = Utils.findRequiredViewAsType(source, R.id.edit_housesTitle, "field 'edit_housesTitle'", EditText.class);
    target.edit_landscapeDescription = Utils.findRequiredViewAsType(source, R.id.edit_landscapeDescription, "field 'edit_landscapeDescription'", EditText.class);
    target.edit_coreBuying = Utils.findRequiredViewAsType(source, R.id.edit_coreBuying, "field 'edit_coreBuying'", EditText.class);
    target.edit_housesCharacteristic = Utils.findRequiredViewAsType(source, R.id.edit_housesCharacteristic, "field 'edit_housesCharacteristic'", EditText.class);
    target.tv_patternDescription = Utils.findRequiredViewAsType(source, R.id.tv_patternDescription, "field 'tv_patternDescription'", TextView.class);
    target.edit_capacity = Utils.findRequiredViewAsType(source, R.id.edit_capacity, "field 'edit_capacity'", EditText.class);
    target.edit_specialLabel1 = Utils.findRequiredViewAsType(source, R.id.edit_specialLabel1, "field 'edit_specialLabel1'", EditText.class);
    target.edit_specialLabel2 = Utils.findRequiredViewAsType(source, R.id.edit_specialLabel2, "field 'edit_specialLabel2'", EditText.class);
    target.edit_specialLabel3 = Utils.findRequiredViewAsType(source, R.id.edit_specialLabel3, "field 'edit_specialLabel3'", EditText.class);
    target.edit_housesLabel1 = Utils.findRequiredViewAsType(source, R.id.edit_housesLabel1, "field 'edit_housesLabel1'", EditText.class);
    target.edit_housesLabel2 = Utils.findRequiredViewAsType(source, R.id.edit_housesLabel2, "field 'edit_housesLabel2'", EditText.class);
    target.edit_housesLabel3 = Utils.findRequiredViewAsType(source, R.id.edit_housesLabel3, "field 'edit_housesLabel3'", EditText.class);
    target.edit_propertyOperator = Utils.findRequiredViewAsType(source, R.id.edit_propertyOperator, "field 'edit_propertyOperator'", EditText.class);
    target.edit_roomNumber = Utils.findRequiredViewAsType(source, R.id.edit_roomNumber, "field 'edit_roomNumber'", EditText.class);
    target.tv_businessCircles = Utils.findRequiredViewAsType(source, R.id.tv_businessCircles, "field 'tv_businessCircles'", TextView.class);
    target.tv_decorationCustomization = Utils.findRequiredViewAsType(source, R.id.tv_decorationCustomization, "field 'tv_decorationCustomization'", TextView.class);
    target.tv_networkBroadband = Utils.findRequiredViewAsType(source, R.id.tv_networkBroadband, "field 'tv_networkBroadband'", TextView.class);
    target.tv_leaseFiling = Utils.findRequiredViewAsType(source, R.id.tv_leaseFiling, "field 'tv_leaseFiling'", TextView.class);
    target.tv_officeFurniture = Utils.findRequiredViewAsType(source, R.id.tv_officeFurniture, "field 'tv_officeFurniture'", TextView.class);
    target.tv_cleaning = Utils.findRequiredViewAsType(source, R.id.tv_cleaning, "field 'tv_cleaning'", TextView.class);
    target.edit_regionalAllocation = Utils.findRequiredViewAsType(source, R.id.edit_regionalAllocation, "field 'edit_regionalAllocation'", EditText.class);
    target.edit_peripheryMatching = Utils.findRequiredViewAsType(source, R.id.edit_peripheryMatching, "field 'edit_peripheryMatching'", EditText.class);
    // The house-type list, its add and delete controls and the layout that holds them are bound
    // like any other field; any behaviour they have is set by the form itself.
    target.recy_houseType = Utils.findRequiredViewAsType(source, R.id.recy_houseType, "field 'recy_houseType'", RecyclerView.class);
    target.tv_add_houseType = Utils.findRequiredViewAsType(source, R.id.tv_add_houseType, "field 'tv_add_houseType'", TextView.class);
    target.tv_delete_houseType = Utils.findRequiredViewAsType(source, R.id.tv_delete_houseType, "field 'tv_delete_houseType'", TextView.class);
    target.layout_houseType = Utils.findRequiredViewAsType(source, R.id.layout_houseType, "field 'layout_houseType'", LinearLayout.class);
    target.img_patternPicture = Utils.findRequiredViewAsType(source, R.id.img_patternPicture, "field 'img_patternPicture'", ImageView.class);
    // Only `findRequiredView` without a type is needed here, because any `View` can take a click
    // listener.
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'backClick'");
    imgToolBackView = view;
    // ButterKnife's debouncing listener ignores a tap while the re-enable task of an earlier tap
    // still waits on the main looper, so two fast taps call `backClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's final `target` parameter. After `unbind` the listener is removed,
        // so this call is never reached on a cleared binding.
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so that the null check and the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views; code that reads these
    // fields after `unbind` sees null.
    target.toolbar_title = null;
    target.recy_picture = null;
    target.tv_buildingId = null;
    target.tv_type = null;
    target.edit_pedestal = null;
    target.edit_extensive = null;
    target.tv_floor = null;
    target.edit_floorHeight = null;
    target.tv_renovation = null;
    target.edit_utilizationRate = null;
    target.tv_submit = null;
    target.edit_rent = null;
    target.edit_monthRent = null;
    target.tv_roomOrientation = null;
    target.edit_housesTitle = null;
    target.edit_landscapeDescription = null;
    target.edit_coreBuying = null;
    target.edit_housesCharacteristic = null;
    target.tv_patternDescription = null;
    target.edit_capacity = null;
    target.edit_specialLabel1 = null;
    target.edit_specialLabel2 = null;
    target.edit_specialLabel3 = null;
    target.edit_housesLabel1 = null;
    target.edit_housesLabel2 = null;
    target.edit_housesLabel3 = null;
    target.edit_propertyOperator = null;
    target.edit_roomNumber = null;
    target.tv_businessCircles = null;
    target.tv_decorationCustomization = null;
    target.tv_networkBroadband = null;
    target.tv_leaseFiling = null;
    target.tv_officeFurniture = null;
    target.tv_cleaning = null;
    target.edit_regionalAllocation = null;
    target.edit_peripheryMatching = null;
    target.recy_houseType = null;
    target.tv_add_houseType = null;
    target.tv_delete_houseType = null;
    target.layout_houseType = null;
    target.img_patternPicture = null;

    // Detaching the listener breaks the view's path back to the form through the anonymous class,
    // which holds `target`.
    imgToolBackView.setOnClickListener(null);
    imgToolBackView = null;

    // Cleared last, so that the check above makes any later `unbind` fail.
    this.target = null;
  }
}
