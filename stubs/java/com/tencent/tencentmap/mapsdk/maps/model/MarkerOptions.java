// Stand-in for the Tencent map SDK's MarkerOptions: where a marker goes.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MarkerOptions {

    private final LatLng position;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
