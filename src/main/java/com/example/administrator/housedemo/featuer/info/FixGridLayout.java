/*
 * onMeasure and onLayout walk the children in the same order with the same wrap rule and skip GONE
 * ones, so the rows measured are the rows placed. spacing is both the gap within a row and the gap
 * between rows, in pixels.
 */
package com.example.administrator.housedemo.featuer.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new row when one no longer fits, with a
 * small gap between them (tags and labels).
 */
public class FixGridLayout extends ViewGroup {
    private final int spacing;

    public FixGridLayout(Context context) {
        this(context, null);
    }

    public FixGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 5 dp rounded to pixels; density 3 gives 15 + 0.5, cast to 15.
        spacing = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width sets no limit, so every child fits on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test puts a child wider than maxWidth alone on its row instead of leaving
            // an empty row before it. Example: maxWidth 300, spacing 10, widths 120, 120, 100. x
            // reaches 130, then 260, and 260 + 100 > 300 wraps the third child.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            // Taken before the spacing is added, so the gap after a row's last child is not
            // counted.
            usedWidth = Math.max(usedWidth, x);
            x += spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Adds the last row, which the loop never closes; with no visible children the height
        // stays 0.
        height += rowHeight;
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        // resolveSize keeps the wanted size within an AT_MOST limit and takes the spec's size when
        // it is EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // r - l is this view's width, so the limit is in the view's own coordinates.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same test as in onMeasure, shifted by the padding: here x starts at getPaddingLeft()
            // instead of 0.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
