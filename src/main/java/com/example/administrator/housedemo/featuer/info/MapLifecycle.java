/*
 * Once added to an owner's Lifecycle, each annotated method forwards the matching event to the
 * wrapped MapView, so the owner makes no manual map calls.
 */
package com.example.administrator.housedemo.featuer.info;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * Passes the activity's lifecycle on to its MapView.
 */
public class MapLifecycle implements LifecycleObserver {
    /**
     * The same view receives all five forwarded calls for as long as this observer is registered.
     */
    private final MapView mapView;

    public MapLifecycle(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * ON_CREATE is not forwarded, so the view's own create call stays with the owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        mapView.onStart();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        mapView.onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        mapView.onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        mapView.onStop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        mapView.onDestroy();
    }
}
