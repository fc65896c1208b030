/*
 * Fills AccIdListActivity's view fields from the inflated layout and routes the back button to
 * backClick; unbind later clears those fields and the listener so the activity holds no views.
 * findRequiredView and findRequiredViewAsType throw when an id is absent or has the wrong type.
 */
package com.example.administrator.housedemo.view.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

/**
 * Binds AccIdListActivity's title, search field and list, and the back click.
 */
public class AccIdListActivity_ViewBinding<T extends AccIdListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View imgToolBackView;

  public AccIdListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'backClick'");
    imgToolBackView = view;
    // The debouncing listener drops taps that follow too quickly, so a double tap runs backClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: target is cleared at its end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_title = null;
    target.edit_search = null;
    target.recyclerView = null;

    imgToolBackView.setOnClickListener(null);
    imgToolBackView = null;

    this.target = null;
  }
}
