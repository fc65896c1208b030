/*
 * Last page of the verification flow: the user searches buildings by keyword, picks one from a
 * list shown by BuildSearchAdapter, and submits. A search runs when the view is created, on the
 * search icon, on the keyboard search action or Enter, and one second after typing stops with the
 * text unchanged. A Handler does the delay: each edit queues the text, and only the message
 * matching the current text searches. The chosen id is kept in checkBuildId, which the host
 * activity reads when submit calls submitPhoto.
 */
package com.example.administrator.housedemo.view.my.authentication;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseFragment;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.response.UploadSearchResponse;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class BuildingFragment extends BaseFragment{
    public static BuildingFragment getInstance(){
        return new BuildingFragment();
    }

    ImageView imgDelBuild;
    EditText editSearch;
    RecyclerView recyBuildName;
    View viewBackground;
    TextView tvCheckBuild;
    RelativeLayout layoutCheck;
    View viewSplit;
    TextView tvCount;
    /**
     * Replaced by the server's list on each response, not appended to.
     */
    List<UploadSearchResponse> searchList = new ArrayList<>();
    AuthenticationMainActivity activity;
    /**
     * Created on the first result and reused after that.
     */
    BuildSearchAdapter adapter;
    /**
     * 0 means none chosen; the host sends this value as buildingid.
     */
    public int checkBuildId;//选择楼盘详情id

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_building, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // activity is set in initView during onCreateView, before this page can be hidden or
            // shown.
            activity.toolbarTitle.setText("楼盘选择");
            // The selection panel is closed whenever the page is shown again.
            showCheckBuild(false);
        }
    }

    public void initView(){
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyBuildName.setLayoutManager(manager);
        activity = (AuthenticationMainActivity) getContext();
        activity.toolbarTitle.setText("楼盘选择");
        showCheckBuild(false);
        // The first search runs at view creation with whatever the field holds.
        search();
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the keyboard search action and the Enter key search. Enter sends down and
                // up events; only up, or a null event from the keyboard action, searches, so one
                // press gives one search. The down is taken too, or the up never comes here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if(event == null || event.getAction() == KeyEvent.ACTION_UP){
                        // Pending delayed messages are dropped so the typing delay does not repeat
                        // this search.
                        mHandler.removeCallbacksAndMessages(null);
                        search();
                        return true;
                    }
                    return true;
                }
                // Other editor actions go on to the default handling.
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit queues the text it produced, trimmed. After 1000 ms the handler
                // compares it with the current trimmed text.
                Message msg = Message.obtain();
                msg.what = searchWhat;
                msg.obj = s.toString().trim();
                // Nothing is removed here, so each keystroke queues its own message and the
                // handler filters them.
                mHandler.sendMessageDelayed(msg, 1000);
            }
        });
    }

    //输入停止1秒且内容未变时再搜索
    private final int searchWhat = 1;
    /**
     * Created with the fragment on the main thread, so messages are handled on the main thread,
     * where reading editSearch is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case searchWhat:
                    Logger.d("===mHandler");
                    String str = editSearch.getText().toString().trim();
                    // Typing "a" then "ab" 200 ms apart queues two messages. The first finds "ab"
                    // and is skipped; the second matches and searches.
                    if(msg.obj.toString().equals(str)){
                        // Later queued messages are dropped after a match, so one pause gives at
                        // most one search.
                        mHandler.removeCallbacksAndMessages(null);
                        search();
                    }
                    break;
            }
        }
    };

    /**
     * 清除数据
     */
    public void clearData(){
        // Resets the choice, the text and the results; the activity calls this only once the view
        // exists. setText fires the text watcher, so a delayed search of the cleared text also
        // follows one second later.
        showCheckBuild(false);
        tvCheckBuild.setText("");
        checkBuildId = 0;
        editSearch.setText("");
        search();
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_search:
                search();
                break;
            case R.id.tv_count://选择楼盘
                showCheckBuild(true);
                break;
            case R.id.img_del_build://清除选择楼盘
                // Clears the choice, hides the chosen name and delete icon, and redraws the list.
                checkBuildId = 0;
                tvCount.setText("已选择0个楼盘");
                tvCheckBuild.setVisibility(View.GONE);
                imgDelBuild.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                break;
            case R.id.view_background:
                showCheckBuild(false);
                break;
            case R.id.tv_submit:
                // isFastDoubleClick stops a quick second tap from starting another upload chain.
                if (MyUtils.isFastDoubleClick()) return;
                if(checkBuildId == 0){
                    MyUtils.showErrToast(getContext(), "请选择一个楼盘");
                }else{
                    // The activity uploads the photos and then submits, reading checkBuildId from
                    // this fragment.
                    activity.submitPhoto();
                }
                break;
        }
    }

    /**
     * 显示选择楼盘
     */
    public void showCheckBuild(boolean f){
        // true shows the dimmed background and the panel; the chosen name and delete icon appear
        // only when an id is set.
        if(f){
            viewBackground.setVisibility(View.VISIBLE);
            layoutCheck.setVisibility(View.VISIBLE);
            if(checkBuildId == 0){
                tvCheckBuild.setVisibility(View.GONE);
                imgDelBuild.setVisibility(View.GONE);
            }else{
                tvCheckBuild.setVisibility(View.VISIBLE);
                imgDelBuild.setVisibility(View.VISIBLE);
            }
            viewSplit.setVisibility(View.VISIBLE);
        }else{
            viewBackground.setVisibility(View.GONE);
            layoutCheck.setVisibility(View.GONE);
            viewSplit.setVisibility(View.GONE);
        }
    }

    /**
     * 查询楼盘
     */
    public void search() {
        // The list is emptied before the request; onNext then replaces it with the result.
        searchList.clear();
        showLoadingDialog();
        // The raw text is sent, while the typing delay compares trimmed text.
        SynchronizationHelper.getNgentNullBuilding(editSearch.getText().toString()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseTemplate<List<UploadSearchResponse>>>() {
            @Override
            public void onCompleted() {
                disMissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                disMissLoadingDialog();
            }

            @Override
            public void onNext(ResponseTemplate<List<UploadSearchResponse>> response) {
                if (response != null) {
                    searchList = response.getData();
                    setAdapter();
                }
            }
        });
    }

    /**
     * 设置适配器
     */
    public void setAdapter(){
        if(adapter == null){
            // The adapter gets this fragment as well as the list.
            adapter = new BuildSearchAdapter(searchList, this);
            recyBuildName.setAdapter(adapter);
        }else {
            adapter.updateUI(searchList);
        }
        MyUtils.addDivider(recyBuildName, getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
