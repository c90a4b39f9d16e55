package app.map3;

import app.resources4.StringIds;
import com.dallenia.safepath.family.core.data.model.Geofence;
import dialogs.DialogBuilder;
import formatting.MessageFormatter;
import lambdas.Consumer2;

/**
 * Fills a dialog builder: the geofence name as title, the formatted timestamp as message, and a
 * single OK button.
 */
public final class GeofenceDialogFunction implements Consumer2 {
    public final MapFragment2 fragment;
    public final Geofence geofence;
    public final long timestamp;

    @Override // lambdas.Consumer2
    public final Object invoke(Object obj) {
        DialogBuilder dialog = (DialogBuilder) obj;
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
