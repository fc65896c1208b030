/*
 * Base for the app's activities. It registers each one in ActivitiesController for its lifetime
 * and implements IBaseView with one loading dialog, created on first use and reused after that.
 * Both dialog methods re-post themselves to the main thread when called from elsewhere. onDestroy
 * dismisses a showing dialog before the window goes away.
 */
package com.example.administrator.housedemo.featuer.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.example.administrator.housedemo.R;

/**
 * Subclasses set their own content view and bind it themselves. The loading dialog is shown at
 * most once however many requests ask for it, and may be shown or dismissed from any thread.
 */
public class BaseActivity extends AppCompatActivity implements IBaseView {
    /**
     * The activity itself, usable as a Context inside anonymous classes, where this means the
     * inner object.
     */
    protected BaseActivity activity = this;
    /**
     * Created on the first showLoadingDialog and kept for the activity's lifetime.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitiesController.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivitiesController.removeActivity(this);
        // Dismissed before super.onDestroy so the dialog's window is not left attached to a
        // destroyed activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showLoadingDialog() {
        // From another thread the call runs itself again on the UI thread and returns, because
        // dialogs may be touched only there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoadingDialog();
                }
            });
            return;
        }
        // Showing a dialog for a finishing or destroyed activity fails with a bad window token, so
        // such requests are dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.finger_dialog_style);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Overlapping requests show the dialog once, and a single dismiss hides it however many
        // shows came before.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void disMissLoadingDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    disMissLoadingDialog();
                }
            });
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
