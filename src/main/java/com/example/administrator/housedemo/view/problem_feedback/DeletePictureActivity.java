/*
 * Shows one picture, loaded by Glide from the intent's URL. Tapping the picture only closes the
 * screen. Tapping the delete icon returns the received "pictureIndex" to the caller with result
 * code 201.
 */
package com.example.administrator.housedemo.view.problem_feedback;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;

public class DeletePictureActivity extends BaseActivity {

    @BindView(R.id.img_picture) ImageView img_picture;

    int position;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_big_picture);
        ButterKnife.bind(this);
        if(getIntent() != null){
            // The index defaults to -1 when the extra is missing, and the feedback screen skips
            // removal for -1.
            position = getIntent().getIntExtra("pictureIndex",-1 );
            url = getIntent().getStringExtra("pictureUrl");
            Glide.with(this).load(url).into(img_picture);
        }
    }

    @OnClick(R.id.img_delete)
    public void deleteClick(){
        Intent intent = new Intent();
        intent.putExtra("pictureIndex", position);
        setResult(201, intent);
        finish();
    }

    @OnClick(R.id.img_picture)
    public void pictureClick(){
        finish();
    }
}
