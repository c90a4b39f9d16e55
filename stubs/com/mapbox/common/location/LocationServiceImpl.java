// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// hands out live tracking clients by name. a(service, name, mode) is the minified factory step
// that builds a client for a lifecycle mode.
package com.mapbox.common.location;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class LocationServiceImpl {
    private final Context context;
    private final Map<String, BaseLiveTrackingClient> clients = new HashMap<>();

    public LocationServiceImpl(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    /** Returns the client with this name, creating it for the given lifecycle mode. */
    public static Object a(LocationServiceImpl service, String name, BaseLiveTrackingClient.LifecycleMode mode) {
        synchronized (service.clients) {
            BaseLiveTrackingClient client = service.clients.get(name);
            if (client == null) {
                client = new GoogleLiveTrackingClient(service.context, name, mode);
                service.clients.put(name, client);
            }
            return client;
        }
    }
}
