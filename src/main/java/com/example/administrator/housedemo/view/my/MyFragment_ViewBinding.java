/*
 * Binds the views of a MyFragment layout to the fragment's fields and routes their clicks to the
 * fragment's handler methods, then undoes all of it on unbind. The constructor looks up each view
 * by id under the source view. It stores nine of them in target fields and puts a
 * DebouncingOnClickListener on eighteen, keeping each clickable view in a field of this object.
 * unbind must run after the constructor and only once: it nulls the target's fields, detaches
 * every listener and drops the held views. A second call throws IllegalStateException because
 * target is then null.
 */
package com.example.administrator.housedemo.view.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

/**
 * T is bounded by MyFragment so the constructor can assign the fragment's package-visible view
 * fields and call its click methods directly on target.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared as the last step of unbind; its null state is what unbind
   * checks to reject a second call.
   */
  protected T target;

  /**
   * Each of the eighteen View fields holds a view that got a click listener, so unbind can remove
   * that listener later. Views bound only as fields, such as tv_name, have no such holder because
   * they get no listener.
   */
  private View imgHeadView;

  private View tvType1View;

  private View tvType2View;

  private View tvType3View;

  private View imgUploadHouseView;

  private View imgUploadBuildingView;

  private View tvAdmin1View;

  private View tvInformationView;

  private View tvUser1View;

  private View tvUser4View;

  private View tvUser5View;

  private View tvCardView;

  private View tvUser2View;

  private View tvUser3View;

  private View tvAdmin2View;

  private View tvAdmin3View;

  private View tvAdmin4View;

  private View tvAdmin5View;

  /**
   * source is the root searched for every id. findRequiredView fails with the quoted description
   * when an id is missing, so that string names the field or handler the layout has to provide.
   */
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each lookup; the view is copied into its own holder field
    // before the next lookup overwrites it.
    View view;
    // The description names both a field and a method because this view is stored on the fragment
    // and also receives clicks.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'headClick'");
    target.img_head = Utils.castView(view, R.id.img_head, "field 'img_head'", ImageView.class);
    // Kept here as well as on target, because unbind nulls target's fields before it detaches
    // listeners through these holders.
    imgHeadView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
    // posts back after the first one. A fast double tap therefore reaches headClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tv_type1' and method 'tv_type1Click'");
    target.tv_type1 = Utils.castView(view, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    tvType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_type1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tv_type2' and method 'tv_type2Click'");
    target.tv_type2 = Utils.castView(view, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    tvType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_type2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type3, "field 'tv_type3' and method 'tv_type3Click'");
    target.tv_type3 = Utils.castView(view, R.id.tv_type3, "field 'tv_type3'", TextView.class);
    tvType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_type3Click();
      }
    });
    // These five views are only stored on the fragment and get no listener, so unbind just nulls
    // them.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.layout_user = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layout_user'", RelativeLayout.class);
    target.layout_admin = Utils.findRequiredViewAsType(source, R.id.layout_admin, "field 'layout_admin'", RelativeLayout.class);
    target.re_tool = Utils.findRequiredViewAsType(source, R.id.re_tool, "field 're_tool'", RecyclerView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    // From here on, views only get click handlers. Their descriptions name only the method, and
    // the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.img_upload_house, "method 'uploadHouseClick'");
    imgUploadHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadHouseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_upload_building, "method 'uploadBuildingClick'");
    imgUploadBuildingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadBuildingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_admin1, "method 'tv_admin1Click'");
    tvAdmin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_admin1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_information, "method 'informationClick'");
    tvInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.informationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user1, "method 'tv_user1Click'");
    tvUser1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_user1Click();
      }
    });
    // tv_user4 and tv_user5 both call tv_user1Click, so three views share that one handler.
    view = Utils.findRequiredView(source, R.id.tv_user4, "method 'tv_user1Click'");
    tvUser4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_user1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user5, "method 'tv_user1Click'");
    tvUser5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_user1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card, "method 'tv_cardClick'");
    tvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user2, "method 'tv_user2Click'");
    tvUser2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_user2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user3, "method 'tv_user3Click'");
    tvUser3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_user3Click();
      }
    });
    // The four admin views from tv_admin2 to tv_admin5 each go to their own adminNClick method,
    // while tv_admin1 uses tv_admin1Click.
    view = Utils.findRequiredView(source, R.id.tv_admin2, "method 'admin2Click'");
    tvAdmin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.admin2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_admin3, "method 'admin3Click'");
    tvAdmin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.admin3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_admin4, "method 'admin4Click'");
    tvAdmin4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.admin4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_admin5, "method 'admin5Click'");
    tvAdmin5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.admin5Click();
      }
    });
  }

  /**
   * Tears down in three steps: the fragment's view fields, then each held view's listener, then
   * target itself.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Reading target into a local and checking it first makes a repeated unbind fail at once,
    // before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_head = null;
    target.tv_type1 = null;
    target.tv_type2 = null;
    target.tv_type3 = null;
    target.tv_name = null;
    target.layout_user = null;
    target.layout_admin = null;
    target.re_tool = null;
    target.tv_user_phone = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the fragment
    // reachable from the view tree after unbinding.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    tvType1View.setOnClickListener(null);
    tvType1View = null;
    tvType2View.setOnClickListener(null);
    tvType2View = null;
    tvType3View.setOnClickListener(null);
    tvType3View = null;
    imgUploadHouseView.setOnClickListener(null);
    imgUploadHouseView = null;
    imgUploadBuildingView.setOnClickListener(null);
    imgUploadBuildingView = null;
    tvAdmin1View.setOnClickListener(null);
    tvAdmin1View = null;
    tvInformationView.setOnClickListener(null);
    tvInformationView = null;
    tvUser1View.setOnClickListener(null);
    tvUser1View = null;
    tvUser4View.setOnClickListener(null);
    tvUser4View = null;
    tvUser5View.setOnClickListener(null);
    tvUser5View = null;
    tvCardView.setOnClickListener(null);
    tvCardView = null;
    tvUser2View.setOnClickListener(null);
    tvUser2View = null;
    tvUser3View.setOnClickListener(null);
    tvUser3View = null;
    tvAdmin2View.setOnClickListener(null);
    tvAdmin2View = null;
    tvAdmin3View.setOnClickListener(null);
    tvAdmin3View = null;
    tvAdmin4View.setOnClickListener(null);
    tvAdmin4View = null;
    tvAdmin5View.setOnClickListener(null);
    tvAdmin5View = null;

    // Cleared last so that the null check at the top rejects any later call.
    this.target = null;
  }
}
