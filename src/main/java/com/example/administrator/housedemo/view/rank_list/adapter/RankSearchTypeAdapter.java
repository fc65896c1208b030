package com.example.administrator.housedemo.view.rank_list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.info.RankSearchPopupWindow;
import com.example.administrator.housedemo.featuer.mbo.enty.RankSearch;
import com.example.administrator.housedemo.featuer.mbo.request.RankListRequest;

import java.util.List;

/**
 * The choices of one panel of the ranking filter popup: type 1 districts (a vertical list), 2 price
 * ranges, 3 area ranges (horizontal rows). A tap writes the choice into the popup's request and
 * marks the row as the popup's checked position.
 */
public class RankSearchTypeAdapter extends RecyclerView.Adapter<RankSearchTypeAdapter.TypeHolder> {

    public RankSearchPopupWindow mPopup;
    public List<RankSearch> mList;
    public int type;

    public RankSearchTypeAdapter(RankSearchPopupWindow popup, List<RankSearch> list, int type) {
        this.mPopup = popup;
        this.mList = list;
        this.type = type;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mPopup.mContext).inflate(R.layout.item_rank_search_type, parent, false);
        // The region list is vertical, so its rows take the whole width.
        if (type == 1) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        RankSearch item = mList.get(position);
        holder.tv_type.setText(type == 1 ? item.getBusinessDistrictName() : item.getLabel());
        holder.tv_type.setTextColor(mPopup.mContext.getResources().getColor(
                position == checkPosition() ? R.color.md_blue5 : R.color.txt2));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankListRequest request = mPopup.mInfo.getHousesRequest();
                if (type == 1) {
                    request.setBusinessDistrictName(item.getBusinessDistrictName());
                    mPopup.regionCheckPosition = position;
                } else if (type == 2) {
                    // The request is set before the edits, whose watchers clear the checked row
                    // and write the typed value back into the request.
                    request.setStartRent(item.getLow());
                    request.setEndRent(item.getHigh());
                    setBound(mPopup.edit_low_price, item.getLow());
                    setBound(mPopup.edit_height_price, item.getHigh());
                    mPopup.priceCheckPosition = position;
                } else {
                    request.setStartExten(item.getLow());
                    request.setEndExten(item.getHigh());
                    setBound(mPopup.edit_low_acreage, item.getLow());
                    setBound(mPopup.edit_height_acreage, item.getHigh());
                    mPopup.acreageCheckPosition = position;
                }
                notifyDataSetChanged();
            }
        });
    }

    private int checkPosition() {
        if (type == 1) {
            return mPopup.regionCheckPosition;
        }
        return type == 2 ? mPopup.priceCheckPosition : mPopup.acreageCheckPosition;
    }

    /**
     * 0 is no bound and leaves the edit empty.
     */
    private void setBound(EditText edit, int value) {
        edit.setText(value == 0 ? "" : String.valueOf(value));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class TypeHolder extends RecyclerView.ViewHolder {

        TextView tv_type;

        public TypeHolder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }
}
