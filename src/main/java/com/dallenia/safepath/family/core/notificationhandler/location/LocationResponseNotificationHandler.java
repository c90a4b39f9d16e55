/*
 * Applies a location response to the device named by the notification's UDID, stamped with the
 * notification's creation time. It then posts the updated device on the event bus wrapped in a
 * DeviceHolder. Responses without a location, or updates that return no device, post nothing.
 */
package com.dallenia.safepath.family.core.notificationhandler.location;

import android.content.Context;

import app.di.AppComponent;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.notification.LocationResponse;
import com.dallenia.safepath.family.core.data.model.notification.Notification;
import com.dallenia.safepath.family.core.notificationhandler.BaseNotificationHandler;

import app.events.DeviceHolder;

import org.greenrobot.eventbus.EventBus;

public class LocationResponseNotificationHandler extends BaseNotificationHandler {

    /**
     * This initializer runs during construction, after the superclass constructor has returned.
     * Within this class, it hides the eventBus inherited from BaseNotificationHandler.
     */
    private EventBus eventBus = ((AppComponent) applicationComponent).eventBusProvider.get();

    public LocationResponseNotificationHandler(
            Context context,
            Notification<?> notification) {
        super(context, notification);
    }

    @Override
    public void handle() {
        super.handle();
        LocationResponse locationResponse = (LocationResponse) notification.getData();

        if (locationResponse.getLocation() != null) {
            Device device = updateDeviceLocation(
                    notification.getUdid(),
                    locationResponse.getLocation(),
                    notification.getCreatedAt());
            // A null result means no device was updated, so subscribers receive no DeviceHolder
            // event.
            if (device == null) {
                return;
            }

            eventBus.post(new DeviceHolder(device));
        }
    }
}
