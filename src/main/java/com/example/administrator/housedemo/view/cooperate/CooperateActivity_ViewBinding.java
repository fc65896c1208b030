/*
 * Connects CooperateActivity's bound fields and click methods to the views under a given root, and
 * undoes that in unbind. The constructor finds each view by id through ButterKnife's Utils, which
 * throws when a required view is missing or has the wrong type. It also keeps the four clickable
 * views so unbind can detach their listeners. Unbind nulls every field it set on the target and
 * works once: a second call throws IllegalStateException.
 */
package com.example.administrator.housedemo.view.cooperate;

import android.support.annotation.UiThread;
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

public class CooperateActivity_ViewBinding<T extends CooperateActivity> implements Unbinder {
  /**
   * Cleared by unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * Held only so unbind can remove the submit view's click listener; the three fields below do the
   * same for their views.
   */
  private View view2131297314;

  private View view2131296547;

  private View view2131296546;

  private View view2131296581;

  @UiThread
  public CooperateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.layout_authPicture = Utils.findRequiredViewAsType(source, R.id.layout_authPicture, "field 'layout_authPicture'", LinearLayout.class);
    target.layout_ned = Utils.findRequiredViewAsType(source, R.id.layout_ned, "field 'layout_ned'", LinearLayout.class);
    // The submit view needs both a field and a click method, so it is found once, cast for the
    // field, then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'submitClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131297314 = view;
    // DebouncingOnClickListener ignores a further click until the first has been released on the
    // main thread, so a quick double tap calls submitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_ned = Utils.findRequiredViewAsType(source, R.id.edit_ned, "field 'edit_ned'", EditText.class);
    // Same pattern as submit: the card image is both a field and the trigger for addCard.
    view = Utils.findRequiredView(source, R.id.img_add_card, "field 'img_add_card' and method 'addCard'");
    target.img_add_card = Utils.castView(view, R.id.img_add_card, "field 'img_add_card'", ImageView.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    // The licence image is likewise a field and the trigger for addAuthPicture.
    view = Utils.findRequiredView(source, R.id.img_add_authPicture, "field 'img_add_authPicture' and method 'addAuthPicture'");
    target.img_add_authPicture = Utils.castView(view, R.id.img_add_authPicture, "field 'img_add_authPicture'", ImageView.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAuthPicture();
      }
    });
    target.img_log = Utils.findRequiredViewAsType(source, R.id.img_log, "field 'img_log'", ImageView.class);
    target.layout_detail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layout_detail'", LinearLayout.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.img_naturalPic = Utils.findRequiredViewAsType(source, R.id.img_naturalPic, "field 'img_naturalPic'", ImageView.class);
    target.re_caseListPic = Utils.findRequiredViewAsType(source, R.id.re_caseListPic, "field 're_caseListPic'", RecyclerView.class);
    // The back icon has no field in the activity, only a click method, so it is only stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'toolClick'");
    view2131296581 = view;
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
    // Guards against a second unbind, after target and the stored views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_title = null;
    target.layout_authPicture = null;
    target.layout_ned = null;
    target.tv_submit = null;
    target.edit_name = null;
    target.edit_phone = null;
    target.edit_ned = null;
    target.img_add_card = null;
    target.img_add_authPicture = null;
    target.img_log = null;
    target.layout_detail = null;
    target.tv_introduce = null;
    target.img_naturalPic = null;
    target.re_caseListPic = null;

    // Removing each listener drops its reference to the target, then the view reference itself is
    // released.
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;

    this.target = null;
  }
}
