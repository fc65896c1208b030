// Replacement for LoopView: a wheel picker of strings. It shows five rows, the middle one being the
// selected item (dark, larger, between two lines). Dragging scrolls the wheel, a fling carries it
// on, and a tap on a row moves that row to the middle; when the wheel settles on another item, the
// listener gets its index. Without setNotLoop the wheel wraps around from the last item to the first.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final float density;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private List<String> items = new ArrayList<>();
    private int selected;
    private boolean loop = true;
    private OnItemSelectedListener listener;
    private VelocityTracker velocityTracker;
    private boolean dragging;
    private float downY;
    private float scroll; // pixels dragged towards later items

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        itemPaint.setColor(Color.parseColor("#999999"));
        itemPaint.setTextSize(16 * density);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.parseColor("#333333"));
        selectedPaint.setTextSize(18 * density);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(density);
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : new ArrayList<>(items);
        if (selected >= this.items.size()) {
            selected = 0;
        }
        invalidate();
    }

    /**
     * Shows the item at position as selected without telling the listener.
     */
    public void setInitPosition(int position) {
        if (position >= 0 && position < items.size()) {
            selected = position;
            invalidate();
        }
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : 40 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (40 * density * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float h = itemHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                scroll = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(downY - ev.getY()) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scroll = downY - ev.getY();
                    if (!loop) {
                        scroll = Math.max(-selected * h, Math.min(scroll, (items.size() - 1 - selected) * h));
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = -velocityTracker.getYVelocity();
                    // A fling goes on for about a fifth of a second at the release speed.
                    float glide = Math.abs(velocity) >= minFlingVelocity ? velocity * 0.2f : 0;
                    select(Math.round(selected + (scroll + glide) / h));
                } else {
                    select(selected + Math.round((ev.getY() - getHeight() / 2f) / h));
                }
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                scroll = 0;
                invalidate();
                recycleTracker();
                break;
        }
        return true;
    }

    private void recycleTracker() {
        velocityTracker.recycle();
        velocityTracker = null;
    }

    private void select(int index) {
        int n = items.size();
        index = loop ? (index % n + n) % n : Math.max(0, Math.min(index, n - 1));
        scroll = 0;
        invalidate();
        if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, linePaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, linePaint);
        int n = items.size();
        if (n == 0) {
            return;
        }
        float position = selected + scroll / h;
        int base = (int) Math.floor(position);
        int middle = Math.round(position);
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = base + i;
            int shown = loop ? (index % n + n) % n : index;
            if (shown < 0 || shown >= n) {
                continue;
            }
            Paint paint = index == middle ? selectedPaint : itemPaint;
            float y = centerY + (index - position) * h - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(items.get(shown), getWidth() / 2f, y, paint);
        }
    }
}
