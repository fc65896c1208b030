/*
 * Wires AuthenticationTypeFragment with ButterKnife. The two status images become fields on the
 * fragment. Four text buttons share one debouncing listener that forwards the tapped view to
 * target.onClick. unbind reverses this and clears the target, so a repeated unbind throws.
 */
package com.example.administrator.housedemo.view.my.authentication;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

/**
 * Binds the two status images. The four buttons call target.onClick, which dispatches on the id.
 */
public class AuthenticationTypeFragment_ViewBinding<T extends AuthenticationTypeFragment> implements Unbinder {
  protected T target;

  /**
   * The four buttons have no fields on the fragment; these references exist only so unbind can
   * remove their listeners.
   */
  private View phoneCompanyView;

  private View phonePersonalView;

  private View authenticationCompanyView;

  private View authenticationPersonalView;

  public AuthenticationTypeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.imgStatusPersonal = Utils.findRequiredViewAsType(source, R.id.img_status_personal, "field 'imgStatusPersonal'", ImageView.class);
    target.imgStatusCompany = Utils.findRequiredViewAsType(source, R.id.img_status_company, "field 'imgStatusCompany'", ImageView.class);
    // Created after the image lookups, so a missing image id throws before any listener is
    // attached.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so target.onClick must tell the four buttons apart by the
        // view's id.
        target.onClick(p0);
      }
    };
    // findRequiredView throws if tv_phone_company is missing from source, naming the method in its
    // message.
    phoneCompanyView = Utils.findRequiredView(source, R.id.tv_phone_company, "method 'onClick'");
    phoneCompanyView.setOnClickListener(listener);
    phonePersonalView = Utils.findRequiredView(source, R.id.tv_phone_personal, "method 'onClick'");
    phonePersonalView.setOnClickListener(listener);
    authenticationCompanyView = Utils.findRequiredView(source, R.id.tv_authentication_company, "method 'onClick'");
    authenticationCompanyView.setOnClickListener(listener);
    authenticationPersonalView = Utils.findRequiredView(source, R.id.tv_authentication_personal, "method 'onClick'");
    authenticationPersonalView.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgStatusPersonal = null;
    target.imgStatusCompany = null;

    // Each listener is removed before its reference is dropped; after this the views no longer
    // call into the fragment.
    phoneCompanyView.setOnClickListener(null);
    phoneCompanyView = null;
    phonePersonalView.setOnClickListener(null);
    phonePersonalView = null;
    authenticationCompanyView.setOnClickListener(null);
    authenticationCompanyView = null;
    authenticationPersonalView.setOnClickListener(null);
    authenticationPersonalView = null;

    this.target = null;
  }
}
