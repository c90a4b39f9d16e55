/*
 * Handles a geofence-list change without posting anything; it refreshes the data source and, on
 * success, queues a geofence refresh job and syncs devices to Wear.
 */
package com.dallenia.safepath.family.core.notificationhandler;

import android.content.Context;

import androidx.compose.ui.platform.RxHelpers;

import com.bumptech.glide.WearSync;
import com.dallenia.safepath.family.core.data.model.notification.Notification;
import com.dallenia.safepath.family.core.geofence.GeofenceJobIntentService;

import app.di.AppComponent;

import timber.log.Timber;

/**
 * Refreshes the data source. The geofence job and WearSync.sendDevices run only when that refresh reports no
 * error.
 */
public final class GeofencesNotificationHandler extends BaseNotificationHandler {

    @Override
    public void handle() {
        super.handle();

        // RxHelpers.g returns the failure, or null on success, so the call's outcome is read from
        // this value.
        Throwable error = RxHelpers.g(((AppComponent) applicationComponent).getDataSourceFactory().refresh());

        if (error == null) {
            GeofenceJobIntentService.enqueueRefresh(context, false);
            WearSync.sendDevices(context);
        } else {
            // Failures are logged only, so the handler returns normally either way.
            Timber.e(error);
        }
    }

    public GeofencesNotificationHandler(Context context, Notification<?> notification) {
        super(context, notification);
    }
}
