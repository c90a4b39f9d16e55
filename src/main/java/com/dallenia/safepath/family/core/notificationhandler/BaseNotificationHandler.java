package com.dallenia.safepath.family.core.notificationhandler;

import android.content.Context;
import android.location.Location;

import androidx.compose.ui.platform.RxHelpers;

import app.resources4.BaseApplication;

import com.bumptech.glide.WearSync;
import com.bumptech.glide.SharedStatics;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.LocationData;
import com.dallenia.safepath.family.core.data.model.notification.Notification;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.ProfileService;

import app.di.AppComponent;


import org.greenrobot.eventbus.EventBus;

import java.util.Date;

import timber.log.Timber;

/**
 * Base notification handler class that encapsulates the common behaviour of specific notification handlers.
 */
public abstract class BaseNotificationHandler implements NotificationHandler {

    public final String tag = SharedStatics.logTag(this.getClass());
    public Context context;
    public Notification<?> notification;
    public AppComponent applicationComponent;
    public ProfileService profileService;
    public DeviceService deviceService;
    public EventBus eventBus;

    /**
     * Creates a new instance of Notification handler with the specific {@code Context} and
     * {@code Notification} as parameters.
     *
     * @param context      Context to be used to query or show GUI components.
     * @param notification Notification object.
     */
    public BaseNotificationHandler(Context context, Notification<?> notification) {
        this.context = context;
        this.notification = notification;

        // All services come from the application-wide component, so BaseApplication.instance must
        // be set up before any handler is constructed.
        AppComponent component = BaseApplication.instance.component;
        this.applicationComponent = component;
        this.deviceService = component.deviceServiceProvider.get();
        // These casts cannot fail, because applicationComponent was just assigned an AppComponent.
        this.profileService = ((AppComponent) applicationComponent).profileServiceProvider.get();
        eventBus = ((AppComponent) applicationComponent).eventBusProvider.get();
    }

    /**
     * Only logs. Subclasses call this first and then do their own work.
     */
    @Override
    public void handle() {
        Timber.Forest logger = Timber.Forest;
        logger.tag(tag);
        logger.i("handle");
    }

    /**
     * Runs deviceService.unlinkDevice through RxHelpers.g. A null result counts as success and runs
     * WearSync.sendDevices. A non-null result is logged and not rethrown.
     */
    public void refreshDevice(String deviceId) {
        Throwable error = RxHelpers.g(deviceService.unlinkDevice(deviceId));

        if (error == null) {
            WearSync.sendDevices(context);
        } else {
            Timber.e(error);
        }
    }

    /**
     * Same success and error handling as refreshDevice, applied to deviceService.clearDevices.
     */
    public void refreshDevices() {
        Throwable error = RxHelpers.g(deviceService.clearDevices());

        if (error == null) {
            WearSync.sendDevices(context);
        } else {
            Timber.e(error);
        }
    }

    /**
     * Returns the updated device. Returns null when the udid is unknown, when its data is not
     * LocationData, or when the store call reports an error.
     */
    public Device updateDeviceLocation(String udid, Location location, Date createdAt) {
        Device device = deviceService.get(udid);
        Device deviceUpdated = null;

        if (device != null && device.getData() instanceof LocationData) {
            LocationData data = (LocationData) device.getData();
            // Mutates the device's data in place before storing it. A failed store does not revert
            // this change.
            data.setLocation(location);

            deviceUpdated = device;
            deviceUpdated.setLastAccessDate(createdAt);
            Throwable error = RxHelpers.g(deviceService.removeDeviceRecord(deviceUpdated));
            if (error == null) {
                WearSync.sendDevices(context);
            } else {
                Timber.e(error);
                deviceUpdated = null;
            }
        }

        return deviceUpdated;
    }
}
