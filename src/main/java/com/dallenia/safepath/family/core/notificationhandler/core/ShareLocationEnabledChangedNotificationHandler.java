/*
 * Reacts to a change in location sharing by refreshing the data sources from the app's data source
 * factory. Only if that refresh yields a null Throwable does it enqueue a geofence refresh, call
 * WearSync.sendDevices and refresh this phone's own device record. Each failure is logged with
 * Timber.
 */
package com.dallenia.safepath.family.core.notificationhandler.core;

import android.content.Context;

import androidx.compose.ui.platform.RxHelpers;

import app.di.AppComponent;

import com.dallenia.safepath.family.core.data.model.notification.Notification;
import com.dallenia.safepath.family.core.geofence.GeofenceJobIntentService;
import com.dallenia.safepath.family.core.notificationhandler.BaseNotificationHandler;

import timber.log.Timber;

public class ShareLocationEnabledChangedNotificationHandler extends BaseNotificationHandler {

    public ShareLocationEnabledChangedNotificationHandler(
            Context context,
            Notification<?> notification) {
        super(context, notification);
    }

    @Override
    public void handle() {
        super.handle();

        // refresh sources
        Throwable throwable = RxHelpers.g(((AppComponent) applicationComponent).getDataSourceFactory().refresh());
        // The geofence, watch and own-device steps depend on a successful source refresh. After a
        // failure, none of them run.
        if (throwable == null) {
            GeofenceJobIntentService.enqueueRefresh(context, false);

            com.bumptech.glide.WearSync.sendDevices(context);

            // The own UDID is taken from the provider at the time of the call. A failure here is
            // only logged, because the steps before it have already run.
            throwable = RxHelpers.g(deviceService.refreshDevice(((AppComponent) applicationComponent).ownUdidProvider.get()));
            if (throwable != null) {
                Timber.e(throwable);
            }
        } else {
            Timber.e(throwable);
        }
    }
}
