/*
 * Shows up to three stacked text buttons along the bottom edge, labelled from a name array, and
 * reports the tapped one through CommonBack before closing. onCreate binds the views, places the
 * window, then labels the buttons; an empty second or third label hides that button.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;

public class CommonDialog extends Dialog {
    @BindView(R.id.tv_click1)
    TextView tv_click1;
    @BindView(R.id.tv_click2)
    TextView tv_click2;
    @BindView(R.id.tv_click3)
    TextView tv_click3;

    /**
     * Needs at least three entries. Index 0 is always shown; index 1 or 2 may be empty or null to
     * hide its button.
     */
    String[] names;
    CommonBack commonBack;

    /**
     * commonBack is not checked, so the click methods need a non-null callback.
     */
    public CommonDialog(String[] names, Context context, CommonBack commonBack) {
        super(context, R.style.finger_dialog_style);
        this.names = names;
        this.commonBack=commonBack;
    }


    /**
     * Each click method calls its callback before dismiss, so the callback runs while the dialog
     * is still showing.
     */
    @OnClick(R.id.tv_click1)
    public void agreedClick() {
        commonBack.check1();
        dismiss();
    }
    @OnClick(R.id.tv_click2)
    public void disagreeClick() {
        commonBack.check2();
        dismiss();
    }
    @OnClick(R.id.tv_click3)
    public void cancelClick() {
        commonBack.check3();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        ButterKnife.bind(this);
        showDialog();
        tv_click1.setText(names[0]);
        // For example, names {"A", "", "C"} shows only the first and third buttons.
        if(TextUtils.isEmpty(names[1])){
            tv_click2.setVisibility(View.GONE);
        }else {
            tv_click2.setText(names[1]);
        }
        if(TextUtils.isEmpty(names[2])){
            tv_click3.setVisibility(View.GONE);
        }else {
            tv_click3.setText(names[2]);
        }
    }

    /**
     * Anchors the window to the bottom edge at full screen width, with the height of its content.
     */
    public void showDialog() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
    public interface CommonBack{
        void check1();
        void check2();
        void check3();
    }
}
