/*
 * Shows one of two web agreement pages, chosen by the type extra, and sets a matching toolbar
 * title. The page loads in a WebView with JavaScript, DOM storage and zoom turned on and the app
 * cache turned off.
 */
package com.example.administrator.housedemo.view.set_up;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;

public class YSXYActivity extends BaseActivity{

    WebView webView;
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysxy);
        ButterKnife.bind(this);

        String url;
        // A missing extra gives -1, which selects the privacy policy page, as every value other
        // than 1 does.
        int type = getIntent().getIntExtra("type",-1);
        if(type == 1){
            toolbarTitle.setText("服务协议");
            url = "https://m.estate.example/ftfw.html";
        }else {
            toolbarTitle.setText("隐私政策");
            url = "https://m.estate.example/fttk.html";
        }
        //获取WebSettings

        WebSettings webSettings = webView.getSettings();

//如果访问的页面中要与JavaScript交互，则webview必须设置支持JavaScript

        webSettings.setJavaScriptEnabled(true);

//设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
//缩放操作
        webSettings.setSupportZoom(true); //支持缩放

//其他细节操作
        webSettings.setAppCacheEnabled(false);
        // All settings are applied before loadUrl, so the very first page load already uses them.
        webSettings.setDomStorageEnabled(true);

        //加载需要显示的网页
        webView.loadUrl(url);

    }

    /**
     * Closes the screen by finishing the activity.
     */
    public void onClick(){
        finish();
    }
}
