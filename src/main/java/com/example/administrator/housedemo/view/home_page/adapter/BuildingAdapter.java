/*
 * Shows a list of OfficeBuilding items in a RecyclerView, one item_building_list row each.
 * onCreateViewHolder inflates a row, and BuildingHolder binds its views. onBindViewHolder then
 * fills the row from mList at that position: a rounded Glide image, the name, a district/entry
 * address, the average price and labels. It also sets a click that opens BuildingDetailActivity
 * with the building's id. updateUI replaces mList and redraws every row.
 */
package com.example.administrator.housedemo.view.home_page.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.LabelLayoutInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.OfficeBuilding;
import com.example.administrator.housedemo.view.building.BuildingDetailActivity;

import java.util.List;

public class BuildingAdapter extends RecyclerView.Adapter<BuildingAdapter.BuildingHolder>{

    public Context mContext;
    public List<OfficeBuilding> mList;
    public LayoutInflater mInflater;

    public boolean isLike=false;

    /**
     * The list is held by reference, not copied. It must be non-null because getItemCount calls
     * size on it, and outside changes to it need updateUI or a notify call.
     */
    public BuildingAdapter(List<OfficeBuilding> list, Context mContext) {
        this.mList = list;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public BuildingAdapter(List<OfficeBuilding> list, Context mContext,boolean isLike) {
        this.mList = list;
        this.mContext = mContext;
        this.isLike=isLike;
        mInflater = LayoutInflater.from(mContext);
    }

    public void updateUI(List<OfficeBuilding> list){
        this.mList=list;
        notifyDataSetChanged();
    }


    @Override
    public BuildingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuildingHolder(mInflater.inflate(R.layout.item_building_list,parent,false));
    }

    @Override
    public void onBindViewHolder(BuildingHolder holder, int position) {
        // Corners get a 3 dp radius converted to pixels, and bg_loading_1 is shown while the image
        // loads.
        RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(mContext, 3));
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

        options.placeholder(mContext.getDrawable(R.drawable.bg_loading_1));

        // Only the first picture is shown. With no picture list or an empty one, the placeholder
        // drawable itself is loaded, so a recycled row does not keep the previous item's image.
        if(mList.get(position).getPictureList()!=null && mList.get(position).getPictureList().size()>0){
            Glide.with(mContext)
                    .load(mList.get(position).getPictureList().get(0))
                    .apply(options)
                    .into(holder.img_building);
        }else{
            Glide.with(mContext)
                    .load(mContext.getDrawable(R.drawable.bg_loading_1))
                    .apply(options)
                    .into(holder.img_building);
        }

        holder.tv_building_name.setText(mList.get(position).getOfficeBuildingName());

        // For example, district A and entry B display as A/B.
        holder.tv_building_address.setText(mList.get(position).getBusinessDistrictName()+"/"+mList.get(position).getEntryName());

        holder.tv_price.setText("均价"+mList.get(position).getAveragePrice()+"元/㎡/月");

        // Recycled rows still hold the labels of the item they showed before, so without clearing
        // them labels would pile up.
        holder.layout_building_lab.removeAllViews();

        new LabelLayoutInfo(mList.get(position).getLabelList(),holder.layout_building_lab,mContext).setLabelData();

        // The click reads mList at click time with the position captured at bind time, so
        // buildingId is the id of whatever item then sits at that index.
        holder.layout_building.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, BuildingDetailActivity.class);
                intent.putExtra("buildingId",mList.get(position).getId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class BuildingHolder extends RecyclerView.ViewHolder{

        ImageView img_building;
        TextView tv_building_name;
        TextView tv_building_address;
        FixGridLayout layout_building_lab;
        TextView tv_price;

        RelativeLayout layout_building;

        public BuildingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
