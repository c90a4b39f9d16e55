// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// a live tracking client fed by Google Play services' fused location provider.
// h(error) is the minified error mapper that turns a failure into an error result.
package com.mapbox.common.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.ExpectedFactory;

import java.util.List;

public class GoogleLiveTrackingClient extends BaseLiveTrackingClient {
    private final FusedLocationProviderClient fused;
    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult result) {
            List<Location> locations = result.getLocations();
            deliver(ExpectedFactory.createValue(locations));
        }
    };

    public GoogleLiveTrackingClient(@NonNull Context context, @NonNull String name, @NonNull LifecycleMode lifecycleMode) {
        super(name, lifecycleMode);
        fused = LocationServices.getFusedLocationProviderClient(context);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void start(@Nullable LocationClientStartStopCallback done) {
        setState(LiveTrackingState.STARTING);
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1000L);
        try {
            fused.requestLocationUpdates(request, callback, Looper.getMainLooper())
                    .addOnSuccessListener(ignored -> {
                        setState(LiveTrackingState.STARTED);
                        if (done != null) done.run(null);
                    })
                    .addOnFailureListener(e -> {
                        setState(LiveTrackingState.STOPPED);
                        if (done != null) done.run(new LocationError(LocationErrorCode.NOT_AVAILABLE, String.valueOf(e.getMessage())));
                    });
        } catch (SecurityException e) {
            setState(LiveTrackingState.STOPPED);
            if (done != null) done.run(new LocationError(LocationErrorCode.ACCESS_DENIED, String.valueOf(e.getMessage())));
        }
    }

    @Override
    public void stop(@Nullable LocationClientStartStopCallback done) {
        setState(LiveTrackingState.STOPPING);
        fused.removeLocationUpdates(callback).addOnCompleteListener(task -> {
            setState(LiveTrackingState.STOPPED);
            if (done != null) done.run(null);
        });
    }

    /** Turns a location failure into the error result observers receive. */
    public static Object h(@NonNull LocationError error) {
        Expected<LocationError, List<Location>> result = ExpectedFactory.createError(error);
        return result;
    }
}
