package com.gallevo.sdk.internal;

import android.content.Context;
import android.content.Intent;

import shared.sdk.core.service.LocalBroadcaster;

/**
 * Tells the SDK's listeners in the app process that a geofence triggered, and whether it came with
 * a location, through a local broadcast.
 */
public final class GeofenceStatusNotifier {

    public static final String ACTION = "com.gallevo.sdk.GeofenceStatus";
    public static final String EXTRA_HAS_LOCATION = "has_location";

    private GeofenceStatusNotifier() {
    }

    public static void update(Context context, boolean hasLocation) {
        LocalBroadcaster.getInstance(context).sendBroadcast(
                new Intent(ACTION).putExtra(EXTRA_HAS_LOCATION, hasLocation));
    }
}
