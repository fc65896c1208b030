/*
 * Lets the user choose a line from the caller's list and then a station on that line, with
 * stations fetched per line through SynchronizationHelper. initView fills and positions the line
 * wheel, then starts the first fetch. Each answer comes through getMetroList on the main thread
 * and goes into setStation, which fills and positions the station wheel. The line wheel's listener
 * repeats that fetch for each newly picked line, so the station wheel follows the last picked line
 * once its answer arrives.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.BuildingAddress;
import com.example.administrator.housedemo.featuer.mbo.response.MetroLineResponse;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Bottom-anchored picker for a metro line and station. It writes each selection straight into the
 * BuildingAddress passed in, so cancelling does not undo choices already scrolled to (the form
 * passes a copy of its row). OK hands back that same instance.
 */
public class BuildingAddressDialog extends Dialog {

    @BindView(R.id.loop_view1)
    LoopView loop_view1;
    @BindView(R.id.loop_view2)
    LoopView loop_view2;
    @BindView(R.id.loop_view3)
    LoopView loop_view3;
    /**
     * Line names copied from lineList in the same order, so one wheel index points at the same
     * entry in both lists.
     */
    List<String> list1=new ArrayList<>();
    /**
     * Station names the station wheel shows; getMetroList replaces this list when a request's
     * answer arrives.
     */
    List<String> list;
    /** The station request still pending, dropped when another line is picked. */
    Subscription metroSubscription;
    /**
     * Lines offered: each entry's getLine fills the first wheel, and its getLineId is sent with
     * the station request.
     */
    List<BuildingAddress> lineList;
    BuildingAddress buildingAddress;
    Context context;
    OptionCallBack callBack;

    /**
     * Neither lineList nor buildingAddress is null-checked; both are dereferenced in initView.
     */
    public BuildingAddressDialog(List<BuildingAddress> lineList, BuildingAddress buildingAddress, Context context, OptionCallBack callBack) {
        super(context, R.style.finger_dialog_style);
        this.context = context;
        this.callBack = callBack;
        this.lineList=lineList;
        this.buildingAddress=buildingAddress;
    }

    /**
     * 回调函数
     */
    public interface OptionCallBack {
        void ok(BuildingAddress buildingAddress);
    }

    /**
     * Content, binding, bottom placement and full width are set before initView, which reads the
     * bound wheels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_type_address);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();
    }

    public void initView(){
        // The layout has three wheels; only two are used here.
        loop_view3.setVisibility(View.GONE);
        for (int i=0;i<lineList.size();i++){
            list1.add(lineList.get(i).getLine());
        }
        // With an empty lineList no line is selected, and the fetch below uses whatever line id
        // the address already holds.
        if(list1!=null&&list1.size()>0){
            loop_view1.setItems(list1);
            // A saved line that is not in the list leaves the wheel at its default position and
            // the address unchanged.
            if(!TextUtils.isEmpty(buildingAddress.getLine())){
                for (int i=0;i<list1.size();i++){
                    if(buildingAddress.getLine().equals(list1.get(i))){
                        loop_view1.setInitPosition(i);
                        break;
                    }
                }
            }else {
                // With no saved line, the first line becomes both the shown and the stored choice;
                // for example, lines [A, B] store A and A's id.
                loop_view1.setInitPosition(0);
                buildingAddress.setLine(list1.get(0));
                buildingAddress.setLineId(lineList.get(0).getLineId());
            }
        }
        loop_view1.setNotLoop();
        loop_view1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A new line keeps the old station name; setStation resets it to the first station
                // when the new line does not have it.
                buildingAddress.setLine(list1.get(index));
                buildingAddress.setLineId(lineList.get(index).getLineId());
                getMetroList(buildingAddress.getLineId());
            }
        });
        // Loads the stations for the starting line so the second wheel is filled when the sheet
        // opens.
        getMetroList(buildingAddress.getLineId());
    }

    /**
     * Runs after each non-empty answer. For example, a saved station S2 with stations [S1, S2]
     * puts the wheel at index 1; with [S1, S3] the wheel and the address both reset to S1.
     */
    public void setStation(){
        loop_view2.setItems(list);
        if(list!=null&&list.size()>0){
            if(!TextUtils.isEmpty(buildingAddress.getStation())){
                boolean f=false;
                for (int i=0;i<list.size();i++){
                    if(buildingAddress.getStation().equals(list.get(i))){
                        f=true;
                        loop_view2.setInitPosition(i);
                        break;
                    }
                }
                if(!f){
                    loop_view2.setInitPosition(0);
                    buildingAddress.setStation(list.get(0));
                }
            }else {
                loop_view2.setInitPosition(0);
                buildingAddress.setStation(list.get(0));
            }
            // The listener is set again on every call; it reads the list field, so it picks from
            // the latest stations.
            loop_view2.setNotLoop();
            loop_view2.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // An empty name is not stored, so the address keeps its previous station.
                    if(list!=null&&!TextUtils.isEmpty(list.get(index))){
                        buildingAddress.setStation(list.get(index));
                    }
                }
            });
        }
    }

    /*获取地铁站*/
    public void getMetroList(int id){
        // A new list for each request; stations are added in response order, and it replaces the
        // list the wheel shows when its answer arrives. The request of the line before is dropped.
        List<String> stations=new ArrayList<>();
        if(metroSubscription!=null){
            metroSubscription.unsubscribe();
        }
        // observeOn delivers the answer on the main thread, where setStation may touch the wheel.
        // onError and onCompleted do nothing, so a failed request leaves the current stations
        // shown.
        metroSubscription=SynchronizationHelper.getMetroList(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<List<MetroLineResponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

                    @Override
                    public void onNext(ResponseTemplate<List<MetroLineResponse>> responseTemplate) {
                       // An empty or missing answer also leaves the wheel as it was.
                       if(responseTemplate!=null&&responseTemplate.getData()!=null&&responseTemplate.getData().size()>0){
                           for (int i=0;i<responseTemplate.getData().size();i++){
                               stations.add(responseTemplate.getData().get(i).getMetroStation());
                           }
                           list=stations;
                           setStation();
                       }
                    }
                });
    }

    /**
     * The callback runs before dismiss, while the dialog is still showing.
     */
    @OnClick(R.id.tv_ok)
    public void okClick() {
        callBack.ok(buildingAddress);
        dismiss();
    }

    /**
     * Closes without calling back.
     */
    @OnClick(R.id.tv_cancel)
    public void cancelClick() {
        dismiss();
    }
}
