// Stand-in for the Mapbox Maps SDK v10 compass plugin (com.mapbox.plugin:maps-compass), which no
// registry serves: keeps the compass bearing and opacity (no compass is drawn). a(plugin, animator)
// is the minified fade animation step that applies the animated opacity.
package com.mapbox.maps.plugin.compass;

import android.animation.ValueAnimator;

public class CompassViewPlugin {
    private float bearing;
    private float opacity = 1f;
    private boolean enabled = true;

    public float getBearing() {
        return bearing;
    }

    public void onCameraMove(double bearing) {
        this.bearing = (float) -bearing;
    }

    public float getOpacity() {
        return opacity;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static void a(CompassViewPlugin plugin, ValueAnimator animator) {
        plugin.opacity = (Float) animator.getAnimatedValue();
    }
}
