/*
 * One-shot layout listener: once the info-window view has been laid out, it loads that view into
 * the parent TripMarker's info window and adds the trip marker with that window to the parent's
 * map.
 */
package app.map;

import android.view.View;
import android.widget.ImageView;

import app.map2.MarkerOptions;
import databinding.LayoutInfoWindowBinding;

public final class AnnotationLayoutListener implements View.OnLayoutChangeListener {

    public final TripMarker parent;
    public final LayoutInfoWindowBinding markerView;

    public AnnotationLayoutListener(TripMarker parent, LayoutInfoWindowBinding markerView) {
        this.parent = parent;
        this.markerView = markerView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
        // Removed first so that later layout passes cannot add a second marker.
        v.removeOnLayoutChangeListener(this);
        if (parent.map != null) {
            parent.infoWindow.load(v);
            parent.infoWindow.addCloseButton((ImageView) markerView.closeButton, FalseSupplier.INSTANCE);
            // Anchored at the first of the parent's locations with priority 1, so that list must
            // not be empty.
            MarkerOptions options = parent.mapFactory.newMarkerOptions(parent.tripTitle, parent.locations.get(0), 1, true);
            options.setMarkerBitmap(parent.markerIcon);
            options.setInfoWindow(parent.infoWindow);
            options.setAlwaysCallListener(true);
            options.setShouldInfoWindowStartVisible(false);
            parent.marker = parent.map.addMarker(options);
        }
    }
}
