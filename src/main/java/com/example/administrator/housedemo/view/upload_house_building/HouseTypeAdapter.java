/*
 * Lists the house-type rows of the house form from a list the activity owns. Each holder gets its
 * listeners once, in onCreateViewHolder. The three picker texts share one listener that opens
 * showTypeDialog for the row's current position, and a watcher copies the typed area into the
 * row's HouseType. onBindViewHolder points the holder at its item and fills four views from it.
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
import com.example.administrator.housedemo.featuer.mbo.enty.HouseType;

import java.util.ArrayList;

/**
 * Rows of 室内户型分布. It holds the activity's own list, so the activity adds and removes rows
 * and only notifies. The three pickers go through showTypeDialog; the area is typed in the row.
 */
public class HouseTypeAdapter extends RecyclerView.Adapter<HouseTypeAdapter.TypeHolder> {
    /**
     * The activity's own list, held by reference. It must be non-null, because getItemCount calls
     * size on it.
     */
    public ArrayList<HouseType> mList;
    public UploadHouseActivity activity;
    public LayoutInflater mInflater;

    public HouseTypeAdapter(ArrayList<HouseType> mList, UploadHouseActivity activity) {
        this.mList = mList;
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    public void updateUI(ArrayList<HouseType> mList) {
        this.mList = mList;
        this.notifyDataSetChanged();
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final TypeHolder holder = new TypeHolder(mInflater.inflate(R.layout.item_house_type, parent, false));
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when tapped, so the dialog opens for the row's current place even after
                // inserts or removals above it. NO_POSITION during a pending change means the tap
                // is ignored.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    activity.showTypeDialog(holder.getAdapterPosition());
                }
            }
        };
        // All three texts open the same dialog with only the position, so the dialog is not told
        // which of the three was tapped.
        holder.tv_houseTypeName.setOnClickListener(pick);
        holder.tv_roomOrientation.setOnClickListener(pick);
        holder.tv_window.setOnClickListener(pick);
        // One watcher per holder; it writes into the row the holder shows now.
        holder.edit_extensive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                holder.item.setExtensive(s.toString());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        HouseType t = mList.get(position);
        // Assigned before the texts are set, because setText on edit_extensive fires the watcher,
        // which writes into holder.item. If it were assigned later, a recycled holder would copy
        // this row's area into the row it showed before.
        holder.item = t;
        holder.tv_houseTypeName.setText(t.getHouseTypeName());
        holder.tv_roomOrientation.setText(t.getRoomOrientation());
        holder.tv_window.setText(t.getWindow());
        holder.edit_extensive.setText(t.getExtensive());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class TypeHolder extends RecyclerView.ViewHolder {
        HouseType item;
        TextView tv_houseTypeName;
        TextView tv_roomOrientation;
        TextView tv_window;
        EditText edit_extensive;

        public TypeHolder(View itemView) {
            super(itemView);
            tv_houseTypeName = itemView.findViewById(R.id.tv_houseTypeName);
            // Field names and layout ids differ here: tv_roomOrientation reads tv_typeOrientation,
            // and edit_extensive reads edit_typeExtensive.
            tv_roomOrientation = itemView.findViewById(R.id.tv_typeOrientation);
            tv_window = itemView.findViewById(R.id.tv_window);
            edit_extensive = itemView.findViewById(R.id.edit_typeExtensive);
        }
    }
}
