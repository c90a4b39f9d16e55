/*
 * Stateless callback that serves as both a dialog presenter callback and a Mapbox events service
 * response callback. onComplete reads ProfileDetailsActivity.Companion and does nothing more, and
 * run passes the events service error to MapTelemetryImpl.b.
 */
package app.profile;

import com.mapbox.common.EventsServiceError;
import com.mapbox.common.EventsServiceResponseCallback;
import com.mapbox.maps.module.telemetry.MapTelemetryImpl;
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity;

import dialogs.BaseDialogPresenter;

public final class TelemetryResponseCallback implements BaseDialogPresenter.Callback2, EventsServiceResponseCallback {
    /**
     * Two shared instances that behave the same way; the class has no instance fields, so either
     * can be reused freely.
     */
    public static final TelemetryResponseCallback INSTANCE = new TelemetryResponseCallback();
    public static final TelemetryResponseCallback ALT_INSTANCE = new TelemetryResponseCallback();

    @Override
    public final void onComplete() {
        ProfileDetailsActivity.Companion companion = ProfileDetailsActivity.Companion;
    }

    @Override
    public final void run(EventsServiceError eventsServiceError) {
        // The error is forwarded as received, with no check or handling in this class.
        MapTelemetryImpl.b(eventsServiceError);
    }
}
