/*
 * Puts PdfAndImgActivity's WebView, title and operate image into its fields and sends clicks from
 * two views into one onClick(View) method. That method gets the clicked view as its argument.
 * unbind clears the three fields and both listeners and may run only once.
 */
package com.example.administrator.housedemo.view.pdf_img;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

/**
 * Binds PdfAndImgActivity's WebView, title and operate button; back and operate both go to
 * onClick(View).
 */
public class PdfAndImgActivity_ViewBinding<T extends PdfAndImgActivity> implements Unbinder {
  protected T target;

  private View imgToolBackView;

  private View imgOperateView;

  public PdfAndImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webPdfImg = Utils.findRequiredViewAsType(source, R.id.web_pdfImg, "field 'webPdfImg'", WebView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // img_operate is both a field and a click target, so it is found as a View, cast to ImageView,
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.img_operate, "field 'imgOperate' and method 'onClick'");
    target.imgOperate = Utils.castView(view, R.id.img_operate, "field 'imgOperate'", ImageView.class);
    imgOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; both listeners call the same method, so onClick must branch on
        // it.
        target.onClick(p0);
      }
    });
    // img_tool_back has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'onClick'");
    imgToolBackView = view;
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
    // Throws on a second call, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webPdfImg = null;
    target.toolbarTitle = null;
    target.imgOperate = null;

    imgOperateView.setOnClickListener(null);
    imgOperateView = null;
    imgToolBackView.setOnClickListener(null);
    imgToolBackView = null;

    this.target = null;
  }
}
