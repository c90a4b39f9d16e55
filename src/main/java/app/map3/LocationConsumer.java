/*
 * An RxJava Consumer that draws map annotations for MapFragment2, choosing its input type by
 * caseId. Case 0 takes a list of safe zones and adds them to the geofences layer. Any other case
 * takes one Location and draws it on the locations layer. It then asks the fragment's
 * LocationTracker for a fresh current location, sending success to a MultiModeAdapter and failure
 * to the shared FailureListener.
 */
package app.map3;

import android.location.Location;

import app.map.AnnotationManager;
import com.dallenia.safepath.family.core.data.service.MultiModeAdapter;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.Collections;
import java.util.List;
import listeners.FailureListener;
import timber.log.Timber;

public final class LocationConsumer implements Consumer {
    public final int caseId;
    public final MapFragment2 fragment;
    public final AnnotationManager.Callback2 callback;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.caseId;
        if (i == 0) {
            List list = (List) obj;
            Timber.d("drawSafeZones", new Object[0]);
            this.fragment.mapController.geofencesLayer.addAnnotations(this.fragment.disposables, list, this.callback);
        } else {
            Location location = (Location) obj;
            // The single location is wrapped in a one-element list because addAnnotations takes a
            // list, the same form as the safe-zone case.
            this.fragment.mapController.locationsLayer.addAnnotations(this.fragment.disposables, Collections.singletonList(location), this.callback);
            LocationTracker viewModel = this.fragment.model;
            MultiModeAdapter onSuccess = new MultiModeAdapter(this.fragment, 2);
            viewModel.locationManager.requestCurrentLocation(viewModel.createLocationRequest())
                    .addOnSuccessListener(onSuccess)
                    .addOnFailureListener(FailureListener.INSTANCE);
        }
    }

    public LocationConsumer(MapFragment2 mapFragment2, AnnotationManager.Callback2 callback2, int i) {
        this.caseId = i;
        this.fragment = mapFragment2;
        this.callback = callback2;
    }
}
