/*
 * Shows each URL in mList as one image row, loaded by Glide into the row's ImageView; the adapter
 * keeps the caller's list and builds its inflater once from the activity.
 */
package com.example.administrator.housedemo.view.cooperate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;

import java.util.List;

/**
 * The decoration company's case pictures (URLs), one under the other.
 */
public class CooperateAdapter extends RecyclerView.Adapter<CooperateAdapter.PictureHolder> {
    public List<String> mList;
    public CooperateActivity activity;
    public LayoutInflater mInflater;

    public CooperateAdapter(List<String> mList, CooperateActivity activity) {
        this.mList = mList;
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PictureHolder(mInflater.inflate(R.layout.item_cooperate, parent, false));
    }

    @Override
    public void onBindViewHolder(PictureHolder holder, int position) {
        // Glide.with(activity) ties each load to the activity's lifecycle, so loads stop when it
        // is destroyed.
        Glide.with(activity).load(mList.get(position)).into(holder.img_case);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null from construction on, since its size is read with no check.
        return mList.size();
    }

    /**
     * Looks up the image view once per holder.
     */
    class PictureHolder extends RecyclerView.ViewHolder {
        ImageView img_case;

        public PictureHolder(View itemView) {
            super(itemView);
            img_case = itemView.findViewById(R.id.img_case);
        }
    }
}
