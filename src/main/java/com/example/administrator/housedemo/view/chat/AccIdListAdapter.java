/*
 * Binds each account to a row showing a circle-cropped avatar loaded by Glide, the nickname and
 * the account id. The adapter keeps the caller's list rather than a copy, and updateUI swaps in a
 * new one and redraws every row. A tap reads activity.message when it happens, not when the row
 * was bound.
 */
package com.example.administrator.housedemo.view.chat;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.mbo.response.AccidListResponse;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * The accounts found by AccIdListActivity. A tap forwards the activity's message, if it carries
 * one, to that account and opens the chat with it.
 */
public class AccIdListAdapter extends RecyclerView.Adapter<AccIdListAdapter.AccIdHolder> {

    AccIdListActivity activity;
    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder is never asked for a row.
     */
    List<AccidListResponse> mList;

    public AccIdListAdapter(AccIdListActivity activity, List<AccidListResponse> list) {
        this.activity = activity;
        mList = list;
    }

    /**
     * Takes the list as given, without copying; null empties the view.
     */
    public void updateUI(List<AccidListResponse> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public AccIdHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AccIdHolder(LayoutInflater.from(activity).inflate(R.layout.item_accid_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(AccIdHolder holder, int position) {
        // final so the click listener below captures this row's item.
        final AccidListResponse item = mList.get(position);
        Glide.with(activity).load(item.getIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.drawable.bg_loading_1)).into(holder.img_icon);
        holder.tv_nick_name.setText(item.getNickName());
        holder.tv_accid.setText(item.getAccid());
        // A fresh listener is set on each bind, so a recycled row acts on the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.message != null) {
                    // Builds a new P2P custom message to the tapped account that reuses the
                    // attachment of activity.message, so the card itself is sent again.
                    IMMessage msg = MessageBuilder.createCustomMessage(item.getAccid(), SessionTypeEnum.P2P, activity.message.getAttachment());
                    NIMClient.getService(MsgService.class).sendMessage(msg, false);
                }
                // Runs whether or not a message was sent, so a tap with no message only opens the
                // chat.
                NimUIKit.startP2PSession(activity, item.getAccid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Finds the three row views once per holder, so each bind only sets their contents.
     */
    class AccIdHolder extends RecyclerView.ViewHolder {
        ImageView img_icon;
        TextView tv_nick_name;
        TextView tv_accid;

        public AccIdHolder(View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img_icon);
            tv_nick_name = itemView.findViewById(R.id.tv_nick_name);
            tv_accid = itemView.findViewById(R.id.tv_accid);
        }
    }
}
