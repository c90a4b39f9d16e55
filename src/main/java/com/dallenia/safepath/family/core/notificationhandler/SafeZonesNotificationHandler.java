/*
 * Reacts to a safe-zones change push by refreshing the data source. Only when that refresh
 * succeeds does it queue a geofence refresh and announce that safe zones changed. On failure it
 * logs the error as a warning and does nothing else.
 */
package com.dallenia.safepath.family.core.notificationhandler;

import android.content.Context;

import app.core.family.common.internal.data.response.ResponseUtils;
import app.di.AppComponent;
import app.core.family.common.internal.util.OrdinalCounter;

import com.dallenia.safepath.family.core.data.model.notification.Notification;
import com.dallenia.safepath.family.core.geofence.GeofenceJobIntentService;

import timber.log.Timber;

public final class SafeZonesNotificationHandler extends BaseNotificationHandler {

    public SafeZonesNotificationHandler(Context context, Notification<?> notification) {

        super(context, notification);
    }

    @Override
    public void handle() {

        Timber.i("handle");
        Throwable error = ResponseUtils.getError(((AppComponent) applicationComponent).getDataSourceFactory().refresh());
        if (error == null) {
            // Queued only after a successful refresh, so the geofence work runs once the refresh
            // has completed.
            GeofenceJobIntentService.enqueueRefresh(context, false);
            OrdinalCounter.notifySafeZonesChanged(context);
        } else {
            Timber.w(error);
        }
    }
}
