package app.map3;

import app.resources4.StringIds;
import com.dallenia.safepath.family.core.data.model.Geofence;
import dialogs.DialogBuilder;
import formatting.MessageFormatter;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Fills a dialog builder: the geofence name as title, the formatted timestamp as message, and a
 * single OK button.
 */
public final class GeofenceDialogFunction implements Consumer {
    public final MapFragment2 fragment;
    public final Geofence geofence;
    public final long timestamp;

    @Override // io.reactivex.rxjava3.functions.Consumer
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
