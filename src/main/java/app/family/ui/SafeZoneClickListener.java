/*
 * Handles two kinds of clicks on a safe-zone row of SafeZonesAdapter, chosen by the action code
 * given at creation. Action 0 opens safe-zone management for the row's geofence through
 * SafeZonesActivity, and any other code toggles the row's expanded state. Both paths first ask the
 * adapter for a position for the holder and do nothing when it is null.
 */
package app.family.ui;

import android.view.View;

import app.safezone.destinations.SafeZoneManagementDestination;
import com.dallenia.safepath.family.core.activity.safezone.SafeZonesActivity;
import com.dallenia.safepath.family.core.adapter.SafeZonesAdapter;
import com.dallenia.safepath.family.core.data.model.Geofence;

public final class SafeZoneClickListener implements View.OnClickListener {
    public final int action;
    public final SafeZonesAdapter adapter;
    public final SafeZonesAdapter.SafeZoneProfilesViewHolder holder;

    public SafeZoneClickListener(SafeZonesAdapter adapter, SafeZonesAdapter.SafeZoneProfilesViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    Number position = adapter.getExpandedPosition(holder);
                    if (position != null) {
                        int index = position.intValue();
                        SafeZonesAdapter.SafeZoneClickListener listener = adapter.listener;
                        if (listener != null) {
                            // The index is used against getCurrentList, so it must be a valid
                            // position in the adapter's current list.
                            Geofence geofence = adapter.getCurrentList().get(index).getGeofence();
                            SafeZonesActivity activity = (SafeZonesActivity) listener;
                            // The click is tracked before the destination screen is launched with
                            // the geofence id.
                            activity.screenTracker.trackClick("SafezoneEditBtn");
                            SafeZoneManagementDestination destination = new SafeZoneManagementDestination(geofence.getId());
                            activity.launchCommand(destination);
                        }
                    }
                    return;
                }
            default:
                {
                    Number position = adapter.getExpandedPosition(holder);
                    if (position != null) {
                        adapter.toggleExpanded(position.intValue());
                    }
                    return;
                }
        }
    }
}
