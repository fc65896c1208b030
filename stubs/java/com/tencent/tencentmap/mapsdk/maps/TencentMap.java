// Stand-in for the Tencent map SDK's TencentMap: no map data or renderer. It keeps the markers and
// the camera centre it is given, and its MapView draws them as a placeholder.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {

    private final MapView view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private LatLng cameraTarget;

    TencentMap(MapView view) {
        this.view = view;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        view.invalidate();
    }

    /**
     * Stand-in only: the markers added so far.
     */
    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    /**
     * The centre the camera was last moved to, or null; MapView draws it.
     */
    LatLng getCameraTarget() {
        return cameraTarget;
    }
}
