/*
 * Wires AuthenticationCardFragment's views with ButterKnife. The constructor fills the target's
 * two layout fields and six view fields. It gives seven clickable views one shared debouncing
 * listener that forwards the tapped view to target.onClick. unbind clears the fields, detaches
 * each listener and drops the target, after which a second unbind throws.
 */
package com.example.administrator.housedemo.view.my.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

/**
 * Binds the personal and company photo views and the agreement. The five photos, the agreement and
 * tv_submit call target.onClick, which dispatches on the id.
 */
public class AuthenticationCardFragment_ViewBinding<T extends AuthenticationCardFragment> implements Unbinder {
  protected T target;

  /**
   * These private view references exist only so unbind can remove the listeners later; none of
   * them is read anywhere else.
   */
  private View imgCard1PersonalView;

  private View imgCard2PersonalView;

  private View imgCard1CompanyView;

  private View imgCard2CompanyView;

  private View imgCompanyPicCompanyView;

  private View tvAgreementView;

  /**
   * tv_submit has no field on the fragment, so this is the only reference through which unbind can
   * detach its listener.
   */
  private View tvSubmitView;

  public AuthenticationCardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One listener serves all seven views and passes on the tapped view, so target.onClick must
    // tell them apart by the view's id. ButterKnife's debounce flag is shared across its
    // listeners, so quick taps on two different views count as one.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.layoutPersonal = Utils.findRequiredViewAsType(source, R.id.layout_personal, "field 'layoutPersonal'", LinearLayout.class);
    target.layoutCompany = Utils.findRequiredViewAsType(source, R.id.layout_company, "field 'layoutCompany'", LinearLayout.class);
    // Looked up once as a plain View, then castView checks that it is an ImageView; a view of
    // another type there fails with the field named in the message.
    view = Utils.findRequiredView(source, R.id.img_card1_personal, "field 'imgCard1Personal' and method 'onClick'");
    target.imgCard1Personal = Utils.castView(view, R.id.img_card1_personal, "field 'imgCard1Personal'", ImageView.class);
    imgCard1PersonalView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.img_card2_personal, "field 'imgCard2Personal' and method 'onClick'");
    target.imgCard2Personal = Utils.castView(view, R.id.img_card2_personal, "field 'imgCard2Personal'", ImageView.class);
    imgCard2PersonalView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.img_card1_company, "field 'imgCard1Company' and method 'onClick'");
    target.imgCard1Company = Utils.castView(view, R.id.img_card1_company, "field 'imgCard1Company'", ImageView.class);
    imgCard1CompanyView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.img_card2_company, "field 'imgCard2Company' and method 'onClick'");
    target.imgCard2Company = Utils.castView(view, R.id.img_card2_company, "field 'imgCard2Company'", ImageView.class);
    imgCard2CompanyView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.img_company_pic_company, "field 'imgCompanyPicCompany' and method 'onClick'");
    target.imgCompanyPicCompany = Utils.castView(view, R.id.img_company_pic_company, "field 'imgCompanyPicCompany'", ImageView.class);
    imgCompanyPicCompanyView = view;
    view.setOnClickListener(listener);
    // tv_agreement is both a field and a click target, and is handled the same way as the images.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(listener);
    // Only a click target: no fragment field is set for tv_submit.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled first, so the fragment holds no views after unbind; the listeners are
    // cleared next, so the views keep no path back to the target.
    target.layoutPersonal = null;
    target.imgCard1Personal = null;
    target.imgCard2Personal = null;
    target.layoutCompany = null;
    target.imgCard1Company = null;
    target.imgCard2Company = null;
    target.imgCompanyPicCompany = null;
    target.tvAgreement = null;

    imgCard1PersonalView.setOnClickListener(null);
    imgCard1PersonalView = null;
    imgCard2PersonalView.setOnClickListener(null);
    imgCard2PersonalView = null;
    imgCard1CompanyView.setOnClickListener(null);
    imgCard1CompanyView = null;
    imgCard2CompanyView.setOnClickListener(null);
    imgCard2CompanyView = null;
    imgCompanyPicCompanyView.setOnClickListener(null);
    imgCompanyPicCompanyView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    // Clearing target marks the binding as spent; the guard above then rejects any repeat call.
    this.target = null;
  }
}
