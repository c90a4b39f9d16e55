package tasks;

import java.util.concurrent.Callable;

import app.map3.LocationTracker;

/**
 * A background lookup for the map screen, chosen by kind. Kind 15: the last known location of
 * this phone (null when none is known, so a Maybe built from it completes empty).
 */
public final class CallableTask implements Callable<Object> {
    public final Object target;
    public final int kind;

    public CallableTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 15:
                return ((LocationTracker) this.target).locationManager.getLastKnownLocation();
            default:
                throw new IllegalArgumentException("unknown task kind " + this.kind);
        }
    }
}
