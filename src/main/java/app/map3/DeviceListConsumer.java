/*
 * An RxJava Consumer for MapFragment2 that handles two kinds of emission, selected by caseId. Case
 * 0 receives the device list and hands it to the map's devices layer with the fragment's
 * disposables, marker offset and completion callback. On the main map screen it then resets label
 * padding in the bottom navigation. Other cases receive a flag: true adds location annotations,
 * and false clears the location markers and reports completion directly.
 */
package app.map3;

import android.view.View;

import app.map.AnnotationManager;
import app.resources4.ViewIds;
import com.dallenia.safepath.family.core.activity.main.MainActivity;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.List;
import timber.log.Timber;

public final class DeviceListConsumer implements Consumer {
    public final int caseId;
    public final MapFragment2 fragment;
    public final AnnotationManager.Callback2 callback;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.caseId;
        // Case 0 expects a List and any other case expects a Boolean; a value of the other type
        // fails the cast.
        if (i == 0) {
            List list = (List) obj;
            Timber.d("drawDevices", new Object[0]);
            this.fragment.mapController.devicesLayer.drawDevices(this.fragment.disposables, list, this.fragment.getMarkerOffset(), this.callback);
            // Padding is only touched when the fragment is a MapFragment hosted by MainActivity,
            // because findNavItemView is called through the cast to MainActivity.
            if (this.fragment instanceof MapFragment && this.fragment.getActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) this.fragment.getActivity();
                // Clears the padding of the bottom navigation item labels
                View familyLabel = activity.findNavItemView(ViewIds.bottom_navigation_family,
                        ViewIds.navigation_bar_item_small_label_view);
                if (familyLabel != null) {
                    familyLabel.setPaddingRelative(0, 0, 0, 0);
                }
                View mapLabel = activity.findNavItemView(ViewIds.bottom_navigation_map,
                        ViewIds.navigation_bar_item_large_label_view);
                if (mapLabel != null) {
                    mapLabel.setPaddingRelative(0, 0, 0, 0);
                }
            }
        } else {
            // The false branch clears location markers and signals completion itself, while the
            // true branch passes the callback on to addLocationAnnotations.
            if ((Boolean) obj) {
                this.fragment.addLocationAnnotations(this.callback);
            } else {
                this.fragment.mapController.refreshLocations();
                this.callback.onDone();
            }
        }
    }

    public DeviceListConsumer(MapFragment2 mapFragment2, AnnotationManager.Callback2 callback2, int i) {
        this.caseId = i;
        this.fragment = mapFragment2;
        this.callback = callback2;
    }
}
