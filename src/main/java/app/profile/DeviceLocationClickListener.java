/*
 * Handles two clicks on the device location screen, chosen by kind. Kind 0 hides the map recenter
 * button and zooms the map back to the location at a normalized zoom. Any other kind calls the
 * activity's requestLocation.
 */
package app.profile;

import android.view.View;
import android.widget.ImageView;

import app.delta.UtilHelpers;
import app.ui.binding2.MultiStateBinding;

import com.dallenia.safepath.family.core.activity.profile.DeviceLocationActivity;

public final class DeviceLocationClickListener implements View.OnClickListener {
    public final DeviceLocationActivity activity;
    /**
     * 0 selects recenter, and any other value selects the location request.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DeviceLocationActivity deviceLocationActivity = this.activity;
                UtilHelpers.checkParameterNotNull(deviceLocationActivity, "this$0");
                MultiStateBinding binding = deviceLocationActivity.binding;
                // The binding must be set before a click arrives; if it is still null,
                // throwUninitialized reports it and nothing else runs.
                if (binding == null) {
                    UtilHelpers.throwUninitialized("binding");
                    throw null;
                }
                View mapRecenterImageView = (ImageView) binding.mapRecenterImageView;
                UtilHelpers.throwNpeWithFormattedMessage(mapRecenterImageView, "binding.mapRecenterImageView");
                // The recenter button is hidden before the zoom starts, so it does not stay
                // visible while the map returns.
                mapRecenterImageView.setVisibility(View.GONE);
                // The fixed zoom of 16.5 passes through the map provider's getNormalizedZoom
                // before the location map manager uses it.
                deviceLocationActivity.getLocationMapManager().zoomToLocation(deviceLocationActivity.getMapProvider().getNormalizedZoom(16.5f));
                return;
            default:
                DeviceLocationActivity deviceLocationActivity2 = this.activity;
                UtilHelpers.checkParameterNotNull(deviceLocationActivity2, "this$0");
                // Any kind other than 0 lands here, so the activity's requestLocation runs for
                // each such click.
                deviceLocationActivity2.requestLocation();
        }
    }

    public DeviceLocationClickListener(DeviceLocationActivity deviceLocationActivity, int i) {
        this.kind = i;
        this.activity = deviceLocationActivity;
    }
}
