package com.example.administrator.housedemo.view.home_page.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The home banner. With loop set and at least three pictures the pager is endless: page p shows
 * picture p % n (the current page and its two neighbours need three views). A finger on a picture
 * holds the handler's auto-advance (message 0) and lifting it starts a new 8 s wait.
 */
public class HomePagerAdapter extends PagerAdapter {
    private static final int ADVANCE = 0;
    private static final long DELAY = 8000;

    ArrayList<ImageView> mList;
    Handler mHandler;
    boolean loop;

    public HomePagerAdapter(Context context, ArrayList<ImageView> list, Handler handler, boolean loop) {
        this.mList = list;
        this.mHandler = handler;
        this.loop = loop;
    }

    @Override
    public int getCount() {
        return loop && mList.size() >= 3 ? Integer.MAX_VALUE : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = mList.get(position % mList.size());
        // Each picture serves every page p with the same p % n, so it may still sit at another
        // page; a view can have only one parent.
        if (imageView.getParent() != null) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mHandler.removeMessages(ADVANCE);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mHandler.removeMessages(ADVANCE);
                        mHandler.sendEmptyMessageDelayed(ADVANCE, DELAY);
                        break;
                }
                return true;
            }
        });
        container.addView(imageView);
        return imageView;
    }

    /**
     * Nothing is removed here: the picture may already serve a newer page (instantiateItem moves
     * it), and it is never left in two places.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
