/*
 * Collects answers to the authentication questions inside AuthenticationMainActivity, read through
 * getContext(), whose type field picks the personal or company variant. setTitle sets the toolbar
 * title and shows the second question only when type is not 1; it runs when the view is created
 * and again each time the fragment is shown. submitClick checks the fields in order, stops at the
 * first empty one with an error toast, and otherwise moves the activity to index 3. clearData
 * empties all four fields.
 */
package com.example.administrator.housedemo.view.my.authentication;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseFragment;
import com.example.administrator.housedemo.featuer.custom.MyUtils;

public class QuestionFragment extends BaseFragment {
    AuthenticationMainActivity activity;
    @BindView(R.id.edit_1)
    EditText edit1;
    @BindView(R.id.edit_2)
    EditText edit2;
    @BindView(R.id.edit_3)
    EditText edit3;
    @BindView(R.id.edit_4)
    EditText edit4;

    public static QuestionFragment getInstance() {
        return new QuestionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        ButterKnife.bind(this,view);
        // The cast requires the host to be AuthenticationMainActivity, and it must come before
        // setTitle, which reads activity.type and the activity's toolbar title.
        activity = (AuthenticationMainActivity) getContext();
        setTitle();
        return view;
    }

    @BindView(R.id.tv_2)
    TextView tv2;
    public void setTitle(){
        if (activity.type == 1) {
            activity.toolbarTitle.setText("个人问答");
            tv2.setVisibility(View.GONE);
            edit2.setVisibility(View.GONE);
        } else {
            activity.toolbarTitle.setText("企业问答");
            tv2.setVisibility(View.VISIBLE);
            edit2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the title each time the fragment is shown, because the activity's type may
        // have changed while the fragment was hidden.
        if (!hidden) {
            if(activity != null){
                setTitle();
            }else{
                activity = (AuthenticationMainActivity) getContext();
                setTitle();
            }
        }
    }

    @OnClick({R.id.tv_submit})
    public void submitClick(){
        boolean nextStep = false;
        String err = "";
        if (TextUtils.isEmpty(edit1.getText().toString())) {
            err = "请填写您的地产从业经验";
        } else if (activity.type == 2 && TextUtils.isEmpty(edit2.getText().toString())) {
            err = "请填写您对互联网房产经济的看法";
        } else if (TextUtils.isEmpty(edit3.getText().toString())) {
            err = "请填写您的要求";
        } else if (TextUtils.isEmpty(edit4.getText().toString())) {
            err = "请填写你对互联网房产行业未来的展望";
        } else {
            nextStep = true;
        }
        if (nextStep) {
            activity.changIndex(3);
        } else {
            MyUtils.showErrToast(getContext(), err);
        }
    }

    /**
     * Empties edit2 as well, even when it is hidden for type 1.
     */
    public void clearData(){
        edit1.setText("");
        edit2.setText("");
        edit3.setText("");
        edit4.setText("");
    }
}
