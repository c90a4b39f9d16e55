// Stand-in for Mapbox's gestures library (com.mapbox.mapboxsdk:mapbox-android-gestures), which no
// registry serves: its StandardScaleGestureDetector, the state of a pinch. Fields keep the names R8
// gave them: d = current touch event, q = quick scale (one-finger double-tap-drag).
package com.mapbox.android.gestures;

import android.view.MotionEvent;

public class StandardScaleGestureDetector {
    public MotionEvent d;
    public boolean q;
    /** Scale factor since the previous event. */
    public float scaleFactor = 1f;

    public float getScaleFactor() {
        return scaleFactor;
    }
}
