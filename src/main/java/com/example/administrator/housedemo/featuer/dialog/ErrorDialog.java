/*
 * Shows a message with one button and, when flag is true, closes itself after a countdown driven
 * by a Handler. onCreate posts the runnable one second out. Each run either posts itself again and
 * lowers i, or dismisses once i is zero. Tapping the button runs the optional callback, removes
 * the pending run and closes.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;

public class ErrorDialog extends Dialog {
    @BindView(R.id.tv_click1)
    TextView click1Tv;
    @BindView(R.id.tv_comment)
    TextView commentTv;
    String commentStr;
    DialogCallBack callBack;
    boolean flag;
    /**
     * Remaining countdown steps. Starting from 3, the runs at 1, 2 and 3 seconds lower it to 0,
     * and the run at 4 seconds dismisses.
     */
    int i=3;
    Handler handler=new Handler();

    public ErrorDialog(String comment, Context context, boolean flag,DialogCallBack callBack) {
        super(context, R.style.finger_dialog_style);
        this.commentStr = comment;
        this.flag=flag;
        if(callBack!=null){
            this.callBack=callBack;
        }
    }

    public interface DialogCallBack{
        void isOk();
    }

    @OnClick(R.id.tv_click1)
    public void agreedClick() {
        if(callBack!=null){
            callBack.isOk();
        }
        // Removes the pending run so the countdown cannot dismiss again later.
        handler.removeCallbacks(runnable);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_error);
        ButterKnife.bind(this);
        handler.postDelayed(runnable,1000);
    }

    @Override
    public void show() {
        super.show();
        commentTv.setText(commentStr);
    }

    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            try {
                // With flag false, the single run posted in onCreate does nothing, and the dialog
                // stays open until the button is tapped.
                if(flag){
                    if(i==0){
                        handler.removeCallbacks(runnable);
                        dismiss();
                    }else {
                        handler.postDelayed(this, 1000);
                        i--;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
