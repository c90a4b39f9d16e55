package listeners;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Hears a failed location-settings check of the map screen. Without an activity to show the
 * resolution dialog, the failure is only logged; the map keeps working with the current settings.
 */
public final class FailureListener implements OnFailureListener {

    public static final FailureListener INSTANCE = new FailureListener();

    @Override
    public void onFailure(Exception e) {
        timber.log.Timber.w(e, "location settings check failed");
    }
}
