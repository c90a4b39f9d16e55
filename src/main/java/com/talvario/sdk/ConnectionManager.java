/*
 * Answers connectivity questions through the system ConnectivityManager, which each check fetches
 * afresh, so the class keeps no state of its own.
 */
package com.talvario.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/**
 * Answers whether the device can reach the network now, and whether over Wi-Fi.
 */
public class ConnectionManager {

    private final Context context;

    public ConnectionManager(Context context) {
        this.context = context.getApplicationContext();
    }

    private ConnectivityManager cm() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * The default network is connected.
     */
    public boolean isNetworkAvailable() {
        // With no default network, getActiveNetworkInfo returns null, which counts as offline.
        NetworkInfo info = cm().getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Any network at all is connected.
     */
    public boolean isAnyNetworkAvailable() {
        if (isNetworkAvailable()) return true;
        // Only when the default network is not connected are all the other networks scanned, and
        // the first connected one ends the scan.
        for (android.net.Network n : cm().getAllNetworks()) {
            NetworkInfo info = cm().getNetworkInfo(n);
            if (info != null && info.isConnected()) return true;
        }
        return false;
    }

    public boolean isWiFiConnected() {
        android.net.Network n = cm().getActiveNetwork();
        // With no active network, this is false without asking for its capabilities.
        if (n == null) return false;
        NetworkCapabilities caps = cm().getNetworkCapabilities(n);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
