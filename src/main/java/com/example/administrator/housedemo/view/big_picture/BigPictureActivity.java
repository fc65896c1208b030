/*
 * Shows a swipeable gallery of the picture sources passed in the launching intent under
 * "pictureList", with a page counter above it. onCreate inflates the layout, binds the views
 * through ButterKnife and then calls initView. initView loads each picture with Glide into its own
 * GestureImageView and adds one padding page at each end of the list. The page list, counter view
 * and pager travel together in a PictureInfo that both BigPictureAdapter and a page-change
 * listener read, and the listener rewrites the counter as pages are selected.
 */
package com.example.administrator.housedemo.view.big_picture;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.info.picture.main.src.com.polites.android.GestureImageView;
import com.example.administrator.housedemo.featuer.mbo.info.PictureInfo;
import com.example.administrator.housedemo.view.house.detail.adapter.BigPictureAdapter;

import java.util.ArrayList;

public class BigPictureActivity extends BaseActivity {

    TextView tv_page;
    ViewPager viewpager_picture;


    private ArrayList<GestureImageView> imageViewList;
    private ArrayList<String> pictureList;
    private int previousPosition=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_big_picture);

        // Binding must run before initView, which reads tv_page and viewpager_picture; without it
        // both fields stay null and the first setText throws.
        ButterKnife.bind(this);

        initView();


    }
    public void initView(){
        if(getIntent()!=null){
            // The extra must be an ArrayList of strings or the cast throws; a missing extra gives
            // null, and a null or empty list skips all setup, leaving the pager with no adapter.
            pictureList= (ArrayList<String>) getIntent().getSerializableExtra("pictureList");
            imageViewList=new ArrayList<>();
            if(pictureList!=null&&pictureList.size()>0){
                // The counter starts at the first real picture, matching the setCurrentItem(1)
                // call further down.
                tv_page.setText(1+" / "+pictureList.size());
                // Front padding page: the last picture
                GestureImageView imageViewFirst=new GestureImageView(this);
                Glide.with(this).load(pictureList.get(pictureList.size()-1)).into(imageViewFirst);

                // Extra page in front, then one page per picture
                imageViewList.add(imageViewFirst);
                for(int i=0;i<pictureList.size();i++){
                    GestureImageView imageView=new GestureImageView(this);
                    Glide.with(this).load(pictureList.get(i)).into(imageView);
                    imageViewList.add(imageView);
                }

                // End padding page: the first picture
                GestureImageView imageViewEnd=new GestureImageView(this);
                Glide.with(this).load(pictureList.get(0)).into(imageViewEnd);
                imageViewList.add(imageViewEnd);


                // Carrying the pager, counter view and page list in one object lets the adapter
                // and the listener work from the same state.
                final PictureInfo info=new PictureInfo(this,null,viewpager_picture);
                info.setTvTitle(tv_page);
                info.setBigPictureList(imageViewList);

                BigPictureAdapter adapter=new BigPictureAdapter(info);
                info.viewPager.setAdapter(adapter);
                // Index 0 holds the padding copy of the last picture, so the pager opens on index
                // 1, the first real picture.
                viewpager_picture.setCurrentItem(1);


                info.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                        // With three pictures the list holds five pages showing pictures 3, 1, 2,
                        // 3, 1: index 4 shows "1 / 3", index 0 shows "3 / 3" and index 2 shows "2
                        // / 3", the total being the list size less the two padding pages.
                        int currentPosition;

                        // Map the padding pages at both ends back onto real page numbers
                        if(position==info.getBigPictureList().size()-1){
                            currentPosition=1;
                        }else if(position==0){
                            currentPosition=info.getBigPictureList().size()-2;
                        }else {
                            currentPosition=position;
                        }

                        info.tvTitle.setText(currentPosition + " / " + (info.getBigPictureList().size()-2));

                        Log.d("dots","previousPosition="+previousPosition+" currentPosition="+currentPosition);

                        previousPosition=currentPosition;

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });


            }
        }
    }

}
