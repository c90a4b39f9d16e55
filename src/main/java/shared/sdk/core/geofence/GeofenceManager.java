package shared.sdk.core.geofence;

import android.content.Context;


/**
 * The collision SDK's geofence state: the last transition it was told of and when. An exit while
 * the SDK is waiting for a drive counts as a possible trip start (GeofenceReceiver reports that
 * itself); handleTransition records the transition.
 */
public class GeofenceManager {

    public enum TransitionType {
        ENTRY,
        EXIT,
        DWELL
    }

    public final Context context;
    private TransitionType lastTransition;
    private long lastTransitionTimestamp = -1L;
    private boolean armed = true;

    public GeofenceManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Records the transition; an exit disarms the fence until the next entry (a fence around the
     * parked position is left once per trip).
     */
    public synchronized void handleTransition(TransitionType transitionType, boolean fromBreach) {
        lastTransition = transitionType;
        lastTransitionTimestamp = System.currentTimeMillis();
        if (transitionType == TransitionType.EXIT) {
            armed = false;
        } else if (transitionType == TransitionType.ENTRY) {
            armed = true;
        }
    }

    public synchronized TransitionType getLastTransition() {
        return lastTransition;
    }

    public synchronized long getLastTransitionTimestamp() {
        return lastTransitionTimestamp;
    }

    public synchronized boolean isArmed() {
        return armed;
    }
}
