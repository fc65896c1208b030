/*
 * Wires DecorateActivity's view fields and its back-button click from a root view, and undoes both
 * in unbind. The constructor looks up each view by id and stores it in the target, and unbind
 * clears every reference it set.
 */
package com.example.administrator.housedemo.view.cooperate.decorate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class DecorateActivity_ViewBinding<T extends DecorateActivity> implements Unbinder {
    protected T target;
    /**
     * Keeps the back-button view so unbind can detach its listener.
     */
    private View view2131296581;

    public DecorateActivity_ViewBinding(final  T target, View source) {
        this.target = target;

        // A required lookup fails at bind time when the id is absent from the layout, rather than
        // leaving a null field.
        target.re_decorate = Utils.findRequiredViewAsType(source, R.id.re_decorate, "field 're_decorate'", RecyclerView.class);
        target.toolbar_title=Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_tool_back, "method 'toolClick'");
        view2131296581 = view;
        // The debouncing listener ignores a click that arrives while another click on a bound view
        // is still being handled, so toolClick is not run twice by a quick double tap.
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
        // unbind can run only once. The second call finds target cleared and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.re_decorate = null;
        target.toolbar_title = null;

        view2131296581.setOnClickListener(null);
        view2131296581 = null;

        this.target = null;
    }
}
