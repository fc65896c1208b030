/*
 * Shows three wheels for house type name, room orientation and window, filled from three caller
 * lists and positioned from the HouseType passed in. initView sets each wheel's items and start
 * position and fills empty values with the first item. It then adds listeners that write each
 * scroll straight into that same HouseType. OK hands the object to the callback; cancel only
 * closes, so values already written by defaults or scrolling stay in it.
 */
package com.example.administrator.housedemo.featuer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.mbo.enty.HouseType;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class HouseTypeDialog extends Dialog {

    @BindView(R.id.loop_view1)
    LoopView loop_view1;
    @BindView(R.id.loop_view2)
    LoopView loop_view2;
    @BindView(R.id.loop_view3)
    LoopView loop_view3;
    /**
     * The constructor replaces these empty lists with its arguments; a null argument makes
     * initView skip filling that wheel.
     */
    List<String> list1=new ArrayList<>();
    List<String> list2=new ArrayList<>();
    List<String> list3=new ArrayList<>();
    HouseType houseType;
    Context context;
    OptionCallBack callBack;

    /**
     * houseType is kept by reference, so every change the wheels make is visible to the caller
     * even without OK.
     */
    public HouseTypeDialog(List<String> list1, List<String> list2, List<String> list3,HouseType houseType,Context context, OptionCallBack callBack) {
        super(context, R.style.finger_dialog_style);
        this.list1=list1;
        this.list2=list2;
        this.list3=list3;
        this.context = context;
        this.callBack = callBack;
        this.houseType=houseType;
    }

    /**
     * 回调函数
     */
    public interface OptionCallBack {
        void ok(HouseType houseType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as the metro picker, with all three wheels in use here.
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
        if(list1!=null&&list1.size()>0){
            loop_view1.setItems(list1);
           // An empty name sets both the wheel and the object to the first item; for example, [A,
           // B] stores A.
           if(TextUtils.isEmpty(houseType.getHouseTypeName())){
               loop_view1.setInitPosition(0);
               houseType.setHouseTypeName(list1.get(0));
           }else {
              // There is no break, so with duplicate names the last matching index wins. A name
              // not in the list leaves the wheel at its default position without changing the
              // object.
              for (int i=0;i<list1.size();i++){
                  if(houseType.getHouseTypeName().equals(list1.get(i))){
                      loop_view1.setInitPosition(i);
                  }
              }
           }
        }
        // The same rules as the first wheel, applied to the room orientation.
        if(list2!=null&&list2.size()>0){
            loop_view2.setItems(list2);
            if(TextUtils.isEmpty(houseType.getRoomOrientation())){
                loop_view2.setInitPosition(0);
                houseType.setRoomOrientation(list2.get(0));
            }else {
                for (int i=0;i<list2.size();i++){
                    if(houseType.getRoomOrientation().equals(list2.get(i))){
                        loop_view2.setInitPosition(i);
                    }
                }
            }
        }
        // The same rules again, applied to the window value.
        if(list3!=null&&list3.size()>0){
            loop_view3.setItems(list3);
            if(TextUtils.isEmpty(houseType.getWindow())){
                loop_view3.setInitPosition(0);
                houseType.setWindow(list3.get(0));
            }else {
                for (int i=0;i<list3.size();i++){
                    if(houseType.getWindow().equals(list3.get(i))){
                        loop_view3.setInitPosition(i);
                    }
                }
            }
        }
        // The wheels stop at their ends instead of wrapping around.
        loop_view1.setNotLoop();
        loop_view2.setNotLoop();
        loop_view3.setNotLoop();
        loop_view1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Scrolling onto an empty entry keeps the previous value instead of storing the
                // empty one.
                if(list1!=null&&!TextUtils.isEmpty(list1.get(index))){
                    houseType.setHouseTypeName(list1.get(index));
                }
            }
        });

        loop_view2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if(list2!=null&&!TextUtils.isEmpty(list2.get(index))){
                    houseType.setRoomOrientation(list2.get(index));
                }
            }
        });

        loop_view3.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if(list3!=null&&!TextUtils.isEmpty(list3.get(index))){
                    houseType.setWindow(list3.get(index));
                }
            }
        });
    }

    @OnClick(R.id.tv_ok)
    public void okClick() {
        // The callback is not null-checked, so callers must supply one.
        callBack.ok(houseType);
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void cancelClick() {
        // Closes without calling back; the object may already hold new values.
        dismiss();
    }
}
