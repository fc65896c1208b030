/*
 * Renders one Houses list as either house rows or building rows. The type string given to the
 * constructor decides the view type of every position, and onCreateViewHolder and onBindViewHolder
 * then pick the matching holder and layout. Each bind loads the first picture with rounded
 * corners, fills texts and prices, rebuilds the label area, and opens a detail screen on tap with
 * the entry's id. The list is held by reference, so changes made to it by its owner show after a
 * notify call.
 */
package com.example.administrator.housedemo.view.house;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.LabelLayoutInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.view.building.BuildingDetailActivity;
import com.example.administrator.housedemo.view.house.detail.HouseDetailActivity;

import java.util.List;

public class HouseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and every bind read it directly.
     */
    public List<Houses> mList;
    public Context mContext;
    public LayoutInflater mInflater;
    /**
     * Compared with Constant.houseBuildingType[0] to choose house rows; any other value gives
     * building rows.
     */
    String type;

    public HouseListAdapter(List<Houses> list, Context context, String type) {
        mList = list;
        mContext = context;
        this.type = type;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 1 comes from getItemViewType for house lists; every other value inflates a
        // building row.
        if (i == 1) {
            return new HouseHolder(mInflater.inflate(R.layout.item_house_list, viewGroup, false));
        } else {
            return new BuildingHolder(mInflater.inflate(R.layout.item_building_list, viewGroup, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof HouseHolder) {
            final HouseHolder holder = (HouseHolder) viewHolder;

            // 3dp corner radius; the loading drawable shows while the image loads.
            RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(mContext,3));
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
            options.placeholder(mContext.getDrawable(R.drawable.bg_loading_1));
            // Only the first picture is shown; with none, the placeholder itself is loaded through
            // the same rounded transform.
            if(mList.get(position).getPictureList() != null && mList.get(position).getPictureList().size()>0){
                Glide.with(mContext).load(mList.get(position).getPictureList().get(0)).apply(options).into(holder.img_house);
            }else{
                Glide.with(mContext).load(mContext.getDrawable(R.drawable.bg_loading_1)).apply(options).into(holder.img_house);
            }

            // The title joins district, building and house title with tabs.
            StringBuffer buffer = new StringBuffer();
            buffer.append(mList.get(position).getBusinessDistrictName()+"\t");
            buffer.append(mList.get(position).getOfficeBuildingName()+"\t");
            buffer.append(mList.get(position).getHousesTitle());


            holder.tv_house_name.setText(buffer.toString());
            // The first metro station follows the district when the house has one.
            String address = mList.get(position).getBusinessDistrictName();
            if (mList.get(position).getMetroStationList() != null && mList.get(position).getMetroStationList().size() > 0) {
                address += "/近" + mList.get(position).getMetroStationList().get(0).getStation();
            }
            holder.tv_house_address.setText(address);
            // Example: monthRent 8000 and rent 120 show "8000元" and "120元/㎡/月".
            holder.tv_price.setText(mList.get(position).getMonthRent() + "元");
            holder.tv_unit_price.setText(mList.get(position).getRent() + "元/㎡/月");

            // 设置内置间距
            int padding = MyUtils.dip2px(mContext, 3);
            // Recycled holders keep earlier labels, so the area is emptied before labels are
            // added.
            holder.layout_house_lab.removeAllViews();

            // Only the value 1 adds the red must-see badge, placed before the special labels.
            if (mList.get(position).getMustSeeHouses() == 1) {
                TextView textLabel = new TextView(mContext);
                textLabel.setText("必看好房");
                textLabel.setPadding(padding, padding, padding, padding);
                textLabel.setGravity(Gravity.CENTER);
                textLabel.setTextColor(mContext.getResources().getColor(R.color.color_white));
                textLabel.setBackground(mContext.getResources().getDrawable(R.drawable.bg_good_house_red));
                textLabel.setTextSize(10);
                holder.layout_house_lab.addView(textLabel);
            }

            // Special labels are appended after the optional badge.
            new LabelLayoutInfo(mList.get(position).getSpeciallabelList(), holder.layout_house_lab, mContext).setLabelData();

            holder.layout_house.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HouseDetailActivity.class);
                    // The detail screen receives the entry's id under houseId.
                    intent.putExtra("houseId", mList.get(position).getId());
                    mContext.startActivity(intent);
                }
            });

        }else if (viewHolder instanceof BuildingHolder) {
            final BuildingHolder holder = (BuildingHolder) viewHolder;

            RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(mContext,3));
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
            options.placeholder(mContext.getDrawable(R.drawable.bg_loading_1));

            if(mList.get(position).getPictureList() != null && mList.get(position).getPictureList().size()>0){
                Glide.with(mContext).load(mList.get(position).getPictureList().get(0)).apply(options).into(holder.img_building);
            }else{
                Glide.with(mContext).load(mContext.getDrawable(R.drawable.bg_loading_1)).apply(options).into(holder.img_building);
            }

            holder.tv_building_name.setText(mList.get(position).getOfficeBuildingName());
            // Example: district A and entry B show as "A/B".
            holder.tv_building_address.setText(mList.get(position).getBusinessDistrictName() + "/" + mList.get(position).getEntryName());
            holder.tv_price.setText("均价"+mList.get(position).getAveragePrice() + "元/㎡/月");

            holder.layout_building_lab.removeAllViews();

            // Building rows use getLabelList rather than the house rows' special labels.
            new LabelLayoutInfo(mList.get(position).getLabelList(), holder.layout_building_lab, mContext).setLabelData();

            holder.layout_building.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BuildingDetailActivity.class);
                    // Building details receive the id under buildingId.
                    intent.putExtra("buildingId", mList.get(position).getId());
                    mContext.startActivity(intent);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Every position gets the same type, so a list is never mixed: houseBuildingType[0] gives 1,
     * anything else gives 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (type.equals(Constant.houseBuildingType[0])) {
            return 1;
        } else {
            return 2;
        }

    }

    /**
     * Its fields are filled by HouseListAdapter$HouseHolder_ViewBinding through ButterKnife.bind.
     */
    class HouseHolder extends RecyclerView.ViewHolder {
        ImageView img_house;

        TextView tv_house_name;

        TextView tv_house_address;

        FixGridLayout layout_house_lab;

        TextView tv_price;

        TextView tv_unit_price;

        RelativeLayout layout_house;

        public HouseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Its fields are filled by HouseListAdapter$BuildingHolder_ViewBinding through
     * ButterKnife.bind.
     */
    class BuildingHolder extends RecyclerView.ViewHolder {
        ImageView img_building;

        TextView tv_building_name;

        TextView tv_building_address;

        FixGridLayout layout_building_lab;

        TextView tv_price;

        RelativeLayout layout_building;

        public BuildingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
