/*
 * Lists the UploadSearchResponse buildings for a BuildingFragment and lets the user pick one. The
 * adapter reads and writes the fragment's state directly: checkBuildId decides which row is blue.
 * A tap sets that id, fills tvCheckBuild and tvCount, shows the delete image, then redraws every
 * row so the previous choice turns black. updateUI swaps in a new result list.
 */
package com.example.administrator.housedemo.view.my.authentication;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.mbo.response.UploadSearchResponse;

import java.util.List;

/**
 * Buildings found by BuildingFragment's search. A tap selects the building as the fragment's
 * checkBuildId; the selected row is drawn in blue. A null list shows no rows.
 */
public class BuildSearchAdapter extends RecyclerView.Adapter<BuildSearchAdapter.BuildHolder> {
    List<UploadSearchResponse> mList;
    BuildingFragment fragment;

    public BuildSearchAdapter(List<UploadSearchResponse> list, BuildingFragment fragment) {
        this.mList = list;
        this.fragment = fragment;
    }

    /**
     * Replaces the list and redraws all rows; passing null empties the list, because getItemCount
     * reports 0.
     */
    public void updateUI(List<UploadSearchResponse> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public BuildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuildHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_build_search, parent, false));
    }

    @Override
    public void onBindViewHolder(BuildHolder holder, int position) {
        final UploadSearchResponse item = mList.get(position);
        holder.tv_build_name.setText(item.getBuildingName());
        // Rows are matched by id: if checkBuildId is 5, only the row whose item id is 5 is drawn
        // in md_blue, and the rest in md_black.
        holder.tv_build_name.setTextColor(holder.itemView.getResources().getColor(
                item.getId() == fragment.checkBuildId ? R.color.md_blue : R.color.md_black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.checkBuildId = item.getId();
                fragment.tvCheckBuild.setText(item.getBuildingName());
                // The fixed count text reflects that only one building can be chosen at a time,
                // since checkBuildId holds a single id.
                fragment.tvCount.setText("已选择1个楼盘");
                fragment.tvCheckBuild.setVisibility(View.VISIBLE);
                fragment.imgDelBuild.setVisibility(View.VISIBLE);
                // A full refresh is needed so the previously chosen row is repainted in black.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached without a list.
        return mList == null ? 0 : mList.size();
    }

    class BuildHolder extends RecyclerView.ViewHolder {
        TextView tv_build_name;

        public BuildHolder(View itemView) {
            super(itemView);
            tv_build_name = itemView.findViewById(R.id.tv_build_name);
        }
    }
}
