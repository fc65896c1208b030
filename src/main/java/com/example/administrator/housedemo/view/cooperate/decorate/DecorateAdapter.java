/*
 * Shows each Decorate as one picture cell and turns a tap into a CooperateActivity launch for that
 * company. The activity passed in serves three roles here: it is the inflater's context, Glide's
 * lifecycle owner and the component that starts the new screen.
 */
package com.example.administrator.housedemo.view.cooperate.decorate;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.mbo.enty.Decorate;
import com.example.administrator.housedemo.view.cooperate.CooperateActivity;

import java.util.List;

/**
 * Grid of decoration companies. A tap opens the company's 装修定制 page (CooperateType 6) with its
 * id as CooperateInnerId.
 */
public class DecorateAdapter extends RecyclerView.Adapter<DecorateAdapter.DecorateHolder> {
    public List<Decorate> mList;
    public DecorateActivity activity;
    public LayoutInflater mInflater;

    public DecorateAdapter(List<Decorate> mList, DecorateActivity activity) {
        this.mList = mList;
        this.activity = activity;
        // The inflater is built once from the activity, so every onCreateViewHolder call reuses
        // it.
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public DecorateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the item layout's own layout params apply.
        return new DecorateHolder(mInflater.inflate(R.layout.item_decorate, parent, false));
    }

    @Override
    public void onBindViewHolder(DecorateHolder holder, int position) {
        // Declared final so the click listener can read this row's item; each bind sets a fresh
        // listener, so a recycled holder opens the company it currently shows.
        final Decorate decorate = mList.get(position);
        Glide.with(activity).load(decorate.getPictureUrl()).into(holder.img_decorate);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CooperateActivity.class);
                // The type and id travel as extras, so CooperateActivity must read them under
                // these exact keys.
                intent.putExtra("CooperateType", 6);
                intent.putExtra("CooperateInnerId", decorate.getId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class DecorateHolder extends RecyclerView.ViewHolder {
        ImageView img_decorate;

        public DecorateHolder(View itemView) {
            super(itemView);
            img_decorate = itemView.findViewById(R.id.img_decorate);
        }
    }
}
