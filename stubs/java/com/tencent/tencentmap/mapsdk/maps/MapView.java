// Stand-in for the Tencent map SDK's MapView: no map renderer. It draws a plain light-green area
// with the camera centre as text and each marker as a red dot (about one pixel per metre around
// the centre). The lifecycle calls have nothing to start or stop.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

public class MapView extends View {

    private static final double PIXELS_PER_DEGREE = 100000;

    private final TencentMap map = new TencentMap(this);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.parseColor("#E3EEDC"));
        markerPaint.setColor(Color.parseColor("#E53935"));
        textPaint.setColor(Color.parseColor("#555555"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        LatLng center = map.getCameraTarget();
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (MarkerOptions marker : map.getMarkers()) {
            LatLng p = marker.getPosition();
            float x = cx;
            float y = cy;
            if (center != null) {
                x += (float) ((p.longitude - center.longitude) * PIXELS_PER_DEGREE);
                y -= (float) ((p.latitude - center.latitude) * PIXELS_PER_DEGREE);
            }
            canvas.drawCircle(x, y, radius, markerPaint);
        }
        if (center != null) {
            canvas.drawText(center.toString(), cx, cy + 3 * radius, textPaint);
        }
    }
}
