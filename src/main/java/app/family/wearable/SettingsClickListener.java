/*
 * Click listener for the EditWearableDeviceFragment settings rows, with type choosing the target
 * screen for the device udid. Type 0 opens QuietModeActivity with a plain startActivity. Any other
 * value opens EditLocationUpdatesActivity through the fragment's activityResultLauncher, passing
 * the current enter and exit geofence update periods and their enabled flags.
 */
package app.family.wearable;

import android.content.Intent;
import android.view.View;

import com.dallenia.safepath.family.core.activity.editlocationupdate.EditLocationUpdatesActivity;
import com.dallenia.safepath.family.core.activity.quietmode.QuietModeActivity;

public final class SettingsClickListener implements View.OnClickListener {

    public final int type;
    public final EditWearableDeviceFragment fragment;

    public SettingsClickListener(EditWearableDeviceFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Intent intent;
        switch (type) {
            case 0:
                EditWearableDeviceFragment target = fragment;
                int i = EditWearableDeviceFragment.NONE;
                intent = new Intent(target.getActivity(), QuietModeActivity.class);
                intent.putExtra("EXTRA_DEVICE_UDID", target.deviceUdid);
                target.startActivity(intent);
                break;
            default:
                target = fragment;
                i = EditWearableDeviceFragment.NONE;
                intent = new Intent(target.getActivity(), EditLocationUpdatesActivity.class);
                intent.putExtra("EXTRA_DEVICE_UDID", target.deviceUdid);
                intent.putExtra("EXTRA_ENTER_GEOFENCE_UPDATE_PERIOD", target.enterGeofenceUpdatePeriod);
                intent.putExtra("EXTRA_EXIT_GEOFENCE_UPDATE_PERIOD", target.exitGeofenceUpdatePeriod);
                intent.putExtra("EXTRA_RECEIVE_LOCATION_UPDATES_INSIDE_SAFEZONE_TRANSITION", target.enterGeofenceUpdateEnabled);
                intent.putExtra("EXTRA_RECEIVE_LOCATION_UPDATES_OUTSIDE_SAFEZONE_TRANSITION", target.exitGeofenceUpdateEnabled);
                // Unlike startActivity above, the launcher routes the activity's result back to
                // the fragment's registered callback.
                target.activityResultLauncher.launch(intent);
        }
    }
}
