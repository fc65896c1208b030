/*
 * Shows a message with a confirm button, whose label is passed in, and a cancel button. Confirm
 * runs the optional callback; both buttons close the dialog. The texts are set in onCreate, after
 * the views are bound.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;

public class ConfirmDialog extends Dialog {
    @BindView(R.id.tv_click1)
    TextView click1Tv;
    @BindView(R.id.tv_comment)
    TextView commentTv;
    String content;
    String clickName;
    ConfirmCallBack callBack;

    /**
     * A null callback leaves callBack null, which agreedClick checks for.
     */
    public ConfirmDialog(String comment, String clickName, Context context,ConfirmCallBack confirmCallBack) {
        super(context, R.style.finger_dialog_style);
        this.content = comment;
        this.clickName=clickName;
        if(confirmCallBack!=null){
            this.callBack=confirmCallBack;
        }
    }

    public interface ConfirmCallBack{
        void isOk();
    }

    @OnClick(R.id.tv_click1)
    public void agreedClick() {
        if(callBack!=null){
            callBack.isOk();
        }
        dismiss();
    }

    /**
     * Closes without any callback, so the caller is not told of a cancel.
     */
    @OnClick(R.id.tv_click2)
    public void cancelClick() {

        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ButterKnife.bind(this);
        click1Tv.setText(clickName);
        commentTv.setText(content);
    }
}
