/*
 * Connects SearchActivity to its layout. The constructor finds each view in source, assigns it to
 * the activity's matching field, and attaches debounced click listeners that call deleteClick and
 * toolClick. If a required view is absent, ButterKnife throws during lookup. unbind reverses this
 * by nulling the fields, detaching both listeners and dropping the target.
 */
package com.example.administrator.housedemo.view.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {

    protected T target;
    /**
     * Kept so that unbind can detach the click listener.
     */
    private View deleteHistoryView;
    private View toolBackView;

    @UiThread
    public SearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
        target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
        // Fetched first as a plain View because it is used both for the field cast and for the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_delete_history, "field 'tv_delete_history' and method 'deleteClick'");
        target.tv_delete_history = Utils.castView(view, R.id.tv_delete_history, "field 'tv_delete_history'", TextView.class);
        deleteHistoryView = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so one tap clears the history
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteClick();
            }
        });
        target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
        target.layout_history = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layout_history'", FixGridLayout.class);
        target.layout_hot = Utils.findRequiredViewAsType(source, R.id.layout_hot, "field 'layout_hot'", FixGridLayout.class);
        target.re_search = Utils.findRequiredViewAsType(source, R.id.re_search, "field 're_search'", RecyclerView.class);
        target.tv_no_search = Utils.findRequiredViewAsType(source, R.id.tv_no_search, "field 'tv_no_search'", TextView.class);
        // The back button has only a click handler and no field on the activity.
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
        // target is nulled at the end, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar_title = null;
        target.tv_history = null;
        target.tv_hot = null;
        target.tv_delete_history = null;
        target.edit_search = null;
        target.layout_history = null;
        target.layout_hot = null;
        target.re_search = null;
        target.tv_no_search = null;

        deleteHistoryView.setOnClickListener(null);
        deleteHistoryView = null;
        toolBackView.setOnClickListener(null);
        toolBackView = null;

        this.target = null;
    }
}
