/*
 * Turns a PictureInfo's prepared ImageView list and ViewPager into a looping carousel. start
 * installs an adapter over the list, a page listener that sets the title and leaves the pads, and
 * an attach listener that ties auto-play to the pager being on screen. It then opens on page 1.
 * autoPlay and restart share one main-thread Handler, and restart removes pending autoPlay posts
 * before posting again. The padded list must exist before construction, since count is fixed
 * there.
 */
package com.example.administrator.housedemo.featuer.info;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.administrator.housedemo.featuer.mbo.info.PictureInfo;
import com.example.administrator.housedemo.view.big_picture.BigPictureActivity;

import java.util.ArrayList;

/**
 * Endless picture pager. The image list is padded as [last, pictures..., first]: settling on the
 * front pad jumps to the real last page, settling on the end pad jumps to the real first page.
 * The title shows "k / n", and the pager moves on by itself every few seconds.
 */
public class ImageCarousel {
    /**
     * Milliseconds between automatic moves.
     */
    private static final long DELAY = 3000;
    private final PictureInfo info;
    /**
     * Real pictures only: 5 ImageViews, two of them pads, give count 3.
     */
    private final int count;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            ViewPager viewPager = info.getViewPager();
            // A pager resting on a pad first jumps to the matching real page, so the +1 below
            // starts from a real picture.
            leavePad(viewPager);
            // With count 3, moving from 3 to 4 lands on the end pad, which shows the first
            // picture; when scrolling settles, the idle handler jumps to 1.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            // Reposting keeps the cycle going; restart removes this post and schedules a fresh
            // one.
            handler.postDelayed(this, DELAY);
        }
    };

    public ImageCarousel(PictureInfo info) {
        this.info = info;
        // The constructor reads the list size once, so pages added later are not counted.
        count = info.getImageViewList().size() - 2;
    }

    public void start() {
        final ArrayList<ImageView> pages = info.getImageViewList();
        final ViewPager viewPager = info.getViewPager();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = pages.get(position);
                // A tap opens BigPictureActivity with the full picture list only when
                // info.isClick() is true.
                if (info.isClick()) {
                    page.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(info.getContext(), BigPictureActivity.class);
                            intent.putStringArrayListExtra("pictureList", info.getPictureList());
                            info.getContext().startActivity(intent);
                        }
                    });
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With count 3, position 0 (front pad) shows "3 / 3", position 4 (end pad) shows
                // "1 / 3" and position 2 shows "2 / 3".
                int page = position == 0 ? count : position == count + 1 ? 1 : position;
                info.getTvTitle().setText(page + " / " + count);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag stops auto-play; once scrolling settles, the pad jump happens and
                // auto-play is scheduled again.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(autoPlay);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    leavePad(viewPager);
                    restart();
                }
            }
        });
        // Stops moving on once the screen is gone.
        viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                restart();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(autoPlay);
            }
        });
        // Opens on the first real picture, without animation.
        viewPager.setCurrentItem(1, false);
        restart();
    }

    private void leavePad(ViewPager viewPager) {
        int position = viewPager.getCurrentItem();
        if (position == 0) {
            viewPager.setCurrentItem(count, false);
        } else if (position == count + 1) {
            viewPager.setCurrentItem(1, false);
        }
    }

    /**
     * Auto-advance runs only while the pager is on screen and has more than one picture.
     */
    private void restart() {
        handler.removeCallbacks(autoPlay);
        // With one picture (count 1) the pager never moves by itself.
        if (count > 1 && info.getViewPager().isAttachedToWindow()) {
            handler.postDelayed(autoPlay, DELAY);
        }
    }
}
