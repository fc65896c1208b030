/*
 * Turns a MetroStation's label strings, up to three, into TextView chips appended to a
 * FixGridLayout. setLabelData uses fixed blue text, the bg_house_address background, 10sp text and
 * padding from MyUtils.dip2px(mContext, 3); setStyledLabelData uses the public style fields
 * instead. Both skip empty labels and add the third label only while the layout holds fewer than
 * three children. Neither clears the layout first, so each call appends.
 */
package com.example.administrator.housedemo.featuer.info;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.enty.MetroStation;

/**
 * 标签布局的设置信息
 * 地铁站标签1 纯文字
 */

public class LabelLayoutInfo {


    /**
     * Source of the three label strings; when it is null, both methods add nothing.
     */
    private MetroStation label;

    /**
     * Target container. It must be non-null whenever label is, since both methods add to it and
     * read its child count.
     */
    private FixGridLayout layout;

    private Context mContext;

    /**
     * These style fields are used only by setStyledLabelData. Set them before calling it, or the
     * defaults of 0 and null apply.
     */
    public int textColor;

    public Drawable background;

    public int textSize;

    public int padding;

    public LabelLayoutInfo(MetroStation label, FixGridLayout layout, Context context) {
        this.label = label;
        this.layout = layout;
        this.mContext = context;
    }

    /**
     * 地铁站标签1
     */
    public void setLabelData() {
        if (label != null) {
            // The same padding applies to all four sides of every chip built here.
            int padding = MyUtils.dip2px(mContext, 3);
            //最多3个标签数据
            if (!TextUtils.isEmpty(label.getLabel1())) {
                TextView labelView = new TextView(mContext);
                labelView.setText(label.getLabel1());
                labelView.setTextColor(mContext.getResources().getColor(R.color.md_blue5));
                labelView.setBackground( mContext.getResources().getDrawable(R.drawable.bg_house_address));
                // TextView.setTextSize(float) reads the value as scaled pixels, so this is 10sp.
                labelView.setTextSize(10);
                labelView.setGravity(Gravity.CENTER);
                labelView.setPadding(padding, padding, padding, padding);
                layout.addView(labelView);
            }

            if (!TextUtils.isEmpty(label.getLabel2())) {
                TextView labelView = new TextView(mContext);
                labelView.setGravity(Gravity.CENTER);
                labelView.setText(label.getLabel2());
                labelView.setTextColor(mContext.getResources().getColor(R.color.md_blue5));
                labelView.setBackground( mContext.getResources().getDrawable(R.drawable.bg_house_address));
                labelView.setTextSize(10);
                labelView.setPadding(padding, padding, padding, padding);
                layout.addView(labelView);
            }

            // The count includes children already in the layout before this call. With an empty
            // layout and labels 1 and 2 set there are 2 children, so label 3 is added. If the
            // layout already held one child, the count reaches 3 and label 3 is skipped.
            if (layout.getChildCount() < 3) {
                //少于3个时，添加第三个
                if (!TextUtils.isEmpty(label.getLabel3())) {
                    TextView labelView = new TextView(mContext);
                    labelView.setGravity(Gravity.CENTER);
                    labelView.setText(label.getLabel3());
                    labelView.setTextColor(mContext.getResources().getColor(R.color.md_blue5));
                    labelView.setBackground( mContext.getResources().getDrawable(R.drawable.bg_house_address));
                    labelView.setTextSize(10);
                    labelView.setPadding(padding, padding, padding, padding);
                    layout.addView(labelView);
                }
            }

        }
    }


    /**
     * 纯文字标签
     */
    public void setStyledLabelData() {
        if (label != null) {
            //最多3个标签数据
            if (!TextUtils.isEmpty(label.getLabel1())) {
                TextView labelView = new TextView(mContext);
                labelView.setText(label.getLabel1());
                labelView.setTextColor(textColor);
                labelView.setBackground(background);
                // textSize is read as scaled pixels, while padding goes to setPadding as raw
                // pixels; a textColor of 0 is fully transparent.
                labelView.setTextSize(textSize);
                labelView.setGravity(Gravity.CENTER);
                labelView.setPadding(padding, padding, padding, padding);
                layout.addView(labelView);
            }

            if (!TextUtils.isEmpty(label.getLabel2())) {
                TextView labelView = new TextView(mContext);
                labelView.setGravity(Gravity.CENTER);
                labelView.setText(label.getLabel2());
                labelView.setTextColor(textColor);
                labelView.setBackground(background);
                labelView.setTextSize(textSize);
                labelView.setPadding(padding, padding, padding, padding);
                layout.addView(labelView);
            }

            // Same rule as in setLabelData: children present before the call count toward the
            // limit of three.
            if (layout.getChildCount() < 3) {
                //少于3个时，添加第三个
                if (!TextUtils.isEmpty(label.getLabel3())) {
                    TextView labelView = new TextView(mContext);
                    labelView.setGravity(Gravity.CENTER);
                    labelView.setText(label.getLabel3());
                    labelView.setTextColor(textColor);
                    labelView.setBackground(background);
                    labelView.setTextSize(textSize);
                    labelView.setPadding(padding, padding, padding, padding);
                    layout.addView(labelView);
                }
            }

        }
    }
}
