/*
 * Fills a RecyclerView with rows built from a list of ShareHoueseResps, one item_office row per
 * entry. onCreateViewHolder inflates a row, and BuildingHolder binds its views through
 * ButterKnife. onBindViewHolder then fills the image, title, price lines and labels from the entry
 * at that position, using one of two layouts chosen by the isOffice flag. updateUi swaps in a new
 * list and redraws every row, and getItemCount reads the current list, so the list must not be
 * null.
 */
package com.example.administrator.housedemo.view.building.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.example.administrator.housedemo.featuer.mbo.enty.ShareHoueseResps;
import com.example.administrator.housedemo.view.house.detail.HouseDetailActivity;

import java.util.List;

public class OfficeAdapter extends RecyclerView.Adapter<OfficeAdapter.BuildingHolder> {


    public List<ShareHoueseResps> mList; //列表数据
    public LayoutInflater mInflater;
    public Context mContext;
    public String officeName; //办公写字楼名字

    public boolean isOffice = false;

    public OfficeAdapter(List<ShareHoueseResps> list, String officeName, Context con, boolean isOffice) {
        mList = list;
        this.officeName = officeName;
        mContext = con;
        // When isOffice is true, rows show capacity and per-workstation pricing and get no click
        // handler here.
        this.isOffice = isOffice;
        mInflater = LayoutInflater.from(mContext);
    }


    /**
     * 通过set方法实现数据的修改
     */
    public void updateUi(List<ShareHoueseResps> list) {
        // The reference is stored, not copied, and notifyDataSetChanged makes every visible row
        // bind again from the new list.
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * 创建Item的时候调用
     */
    @Override
    public BuildingHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed only for layout params; attachToRoot is false because the
        // RecyclerView adds the row itself.
        return new BuildingHolder(mInflater.inflate(R.layout.item_office, parent, false));
    }


    /**
     * 绑定Item的时候调用，在这个方法中进行相应的内容的填充
     */
    @Override
    public void onBindViewHolder(BuildingHolder buildingHolder, final int position) {

        // The corner radius is 3dp turned into pixels for the current screen, rebuilt on every
        // bind.
        RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(mContext, 3));
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        options.placeholder(mContext.getDrawable(R.drawable.bg_loading_1));

        // Only the first picture is shown; a null or empty picture list loads the placeholder
        // drawable itself.
        if (mList.get(position).getPictureList() != null && mList.get(position).getPictureList().size() > 0) {
            Glide.with(mContext).load(mList.get(position).getPictureList().get(0))
                    .apply(options).into(buildingHolder.img_building);
        } else {

            Glide.with(mContext).load(mContext.getDrawable(R.drawable.bg_loading_1))
                    .apply(options).into(buildingHolder.img_building);
        }

        // A recycled holder still has the previous row's labels, so they are cleared before
        // LabelLayoutInfo adds this entry's labels.
        buildingHolder.layout_building_lab.removeAllViews();

        if (!isOffice) {

            buildingHolder.tv_building_name.setText(mList.get(position).getBusinessDistrictName() + "	" + mList.get(position).getExtensive() + "㎡");
            buildingHolder.tv_price.setText(mList.get(position).getRent());
            StringBuffer stringBuffer = new StringBuffer();
            // Each part is an HTML fragment from changTextColor, and Html.fromHtml turns the
            // joined string into styled text: the unit in red, then the monthly total in txt3
            // color.
            stringBuffer.append(MyUtils.changTextColor("元/㎡/月\t\t", mContext.getResources().getColor(R.color.red)));
            stringBuffer.append(MyUtils.changTextColor(mList.get(position).getMonthRent() + "元/月", mContext.getResources().getColor(R.color.txt3)));
            buildingHolder.tv_unit_price.setText(Html.fromHtml(stringBuffer.toString()));

            //标签
            new LabelLayoutInfo(mList.get(position).getHousesLabellist(), buildingHolder.layout_building_lab, mContext).setLabelData();
            // A tap opens HouseDetailActivity with the entry's id under the "houseId" extra, using
            // the position captured at bind time.
            buildingHolder.layout_office.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HouseDetailActivity.class);
                    intent.putExtra("houseId", mList.get(position).getId());
                    mContext.startActivity(intent);
                }
            });
        } else {

            buildingHolder.tv_building_name.setText(mList.get(position).getCapacity() + "人办公室" + "	" + mList.get(position).getExtensive() + "㎡");
            buildingHolder.tv_price.setText(mList.get(position).getRent());
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(MyUtils.changTextColor("元/工位/月\t\t", mContext.getResources().getColor(R.color.red)));
            // The grey part here is the rent per room per month, where the other branch shows the
            // monthly total in 元.
            stringBuffer.append(MyUtils.changTextColor(mList.get(position).getMonthRent() + "/间/月", mContext.getResources().getColor(R.color.txt3)));
            buildingHolder.tv_unit_price.setText(Html.fromHtml(stringBuffer.toString()));

            //标签
            new LabelLayoutInfo(mList.get(position).getHousesLabellist(), buildingHolder.layout_building_lab, mContext).setLabelData();
        }


    }

    @Override
    public int getItemCount() {
        // Throws if mList is null, so the constructor and updateUi must get a list.
        return mList.size();
    }


    /**
     * ViewHolder持有要修改的view
     */
    class BuildingHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are not private, so the generated binding class in this package can assign
         * them.
         */
        ImageView img_building;
        TextView tv_building_name;
        FixGridLayout layout_building_lab;
        TextView tv_price;
        TextView tv_unit_price;
        RelativeLayout layout_office;


        public BuildingHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
