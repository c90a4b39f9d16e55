package app.map3;

import app.resources4.StringIds;
import com.dallenia.safepath.family.core.data.model.Geofence;
import com.afollestad.materialdialogs.MaterialDialog;
import formatting.MessageFormatter;
import kotlin.jvm.functions.Function1;

/**
 * Fills a dialog builder: the geofence name as title, the zone radius (passed in as timestamp) formatted as message, and a
 * single OK button.
 */
public final class GeofenceDialogFunction implements Function1<MaterialDialog, MaterialDialog> {
    public final MapFragment2 fragment;
    public final Geofence geofence;
    public final long timestamp;

    @Override // kotlin.jvm.functions.Function1
    public final MaterialDialog invoke(MaterialDialog obj) {
        MaterialDialog dialog = obj;
        dialog.title(null, this.geofence.getName());
        dialog.message(null, MessageFormatter.format(this.fragment.getActivity(), this.timestamp), null);
        dialog.positiveButton(StringIds.ok, null, null);
        // Returns the same builder it received, so callers can keep chaining.
        return dialog;
    }

    public GeofenceDialogFunction(MapFragment2 mapFragment2, Geofence geofence, long j) {
        this.fragment = mapFragment2;
        this.geofence = geofence;
        this.timestamp = j;
    }
}
