/*
 * Lets the user type a search term, shows matching results and keeps a search history. History
 * terms stored in Realm under the current token are loaded into searchMap at startup, drawn as
 * clickable chips, added on each search and written back in onStop. Typing schedules a delayed
 * message on mHandler, and the search runs only if the text still matches when that message
 * arrives. The keyboard send or Enter action searches at once and cancels pending messages.
 * SearchController runs the query and the view reacts in setSearchData, while searchOver passes a
 * chosen entry to HouseListActivity.
 */
package com.example.administrator.housedemo.view.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.info.FixGridLayout;
import com.example.administrator.housedemo.featuer.info.RealmInfo;
import com.example.administrator.housedemo.featuer.mbo.enty.SearchList;
import com.example.administrator.housedemo.featuer.mbo.realm_enty.SearchRealm;
import com.example.administrator.housedemo.view.house.HouseListActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends BaseActivity implements ISearch {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.tv_delete_history)
    TextView tv_delete_history;

    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.layout_history)
    FixGridLayout layout_history;
    @BindView(R.id.layout_hot)
    FixGridLayout layout_hot;
    @BindView(R.id.re_search)
    RecyclerView re_search;
    @BindView(R.id.tv_no_search)
    TextView tv_no_search;

    InputMethodManager imm;
    Realm mRealm;
    SearchAdapter searchAdapter;
    public SearchController mController;
    /**
     * Key and value are the same term, so repeated searches are stored once. Because it is a
     * HashMap, chip order does not follow the order of searches.
     */
    Map<String, String> searchMap = new HashMap<>();
    /**
     * When true, searchOver returns its intent as a result to the caller instead of starting a new
     * HouseListActivity.
     */
    public boolean showHouseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // This Realm instance stays open for the activity's life and is closed in onDestroy.
        mRealm = Realm.getDefaultInstance();
        mController = new SearchController(this);

        initView();
    }

    public void initView() {
        showHouseList=getIntent().getBooleanExtra("showHouseList",false);
        toolbar_title.setText("搜索");
        edit_search.requestFocus();
        imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit_search, InputMethodManager.SHOW_IMPLICIT);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        re_search.setLayoutManager(layoutManager);



        // Only history rows whose token equals the current token are loaded.
        RealmResults<SearchRealm> realmResults = mRealm.where(SearchRealm.class).equalTo("token", DataProviderFactory.getToken()).findAll();
        if (realmResults != null)
            if (realmResults.size()>0){
                for (int i = 0; i < realmResults.size(); i++) {
                    String search = realmResults.get(i).getSearch();
                    searchMap.put(search,search);
                }
                setSearchLayout();
            }


        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME send action or an Enter key. For a hardware Enter, both down and
                // up events arrive, and the inner check lets only the up event, or a null event
                // from the IME, search. The down event returns false.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        // Drops any pending delayed search so the same text is not searched again
                        // a second later.
                        mHandler.removeCallbacksAndMessages(null);
                        getSearch(edit_search.getText().toString());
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
                // Blank or whitespace-only text brings back the history chips and hides the
                // results and no-result views.
                if (s.length() == 0||s.toString().trim().length()==0) {
                    setSearchLayout();
                    tv_history.setVisibility(View.VISIBLE);
                    tv_delete_history.setVisibility(View.VISIBLE);
                    layout_history.setVisibility(View.VISIBLE);
                    re_search.setVisibility(View.GONE);
                    tv_no_search.setVisibility(View.GONE);
                }else{
                    // Each edit queues its own message holding the trimmed text. Older messages
                    // are not removed here, because the handler discards stale ones.
                    Message msg = Message.obtain();
                    msg.what = searchWhat;
                    msg.obj = s.toString().trim();
                    // For example, typing "ab" and then "abc" within a second queues two messages.
                    // When the "ab" message arrives, the field holds "abc", so it is ignored, and
                    // the later "abc" message matches and searches.
                    mHandler.sendMessageDelayed(msg, 1000);
                }
            }
        });
    }

    private final int searchWhat = 1;
    // Searches only once the input has stayed unchanged for the delay
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case searchWhat:
                    String edit = edit_search.getText().toString().trim();
                    if (msg.obj.toString().equals(edit)) {
                        // Clears the queue after a match, so a later matching message cannot
                        // repeat the same search.
                        mHandler.removeCallbacksAndMessages(null);
                        getSearch(edit);
                    }
                    break;
            }
        }
    };

    /**
     * Empty input only shows a toast. Otherwise the history panel is hidden and the term is
     * recorded before the controller is asked.
     */
    public void getSearch(String search) {
        if (TextUtils.isEmpty(search)) {
            MyUtils.showErrToast(this, "请输入写字楼或者商圈名");
        } else {
            tv_history.setVisibility(View.GONE);
            tv_delete_history.setVisibility(View.GONE);
            layout_history.setVisibility(View.GONE);
            // The term is recorded before results arrive, so terms that find nothing are kept in
            // the history too.
            searchMap.put(search, search);
            mController.searchKey(search);
        }
    }

    @Override
    public void setSearchData() {
        // A null or empty result list shows the no-results text instead of the list.
        if (mController.searchList != null)
            if (mController.searchList.size() > 0) {
                re_search.setVisibility(View.VISIBLE);
                tv_no_search.setVisibility(View.GONE);
                if (searchAdapter == null) {
                    // The adapter gets the typed text only when it is first created. Later updates
                    // pass only the new list.
                    searchAdapter = new SearchAdapter(mController.searchList, this,edit_search.getText().toString());
                    re_search.setAdapter(searchAdapter);
                } else
                    searchAdapter.updateUI(mController.searchList);
                MyUtils.addDivider(re_search,this);
            } else {
                re_search.setVisibility(View.GONE);
                tv_no_search.setVisibility(View.VISIBLE);
            }
        else {
            re_search.setVisibility(View.GONE);
            tv_no_search.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds all chips from searchMap and skips empty keys.
     */
    public void setSearchLayout() {
        layout_history.removeAllViews();
        for (Map.Entry<String, String> entryStr : searchMap.entrySet()) {
            // Converts 8 dp to pixels for the chip padding.
            int padding = MyUtils.dip2px(this, 8);
            if (!TextUtils.isEmpty(entryStr.getKey())) {
                final TextView historyView = new TextView(this);
                historyView.setText(entryStr.getKey());
                historyView.setTextColor(getResources().getColor(R.color.txt2));
                historyView.setBackground(getResources().getDrawable(R.drawable.bg_detail_lab));
                historyView.setTextSize(14.0f);
                historyView.setGravity(Gravity.CENTER);
                historyView.setPadding(padding, padding, padding, padding);
                historyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_history.setVisibility(View.GONE);
                        tv_delete_history.setVisibility(View.GONE);
                        layout_history.setVisibility(View.GONE);
                        // Setting the text triggers afterTextChanged, which queues the delayed
                        // search, so tapping a chip searches after one second.
                        edit_search.setText(historyView.getText().toString());
                    }
                });
                layout_history.addView(historyView);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // History is saved on every stop, so clearing done by deleteClick is persisted here too.
        RealmInfo.saveSearchList(mRealm, searchMap);
    } 

    public void searchOver(SearchList searchList) {
        Intent intent = new Intent(this, HouseListActivity.class);
        intent.putExtra("SearchWord", edit_search.getText().toString().trim());
        intent.putExtra("SearchEntry", searchList);    
        String houseType;
        // A remark equal to Constant.searchKeyType[1] selects houseBuildingType[0]; any other
        // remark selects houseBuildingType[1].
        if (searchList.getRemark().equals(Constant.searchKeyType[1]))
            houseType=Constant.houseBuildingType[0];
        else
            houseType=Constant.houseBuildingType[1];
        intent.putExtra("houseBuildingType",houseType);
        if (showHouseList) {
            // When the caller expects a result, the intent is returned with result code 200.
            setResult(200, intent);
        } else {
            startActivity(intent);
        }
        closeInput();
        finish();
    }  


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending messages so the handler does not touch views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (mRealm != null)
            mRealm.close();
    }

    @OnClick(R.id.tv_delete_history)
    public void deleteClick() {
        // Clears only the in-memory history; Realm is updated in onStop.
        searchMap.clear();
        layout_history.removeAllViews();
    }


    @OnClick(R.id.img_tool_back)
    public void toolClick() {
        closeInput();
        finish();
    }

    /**
     * Hides the keyboard only when the IME is active and the focused view has a window token.
     */
    public void closeInput() {
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }


}
