// Stand-in for Mapbox's gestures library (com.mapbox.mapboxsdk:mapbox-android-gestures), which no
// registry serves: its MoveGestureDetector, the state of a pan.
// d is the current touch event (the name R8 gave the library's field).
package com.mapbox.android.gestures;

import android.view.MotionEvent;

public class MoveGestureDetector {
    public MotionEvent d;
    /** Distance moved since the previous event, in pixels. */
    public float lastDistanceX;
    public float lastDistanceY;

    public float getLastDistanceX() {
        return lastDistanceX;
    }

    public float getLastDistanceY() {
        return lastDistanceY;
    }
}
