package com.bumptech.glide;

import android.content.Context;
import android.location.Location;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.datetime.DateTimeUtils;
import app.di.AppComponent;
import app.resources4.BaseApplication;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceState;
import com.dallenia.safepath.family.core.data.model.LocationData;
import com.dallenia.safepath.family.shared.data.model.AccountInfoWear;
import com.dallenia.safepath.family.shared.data.model.DeviceWear;
import com.dallenia.safepath.family.shared.data.model.LocationWear;
import com.dallenia.safepath.family.shared.data.model.SessionDataWear;
import wearable2.WearableSender;

/**
 * The app's own static helpers for the paired watch, kept in the package its callers name (not
 * Glide's): what the phone sends when the watch asks for the session or the account, or when
 * the account's devices change.
 */
public final class WearSync {

    private WearSync() {
    }

    /** The timestamp every message to the watch carries, so each one is a new data item. */
    public static String timestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** A list parsed from a response body must be there: a body of JSON null fails here, not later. */
    public static void requireParsedList(List<?> parsed) {
        java.util.Objects.requireNonNull(parsed, "parsed list");
    }

    /** Sends every stored device of the account to the watch. */
    public static void sendDevices(Context context) {
        AppComponent component = BaseApplication.instance.component;
        List<Device> devices = component.deviceServiceProvider.get().getAll();
        ArrayList<DeviceWear> wearDevices = new ArrayList<>();
        if (devices != null) {
            for (Device device : devices) {
                wearDevices.add(toDeviceWear(context, device));
            }
        }
        WearableSender.sendData(context, new AccountInfoWear(timestamp(), wearDevices));
    }

    /** Tells the watch whether the phone is signed in. */
    public static void sendSessionState(Context context) {
        AppComponent component = BaseApplication.instance.component;
        boolean isSessionValid = component.appSettingsProvider.get().isLoggedIn();
        WearableSender.sendData(context, new SessionDataWear(timestamp(), isSessionValid));
    }

    /**
     * The watch's view of a device: name, image, the state's text (safe zone or address) and the
     * last location with its time as relative or absolute text.
     */
    public static DeviceWear toDeviceWear(Context context, Device device) {
        DeviceWear wear = new DeviceWear();
        wear.setUdid(device.getUdid());
        wear.setDisplayName(device.getName());
        wear.setImageUrl(device.getImageUrl());
        DeviceState state = device.getDeviceState();
        if (state != null) {
            wear.setStatusMessage(state.getExtra());
        }
        if (device.getData() instanceof LocationData) {
            Location location = ((LocationData) device.getData()).getLocation();
            if (location != null) {
                String date = DateTimeUtils.formatRelativeOrDate(new Date(location.getTime()), context, "");
                wear.setLocationWear(new LocationWear(location.getLatitude(), location.getLongitude(), date));
            }
        }
        return wear;
    }
}
