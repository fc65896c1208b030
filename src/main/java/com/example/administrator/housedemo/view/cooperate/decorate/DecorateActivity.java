/*
 * Shows a two-column grid of decoration pictures loaded from the server. onCreate inflates the
 * layout, lets ButterKnife fill the view fields, sets the toolbar title and a grid manager, and
 * then starts the request. The response's picture list reaches setAdapter on the main thread. The
 * back button reaches toolClick through the generated binding class.
 */
package com.example.administrator.housedemo.view.cooperate.decorate;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.SynchronizationHelper;
import com.example.administrator.housedemo.featuer.mbo.enty.Decorate;
import com.example.administrator.housedemo.featuer.mbo.response.HeadPictureResponse;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 装修定制
 */
public class DecorateActivity extends BaseActivity {
    RecyclerView re_decorate;
    TextView toolbar_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decorate);
        ButterKnife.bind(this);
        toolbar_title.setText("装修定制");

        // The grid has two cells per row, and scrolling inside the grid itself is turned off.
        GridLayoutManager manager = new GridLayoutManager(this, 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        re_decorate.setLayoutManager(manager);

        getDecorate();
    }

    public void setAdapter(List<Decorate> picture){
        // A null or empty list sets no adapter, so the grid keeps whatever it showed before, or
        // nothing on first load.
        if(picture!=null&&picture.size()>0){
            DecorateAdapter adapter = new DecorateAdapter(picture, this);
            re_decorate.setAdapter(adapter);
        }
    }

    public void toolClick() {
        finish();
    }

    public void getDecorate(){
        // Results are moved to the main thread because setAdapter touches views. Errors and
        // completion are ignored, so a failed request leaves the grid unchanged.
        SynchronizationHelper.getDecorate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTemplate<HeadPictureResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseTemplate<HeadPictureResponse> re) {
                        if(re!=null){
                            setAdapter(re.getData().getPicture());
                        }
                    }
                });
    }

}
