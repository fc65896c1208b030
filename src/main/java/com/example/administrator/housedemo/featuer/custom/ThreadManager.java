/*
 * Holds one shared single-thread executor for upload jobs and posts other work to the main thread.
 */
package com.example.administrator.housedemo.featuer.custom;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {
    private static final ExecutorService uploadPool = Executors.newSingleThreadExecutor();

    /**
     * One worker, so upload jobs run one after another.
     */
    public static ExecutorService getUploadServicePool() {
        return uploadPool;
    }

    public static void mainThreadExecutor(Runnable runnable) {
        // A new main-Looper Handler per call; the runnable runs later on the UI thread even if the
        // caller is already there.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
