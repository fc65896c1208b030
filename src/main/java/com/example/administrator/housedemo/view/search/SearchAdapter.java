package com.example.administrator.housedemo.view.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.mbo.enty.SearchList;

import java.util.List;

/**
 * The keyword suggestions: a building row shows the building's name, the others the matched
 * district, station or entry name (note), each with what it is (remark). A tap ends the search
 * with that row.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchHolder> {

    List<SearchList> mList;
    SearchActivity activity;

    /**
     * keyword is the word the list was asked for; rows show the server's names as they are.
     */
    public SearchAdapter(List<SearchList> list, SearchActivity activity, String keyword) {
        this.mList = list;
        this.activity = activity;
    }

    public void updateUI(List<SearchList> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public SearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHolder(LayoutInflater.from(activity).inflate(R.layout.item_search_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchHolder holder, int position) {
        final SearchList item = mList.get(position);
        holder.tv_search_name.setText(Constant.searchKeyType[1].equals(item.getRemark())
                ? item.getOfficeBuildingName() : item.getNote());
        holder.tv_search_remark.setText(item.getRemark());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.searchOver(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class SearchHolder extends RecyclerView.ViewHolder {
        TextView tv_search_name;
        TextView tv_search_remark;

        public SearchHolder(View itemView) {
            super(itemView);
            tv_search_name = itemView.findViewById(R.id.tv_search_name);
            tv_search_remark = itemView.findViewById(R.id.tv_search_remark);
        }
    }
}
