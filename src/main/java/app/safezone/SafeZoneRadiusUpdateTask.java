/*
 * Runnable that applies a stored radius to the activity held by a SafeZoneRadiusCallback and then
 * turns that activity's camera listeners back on.
 */
package app.safezone;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;

public final class SafeZoneRadiusUpdateTask implements Runnable {
    public final boolean animate;
    public final SafeZoneRadiusCallback callback;
    public final int radius;

    public SafeZoneRadiusUpdateTask(SafeZoneRadiusCallback safeZoneRadiusCallback, int i, boolean z) {
        this.callback = safeZoneRadiusCallback;
        this.radius = i;
        this.animate = z;
    }

    @Override
    public final void run() {
        // The task's own radius and animate values are used, not the ones stored in the callback,
        // and the listeners are re-enabled only after the radius is applied.
        SafeZoneManagementActivity.applyRadius(this.callback.activity, this.radius, this.animate);
        this.callback.activity.setCameraListeners(true);
    }
}
