/*
 * Shows a paged list of followed, selected, browsed or uploaded listings, chosen by the integer
 * "FollowOperate" intent extra, and can also build and save a poster image for one Houses record.
 * The pair of fields operate and type is set in initView and again on each tab selection, and is
 * passed on every first-page and load-more query to FollowController. Results come back through
 * the IFollow methods, which read the controller's handleHouseList and show either the list or a
 * no-data text. For the poster, getBuildingPictureLayout starts image loads and a 200 ms poll on
 * handler that counts finished loads, while loadBitmapFromView draws a view to a bitmap and
 * saveBitmap writes it as JPEG and asks the media scanner to index it.
 */
package com.example.administrator.housedemo.view.my.follow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.LabelLayoutInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.Houses;
import com.example.administrator.housedemo.featuer.mbo.enty.HousesInfoResp;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;
import com.example.administrator.housedemo.view.upload_house_building.UploadBuildingActivity;
import com.example.administrator.housedemo.view.upload_house_building.UploadHouseActivity;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.File;
import java.io.FileOutputStream;

/*
 *我的关注列表
 * */
public class FollowActivity extends BaseActivity implements IFollow {

    /**
     * Holds one tab when operate is 1 and two otherwise; the selected position decides type.
     */
    @BindView(R.id.tab_rank)
    TabLayout tab_rank;
    @BindView(R.id.recy_follow)
    RecyclerView recy_follow;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.refresh_follow)
    SmartRefreshLayout refresh_follow;
    @BindView(R.id.toolbar_title)
    TextView title;
    FollowController mController;
    FollowAdapter adapter;
    int type; //则0.2为盘源 1.3为房源
    /**
     * Read from the intent, -1 when absent; a value of zero or below skips tabs, title and the
     * first query.
     */
    int operate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);
        // Created before initView because initView may send the first query straight away.
        mController = new FollowController(this);
        initView();
    }

    public void initView() {
        if (getIntent() != null) {
            operate = getIntent().getIntExtra("FollowOperate", -1);
        }
        // A positive value outside 1 to 4 adds no tabs and sets no title but still queries with
        // type 0.
        if (operate > 0) {
            switch (operate) {
                case 1:
                    title.setText("已选房源");
                    tab_rank.addTab(tab_rank.newTab().setText("房源"));
                    type = 1;
                    break;
                case 2:
                    title.setText("我的关注");
                    type = 0;
                    tab_rank.addTab(tab_rank.newTab().setText("盘源"));
                    tab_rank.addTab(tab_rank.newTab().setText("房源"));
                    break;
                case 3:
                    title.setText("浏览记录");
                    tab_rank.addTab(tab_rank.newTab().setText("盘源"));
                    tab_rank.addTab(tab_rank.newTab().setText("房源"));
                    type = 0;
                    break;
                case 4:
                    title.setText("我的上传");
                    tab_rank.addTab(tab_rank.newTab().setText("盘源"));
                    tab_rank.addTab(tab_rank.newTab().setText("房源"));
                    type = 2;
                    break;
            }
            // The first query runs here because the tab listener is only registered further down,
            // so adding tabs above fires no selection.
            mController.queryHouseByLimit(operate, type);
        }


        //列表布局设置
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recy_follow.setLayoutManager(manager);
        //上拉加载
        refresh_follow.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This reuses the same operate and type as the current tab. Switching tabs
                // restarts the list through queryHouseByLimit.
                mController.MoreHouseByLimit(operate, type);
                // Closes the footer after 2000 ms at the latest; moreAdapter may close it sooner
                // when the controller reports.
                refresh_follow.finishLoadMore(2000);
            }
        });
        //是否在列表不满一页时候开启上拉加载功能
        refresh_follow.setEnableLoadMoreWhenContentNotFull(false);
        // Pull-to-refresh is off, so the list is only reloaded by switching tabs.
        refresh_follow.setEnableRefresh(false);
        tab_rank.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: operate 4 on tab 1 gives type 3, while operate 2 on tab 1 gives type 1;
                // with operate 1 there is a single tab, so this never fires.
                if (tab.getPosition() == 0) {
                    if (operate == 4) {
                        type = 2;
                    } else {
                        type = 0;
                    }
                } else {
                    if (operate == 4) {
                        type = 3;
                    } else {
                        type = 1;
                    }
                }
                // Each selection restarts the list from its first page, and setFollowList then
                // builds a new adapter.
                mController.queryHouseByLimit(operate, type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Renders v to a bitmap and hands it to saveBitmap under the name str; does nothing for a null
     * view. The loading dialog shown here is dismissed by saveBitmap, or by the catch below if
     * drawing throws.
     */
    public void loadBitmapFromView(View v, Context context, String str) {
        if (v == null) {
            return;
        } else {
            try {
                showLoadingDialog();
                // These sizes go into UNSPECIFIED specs, so they are only hints and the view may
                // measure larger than w by h.
                int w = MyUtils.dip2px(context, 375);
                int h = MyUtils.dip2px(context, 667);

                Bitmap bmp = null;
                v.setDrawingCacheEnabled(true);
                /*方法一*/
                v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.UNSPECIFIED));
                // A view that has never been laid out has zero size and an empty drawing cache, so
                // measure and layout must come first.
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                // 这个是关键，保存当前图层
                bmp = v.getDrawingCache();

                if (bmp == null) {
                    Logger.d("===第二种方法");
                    v.setDrawingCacheEnabled(true);
                    // The fallback bitmap is always w by h, so any part of the view beyond that is
                    // cut off.
                    bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bmp);
                    canvas.translate(-v.getScrollX(), -v.getScrollY());
                    v.draw(canvas);
                }
                saveBitmap(bmp, str);
            } catch (Exception e) {
                e.printStackTrace();
                disMissLoadingDialog();
            } finally {
                // Runs after saveBitmap has finished compressing, which is why turning the cache
                // off here cannot affect the saved image.
                v.setDrawingCacheEnabled(false);
            }

        }
    }

    /**
     * Writes the bitmap as "str.JPEG" in Constant.picCachePath, so the same str writes over the
     * earlier file. A null bitmap writes nothing, but the dialog is still dismissed by the finally
     * block.
     */
    public void saveBitmap(Bitmap bitmap, String str) {
        try {
            if (bitmap != null) {
                // Called before the stream is opened, because FileOutputStream fails when the
                // folder does not exist.
                MyUtils.makeCacheDirs();
                File file = new File(Constant.picCachePath, str + ".JPEG");
                FileOutputStream out = new FileOutputStream(file);
                // JPEG data, as the file name says. The stream is closed whether or not the bitmap
                // was written.
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
                // The media scanner broadcast and the success toast are sent only when compress
                // reports success.
                if (written) {
                    Uri uri = Uri.fromFile(file);
                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(scannerIntent);
                    MyUtils.showErrToast(this,"图片已保存到相册中,您也可以到文件管理/house/img文件夹中查看");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            disMissLoadingDialog();
        } finally {
            disMissLoadingDialog();
        }
    }

    public int listIndex;
    /**
     * Number of list pictures whose loads were started, which is the list size capped at 4.
     */
    int maxNum;


    // Polls until every poster image has loaded or failed (maxNum pictures plus the extra image)
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // For example, 6 pictures cap maxNum at 4, so this waits for count 5. With no pictures
            // it waits only for the extra image, count 1.
            if (count == maxNum + 1) {
                // Reset so the next poster counts from zero, and pending polls are dropped so the
                // loop stops.
                count = 0;
                handler.removeCallbacksAndMessages(null);
                disMissLoadingDialog();
                MyUtils.showErrToast(FollowActivity.this,"图片生成成功");
            } else {
                // Re-arms the check; the loop only ends when the target count is reached, on an
                // exception in getBuildingPictureLayout, or in onDestroy.
                sendDelayMessage();
            }
        }
    };

    private void sendDelayMessage() {
        // Each poll is one empty message 200 ms later on the handler's thread.
        handler.sendEmptyMessageDelayed(0, 200);
    }


    /**
     * Raised by every Glide success or failure callback and read by the poll; both run on the main
     * thread.
     */
    int count = 0;

    /**
     * Returns the poster layout with its texts and labels filled at once, while the images fill in
     * later. The poll started here shows the success toast once every load has ended. On any
     * exception, such as a null picture list, it stops the poll, hides the dialog and returns
     * null.
     */
    public LinearLayout getBuildingPictureLayout(Houses houses, Context context) {
        try {
            showLoadingDialog();
            // The first poll cannot run before maxNum is set below, because it is posted to this
            // same thread and the method finishes first.
            sendDelayMessage();
            if (houses.getPictureList().size() >= 4){
                maxNum = 4;
            }else {
                maxNum = houses.getPictureList().size();
            }
            // Inflated with no parent, so the layout is detached and must be measured by hand
            // before it can be drawn.
            LinearLayout layout_poster = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_save_poster, null);
            final ImageView img_1 = layout_poster.findViewById(R.id.img_1);
            final ImageView img_2 = layout_poster.findViewById(R.id.img_2);
            final ImageView img_3 = layout_poster.findViewById(R.id.img_3);
            final ImageView img_4 = layout_poster.findViewById(R.id.img_4);
            TextView tv_price = layout_poster.findViewById(R.id.tv_price);
            TextView tv_name = layout_poster.findViewById(R.id.tv_name);
            TextView tv_address = layout_poster.findViewById(R.id.tv_address);
            FixGridLayout layout_2 = layout_poster.findViewById(R.id.layout_2);
            final ImageView img_5 = layout_poster.findViewById(R.id.img_5);

            RoundedCorners roundedCorners = new RoundedCorners(MyUtils.dip2px(context, 5));
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
            // The placeholder stays if a load fails. count is raised whether a load succeeds or
            // fails, so one picture that can't be had does not keep the poll going.
            options.placeholder(context.getResources().getDrawable(R.drawable.bg_loading_1));

            // Each block loads list index i into the matching ImageView only if the list is long
            // enough; with 2 pictures, only the first two blocks run, maxNum is 2 and the poll
            // waits for count 3.
            if (houses.getPictureList().size() > 0) {
                Glide.with(context).asBitmap().load(houses.getPictureList().get(0)).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        img_1.setImageBitmap(resource);
                        count++;
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        count++;
                    }
                });
            }
            if (houses.getPictureList().size() > 1) {
                Glide.with(context).asBitmap().load(houses.getPictureList().get(1)).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        img_2.setImageBitmap(resource);
                        count++;
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        count++;
                    }
                });
            }
            if (houses.getPictureList().size() > 2) {
                Glide.with(context).asBitmap().load(houses.getPictureList().get(2)).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        img_3.setImageBitmap(resource);
                        count++;
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        count++;
                    }
                });
            }

            if (houses.getPictureList().size() > 3) {
                Glide.with(context).asBitmap().load(houses.getPictureList().get(3)).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        img_4.setImageBitmap(resource);
                        count++;
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        count++;
                    }
                });
            }

            tv_price.setText(houses.getAveragePrice());
            tv_name.setText(houses.getBusinessDistrictName()+ "\t\t" + houses.getOfficeBuildingName());
            tv_address.setText(houses.getAddress());
            // The colour, background, size and padding fields must be set before
            // setStyledLabelData, which reads them.
            LabelLayoutInfo info = new LabelLayoutInfo(houses.getLabelList(), layout_2, context);
            info.textColor = context.getResources().getColor(R.color.md_blue6);
            info.background = context.getResources().getDrawable(R.drawable.bg_house_address1);
            info.textSize = 14;
            info.padding = MyUtils.dip2px(context, 5);
            info.setStyledLabelData();

            // Always loaded and without the rounded options; its callback supplies the extra 1 in
            // maxNum + 1.
            Glide.with(context).asBitmap().load("http://assets.example/images/poster.jpg").into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    img_5.setImageBitmap(resource);
                    count++;
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    count++;
                }
            });

            return layout_poster;
        } catch (Exception e) {
            e.printStackTrace();
            handler.removeCallbacksAndMessages(null);
            disMissLoadingDialog();
            return null;
        }
    }

    @OnClick(R.id.img_tool_back)
    public void toolClick() {
        this.finish();
    }

    @Override
    public void setFollowList() {
        // An empty result hides the list and shows the no-data text.
        if (mController.handleHouseList.size() > 0) {
            refresh_follow.finishRefresh(true);
            // A new tab's list pages again, even after the last list ran out.
            refresh_follow.setNoMoreData(false);
            // moreAdapter later only notifies this adapter, so rows added by paging must go into
            // this same list object.
            adapter = new FollowAdapter(mController.handleHouseList, this);
            recy_follow.setAdapter(adapter);
            // Types 2 and 3 come only from operate 4, the uploads view.
            if (type == 2 || type == 3){
                MyUtils.addDivider(recy_follow,this);
            }
            refresh_follow.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
        } else {
            refresh_follow.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void moreAdapter(boolean b) {
        if (b) {
            refresh_follow.finishLoadMore();
        } else {
            refresh_follow.finishLoadMoreWithNoMoreData();
            refresh_follow.closeHeaderOrFooter();

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void houseInfoData(HouseInfoResponse response, int houseId) {
        // Opens the house upload screen in mode 2 with the id and the fetched data, which putExtra
        // accepts only as Serializable or Parcelable.
        Intent intent = new Intent(this, UploadHouseActivity.class);
        intent.putExtra("uploadHouseType", 2);
        intent.putExtra("updateHouseId", houseId);
        intent.putExtra("updateHouse", response);
        startActivity(intent);
    }

    @Override
    public void buildingInfoData(HousesInfoResp response, int buildingId) {
        // Same as houseInfoData, but for a building record.
        Intent intent = new Intent(this, UploadBuildingActivity.class);
        intent.putExtra("uploadBuildingType", 2);
        intent.putExtra("updateBuildingId", buildingId);
        intent.putExtra("updateBuilding", response);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending polls so none runs after the activity is gone; Glide callbacks arriving
        // later only raise count.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
