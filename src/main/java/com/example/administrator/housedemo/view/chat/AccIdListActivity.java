/*
 * Shows a searchable list of AccidListResponse entries fetched through
 * SynchronizationHelper.selectAccIdList. initView reads the IMMessage passed in the Intent, sets
 * up the RecyclerView and runs a first search with whatever the box holds. After that, a search
 * runs when the keyboard's send or Enter action fires, or when typing pauses for one second
 * through mHandler. Each search shows the loading dialog, clears accIdList and, on the main
 * thread, replaces it with the response data and hands it to the adapter.
 */
package com.example.administrator.housedemo.view.chat;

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

import butterknife.ButterKnife;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.response.AccidListResponse;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AccIdListActivity extends BaseActivity {

    TextView toolbar_title;
    EditText edit_search;
    RecyclerView recyclerView;

    public IMMessage message;//发送的消息记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accid_list);

        // This must follow setContentView so the views can be found; the three view fields stay
        // null until it runs.
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {

        // Null when the starting Intent has no "sendIMMessage" extra.
        message = (IMMessage) getIntent().getSerializableExtra("sendIMMessage");

        toolbar_title.setText("消息中心");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The key-down of an Enter press fails the inner check and returns false, so one
                // press searches once, on key-up.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // IME actions may arrive without a key event
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {

                        // Drops any queued typing message so the pause timer does not start the
                        // same search a second time.
                        mHandler.removeCallbacksAndMessages(null);
                        selectAccIdList();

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
            public void afterTextChanged(Editable s) {

                Logger.d("===afterTextChanged");
                Message msg = Message.obtain();
                msg.what = searchWhat;
                msg.obj = s.toString().trim();
                // Each edit queues the trimmed text as it is now; only the last one can still match
                // when its one-second delay ends.
                mHandler.sendMessageDelayed(msg, 1000);
            }
        });

        selectAccIdList();
    }

    public List<AccidListResponse> accIdList = new ArrayList<>();

    private Subscription searchSubscription;

    public void selectAccIdList() {

        showLoadingDialog();

        // Cleared first so that a response with no data makes setAdapter show an empty list
        // instead of the old results.
        accIdList.clear();

        // The query is the box text at the moment of the call, untrimmed, unlike the trimmed text
        // the handler compares.
        searchSubscription = SynchronizationHelper.selectAccIdList(edit_search.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<List<AccidListResponse>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the dialog is closed; setAdapter is not called, so the rows on
                        // screen are not redrawn.
                        disMissLoadingDialog();
                    }

                    @Override
                    public void onNext(ResponseTemplate<List<AccidListResponse>> re) {

                        disMissLoadingDialog();

                        if(re != null && re.getData() != null){

                            // accIdList now points at the response's own list, not the one cleared
                            // above.
                            accIdList = re.getData();
                        }

                        setAdapter();
                    }
                });
    }

    AccIdListAdapter adapter;

    public void setAdapter() {

        // The first result creates the adapter; later results pass the new list to updateUI.
        if (adapter == null) {

            adapter = new AccIdListAdapter(AccIdListActivity.this, accIdList);
            recyclerView.setAdapter(adapter);
        } else {

            adapter.updateUI(accIdList);
        }

        MyUtils.addDivider(recyclerView, AccIdListActivity.this);
    }


    // Searches only once the input has stayed unchanged for the delay
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case searchWhat:

                    String s = edit_search.getText().toString().trim();

                    // Example: typing "ab" and then "abc" within a second queues both; when the
                    // "ab" message fires the box holds "abc", so it is ignored, and the "abc"
                    // message matches and searches.
                    if (msg.obj.toString().equals(s)) {

                        // Removes any later queued messages as well, since this search already
                        // uses the current text.
                        mHandler.removeCallbacksAndMessages(null);
                        selectAccIdList();
                    }
                    break;
            }
        }

    };

    /**
     * The only message code the handler acts on.
     */
    private final int searchWhat = 0X01;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops queued searches from running, and a running one from answering, after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        // Null only if no search has been started.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
    }


    public void backClick() {
        finish();
    }
}
