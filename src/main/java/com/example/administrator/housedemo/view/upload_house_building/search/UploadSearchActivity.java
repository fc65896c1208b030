/*
 * Searches buildings by name and shows the results in a RecyclerView, starting a search either
 * after typing has paused for a second or at once on the send or Enter key. Typed text is posted
 * to mHandler as a delayed message, and the handler searches only when that text still matches the
 * field, so a burst of typing ends in one request. The type from the launching intent goes with
 * every search, and results are pushed to an adapter that setAdapter creates once and then
 * refreshes.
 */
package com.example.administrator.housedemo.view.upload_house_building.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.response.UploadSearchResponse;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class UploadSearchActivity extends BaseActivity {

    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.recy_search)
    RecyclerView recy_search;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;


    List<UploadSearchResponse>searchList=new ArrayList<>();
    UploadSearchAdapter adapter;
    int type;
    /**
     * Marks the delayed search messages, so handleMessage ignores any other message.
     */
    private final int searchWhat=1;
    //输入内容停止变化后再执行搜索
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == searchWhat){
                Logger.d("===mHandler");
                String s=edit_search.getText().toString().trim();
                // A message triggers a search only if the field still holds the text it was posted
                // with. Example: typing a, then ab 300 ms later, posts two messages; at 1000 ms
                // the message for a meets ab and is dropped, at 1300 ms the message for ab matches
                // and searches, and any messages still pending are cleared.
                if (msg.obj.toString().equals(s)){
                    mHandler.removeCallbacksAndMessages(null);
                    // The search uses the untrimmed field text, while the comparison above used
                    // the trimmed one.
                    search(edit_search.getText().toString());
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_search);
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){

        toolbar_title.setText("搜索");
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recy_search.setLayoutManager(manager);

        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Keyboards may report the send action or an Enter key event; when an event is
                // given only its ACTION_UP counts, so one press does not search twice. Pending
                // delayed searches are removed first so the same text is not searched again a
                // second later.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        mHandler.removeCallbacksAndMessages(null);
                        search(edit_search.getText().toString());
                        return true;
                    }
                }
                return false;
            }
        });

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {

                final Message msg = Message.obtain();
                msg.what = searchWhat;
                // Trimmed here because handleMessage compares it with the trimmed field text.
                msg.obj = s.toString().trim();//传递数据
                mHandler.sendMessageDelayed(msg, 1000);//1秒后发送消息
            }
        });

        // A missing extra gives -1, and only a positive type triggers the opening search, made
        // with whatever text the field already holds.
        type=getIntent().getIntExtra("uploadHouseType",-1);
        if (type>0){
            search(edit_search.getText().toString());
        }
    }

    //获取搜索结果
    public void search(String searchName){
        // searchList is cleared before each request; a successful response then swaps in the
        // returned list object itself rather than copying into this one.
        searchList.clear();
        showLoadingDialog();
        SynchronizationHelper.getBuildingList(searchName,type).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<List<UploadSearchResponse>>>() {
                    @Override
                    public void onCompleted() {
                        disMissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list was emptied above, so the screen shows it emptied too.
                        setAdapter();
                        disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<List<UploadSearchResponse>> response) {
                        if (response!=null){
                            searchList=response.getData();
                            setAdapter();
                        }
                    }
                });
    }

    //设置adapter
    public void setAdapter(){
        // The adapter is made on the first call with the current list; later calls hand the new
        // list to updateUI, since searchList may by then be a different object from the one the
        // adapter started with.
        if (adapter==null){
            adapter=new UploadSearchAdapter(searchList,this);
            recy_search.setAdapter(adapter);
        }else {
            adapter.updateUI(searchList);
        }
        MyUtils.addDivider(recy_search,this);
    }


    @OnClick({
            R.id.toolbar_back
    })
    public void toolClick(){
        finish();
    }

    @Override
    protected void onDestroy() {
        // A search still waiting for the typing to rest is dropped with the screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
