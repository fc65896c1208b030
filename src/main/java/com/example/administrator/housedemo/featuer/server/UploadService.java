/*
 * Keeps a two-minute repeating timer alive while the service runs. The Handler is bound to the
 * thread that creates the service, and it posts runnable, which hands runUploadJob to
 * ThreadManager's upload pool and then reposts itself. startUp clears any pending post before
 * scheduling, so at most one chain is ever queued. startUpNow runs the job once without touching
 * the chain. Bound clients reach the instance through MyBinder.
 */
package com.example.administrator.housedemo.featuer.server;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.ThreadManager;
import com.orhanobut.logger.Logger;

import java.util.Date;

public class UploadService extends Service {
    /**
     * 2 * 60 * 1000 = 120000 ms between runs.
     */
    private final long DELAY_TIME = 2 * 60 * 1000;  //定时循环间隔
    private final String tag = UploadService.class.getName();
    private MyBinder myBinder = new MyBinder();
    private Handler handler = new Handler();
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            ThreadManager.getUploadServicePool().submit(new Runnable() {
                @Override
                public void run() {
                    runUploadJob();
                }
            });
            // The next run is counted from this post, not from when the pooled job finishes.
            handler.postDelayed(this, DELAY_TIME);
        }
    };

    /**
     * Each start begins the one repeating chain again. START_NOT_STICKY keeps the system from
     * recreating the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startUp();
        return START_NOT_STICKY;
    }

    public void startUp() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, DELAY_TIME);
    }

    public void startUpNow() {
        ThreadManager.getUploadServicePool().submit(new Runnable() {
            @Override
            public void run() {
                runUploadJob();
            }
        });
    }

    public void runUploadJob() {
        Logger.d("开始执行上传.." + Constant.dateTimeFormat.format(new Date()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Without this removal, the Handler would keep reposting runnable after the service is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    public class MyBinder extends Binder {
        public UploadService getUploadService() {
            return UploadService.this;
        }
    }
}
