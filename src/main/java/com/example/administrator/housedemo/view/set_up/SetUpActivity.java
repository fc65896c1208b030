/*
 * Runs the settings screen. It shows a fixed version string and the current cache size, and routes
 * row taps to logout, the two agreement pages, cache clearing and the about page. A default Realm
 * instance is opened in onCreate, used when clearing the cache and closed in onDestroy, so it
 * lasts as long as the activity. If reading the cache size throws, the label shows 0.0KB, both at
 * start-up and after clearing.
 */
package com.example.administrator.housedemo.view.set_up;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.ActivitiesController;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.DataCleanManager;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.view.login.LoginActivity;

import io.realm.Realm;

public class SetUpActivity extends BaseActivity {

    TextView toolbarTitle;
    TextView tvVersion;
    TextView tvDataSize;

    /**
     * Open from onCreate until onDestroy; the clear-cache dialog needs it to be still open when
     * the user confirms.
     */
    public Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        ButterKnife.bind(this);

        toolbarTitle.setText("设置");
        tvVersion.setText("1.0.5");

        mRealm = Realm.getDefaultInstance();
        String data;
        // getTotalCacheSize can throw, so any failure is logged and the label shows 0.0KB instead
        // of staying empty.
        try {
            data = DataCleanManager.getTotalCacheSize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            data = "0.0KB";
        }
        tvDataSize.setText(data);
    }

    /**
     * Dispatches by view id; ids not listed fall through the switch and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_log_off:
                // The token is replaced before every open activity is finished, and then the login
                // screen is started.
                DataProviderFactory.setToken("");
                ActivitiesController.finishAll();
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                break;
            // The type extra picks the page shown in YSXYActivity: 1 opens the service agreement,
            // and 2, like any value other than 1, opens the privacy policy.
            case R.id.layout_ystk:
                Intent yIntent = new Intent(this,YSXYActivity.class);
                yIntent.putExtra("type",2);
                startActivity(yIntent);
                break;
            case R.id.layout_fwtk:
                Intent fIntent = new Intent(this,YSXYActivity.class);
                fIntent.putExtra("type",1);
                startActivity(fIntent);
                break;
            case R.id.layout_clear:
                AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("清除缓存")
                        .setMessage("确定要清理缓存吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Realm data is cleared first and cached files second, and then the size
                        // is read again so the label shows what remains after both steps.
                        MyUtils.clearRealm(mRealm);
                        DataCleanManager.clearAllCache(getApplicationContext());
                        try {
                            tvDataSize.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            tvDataSize.setText("0.0KB");
                        }
                        dialog.dismiss();
                    }
                }).create();
                alertDialog.show();
                break;
            case R.id.layout_about_us:
                Intent aIntent = new Intent(this,AboutUsActivity.class);
                startActivity(aIntent);
                break;
        }
    }

    /**
     * A no-argument overload that only closes this screen; it is separate from the view-id
     * dispatcher above.
     */
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }
}
