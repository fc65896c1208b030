/*
 * Shows the metro-station rows of the building form from a list the activity owns. Click and text
 * listeners are attached once per holder in onCreateViewHolder. onBindViewHolder only points the
 * holder at its BuildingAddress and copies that item's line, station and exit into the views.
 * Typing in the exit box writes straight back into the item, so after every change the list holds
 * the typed text with no save step.
 */
package com.example.administrator.housedemo.view.upload_house_building;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.mbo.enty.BuildingAddress;

import java.util.ArrayList;

/**
 * Metro rows of the building form. It holds the activity's own list, so the activity adds and
 * removes rows and only notifies. Line and station go through showAddressDialog; the exit is typed
 * in the row.
 */
public class BuildingAddressAdapter extends RecyclerView.Adapter<BuildingAddressAdapter.AddressHolder> {
    /**
     * Must not be null, because getItemCount and onBindViewHolder call into it directly.
     */
    public ArrayList<BuildingAddress> mList;
    public UploadBuildingActivity activity;
    public LayoutInflater mInflater;

    public BuildingAddressAdapter(ArrayList<BuildingAddress> mList, UploadBuildingActivity activity) {
        this.mList = mList;
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    public void updateUI(ArrayList<BuildingAddress> mList) {
        this.mList = mList;
        this.notifyDataSetChanged();
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final AddressHolder holder = new AddressHolder(mInflater.inflate(R.layout.item_building_address, parent, false));
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so it stays
                // right after rows above it are added or removed. A tap during a pending removal
                // gives NO_POSITION and is dropped.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    activity.showAddressDialog(holder.getAdapterPosition());
                }
            }
        };
        holder.tv_line.setOnClickListener(pick);
        holder.tv_station.setOnClickListener(pick);
        // One watcher per holder; it writes into the row the holder shows now.
        holder.edit_exit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                holder.item.setExit(s.toString());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, int position) {
        BuildingAddress t = mList.get(position);
        // holder.item must change before setText below. setText fires the watcher, which writes
        // into holder.item, so with the old item still there the new text would land in the row
        // shown before.
        holder.item = t;
        holder.tv_line.setText(t.getLine());
        holder.tv_station.setText(t.getStation());
        // setText also runs afterTextChanged, which writes the same text back into t. A null exit
        // shows as empty and comes back as an empty string.
        holder.edit_exit.setText(t.getExit());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class AddressHolder extends RecyclerView.ViewHolder {
        BuildingAddress item;
        TextView tv_line;
        TextView tv_station;
        EditText edit_exit;

        public AddressHolder(View itemView) {
            super(itemView);
            tv_line = itemView.findViewById(R.id.tv_line);
            tv_station = itemView.findViewById(R.id.tv_station);
            edit_exit = itemView.findViewById(R.id.edit_exit);
        }
    }
}
