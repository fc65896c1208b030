package com.example.administrator.housedemo.view.house.detail.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.housedemo.featuer.info.picture.main.src.com.polites.android.GestureImageView;
import com.example.administrator.housedemo.featuer.mbo.info.PictureInfo;

/**
 * The full-screen pictures, one page each, with a padding page at both ends. Once the pager comes
 * to rest on a padding page it jumps to the real page at the other end, so the pictures wrap
 * around.
 */
public class BigPictureAdapter extends PagerAdapter {
    PictureInfo info;

    public BigPictureAdapter(final PictureInfo info) {
        this.info = info;
        info.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    return;
                }
                int last = getCount() - 1;
                int position = info.viewPager.getCurrentItem();
                if (position == 0) {
                    info.viewPager.setCurrentItem(last - 1, false);
                } else if (position == last) {
                    info.viewPager.setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public int getCount() {
        return info.getBigPictureList().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GestureImageView imageView = info.getBigPictureList().get(position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
