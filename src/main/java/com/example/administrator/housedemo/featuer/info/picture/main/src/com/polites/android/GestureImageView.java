/*
 * A ScaleGestureDetector and onTouchEvent share one matrix and one scale: the pinch grows or
 * shrinks the matrix, the drag translates it, and applyMatrix either shows it or falls back to
 * FIT_CENTER once scale drops to 1.
 */
package com.example.administrator.housedemo.featuer.info.picture.main.src.com.polites.android;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that fits its picture and lets the user pinch it between 1x and 4x and drag it
 * while zoomed in.
 */
public class GestureImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Total zoom relative to the fitted picture; applyMatrix keeps it at least 1.
     */
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped so scale stays in [1, 4]. With scale 3 and a pinch factor
                // of 2, min(2, 4/3) gives 1.333, so scale becomes 4. With scale 1.5 and a factor
                // of 0.5, max(1/1.5, 0.5) gives 0.667, so scale becomes 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                if (scale == 1f && getScaleType() != ScaleType.MATRIX) {
                    // The first zoom copies the fit-center matrix so it starts from the picture as
                    // shown; setImageMatrix only takes effect in MATRIX mode.
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so isInProgress is current for the checks below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning runs only while zoomed and not mid-pinch.
                if (scale > 1f && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                // The last point is updated even without panning, so the next drag does not jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        // While zoomed in, the pager around it must not take the drag.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        // Returning true keeps the MOVE events that follow DOWN coming to this view.
        return true;
    }

    private void applyMatrix() {
        // Scale is reset to exactly 1 and FIT_CENTER discards the matrix; the next zoom copies the
        // image matrix again.
        if (scale <= 1f) {
            scale = 1f;
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            setImageMatrix(matrix);
        }
    }
}
