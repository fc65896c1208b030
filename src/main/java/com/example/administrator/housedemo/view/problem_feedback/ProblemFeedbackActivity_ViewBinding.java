/*
 * Binds the feedback screen's layout to ProblemFeedbackActivity. Seven required views are looked
 * up and typed into its fields. Debounced click listeners route the allow toggle, the submit
 * button and the back icon to onClick, submitClick and toolClick. The three clickable views are
 * kept here so unbind can detach their listeners and null the activity's fields, and unbind throws
 * if it is called again.
 */
package com.example.administrator.housedemo.view.problem_feedback;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class ProblemFeedbackActivity_ViewBinding<T extends ProblemFeedbackActivity> implements Unbinder {
  protected T target;

  private View tvAllowView;

  private View submitClickView;

  private View toolBackView;

  public ProblemFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_allow is both a field and a click target, so it is found once, cast into tvAllow and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_allow, "field 'tvAllow' and method 'onClick'");
    target.tvAllow = Utils.castView(view, R.id.tv_allow, "field 'tvAllow'", TextView.class);
    tvAllowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.edit_problem = Utils.findRequiredViewAsType(source, R.id.edit_problem, "field 'edit_problem'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_picture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tv_picture'", TextView.class);
    target.recy_picture = Utils.findRequiredViewAsType(source, R.id.recy_picture, "field 'recy_picture'", RecyclerView.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    // Submit and back are method-only bindings: their views are never stored on the activity, only
    // here, so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submitClick'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'toolClick'");
    toolBackView = view;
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
    // target serves as the bound flag and is cleared last, after the fields and listeners, so a
    // repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAllow = null;
    target.toolbar_title = null;
    target.edit_problem = null;
    target.tv_count = null;
    target.tv_picture = null;
    target.recy_picture = null;
    target.edit_phone = null;

    tvAllowView.setOnClickListener(null);
    tvAllowView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    toolBackView.setOnClickListener(null);
    toolBackView = null;

    this.target = null;
  }
}
