/*
 * Wires AgreementActivity's views with ButterKnife: the constructor stores the title and agreement
 * text views in the target's fields and sends taps on the back image to target.onClick. unbind
 * undoes both and then drops the target.
 */
package com.example.administrator.housedemo.view.my.authentication;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

/**
 * Binds AgreementActivity's title and text; img_go_back closes the screen.
 */
public class AgreementActivity_ViewBinding<T extends AgreementActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener from the back image.
   */
  private View goBackView;

  public AgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    // findRequiredView throws if img_go_back is missing from source, naming the method in its
    // message.
    view = Utils.findRequiredView(source, R.id.img_go_back, "method 'onClick'");
    goBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.tvAgreement = null;

    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
