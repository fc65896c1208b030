/*
 * Shows a static about screen: once the layout is inflated and its views are bound, it fills the
 * toolbar title, the aboutUs description and a service-phone line. toolClick closes the screen.
 */
package com.example.administrator.housedemo.view.set_up;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    TextView toolbar_title;
    TextView tv_comment;
    TextView tv_phone;

    public static String aboutUs = "\t\t楼宇通数字咨询选址平台是通过将每个城市全体量写字楼及商业楼进行真实盘源存档、实时房源更新、云数据计算、ai智能匹配、核心算法干预等技术实现客户线上精准化选址，高效达成O20成交的智能数字选址平台，并职业化、标准化、品牌化选址咨询服务。平台实现客户移动端选楼，实时选址，并生成直接精准选址咨询方案，直接通过线上成交或者线下职业化经纪服务成交。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must come after setContentView and before the setText calls, because the view
        // fields stay null until it fills them.
        ButterKnife.bind(this);

        toolbar_title.setText("关于我们");
        tv_comment.setText(aboutUs);
        tv_phone.setText("客服电话:4000000000");
    }

    public void toolClick(){
        finish();
    }
}
