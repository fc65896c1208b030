/*
 * Connects LoginActivity to its layout. The constructor finds both input fields and the code
 * button by id, stores them in the activity's fields, and attaches click listeners that call
 * tv_check_verificationClick and loginClick. The two View fields keep the clicked views so unbind
 * can detach their listeners, and unbind can run only once.
 */
package com.example.administrator.housedemo.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set in the constructor; null means the bindings have been cleared.
   */
  protected T target;

  private View view2131297126;

  private View view2131297212;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    // The edit_verification field is bound to the view with id R.id.edit_identifying.
    target.edit_verification = Utils.findRequiredViewAsType(source, R.id.edit_identifying, "field 'edit_verification'", EditText.class);
    // This one view is both a field and a click source, so it is found first and then cast.
    view = Utils.findRequiredView(source, R.id.tv_check_verification, "field 'tv_check_verification' and method 'tv_check_verificationClick'");
    target.tv_check_verification = Utils.castView(view, R.id.tv_check_verification, "field 'tv_check_verification'", TextView.class);
    view2131297126 = view;
    // DebouncingOnClickListener drops clicks that repeat in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_check_verificationClick();
      }
    });
    // The login button only gets a listener; no field holds it.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'loginClick'");
    view2131297212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edit_phone = null;
    target.edit_verification = null;
    target.tv_check_verification = null;

    // Removing the listeners stops these views from keeping the activity reachable through target.
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;

    this.target = null;
  }
}
