/*
 * Shows a building's houses as selectable rows for ElectronActivity. Each row gets a rounded
 * photo, name, address, prices and a label grid. Its check state is read from the activity's
 * checkMap by house id and is not stored in the adapter. A tap toggles that id, redraws the row
 * and refreshes the activity's count, so selections survive when updateUI swaps in another
 * building's list.
 */
package com.example.administrator.housedemo.view.my.electron;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.LabelLayoutInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;

import java.util.List;

public class ElectronAdapter extends RecyclerView.Adapter<ElectronAdapter.HouseHolder>{
    public List<Houses> mList;
    public ElectronActivity activity;
    public LayoutInflater mInflater;

    public ElectronAdapter(List<Houses> mList, ElectronActivity context) {
        this.mList = mList;
        this.activity = context;
        mInflater = LayoutInflater.from(context);
    }


    /**
     * Replaces the list reference and redraws every row. checkMap is left untouched, so a house
     * picked earlier shows as checked again if its id reappears.
     */
    public void updateUI(List<Houses> mList){
        this.mList =mList;
        this.notifyDataSetChanged();
    }

    @Override
    public HouseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HouseHolder(mInflater.inflate(R.layout.item_electron, parent, false));
    }

    @Override
    public void onBindViewHolder(HouseHolder holder, final int position) {
        // Corners are rounded by 3dp, and the loading drawable is both the placeholder and the
        // image used when a house has no pictures. Only the first picture is loaded.
        RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(activity, 3f));
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        options.placeholder(activity.getDrawable(R.drawable.bg_loading_1));
        if(mList.get(position).getPictureList()!= null && mList.get(position).getPictureList().size() > 0){
            Glide.with(activity).load(mList.get(position).getPictureList().get(0)).apply(options).into(holder.img_house);
        }else{
            Glide.with(activity).load(activity.getDrawable(R.drawable.bg_loading_1)).apply(options).into(holder.img_house);
        }


        StringBuffer house_name = new StringBuffer();
        house_name.append(mList.get(position).getBusinessDistrictName()+"\t");
        house_name.append(mList.get(position).getOfficeBuildingName()+"\t");
        house_name.append(mList.get(position).getHousesTitle());
        holder.tv_house_name.setText(house_name.toString());
        // The first metro station follows the district when the house has one.
        String address = mList.get(position).getBusinessDistrictName();
        if (mList.get(position).getMetroStationList() != null && mList.get(position).getMetroStationList().size() > 0) {
            address += "/近"+ mList.get(position).getMetroStationList().get(0).getStation();
        }
        holder.tv_house_address.setText(address);
        holder.tv_price.setText(mList.get(position).getMonthRent()+"元");
        holder.tv_unit_price.setText(mList.get(position).getRent()+"元/㎡/月");


        int padding = MyUtils.dip2px(activity, 3f);
        // Rows are recycled, so old labels are removed before the tags are added again. Without
        // this, labels from earlier houses would pile up.
        holder.layout_house_lab.removeAllViews();
        // The must-see tag is added first, and only when getMustSeeHouses() is 1, so it sits ahead
        // of the labels LabelLayoutInfo puts into the same grid.
        if(mList.get(position).getMustSeeHouses() == 1) {
            TextView tv = new TextView(activity);
            tv.setText("必看好房");
            tv.setPadding(padding, padding, padding, padding);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(activity.getResources().getColor(R.color.color_white));
            tv.setBackground(activity.getResources().getDrawable(R.drawable.bg_good_house_red));
            tv.setTextSize(10f);
            holder.layout_house_lab.addView(tv);
        }
        new LabelLayoutInfo(mList.get(position).getSpeciallabelList(),holder.layout_house_lab, activity).setLabelData();

        // Both branches set the icon and the background, because a recycled row may still show
        // another house's selection.
        if(activity.checkMap.containsKey(mList.get(position).getId())){
            holder.img_check.setVisibility(View.VISIBLE);
            holder.layout_house.setBackground(activity.getResources().getDrawable(R.drawable.bg_rect_red));
        }else{
            holder.img_check.setVisibility(View.GONE);
            holder.layout_house.setBackground(null);
        }
        // The listener keeps the position it was bound with. notifyItemChanged rebinds just that
        // row, and setCount updates the tally, for example from 2 to 3 houses after a new pick.
        holder.layout_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(activity.checkMap.containsKey(mList.get(position).getId())){
                    activity.checkMap.remove(mList.get(position).getId());
                }else{
                    activity.checkMap.put(mList.get(position).getId(), mList.get(position));
                }
                notifyItemChanged(position);
                activity.setCount();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows mList, which is the list last passed in by the constructor or updateUI.
        return mList.size();
    }

    class HouseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_house)
        ImageView img_house;
        @BindView(R.id.img_check)
        ImageView img_check;
        @BindView(R.id.tv_house_name)
        TextView tv_house_name;
        @BindView(R.id.tv_house_address)
        TextView tv_house_address;
        @BindView(R.id.layout_house_lab)
        FixGridLayout layout_house_lab;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_unit_price)
        TextView tv_unit_price;
        @BindView(R.id.layout_house)
        RelativeLayout layout_house;
        public HouseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
