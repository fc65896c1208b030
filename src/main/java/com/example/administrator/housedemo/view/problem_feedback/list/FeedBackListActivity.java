/*
 * Shows the feedback and complaint list. The first list comes from the launching Intent's
 * "FeedBack" extra, and after the user comes back from sending new feedback the list is reloaded
 * through FeedBackController, whose reply arrives in setProblemList. setAdapter creates the
 * adapter once and afterwards only pushes new data into it.
 */
package com.example.administrator.housedemo.view.problem_feedback.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.mbo.enty.FeedBackList;
import com.example.administrator.housedemo.view.problem_feedback.ProblemFeedbackActivity;

import java.util.ArrayList;

public class FeedBackListActivity extends BaseActivity implements IFeedBack {
    RecyclerView recyclerFeedBack;
    TextView toolbarTitle;

    FeedBackController feedBackController;
    FeedBackListAdapter feedBackListAdapter;
    ArrayList<FeedBackList> feedBackList;//反馈及投诉列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        toolbarTitle.setText("反馈及投诉");
        feedBackController = new FeedBackController(this);
        // The controller passes this context to MyUtils.resultsOk when a reply arrives, so it is
        // set before any request can be sent.
        feedBackController.context = this;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerFeedBack.setLayoutManager(manager);
        if (getIntent() != null) {
            // The extra may be absent, in which case the adapter is built with a null list.
            feedBackList = (ArrayList<FeedBackList>) getIntent().getSerializableExtra("FeedBack");
            setAdapter();
        }
    }

    public void setAdapter() {
        if (feedBackListAdapter == null) {
            feedBackListAdapter = new FeedBackListAdapter(feedBackList, this);
            recyclerFeedBack.setAdapter(feedBackListAdapter);
        } else {
            feedBackListAdapter.updateUI(feedBackList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code is, including when the user backed out without sending
        // anything.
        if (requestCode == 403) {
            //刷新列表
            feedBackController.selectFeedBackList();
        }
    }

    /**
     * The new-feedback button starts ProblemFeedbackActivity with request code 403, the same code
     * onActivityResult checks before reloading.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_tool_back:
                this.finish();
                break;
            case R.id.tv_feed_back:
                //提问反馈
                Intent intent = new Intent(this, ProblemFeedbackActivity.class);
                startActivityForResult(intent, 403);
                break;
        }
    }

    @Override
    public void setProblemList(ArrayList<FeedBackList> list) {
        // A null or empty reply keeps the list already shown rather than clearing it.
        if (list != null && list.size() > 0) {
            feedBackList = list;
            setAdapter();
        }
    }
}
