// Replacement for SmartRefreshLayout: a layout around one scrolling content view (first child).
// Dragging the content down while it is at its top shows a header and, released past the trigger
// distance, starts a refresh (OnRefreshListener); dragging it up while it can't scroll further
// shows a footer and starts a load-more (OnLoadMoreListener) unless there is no more data. The
// header/footer is a line of text drawn in the gap left by shifting the content.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final int triggerDistance;
    private final int touchSlop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean noMoreData;
    private int state = IDLE;
    private boolean dragging;
    private boolean pullDown;
    private float downY;
    private float offset;

    private final Runnable finishJob = new Runnable() {
        @Override
        public void run() {
            closeHeaderOrFooter();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        triggerDistance = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setColor(Color.GRAY);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /**
     * With false, pulling up starts no load-more while the content is shorter than the layout.
     */
    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
    }

    /**
     * Closes the header after the delay (ms). A refresh that was running means a new first page,
     * so load-more is possible again; called while no refresh runs, it changes nothing.
     */
    @Override
    public void finishRefresh(int delayed) {
        if (state == REFRESHING) {
            noMoreData = false;
            finishAfter(delayed);
        }
    }

    @Override
    public void finishRefresh(boolean success) {
        finishRefresh(0);
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(0);
    }

    @Override
    public void finishLoadMore(int delayed) {
        if (state == LOADING) {
            finishAfter(delayed);
        }
    }

    /**
     * Ends the load-more; pulling up then only shows the no-more-data footer until the next
     * finished refresh.
     */
    @Override
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore(0);
    }

    /**
     * Sets or clears the no-more-data state, e.g. for a list that starts again from its first page.
     */
    public void setNoMoreData(boolean value) {
        noMoreData = value;
        invalidate();
    }

    @Override
    public void closeHeaderOrFooter() {
        removeCallbacks(finishJob);
        state = IDLE;
        setOffset(0);
    }

    private void finishAfter(int delayed) {
        removeCallbacks(finishJob);
        if (delayed > 0) {
            postDelayed(finishJob, delayed);
        } else {
            finishJob.run();
        }
    }

    private void start(int job) {
        removeCallbacks(finishJob);
        state = job;
        if (job == REFRESHING) {
            setOffset(triggerDistance);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else {
            setOffset(-triggerDistance);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        }
    }

    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (content == null || state != IDLE) {
            return false;
        }
        if (dy > 0) {
            return enableRefresh && !content.canScrollVertically(-1);
        }
        return enableLoadMore && !content.canScrollVertically(1)
                && (loadMoreWhenContentNotFull || content.canScrollVertically(-1));
    }

    private void checkDragStart(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (!dragging && Math.abs(dy) > touchSlop && canPull(dy)) {
            dragging = true;
            pullDown = dy > 0;
            downY = ev.getY() - (dy > 0 ? touchSlop : -touchSlop);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkDragStart(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                if (dragging) {
                    // The content follows the finger at half speed, on the side the pull began.
                    float dy = (ev.getY() - downY) / 2;
                    setOffset(pullDown ? Math.max(0, Math.min(dy, 2 * triggerDistance))
                            : Math.min(0, Math.max(dy, -2 * triggerDistance)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (up && offset >= triggerDistance) {
                        start(REFRESHING);
                    } else if (up && offset <= -triggerDistance && !noMoreData) {
                        start(LOADING);
                    } else {
                        setOffset(0);
                    }
                }
                break;
        }
        return true;
    }

    private void setOffset(float value) {
        offset = value;
        View content = getChildAt(0);
        if (content != null) {
            content.setTranslationY(value);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        if (offset > 0) {
            String text = state == REFRESHING ? "正在刷新..."
                    : offset >= triggerDistance ? "释放立即刷新" : "下拉可以刷新";
            canvas.drawText(text, getWidth() / 2f, offset / 2 - textOffset, paint);
        } else if (offset < 0) {
            String text = noMoreData ? "没有更多数据了" : state == LOADING ? "正在加载..."
                    : offset <= -triggerDistance ? "释放立即加载" : "上拉加载更多";
            canvas.drawText(text, getWidth() / 2f, getHeight() + offset / 2 - textOffset, paint);
        }
    }
}
