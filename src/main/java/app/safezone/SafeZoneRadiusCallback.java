/*
 * Carries the activity, a radius and an animate flag as a map animation callback;
 * SafeZoneRadiusUpdateTask reads the activity from it, and no callback methods are overridden
 * here.
 */
package app.safezone;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;

import app.map2.MapController;

public final class SafeZoneRadiusCallback implements MapController.AnimationCallback {
    public final boolean animate;
    public final SafeZoneManagementActivity activity;
    public final int radius;

    public SafeZoneRadiusCallback(SafeZoneManagementActivity safeZoneManagementActivity, int i, boolean z) {
        this.activity = safeZoneManagementActivity;
        this.radius = i;
        this.animate = z;
    }
}
