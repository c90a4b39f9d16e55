// Stand-in for Mapbox's gestures library (com.mapbox.mapboxsdk:mapbox-android-gestures), which no
// registry serves, under the name R8 gave its StandardScaleGestureDetector (ph.o_2): the state of a
// pinch. Minified fields: d = current touch event, q = quick scale (one-finger double-tap-drag).
package ph;

import android.view.MotionEvent;

public class o_2 {
    public MotionEvent d;
    public boolean q;
    /** Scale factor since the previous event. */
    public float scaleFactor = 1f;

    public float getScaleFactor() {
        return scaleFactor;
    }
}
