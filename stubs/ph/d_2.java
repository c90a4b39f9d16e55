// Stand-in for Mapbox's gestures library (com.mapbox.mapboxsdk:mapbox-android-gestures), which no
// registry serves, under the name R8 gave its MoveGestureDetector (ph.d_2): the state of a pan.
// d is the current touch event (the library's minified field name).
package ph;

import android.view.MotionEvent;

public class d_2 {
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
