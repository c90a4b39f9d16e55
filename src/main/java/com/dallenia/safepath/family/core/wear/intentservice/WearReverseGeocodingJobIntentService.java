/*
 * Builds a list of device positions with readable place text and sends it to the paired wearable.
 * handleIntent reads device ids from the "EXTRA_UDIDS" extra and looks each one up in the device
 * service. It keeps only devices whose data is LocationData with a non-null Location. The place
 * text is the device state's extra when that state is InGeofence or ReverseGeocoding; otherwise it
 * is a geocoder lookup formatted by AddressFormatter. onCreate must fill both fields before any
 * intent is handled, and the finished list goes out as one DevicesReverseGeocoding payload.
 */
package com.dallenia.safepath.family.core.wear.intentservice;

import parentalcontrol.timelimit.AddressFormatter;

import android.content.Intent;
import android.location.Location;

import app.base.BaseIntentService;

import app.di.FragmentComponentBuilderImpl;

import com.bumptech.glide.WearSync;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceState;
import com.dallenia.safepath.family.core.data.model.DeviceStateType;
import com.dallenia.safepath.family.core.data.model.LocationData;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.shared.data.model.DevicesReverseGeocoding;
import com.dallenia.safepath.family.shared.data.model.LocationWear;
import com.dallenia.safepath.family.shared.data.model.ReverseGeocodingWear;

import geocoding.Geocoder2;

import java.util.ArrayList;
import java.util.Date;

import timber.log.Timber;

import wearable2.WearableSender;

import app.datetime.DateTimeFormatter;

public class WearReverseGeocodingJobIntentService extends BaseIntentService {
    public static final int DEFAULT_ID = 0;

    public DeviceService deviceRepository;

    public Geocoder2 reverseGeocoder;

    @Override
    public final void onCreate() {
        // The cast assumes getComponent returns a FragmentComponentBuilderImpl; any other type
        // throws ClassCastException here.
        FragmentComponentBuilderImpl extension = (FragmentComponentBuilderImpl) getComponent();
        reverseGeocoder = extension.appComponent.geocoderProvider.get();
        deviceRepository = (DeviceService) extension.appComponent.deviceServiceProvider.get();
        super.onCreate();
    }

    @Override
    public final void handleIntent(Intent intent) {
        // MessagesListenerService fills this extra with a list holding one udid.
        ArrayList<String> devicesUdid = intent.getStringArrayListExtra("EXTRA_UDIDS");
        ArrayList<ReverseGeocodingWear> reverseGeocodingListWearable = new ArrayList<>();

        for (String udid :
                devicesUdid) {
            Device d = deviceRepository.get(udid);

            // Unknown ids and devices without location data are skipped, so the result can be
            // shorter than the id list.
            if ((d != null) && (d.getData() instanceof LocationData)) {
                Location location = ((LocationData) d.getData()).getLocation();

                if (location != null) {
                    String locationText = null;
                    DeviceState state = d.getDeviceState();
                    // For these two states the text already stored in the state is reused and no
                    // geocoder call is made; a null extra still falls through to the lookup below.
                    if (state != null && (state.getState() == DeviceStateType.InGeofence || state.getState() == DeviceStateType.ReverseGeocoding)) {
                        locationText = state.getExtra();
                    }

                    if (locationText == null) {
                        locationText = (AddressFormatter.formatAddress(reverseGeocoder.getAddress(location.getLatitude(), location.getLongitude())));
                    }

                    // The fix time in milliseconds is wrapped in a Date and turned into display
                    // text by DateTimeFormatter.
                    LocationWear locationWear = new LocationWear(location.getLatitude(), location.getLongitude(), DateTimeFormatter.formatRelativeOrDate(new Date(location.getTime()), this, ""));

                    reverseGeocodingListWearable.add(new ReverseGeocodingWear(udid, locationText, locationWear));
                }
            }
        }

        // This is sent even when the list is empty.
        DevicesReverseGeocoding devicesReverseGeocoding = new DevicesReverseGeocoding(WearSync.timestamp(), reverseGeocodingListWearable);
        Timber.d("Send location list to wear.", new Object[0]);
        WearableSender.sendData(this, devicesReverseGeocoding);
    }
}
