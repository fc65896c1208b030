/*
 * Builds a drop-down filter panel for a ranking list with three tabs (region, price, area), each
 * backed by a list adapter; price and area also take typed low and high bounds. The constructor
 * reads the search lists, request and callback from a RankSearchInfo, adds an "不限" region entry,
 * and then sets up views, layout managers, text watchers, adapters and window settings, in that
 * order. Each bound field writes its number straight into the shared RankListRequest and resets
 * the matching list's check position. Confirm hands the request to the callback and dismisses,
 * reset swaps in a fresh request, and showing dims the host activity until dismiss.
 */
package com.example.administrator.housedemo.featuer.info;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.enty.RankSearch;
import com.example.administrator.housedemo.featuer.mbo.info.RankSearchInfo;
import com.example.administrator.housedemo.featuer.mbo.request.RankListRequest;
import com.example.administrator.housedemo.view.rank_list.adapter.RankSearchTypeAdapter;
import com.orhanobut.logger.Logger;

public class RankSearchPopupWindow extends PopupWindow implements View.OnClickListener {
    TextView tv_resetting;
    TextView tv_check_search;

    RecyclerView re_region;
    RecyclerView re_price;
    RecyclerView re_acreage;
    public EditText edit_low_price;
    public EditText edit_height_price;
    public EditText edit_low_acreage;
    public EditText edit_height_acreage;

    TextView tv_type1;
    TextView tv_type2;
    TextView tv_type3;

    LinearLayout layout_region;
    LinearLayout layout_price;
    LinearLayout layout_acreage;


    /**
     * Index of the checked item in each list. Region starts at 0, which is the "不限" entry that
     * initView puts first. Price and area start at -1, the value the text watchers also set when a
     * typed bound replaces a list choice.
     */
    public int regionCheckPosition = 0;
    public int priceCheckPosition = -1;
    public int acreageCheckPosition = -1;
    public RankSearchTypeAdapter regionAdapter;
    public RankSearchTypeAdapter acreageAdapter;
    public RankSearchTypeAdapter priceAdapter;

    public Context mContext;
    /**
     * Every handler reads the request through mInfo.getHousesRequest() on each call rather than
     * caching it, so after reset replaces the request, later edits land in the new one.
     */
    public RankSearchInfo mInfo;
    /**
     * Copied from info in the constructor, but onClick calls mInfo.callBack directly.
     */
    public SearchCallBack mSearchCallBack;

    /**
     * info.getHousesRequest() must be non-null at construction, because the log line below
     * dereferences it.
     */
    public RankSearchPopupWindow( Context context, RankSearchInfo info) {
        super(context);
        mContext=context;
        mInfo = info;
        Logger.d("===="+info.getHousesRequest().getRankingName());
        mSearchCallBack=info.getCallBack();
        // Runs last because initView and its steps read mContext and mInfo.
        initView();
    }

    /***
     * 项目列表点击筛选，直接点击哪个筛选框
     * @param type
     */
    public void checkType(int type){
        // Reuses the tab click handlers by simulating a tap, so 2 opens the price tab exactly as
        // tapping it would. Values other than 1, 2 and 3 do nothing.
        switch (type)
        {
            case 1:
                tv_type1.performClick();
                break;
            case 2:
                tv_type2.performClick();
                break;
            case 3:
                tv_type3.performClick();
                break;
        }
    }
    public void initView(){
        //不限区域
        RankSearch rankSearch=new RankSearch();
        // Inserted at index 0 of the region list from mInfo, so the starting regionCheckPosition
        // of 0 selects it.
        rankSearch.setBusinessDistrictName("不限");
        // Without search data (not loaded yet, or its request failed) there is no region list.
        if(mInfo.getSearchList()!=null&&mInfo.getSearchList().getBusinessList()!=null){
            mInfo.getSearchList().getBusinessList().add(0,rankSearch);
        }
        // initViewId must come first, since every later step uses the view fields it assigns.
        initViewId();
        initManager();
        initEditClick();
        initAdapter();
        initWindow();
    }

    /**
     * An adapter is created only when its list is non-empty; otherwise that field stays null and
     * the text watchers of the price and area fields skip it.
     */
    public void initAdapter(){

        if(mInfo.getSearchList()!=null){
            //区域
            if(mInfo.getSearchList().getBusinessList()!=null&&mInfo.getSearchList().getBusinessList().size()>0){
                regionAdapter = new RankSearchTypeAdapter(this,mInfo.getSearchList().getBusinessList(),1);
                re_region.setAdapter(regionAdapter);
            }
            //价格
            if(mInfo.getSearchList().getDetailRent()!=null&&mInfo.getSearchList().getDetailRent().size()>0){
                priceAdapter = new RankSearchTypeAdapter(this,mInfo.getSearchList().getDetailRent(),2);
                re_price.setAdapter(priceAdapter);
            }
            //面积
            if(mInfo.getSearchList().getDetailExten()!=null&&mInfo.getSearchList().getDetailExten().size()>0){
                acreageAdapter = new RankSearchTypeAdapter(this,mInfo.getSearchList().getDetailExten(),3);
                re_acreage.setAdapter(acreageAdapter);
            }
        }
    }

    public void initViewId() {
        // Inflated without a parent and installed as the popup's content by setContentView below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pw_rank_search, null);
        tv_resetting = view.findViewById(R.id.tv_resetting);
        tv_check_search = view.findViewById(R.id.tv_check_search);
        layout_region=view.findViewById(R.id.layout_region);
        re_region=view.findViewById(R.id.re_region);
        layout_price=view.findViewById(R.id.layout_price);
        edit_low_price=view.findViewById(R.id.edit_low_price);
        edit_height_price=view.findViewById(R.id.edit_height_price);
        re_price=view.findViewById(R.id.re_price);
        layout_acreage=view.findViewById(R.id.layout_acreage);
        edit_low_acreage=view.findViewById(R.id.edit_low_acreage);
        edit_height_acreage=view.findViewById(R.id.edit_height_acreage);
        re_acreage=view.findViewById(R.id.re_acreage);

        tv_type1=view.findViewById(R.id.tv_type1);
        tv_type2=view.findViewById(R.id.tv_type2);
        tv_type3=view.findViewById(R.id.tv_type3);

        tv_resetting.setOnClickListener(this);
        tv_check_search.setOnClickListener(this);
        tv_type1.setOnClickListener(this);
        tv_type2.setOnClickListener(this);
        tv_type3.setOnClickListener(this);


        setContentView(view);

        // setCompoundDrawables uses the bounds exactly as set, so they are fixed here at 18 by 20
        // dp, converted to pixels, with the icon placed above the text.
        Drawable drawable2= mContext.getResources().getDrawable(R.drawable.icon_resetting);
        drawable2.setBounds(0, 0, MyUtils.dip2px(mContext,18), MyUtils.dip2px(mContext,20));
        tv_resetting.setCompoundDrawables(null,drawable2, null,null);

    }

    public void initEditClick(){
        //最低价格
        edit_low_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text stores 0 and always clears the price check. A number clears it only
                // when it differs from the request's current startRent: if startRent is already
                // 2000 and the field becomes "2000", the checked item stays.
                int rent=0;
                if(!TextUtils.isEmpty(editable.toString())){
                    rent= Integer.parseInt(editable.toString());
                    if(rent!=mInfo.getHousesRequest().getStartRent()){
                        priceCheckPosition=-1;
                        if(priceAdapter!=null){
                            priceAdapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    priceCheckPosition=-1;
                    if(priceAdapter!=null){
                        priceAdapter.notifyDataSetChanged();
                    }
                }
                // Stored on every change, including the unchanged case, with empty text stored as
                // 0.
                mInfo.getHousesRequest().setStartRent(rent);
            }
        });
        //最高价格
        edit_height_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the low price field, compared against and stored into endRent.
                int rent=0;
                if(!TextUtils.isEmpty(editable.toString())){
                    rent= Integer.parseInt(editable.toString());
                    if(rent!=mInfo.getHousesRequest().getEndRent()){
                        priceCheckPosition=-1;
                        if(priceAdapter!=null){
                            priceAdapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    priceCheckPosition=-1;
                    if(priceAdapter!=null){
                        priceAdapter.notifyDataSetChanged();
                    }
                }
                mInfo.getHousesRequest().setEndRent(rent);
            }
        });

        //最低面积
        edit_low_acreage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the price fields, applied to startExten and the area check
                // position.
                int acreage=0;
                if(!TextUtils.isEmpty(editable.toString())){
                    acreage= Integer.parseInt(editable.toString());
                    if(acreage!=mInfo.getHousesRequest().getStartExten()){
                        acreageCheckPosition=-1;
                        if(acreageAdapter!=null){
                            acreageAdapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    acreageCheckPosition=-1;
                    if(acreageAdapter!=null){
                        acreageAdapter.notifyDataSetChanged();
                    }
                }
                mInfo.getHousesRequest().setStartExten(acreage);
            }
        });

        //最高面积
        edit_height_acreage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule again, for endExten.
                int acreage=0;
                if(!TextUtils.isEmpty(editable.toString())){
                    acreage= Integer.parseInt(editable.toString());
                    if(acreage!=mInfo.getHousesRequest().getEndExten()){
                        acreageCheckPosition=-1;
                        if(acreageAdapter!=null){
                            acreageAdapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    acreageCheckPosition=-1;
                    if(acreageAdapter!=null){
                        acreageAdapter.notifyDataSetChanged();
                    }
                }
                mInfo.getHousesRequest().setEndExten(acreage);
            }
        });


    }

    public void initManager(){
        // The region list scrolls vertically, while the price and area lists scroll horizontally.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        re_region.setLayoutManager(linearLayoutManager1);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        re_price.setLayoutManager(linearLayoutManager2);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        re_acreage.setLayoutManager(linearLayoutManager3);

    }

    private void initWindow() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//全屏
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup lets its EditTexts take keyboard input. Together with outside touch
        // and the background set below, a tap outside dismisses it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //窗口为空时设置一个背景，点击外边，菜单消失（不是背景颜色，背景为空时）
        this.setBackgroundDrawable(dw);
        // The dim is applied on each showing (showAsDropDown) and undone on dismiss. mContext must
        // be an Activity, or the casts throw.
        //消失时恢复背景透明度
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity of the activity window that showAsDropDown dimmed.
                backgroundAlpha((Activity) mContext, 1f);
            }
        });
    }

    @Override
    public void showAsDropDown(View parent) {
        super.showAsDropDown(parent);
        // Dims after the popup is shown, so the popup's own window is not affected.
        backgroundAlpha((Activity) mContext, 0.5f);//0.0-1.0
    }

    /**
     * 设置透明度
     *
     * @param context
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // lp.alpha sets the opacity of the whole activity window. It is 0.5 while the popup is up
        // and 1 after dismiss.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check_search:
                // A missing or "不限" district is sent to the callback as an empty string.
                if(TextUtils.isEmpty(mInfo.getHousesRequest().getBusinessDistrictName())||
                        mInfo.getHousesRequest().getBusinessDistrictName().equals("不限")){
                    mInfo.getHousesRequest().setBusinessDistrictName("");
                }
                Logger.d("==="+"榜单："+mInfo.getHousesRequest().getRankingName()+"地址："+mInfo.getHousesRequest().getBusinessDistrictName());
                // Passes the same request object held by mInfo. The dismiss that follows triggers
                // the undim listener.
                mInfo.callBack.returnSearch(mInfo.getHousesRequest());
                this.dismiss();
                break;
            case R.id.tv_resetting:
                //重置条件
                RankListRequest rankListRequest=new RankListRequest();
                rankListRequest.setRankingName(mInfo.getHousesRequest().getRankingName());
                rankListRequest.setCurrentPage(1);
                rankListRequest.setPageSize(10);
                rankListRequest.setBusinessDistrictName("不限");
                mInfo.setHousesRequest(rankListRequest);

                // The callback gets the new request before the fields are cleared below. Clearing
                // then fires the watchers, which write 0 into that same object and set the price
                // and area check positions to -1.
                mInfo.callBack.resetting(rankListRequest);


                edit_low_price.setText("");
                edit_height_price.setText("");
                edit_low_acreage.setText("");
                edit_height_acreage.setText("");

                // Puts the region check back on index 0, the "不限" entry.
                regionCheckPosition=0;
                regionAdapter.notifyDataSetChanged();

                break;
            case R.id.tv_type1:
                // Each tab case shows its own section, hides the other two, and marks only its own
                // label as active.
                layout_region.setVisibility(View.VISIBLE);
                layout_price.setVisibility(View.GONE);
                layout_acreage.setVisibility(View.GONE);
                MyUtils.changRankSearchTypeDrawable(mContext,tv_type1,true);
                MyUtils.changRankSearchTypeDrawable(mContext,tv_type2,false);
                MyUtils.changRankSearchTypeDrawable(mContext,tv_type3,false);
                break;
            case R.id.tv_type2:
                layout_price.setVisibility(View.VISIBLE);
                layout_region.setVisibility(View.GONE);
                layout_acreage.setVisibility(View.GONE);
                MyUtils.changRankSearchTypeDrawable(mContext,tv_type2,true);
                MyUtils.changRankSearchTypeDrawable(mContext,tv_type1,false);
                MyUtils.changRankSearchTypeDrawable(mContext,tv_type3,false);
                break;
            case R.id.tv_type3:
                layout_acreage.setVisibility(View.VISIBLE);
                layout_price.setVisibility(View.GONE);
                layout_region.setVisibility(View.GONE);
                MyUtils.changRankSearchTypeDrawable(mContext,tv_type3,true);
                MyUtils.changRankSearchTypeDrawable(mContext,tv_type2,false);
                MyUtils.changRankSearchTypeDrawable(mContext,tv_type1,false);
                break;
        }
    }

    /**
     * returnSearch is called on confirm and resetting on reset, each with the request now held by
     * mInfo.
     */
    public interface SearchCallBack {
        void returnSearch(RankListRequest request);
        void resetting(RankListRequest request);

    }
}
