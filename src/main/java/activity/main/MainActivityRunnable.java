package activity.main;

import android.content.Intent;

import com.dallenia.safepath.family.core.activity.checkin.CheckInActivity;
import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.geofence.GeofenceJobIntentService;

import presentation.BaseActivity;

/**
 * Completion actions chosen by variant: 0 clears reroutingInFlight, 1 enqueues geofencing, 2 hides
 * progress, and any higher value opens check-in.
 */
public final class MainActivityRunnable
implements io.reactivex.rxjava3.functions.Action {
    public final int variant;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int n) {
        this.variant = n;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                this.activity.reroutingInFlight.set(false);
                return;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                // The geofence job is enqueued with false before the Glide helper runs.
                GeofenceJobIntentService.enqueueRefresh(mainActivity, false);
                com.bumptech.glide.WearSync.sendDevices(mainActivity);
                return;
            }
            case 2: {
                BaseActivity baseActivity = this.activity;
                baseActivity.showProgress(false, null);
                return;
            }
            default: {
                BaseActivity baseActivity = this.activity;
                Intent intent = new Intent(baseActivity, CheckInActivity.class);
                // Check-in opens as a flow of the main screen, not startActivity, so its result
                // comes back through onActivityResultReceived.
                this.activity.startFlow(app.resources4.StringIds.CheckInActivity, null, -1);
                return;
            }
        }
    }
}
