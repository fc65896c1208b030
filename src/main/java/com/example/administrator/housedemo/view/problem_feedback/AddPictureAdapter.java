/*
 * Draws each string in the list as a tile: the marker "add" shows the add icon and opens a
 * camera-or-gallery choice, and any other string is loaded by Glide as a picture whose click opens
 * a delete screen. Every screen here is started on the host activity, so the picked, taken or
 * deleted result reaches the activity, not this adapter. updateUI swaps in a new list and slot
 * count and redraws all tiles.
 */
package com.example.administrator.housedemo.view.problem_feedback;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.dialog.CommonDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.List;

/**
 * Grid of uploaded picture URLs. The entry "add" is the add tile, which picks up to freeSlots
 * pictures from the gallery (result PictureConfig.CHOOSE_REQUEST) or takes one with the camera (result 909). A picture tile
 * opens DeletePictureActivity (result 201 with "pictureIndex"). The host's list is kept, not
 * copied, because the host changes it and then notifies this adapter.
 */
public class AddPictureAdapter extends RecyclerView.Adapter<AddPictureAdapter.PictureHolder> {
    List<String> mList;
    BaseActivity activity;
    /**
     * The most pictures the gallery picker lets the user select; updateUI changes it together with
     * the list.
     */
    int freeSlots;

    public AddPictureAdapter(List<String> list, BaseActivity activity, int freeSlots) {
        this.mList = list;
        this.activity = activity;
        this.freeSlots = freeSlots;
    }

    /**
     * Replaces the reference rather than copying, then redraws every tile with
     * notifyDataSetChanged.
     */
    public void updateUI(List<String> list, int freeSlots) {
        this.mList = list;
        this.freeSlots = freeSlots;
        notifyDataSetChanged();
    }

    @Override
    public PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PictureHolder(LayoutInflater.from(activity).inflate(R.layout.item_add_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(PictureHolder holder, final int position) {
        final String url = mList.get(position);
        // equals is called on the constant, so a null entry falls into the picture branch instead
        // of throwing.
        if ("add".equals(url)) {
            Glide.with(activity).load(R.drawable.icon_add_picture).into(holder.img_picture);
            holder.img_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choosePicture();
                }
            });
        } else {
            Glide.with(activity).load(url).into(holder.img_picture);
            holder.img_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, DeletePictureActivity.class);
                    // The index bound here is the one sent back; it points to the right entry only
                    // if the list keeps its order until the result comes back.
                    intent.putExtra("pictureIndex", position);
                    intent.putExtra("pictureUrl", url);
                    activity.startActivityForResult(intent, 201);
                }
            });
        }
    }

    public void choosePicture() {
        // The three strings are take a photo, choose from the album, and cancel.
        new CommonDialog(new String[]{"拍照", "从相册选择", "取消"}, activity, new CommonDialog.CommonBack() {
            @Override
            public void check1() {
                // Asks for the camera permission first; the photo comes back as 909.
                MyUtils.requestPermissionsPhoto(activity, 1, true);
            }

            @Override
            public void check2() {
                // maxSelectNum caps the selection; e.g. freeSlots 3 lets the user tick at most
                // three pictures.
                PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(freeSlots).forResult(PictureConfig.CHOOSE_REQUEST);
            }

            // Cancel has no action here.
            @Override
            public void check3() {

            }
        }).show();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class PictureHolder extends RecyclerView.ViewHolder {
        ImageView img_picture;

        public PictureHolder(View itemView) {
            super(itemView);
            // The tile's ImageView is looked up once per holder and reused across binds.
            img_picture = itemView.findViewById(R.id.img_picture);
        }
    }
}
