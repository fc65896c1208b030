package com.example.administrator.housedemo.view.upload_house_building.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.mbo.response.UploadSearchResponse;

import java.util.List;

/**
 * Search results of UploadSearchActivity. A tap hands the building back to the form that opened
 * the search, with result code 202: type 1 (house form) gets its name and id, any other type
 * (building form) gets the whole record as "BuildingInfo".
 */
public class UploadSearchAdapter extends RecyclerView.Adapter<UploadSearchAdapter.SearchHolder> {
    public List<UploadSearchResponse> mList;
    public UploadSearchActivity activity;
    public LayoutInflater mInflater;

    public UploadSearchAdapter(List<UploadSearchResponse> mList, UploadSearchActivity activity) {
        this.mList = mList;
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    public void updateUI(List<UploadSearchResponse> mList) {
        this.mList = mList;
        this.notifyDataSetChanged();
    }

    @Override
    public SearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHolder(mInflater.inflate(R.layout.item_upload_search, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchHolder holder, int position) {
        final UploadSearchResponse item = mList.get(position);
        holder.tv_buildingName.setText(item.getBuildingName());
        holder.tv_address.setText(item.getAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (activity.type == 1) {
                    intent.putExtra("uploadBuildingName", item.getBuildingName());
                    intent.putExtra("uploadBuildingId", item.getId());
                } else {
                    intent.putExtra("BuildingInfo", item);
                }
                activity.setResult(202, intent);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The activity hands on the response data as it is, which is null when the server sends none.
        return mList == null ? 0 : mList.size();
    }

    class SearchHolder extends RecyclerView.ViewHolder {
        TextView tv_buildingName;
        TextView tv_address;

        public SearchHolder(View itemView) {
            super(itemView);
            tv_buildingName = itemView.findViewById(R.id.tv_buildingName);
            tv_address = itemView.findViewById(R.id.tv_address);
        }
    }
}
