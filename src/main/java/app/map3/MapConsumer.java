/*
 * An RxJava Consumer for MapFragment2 with three cases. Case 0 takes a pair of flags for
 * sharing-enabled and reload. Case 1 takes a flag that either adds location annotations or clears
 * them. Any other case reports a polling error, whatever value it receives.
 */
package app.map3;

import io.reactivex.rxjava3.functions.Consumer;
import androidx.core.util.Pair;

public final class MapConsumer implements Consumer {
    public final int caseId;
    public final MapFragment2 fragment;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.caseId;
        if (i == 0) {
            Pair pair = (Pair) obj;
            Object first = pair.first;
            // A null first or second element counts as false, so a pair of (null, true) neither
            // starts polling nor reloads.
            boolean enabled = first != null ? (Boolean) first : false;
            Object second = pair.second;
            boolean reload = second != null ? (Boolean) second : false;
            if (enabled) {
                // Starts polling only when it is not already running
                if (this.fragment.pollingDisposables.size() <= 0) {
                    this.fragment.startDevicesPolling();
                }
                if (reload) {
                    // Passing null loads devices without a completion callback.
                    this.fragment.loadDevices(null);
                }
            }
        } else if (i == 1) {
            if ((Boolean) obj) {
                this.fragment.addLocationAnnotations(null);
            } else {
                this.fragment.mapController.refreshLocations();
            }
        } else {
            this.fragment.handlePollingError();
        }
    }

    public MapConsumer(MapFragment2 mapFragment2, int i) {
        this.caseId = i;
        this.fragment = mapFragment2;
    }
}
