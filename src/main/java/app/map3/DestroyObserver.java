package app.map3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * This observer is attached to the grouped marker dialog. Clearing the flag here pairs with the
 * check in ProfileListConsumer.
 */
public final class DestroyObserver implements LifecycleEventObserver {
    public final MapFragment2 fragment;

    public DestroyObserver(MapFragment2 mapFragment2) {
        this.fragment = mapFragment2;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Lets the grouped marker dialog be shown again once it is gone
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.fragment.groupedMarkerShown = false;
        }
    }
}
