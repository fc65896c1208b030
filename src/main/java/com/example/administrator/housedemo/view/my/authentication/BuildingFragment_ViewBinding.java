/*
 * ButterKnife unbinder for BuildingFragment: the constructor finds the views of its layout by id,
 * stores them in the fragment's fields, and sends clicks from five views to the fragment's
 * onClick. It keeps each clickable view so that unbind can remove its listener before nulling the
 * fragment's fields and its own target.
 */
package com.example.administrator.housedemo.view.my.authentication;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class BuildingFragment_ViewBinding<T extends BuildingFragment> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View imgDelBuildView;

  private View viewBackgroundView;

  private View tvCountView;

  private View imgSearchView;

  private View tvSubmitView;

  public BuildingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, using the description in its message.
    view = Utils.findRequiredView(source, R.id.img_del_build, "field 'imgDelBuild' and method 'onClick'");
    target.imgDelBuild = Utils.castView(view, R.id.img_del_build, "field 'imgDelBuild'", ImageView.class);
    imgDelBuildView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts once after the
    // first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.recyBuildName = Utils.findRequiredViewAsType(source, R.id.recy_build_name, "field 'recyBuildName'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground' and method 'onClick'");
    // viewBackground is a plain View field, so no cast is needed.
    target.viewBackground = view;
    viewBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCheckBuild = Utils.findRequiredViewAsType(source, R.id.tv_check_build, "field 'tvCheckBuild'", TextView.class);
    target.layoutCheck = Utils.findRequiredViewAsType(source, R.id.layout_check, "field 'layoutCheck'", RelativeLayout.class);
    // viewSplit is likewise stored as a plain View.
    target.viewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onClick'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    tvCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search icon and submit button get listeners but no fragment field.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgDelBuild = null;
    target.editSearch = null;
    target.recyBuildName = null;
    target.viewBackground = null;
    target.tvCheckBuild = null;
    target.layoutCheck = null;
    target.viewSplit = null;
    target.tvCount = null;

    // Removing the listeners stops the views from holding the fragment through them.
    imgDelBuildView.setOnClickListener(null);
    imgDelBuildView = null;
    viewBackgroundView.setOnClickListener(null);
    viewBackgroundView = null;
    tvCountView.setOnClickListener(null);
    tvCountView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
