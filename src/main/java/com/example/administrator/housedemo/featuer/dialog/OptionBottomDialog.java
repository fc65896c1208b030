/*
 * Shows a single-choice wheel along the bottom of the screen at full width and hands the chosen
 * string to a callback. The constructor stores the entries and an initial choice. onCreate
 * inflates and binds the views, then initView fills the wheel and moves it to check. Scrolling
 * updates check, setCheck can change it later, and okClick passes the current check to the
 * callback before closing.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.example.administrator.housedemo.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 附加选项dialog 底部
 */

public class OptionBottomDialog extends Dialog {

    LoopView loopView;

    List<String> mList = new ArrayList<>();

    Context context;

    public interface OptionCallBack{
        void ok(String s);
    }

    OptionCallBack callBack;

    /**
     * Current choice. It starts as the constructor's value and is replaced by scrolling, by
     * setCheck, or by the first entry when it is empty.
     */
    String check;

    public OptionBottomDialog(List<String> list,String check ,Context context, OptionCallBack callBack) {
        super(context, R.style.finger_dialog_style);
        this.mList = list;
        this.context = context;
        this.callBack = callBack;
        this.check = check;
    }

    public void setCheck(String check) {
        this.check = check;
        // Before the dialog is created, or with no entries, initView applies check when it runs.
        if (loopView!=null&&mList!=null&&mList.size()>0){
            checkLoop();
        }
    }


    /**
     * Moves the wheel to the entry equal to check. With duplicates the last match wins, and with
     * no match the position stays as it was. An empty or null check selects entry 0 and stores it:
     * entries [A, B] with check "" end at A. Needs loopView bound and a non-empty list.
     */
    public void checkLoop(){
        if (!TextUtils.isEmpty(check)){
            for (int i = 0; i <mList.size() ; i++) {
                if (check.equals(mList.get(i))){
                    loopView.setInitPosition(i);
                }
            }

        }else {
            loopView.setInitPosition(0);
            check = mList.get(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option_bottom);
        // Binding must follow setContentView, because it looks up the wheel and buttons in that
        // layout, and initView relies on the loopView set here.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        initView();

    }

    public void initView(){
        if (mList!=null&&mList.size()>0){
            loopView.setItems(mList);
            checkLoop();
        }
        loopView.setNotLoop();
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Empty entries are ignored, so check keeps its previous value.
                if (mList!=null&&!TextUtils.isEmpty(mList.get(index))){
                    check = mList.get(index);
                }
            }
        });

    }


    public void okClick(){
        // check may still be null here if the list was empty and no initial value was given.
        callBack.ok(check);
        dismiss();
    }

    public void cancelClick(){
        dismiss();
    }


}
