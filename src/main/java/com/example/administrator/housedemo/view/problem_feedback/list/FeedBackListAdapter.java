/*
 * Feeds the feedback history RecyclerView. Each row is inflated from item_feed_back and filled
 * with the item's question and creation time. It then gets one centre-cropped ImageView per
 * screenshot URL, loaded by Glide. updateUI swaps the list reference and redraws every row.
 */
package com.example.administrator.housedemo.view.problem_feedback.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.enty.FeedBackList;

import java.util.ArrayList;

/**
 * One row per sent feedback: the question, its time and thumbnails of its screenshots. A null list
 * shows no rows.
 */
public class FeedBackListAdapter extends RecyclerView.Adapter<FeedBackListAdapter.FeedBackHolder> {
    /**
     * Held by reference, not copied. It may be null, which getItemCount turns into zero rows, so
     * onBindViewHolder is never reached.
     */
    ArrayList<FeedBackList> mList;
    FeedBackListActivity activity;
    LayoutInflater mInflater;

    public FeedBackListAdapter(ArrayList<FeedBackList> list, FeedBackListActivity activity) {
        this.mList = list;
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * Replaces the list wholesale and redraws all rows, and passing null empties the screen.
     */
    public void updateUI(ArrayList<FeedBackList> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public FeedBackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedBackHolder(mInflater.inflate(R.layout.item_feed_back, parent, false));
    }

    @Override
    public void onBindViewHolder(FeedBackHolder holder, int position) {
        FeedBackList item = mList.get(position);
        holder.tv_question.setText(item.getQuestion());
        holder.tv_time.setText(item.getCreateTime());
        // Rows are reused, so the thumbnails of another feedback are removed first.
        holder.layout_picture.removeAllViews();
        if (item.getPicture() != null) {
            // Thumbnails are 60 dp squares with a 4 dp gap on their right, converted to pixels for
            // this screen. A row with three URLs gets three such images side by side.
            int size = MyUtils.dip2px(activity, 60);
            int margin = MyUtils.dip2px(activity, 4);
            for (String url : item.getPicture()) {
                ImageView img = new ImageView(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = margin;
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.layout_picture.addView(img, params);
                // Glide fills the image later, tied to the activity's lifecycle; the view is
                // already in the row, so the picture appears in place.
                Glide.with(activity).load(url).into(img);
            }
        }
        // Hidden when the item has no picture list or an empty one, so text-only rows leave no
        // blank strip.
        holder.layout_picture.setVisibility(holder.layout_picture.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class FeedBackHolder extends RecyclerView.ViewHolder {
        TextView tv_question;
        TextView tv_time;
        LinearLayout layout_picture;

        public FeedBackHolder(View itemView) {
            super(itemView);
            tv_question = itemView.findViewById(R.id.tv_question);
            tv_time = itemView.findViewById(R.id.tv_time);
            layout_picture = itemView.findViewById(R.id.layout_picture);
        }
    }
}
