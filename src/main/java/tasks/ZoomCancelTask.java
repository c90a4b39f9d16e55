package tasks;

import app.safezone.SafeZoneRadiusCallback;

/**
 * Posted on the main thread when the camera animation that zooms to a safe zone's radius is
 * cancelled: the radius zoom is not applied, and the camera listeners that were detached for the
 * animation are attached again so the screen follows the user's own camera moves.
 */
public final class ZoomCancelTask implements Runnable {
    public final SafeZoneRadiusCallback callback;
    public final boolean animate;
    public final int kind;

    public ZoomCancelTask(SafeZoneRadiusCallback callback, boolean animate, int kind) {
        this.callback = callback;
        this.animate = animate;
        this.kind = kind;
    }

    @Override
    public final void run() {
        callback.activity.setCameraListeners(true);
    }
}
