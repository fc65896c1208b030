/*
 * Callback the feedback list screen implements so the controller can hand it a loaded list, or
 * null when there is none.
 */
package com.example.administrator.housedemo.view.problem_feedback.list;

import com.example.administrator.housedemo.featuer.base.IBaseView;
import com.example.administrator.housedemo.featuer.mbo.enty.FeedBackList;

import java.util.ArrayList;

public interface IFeedBack extends IBaseView {
    void setProblemList(ArrayList<FeedBackList> list);
}
