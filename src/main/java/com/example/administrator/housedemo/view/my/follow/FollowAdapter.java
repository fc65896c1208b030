/*
 * Renders a mixed list of date headers and entries, choosing the row layout from each entry's id
 * and the content from activity.type. Because type is read on every bind, the activity must set it
 * before the list is shown. Edit clicks go to the activity's controller with the entry id. Poster
 * clicks ask the activity for a poster layout and save it as an image once the activity's handler
 * has no pending message 0. The adapter reads the list it was given by position, so changes to
 * that list show only after the owner notifies it.
 */
package com.example.administrator.housedemo.view.my.follow;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.LabelLayoutInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.view.building.BuildingDetailActivity;
import com.example.administrator.housedemo.view.house.detail.HouseDetailActivity;

import java.util.List;

/**
 * Rows of FollowActivity. An entry with id 0 is a date header (FollowController groups by
 * createTime); the others are buildings for activity.type 0/2 and houses for 1/3. My uploads
 * (types 2/3) also get 编辑 and 海报.
 */
public class FollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Houses> mList;
    FollowActivity activity;
    LayoutInflater mInflater;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that built the
     * adapter; the polling Runnable runs there.
     */
    Handler posterHandler = new Handler();

    public FollowAdapter(List<Houses> list, FollowActivity activity) {
        mList = list;
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemViewType(int position) {
        // Only id 0 gives a header; any other id, negative ones included, is an item row.
        return mList.get(position).getId() == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new TimeHolder(mInflater.inflate(R.layout.item_follow_time, viewGroup, false));
        }
        return new ItemHolder(mInflater.inflate(R.layout.item_follow, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final Houses houses = mList.get(position);
        // A header shows only createTime and returns before any item views or listeners are
        // touched.
        if (viewHolder instanceof TimeHolder) {
            ((TimeHolder) viewHolder).tv_time.setText(houses.getCreateTime());
            return;
        }
        ItemHolder holder = (ItemHolder) viewHolder;
        // Worked out on each bind; e.g. type 2 gives building = true and, further down, the edit
        // and poster row, while type 1 gives a house row without it.
        final boolean building = activity.type == 0 || activity.type == 2;

        // A corner radius of 3 dp is converted to pixels for this screen; the same placeholder
        // covers both the loading time and the case without pictures.
        RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(activity, 3));
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        options.placeholder(activity.getDrawable(R.drawable.bg_loading_1));
        // Only the first picture is shown; a null or empty list loads the placeholder drawable
        // itself.
        if (houses.getPictureList() != null && houses.getPictureList().size() > 0) {
            Glide.with(activity).load(houses.getPictureList().get(0)).apply(options).into(holder.img_house);
        } else {
            Glide.with(activity).load(activity.getDrawable(R.drawable.bg_loading_1)).apply(options).into(holder.img_house);
        }

        // Cleared first because holders are recycled and the labels below are appended, not
        // replaced.
        holder.layout_lab.removeAllViews();
        if (building) {
            holder.tv_name.setText(houses.getOfficeBuildingName());
            // Joined with a slash; a null part prints as "null" through string concatenation.
            holder.tv_address.setText(houses.getBusinessDistrictName() + "/" + houses.getEntryName());
            // e.g. an average price of 120 gives "均价120元/㎡/月".
            holder.tv_price.setText("均价" + houses.getAveragePrice() + "元/㎡/月");
            // Set to GONE here and to VISIBLE in the house branch, so a recycled holder never
            // keeps the other state.
            holder.tv_unit_price.setVisibility(View.GONE);
            new LabelLayoutInfo(houses.getLabelList(), holder.layout_lab, activity).setLabelData();
        } else {
            // District, building and title are separated by tab characters.
            holder.tv_name.setText(houses.getBusinessDistrictName() + "\t" + houses.getOfficeBuildingName() + "\t" + houses.getHousesTitle());
            String address = houses.getBusinessDistrictName();
            // Only the first metro station is appended to the district.
            if (houses.getMetroStationList() != null && houses.getMetroStationList().size() > 0) {
                address += "/近" + houses.getMetroStationList().get(0).getStation();
            }
            holder.tv_address.setText(address);
            holder.tv_price.setText(houses.getMonthRent() + "元");
            holder.tv_unit_price.setText(houses.getRent() + "元/㎡/月");
            holder.tv_unit_price.setVisibility(View.VISIBLE);
            // The red label is added before the special labels, so it comes first in layout_lab.
            if (houses.getMustSeeHouses() == 1) {
                int padding = MyUtils.dip2px(activity, 3);
                TextView textLabel = new TextView(activity);
                textLabel.setText("必看好房");
                textLabel.setPadding(padding, padding, padding, padding);
                textLabel.setGravity(Gravity.CENTER);
                textLabel.setTextColor(activity.getResources().getColor(R.color.color_white));
                textLabel.setBackground(activity.getResources().getDrawable(R.drawable.bg_good_house_red));
                textLabel.setTextSize(10);
                holder.layout_lab.addView(textLabel);
            }
            new LabelLayoutInfo(houses.getSpeciallabelList(), holder.layout_lab, activity).setLabelData();
        }

        // houses and building are final locals captured at bind time, so the click opens the entry
        // that was bound to this holder then.
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (building) {
                    intent = new Intent(activity, BuildingDetailActivity.class);
                    intent.putExtra("buildingId", houses.getId());
                } else {
                    intent = new Intent(activity, HouseDetailActivity.class);
                    intent.putExtra("houseId", houses.getId());
                }
                activity.startActivity(intent);
            }
        });

        // Listeners are set only here; in the other branch the whole operate row is hidden, so
        // listeners left on a recycled holder cannot be clicked.
        if (activity.type == 2 || activity.type == 3) {
            holder.layout_operate.setVisibility(View.VISIBLE);
            holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (building) {
                        // The adapter only passes the id to the controller and opens no screen
                        // itself.
                        activity.mController.selectBuildingDetail(houses.getId());
                    } else {
                        activity.mController.selectHouseInfo(houses.getId());
                    }
                }
            });
            holder.tv_poster.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    savePoster(position, houses);
                }
            });
        } else {
            holder.layout_operate.setVisibility(View.GONE);
        }
    }

    /**
     * FollowActivity builds the poster and polls its handler until every picture has loaded; the
     * poster is drawn to the gallery once that poll has stopped.
     */
    void savePoster(int position, final Houses houses) {
        activity.listIndex = position;
        final LinearLayout poster = activity.getBuildingPictureLayout(houses, activity);
        // A null layout means no poster is saved and no polling starts.
        if (poster == null) {
            return;
        }
        posterHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null handler ends the polling without saving anything.
                if (activity.handler == null) {
                    return;
                }
                if (activity.handler.hasMessages(0)) {
                    // Re-posts the same Runnable; e.g. if message 0 is still pending at 200, 400
                    // and 600 ms, the save happens at about 800 ms after the click.
                    posterHandler.postDelayed(this, 200);
                } else {
                    // The name joins the id and the current time, e.g. id 12 gives "poster12_"
                    // followed by the milliseconds, so repeated posters of one entry get different
                    // names.
                    activity.loadBitmapFromView(poster, activity, "poster" + houses.getId() + "_" + System.currentTimeMillis());
                }
            }
        }, 200);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class TimeHolder extends RecyclerView.ViewHolder {
        TextView tv_time;

        public TimeHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Looks up the row's views once per holder, so binding needs no findViewById.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        View layout_item;
        ImageView img_house;
        TextView tv_name;
        TextView tv_address;
        FixGridLayout layout_lab;
        TextView tv_price;
        TextView tv_unit_price;
        View layout_operate;
        TextView tv_edit;
        TextView tv_poster;

        public ItemHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            img_house = itemView.findViewById(R.id.img_house);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_address = itemView.findViewById(R.id.tv_address);
            layout_lab = itemView.findViewById(R.id.layout_lab);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_unit_price = itemView.findViewById(R.id.tv_unit_price);
            layout_operate = itemView.findViewById(R.id.layout_operate);
            tv_edit = itemView.findViewById(R.id.tv_edit);
            tv_poster = itemView.findViewById(R.id.tv_poster);
        }
    }
}
