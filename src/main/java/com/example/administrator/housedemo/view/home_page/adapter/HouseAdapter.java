/*
 * Shows a list of Houses in a RecyclerView, one item_house_list row each, filled from mList in
 * onBindViewHolder. Each row gets a rounded cover image, a name built from district, building and
 * title, an address with the first metro station, monthly and unit rent, and a label row. The
 * label row starts with a red must-see badge when the house is marked must-see or isLike is true,
 * followed by the special labels. Tapping a row opens HouseDetailActivity with the house id, and
 * updateUI swaps in a new list and redraws all rows.
 */
package com.example.administrator.housedemo.view.home_page.adapter;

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
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.LabelLayoutInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.view.house.detail.HouseDetailActivity;

import java.util.List;

/**
 * 房屋列表的适配器
 */
public class HouseAdapter extends RecyclerView.Adapter<HouseAdapter.HouseHolder>{

    public Context mContext;
    public List<Houses> mList;
    public LayoutInflater mInflater;

    /**
     * When true, every row gets the must-see badge whatever the house's getMustSeeHouses value is.
     */
    public boolean isLike = false;

    public HouseAdapter(List<Houses> list, Context mContext) {
        this.mList = list;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * The list is kept by reference and must not be null, since getItemCount calls size on it.
     */
    public HouseAdapter(List<Houses> list, Context mContext, boolean isLike) {
        this.mList = list;
        this.mContext = mContext;
        this.isLike = isLike;
        mInflater = LayoutInflater.from(mContext);
    }

    public void updateUI(List<Houses> list){
        mList=list;
        notifyDataSetChanged();
    }


    @Override
    public HouseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HouseHolder(mInflater.inflate(R.layout.item_house_list,parent,false));
    }

    @Override
    public void onBindViewHolder(HouseHolder holder, int position) {

        RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(mContext, 3));
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

        options.placeholder(mContext.getDrawable(R.drawable.bg_loading_1));

        // Only the first picture is used; a missing or empty picture list loads the placeholder
        // drawable into the image instead.
        if(mList.get(position).getPictureList()!=null && mList.get(position).getPictureList().size()>0){
            Glide.with(mContext)
                    .load(mList.get(position).getPictureList().get(0))
                    .apply(options)
                    .into(holder.img_house);
        }else{
            Glide.with(mContext)
                    .load(mContext.getDrawable(R.drawable.bg_loading_1))
                    .apply(options)
                    .into(holder.img_house);
        }

        // Parts are joined with tabs, so district A, building B and title C display as A, tab, B,
        // tab, C.
        StringBuffer house_name=new StringBuffer();
        house_name.append(mList.get(position).getBusinessDistrictName()+"\t");
        house_name.append(mList.get(position).getOfficeBuildingName()+"\t");
        house_name.append(mList.get(position).getHousesTitle());

        holder.tv_house_name.setText(house_name.toString());

        // Only the first metro station is shown, as "district/近station"; a house without one
        // shows the district alone.
        String address=mList.get(position).getBusinessDistrictName();
        if(mList.get(position).getMetroStationList()!=null && mList.get(position).getMetroStationList().size()>0){
            address+="/近"+mList.get(position).getMetroStationList().get(0).getStation();
        }
        holder.tv_house_address.setText(address);

        // For example, a month rent of 5000 shows as 5000元 and a rent of 80 shows as 80元/㎡/月.
        holder.tv_price.setText(mList.get(position).getMonthRent()+"元");

        holder.tv_unit_price.setText(mList.get(position).getRent()+"元/㎡/月");


        // Badge padding is 3 dp converted to pixels for the current screen density.
        int padding=MyUtils.dip2px(mContext,3);

        // Recycled rows would otherwise keep the previous item's badge and labels; clearing first
        // also makes the badge the first child.
        holder.layout_house_lab.removeAllViews();

        // A value of 1 marks a must-see house; any other value shows no badge unless isLike is
        // set.
        if(mList.get(position).getMustSeeHouses()==1||isLike){

            TextView tv_must=new TextView(mContext);
            tv_must.setText("必看好房");
            tv_must.setPadding(padding,padding,padding,padding);
            tv_must.setGravity(Gravity.CENTER);
            tv_must.setTextColor(mContext.getResources().getColor(R.color.color_white));
            tv_must.setBackground(mContext.getResources().getDrawable(R.drawable.bg_good_house_red));
            tv_must.setTextSize(10);
            holder.layout_house_lab.addView(tv_must);
        }

        // Special labels are added after the badge, so the badge leads whenever it is present.
        new LabelLayoutInfo(mList.get(position).getSpeciallabelList(),holder.layout_house_lab,mContext).setLabelData();

        // The position is captured at bind time and mList is read on click, so houseId comes from
        // the item then at that index.
        holder.layout_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,HouseDetailActivity.class);
                intent.putExtra("houseId",mList.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class HouseHolder extends RecyclerView.ViewHolder{

        ImageView img_house;
        TextView tv_house_name;
        TextView tv_house_address;
        FixGridLayout layout_house_lab;
        TextView tv_price;
        TextView tv_unit_price;

        RelativeLayout layout_house;

        public HouseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
