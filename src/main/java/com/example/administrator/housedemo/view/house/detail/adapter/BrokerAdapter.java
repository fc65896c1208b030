/*
 * Shows brokers as rows with a circular avatar, a labelled name, a message button and a call
 * button. Both buttons act only when the adapter's context is a HouseDetailActivity or a
 * BuildingDetailActivity. With any other context, taps do nothing.
 */
package com.example.administrator.housedemo.view.house.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.enty.AccidList;
import com.example.administrator.housedemo.view.building.BuildingDetailActivity;
import com.example.administrator.housedemo.view.house.detail.HouseDetailActivity;

import java.util.List;

/**
 * <p>描述：经纪人adapter</p>
 */
public class BrokerAdapter extends RecyclerView.Adapter<BrokerAdapter.BrokeBuild> {
    /**
     * Held by reference, so the caller's list is exactly what getItemCount and binding read.
     */
    List<AccidList> list;
    Context context;
    LayoutInflater inflater;

    public BrokerAdapter(List<AccidList> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);


    }

    @Override
    public BrokeBuild onCreateViewHolder(final ViewGroup viewGroup, int i) {

        return new BrokeBuild(inflater.inflate(R.layout.item_broker_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BrokeBuild brokeBuild, final int i) {
        // CircleCrop crops the loaded avatar to a circle before it is shown.
        Glide.with(context).load(list.get(i).getIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(brokeBuild.img_contacts);
        // The name is shown after a fixed label prefix.
        brokeBuild.tv_contacts_name.setText("高级服务顾问▪" + list.get(i).getNickName());
        brokeBuild.img_broker_information.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The click looks up list.get(i) at tap time, using the position captured at bind.
                // If the list changes without a rebind, it may reach a different broker or go out
                // of range.
                if(context instanceof HouseDetailActivity){
                    ((HouseDetailActivity)context).sendMsg(list.get(i).getAccid());
                }else if (context instanceof BuildingDetailActivity){
                    ((BuildingDetailActivity)context).sendMsg(list.get(i).getAccid());
                }
            }
        });
        brokeBuild.img_broker_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof HouseDetailActivity) {
                    // The hosting activity's rxPermissions field is passed so callPhone can
                    // request the call permission through it.
                    MyUtils.callPhone(context, ((HouseDetailActivity) context).rxPermissions);
                } else if (context instanceof BuildingDetailActivity) {
                    MyUtils.callPhone(context, ((BuildingDetailActivity) context).rxPermissions);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class BrokeBuild extends RecyclerView.ViewHolder{
        ImageView img_contacts;
        TextView tv_contacts_name;
        ImageView img_broker_information;
        ImageView img_broker_phone;
        public BrokeBuild(View itemView) {
            super(itemView);
            // Fills the four fields through the matching binding class, which throws if any
            // required view is missing from the inflated row.
            ButterKnife.bind(this,itemView);
        }
    }
}
