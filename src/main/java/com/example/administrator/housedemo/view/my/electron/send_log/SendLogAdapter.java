/*
 * Turns each house of a send log into a row showing its first picture, name, district with nearest
 * station, prices and labels. Each row has update and delete buttons that call back into the
 * owning SendLogActivity. Deleting asks for confirmation, then removes the house from the
 * adapter's list, refreshes the rows and has the activity update its count and send the remaining
 * houses.
 */
package com.example.administrator.housedemo.view.my.electron.send_log;

import android.support.annotation.NonNull;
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
import com.example.administrator.housedemo.featuer.dialog.ConfirmDialog;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.LabelLayoutInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;

import java.util.List;

public class SendLogAdapter extends RecyclerView.Adapter<SendLogAdapter.HouseHolder> {
    /**
     * The list given by the activity; delete removes entries from it directly, so getItemCount and
     * the activity's count follow it.
     */
    public List<Houses> mList;
    public LayoutInflater mInflater;
    public SendLogActivity activity;

    public SendLogAdapter(List<Houses> list, SendLogActivity activity) {
        mList = list;
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * Swaps in the new list and redraws every row, since no item-level changes are known.
     */
    public void updateUI(List<Houses> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HouseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new HouseHolder(mInflater.inflate(R.layout.item_electron, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HouseHolder houseHolder, final int position) {
        // Both buttons are set visible on every bind, whatever the item layout defaults to.
        houseHolder.tv_update.setVisibility(View.VISIBLE);
        houseHolder.tv_delete.setVisibility(View.VISIBLE);
        // Rounds corners by 3 dp converted to pixels; the loading drawable shows until the picture
        // arrives.
        RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(activity, 3));
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        options.placeholder(activity.getDrawable(R.drawable.bg_loading_1));
        // Only the first picture is used. A null or empty picture list loads the placeholder
        // drawable itself, so a recycled row never keeps another house's image.
        if (mList.get(position).getPictureList() != null && mList.get(position).getPictureList().size() > 0) {
            Glide.with(activity).load(mList.get(position).getPictureList().get(0)).apply(options).into(houseHolder.img_house);
        } else {
            Glide.with(activity).load(activity.getDrawable(R.drawable.bg_loading_1)).apply(options).into(houseHolder.img_house);
        }
        // Name parts are joined by tabs; a null part is printed as "null" by string concatenation.
        StringBuffer nameSb = new StringBuffer();
        nameSb.append(mList.get(position).getBusinessDistrictName() + "\t");
        nameSb.append(mList.get(position).getOfficeBuildingName() + "\t");
        nameSb.append(mList.get(position).getHousesTitle());

        houseHolder.tv_house_name.setText(nameSb.toString());
        // Only the first metro station is shown; a house without one shows the district alone.
        String address = mList.get(position).getBusinessDistrictName();
        if (mList.get(position).getMetroStationList() != null && mList.get(position).getMetroStationList().size() > 0) {
            address += "/近" + mList.get(position).getMetroStationList().get(0).getStation();
        }
        houseHolder.tv_house_address.setText(address);
        houseHolder.tv_price.setText(mList.get(position).getMonthRent() + "元");
        houseHolder.tv_unit_price.setText(mList.get(position).getRent() + "元/㎡/月");

        int padding = MyUtils.dip2px(activity, 3);

        // Holders are recycled, so labels added for a previous house must be cleared or they would
        // pile up.
        houseHolder.layout_house_lab.removeAllViews();
        // A must-see flag of exactly 1 puts a small red tag ahead of the special labels.
        if (mList.get(position).getMustSeeHouses() == 1) {
            TextView textView = new TextView(activity);
            textView.setText("必看好房");
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(activity.getResources().getColor(R.color.color_white));
            textView.setBackground(activity.getResources().getDrawable(R.drawable.bg_good_house_red));
            textView.setTextSize(10);
            houseHolder.layout_house_lab.addView(textView);
        }

        // The special labels go into the same layout after the tag.
        new LabelLayoutInfo(mList.get(position).getSpeciallabelList(), houseHolder.layout_house_lab, activity).setLabelData();
        houseHolder.tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.updateHouse();
            }
        });

        houseHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog confirmDialog = new ConfirmDialog("是否删除当前房源？", "确定", activity, new ConfirmDialog.ConfirmCallBack() {
                    @Override
                    public void isOk() {

                        // position is fixed when the row was bound. notifyDataSetChanged after the
                        // removal rebinds every row, so each listener gets its new index. The
                        // count is refreshed and deleteHouse runs only after the list has changed,
                        // so both see the shortened list.
                        mList.remove(position);
                        notifyItemRemoved(position);
                        notifyDataSetChanged();
                        activity.houseCount();
                        activity.deleteHouse();
                    }
                });
                confirmDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows mList, so it drops by one after each confirmed delete.
        return mList.size();
    }

    /**
     * Views of one row, filled by ButterKnife through SendLogAdapter$HouseHolder_ViewBinding when
     * the holder is created.
     */
    class HouseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_house)
        ImageView img_house;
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
        @BindView(R.id.tv_update)
        TextView tv_update;
        @BindView(R.id.tv_delete)
        TextView tv_delete;

        public HouseHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
