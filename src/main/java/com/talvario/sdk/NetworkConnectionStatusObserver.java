/*
 * Tracks whether Wi-Fi and cellular data are enabled and connected, and publishes each change
 * through two BehaviorSubjects that replay the latest status to new subscribers. One shared
 * instance is built from the application context by get. It initializes lazily on the first status
 * read or subscription: it takes one snapshot of both statuses, then registers two network
 * callbacks and a broadcast receiver that re-run the matching update method. Each update rebuilds
 * a status from ConnectivityManager, WifiManager or a global setting under the instance lock, and
 * emits it only when it differs from the last value.
 */
package com.talvario.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.talvario.sdk.types.CellularConnectionStatus;
import com.talvario.sdk.types.WiFiConnectionStatus;

import io.reactivex.rxjava3.core.Observer;

public class NetworkConnectionStatusObserver {
    
    /**
     * Shared instance set once by get; the constructor is public, so separately built instances
     * keep their own subjects and registrations.
     */
    private static NetworkConnectionStatusObserver instance;
    private final Context context;
    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;
    
    /**
     * Holds the latest Wi-Fi status; getValue returns null until the first emission, which the
     * status getters and subscribe methods arrange through ensureInitialized.
     */
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<WiFiConnectionStatus> wifiStatusSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<CellularConnectionStatus> cellularStatusSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
    
    /**
     * Set at the end of initialize so that listener registration happens once per instance; the
     * public callers that test it are synchronized on the instance.
     */
    private boolean initialized = false;

    public NetworkConnectionStatusObserver(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager) {
        this.context = context;
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
    }
    
    /**
     * Rebuilds the Wi-Fi status: enabled covers both the ENABLED and ENABLING states, connected
     * means some network has Wi-Fi transport plus the internet capability, and SSID and BSSID come
     * from the current connection info. The lock is the same one the cellular update and the
     * public synchronized methods use, so two updates never run their bodies at once.
     */
    private void updateWifiStatus() {
        synchronized (this) {
            int wifiState = wifiManager.getWifiState();
            boolean wifiEnabled = wifiState == WifiManager.WIFI_STATE_ENABLED || wifiState == WifiManager.WIFI_STATE_ENABLING;
            // Fallback status with no SSID, BSSID or connection; it is what gets compared and
            // emitted if the lookups below throw or connection info is null.
            WiFiConnectionStatus newStatus = new WiFiConnectionStatus(wifiEnabled, null, null, false);
            
            try {
                boolean wifiConnected = false;
                Network[] networks = connectivityManager.getAllNetworks();
                if (networks.length > 0) {
                    for (Network network : networks) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                        if (networkCapabilities != null &&
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                            wifiConnected = true;
                            // The first matching network settles it; later networks are not
                            // inspected.
                            break;
                        }
                    }
                }

                WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                // Without connection info the fallback stays, so connected is reported false even
                // when a Wi-Fi network matched above.
                if (wifiInfo != null) {
                    newStatus = new WiFiConnectionStatus(wifiEnabled, wifiInfo.getSSID(), wifiInfo.getBSSID(), wifiConnected);
                }
            } catch (Exception e) {
                // A failure is only logged; the status built so far still goes through the
                // duplicate check below.
                CLog.w("NetObs", "onNextWiFi " + e);
            }

            // Suppresses duplicates by comparing with the subject's current value, which is null
            // before any emission, so repeated callbacks for an unchanged network emit nothing.
            if (!newStatus.equals(wifiStatusSubject.getValue())) {
                CLog.v("NetObs", "onNextWiFi " + newStatus + " state=" + wifiState);
                wifiStatusSubject.onNext(newStatus);
            } else {
                CLog.v("NetObs", "onNextWifi: ignoring dup " + newStatus + " state=" + wifiState);
            }
        }
    }
    
    private void updateCellularStatus() {
        synchronized (this) {
            // Fallback reported as disabled and disconnected when reading the networks or the
            // setting throws.
            CellularConnectionStatus newStatus = new CellularConnectionStatus(false, false);
            try {
                boolean cellConnected = false;
                Network[] networks = connectivityManager.getAllNetworks();
                if (networks.length > 0) {
                    for (Network network : networks) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                        if (networkCapabilities != null &&
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                            cellConnected = true;
                            break;
                        }
                    }
                }

                // Read with a default of 1 when the setting is absent; only the value 1 counts as
                // enabled, so 0 or any other number reads as disabled.
                int setting = Settings.Global.getInt(context.getContentResolver(), "mobile_data", 1);
                boolean cellSettingEnabled = setting == 1;
                newStatus = new CellularConnectionStatus(cellSettingEnabled, cellConnected);
                CLog.v("NetObs", "onNextCellular read " + newStatus);
            } catch (Exception e) {
                CLog.w("NetObs", "onNextCellular " + e);
            }
            if (!newStatus.equals(cellularStatusSubject.getValue())) {
                CLog.v("NetObs", "onNextCellular changed " + newStatus);
                cellularStatusSubject.onNext(newStatus);
            } else {
                CLog.v("NetObs", "onNextCellular: ignoring dup " + newStatus);
            }
        }
    }

    /**
     * The synchronized lazy check builds a single instance from the application context and its
     * Wi-Fi and connectivity services; later calls ignore their context argument and return the
     * same object.
     */
    public static synchronized NetworkConnectionStatusObserver get(Context context) {
        if (null == instance) {
            instance = new NetworkConnectionStatusObserver(
                    context.getApplicationContext(),
                    (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE),
                    (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)
            );
        }
        return instance;
    }

    
    /**
     * The first call registers the listeners and takes a fresh snapshot before returning the
     * latest cellular status.
     */
    public synchronized CellularConnectionStatus getCellularStatus() {
        ensureInitialized();
        return cellularStatusSubject.getValue();
    }

    
    public synchronized WiFiConnectionStatus getWiFiStatus() {
        ensureInitialized();
        return wifiStatusSubject.getValue();
    }

    /**
     * Forces a re-read of both statuses without initializing; each update takes the lock on its
     * own, so other work can run between the Wi-Fi and the cellular update.
     */
    public void refresh() {
        updateWifiStatus();
        updateCellularStatus();
    }

    /**
     * The subscriber gets the current status replayed at once, then each change, delivered on the
     * Android main thread; nothing is returned, so the observer must keep the Disposable from
     * onSubscribe to stop.
     */
    public synchronized void subscribeToCellularChanges(Observer<CellularConnectionStatus> subscriber) {
        ensureInitialized();
        cellularStatusSubject.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public synchronized void subscribeToWiFiChanges(Observer<WiFiConnectionStatus> subscriber) {
        ensureInitialized();
        wifiStatusSubject.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    private void ensureInitialized() {
        if (initialized) return;
        initialize();
    }

    /**
     * Snapshots come before registration so the subjects already hold values when the first
     * subscriber attaches.
     */
    private void initialize() {
        updateWifiStatus();
        updateCellularStatus();
        
        // Callback for Wi-Fi networks with internet; both capability changes and loss trigger a
        // full Wi-Fi re-read instead of using the callback's arguments.
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        connectivityManager.registerNetworkCallback(builder.build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                notifyWifiChanged(NetworkConnectionStatusObserver.this);
            }

            @Override
            public void onLost(Network network) {
                notifyWifiChanged(NetworkConnectionStatusObserver.this);
            }
        });

        // Same scheme for cellular networks with internet, re-reading the cellular status on
        // change or loss.
        NetworkRequest.Builder builderCell = new NetworkRequest.Builder();
        builderCell.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builderCell.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        connectivityManager.registerNetworkCallback(builderCell.build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                notifyCellularChanged(NetworkConnectionStatusObserver.this);
            }

            @Override
            public void onLost(Network network) {
                notifyCellularChanged(NetworkConnectionStatusObserver.this);
            }
        });

        // Supplicant, Wi-Fi network state and general connectivity broadcasts trigger only a Wi-Fi
        // re-read; cellular status relies on its network callback and on refresh.
        IntentFilter filter = new IntentFilter(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                CLog.v("NetObs", "Received intent " + intent.getAction());
                notifyWifiChanged(NetworkConnectionStatusObserver.this);
            }
        }, filter);
        // Reached only after every registration returns; if one throws, the flag stays false and
        // the next public call runs initialize again.
        initialized = true;
        CLog.v("NetObs", "initialize complete");
    }
    
    /**
     * Static entry points used by the listeners; each runs the matching update on the given
     * instance, which must not be null.
     */
    public static void notifyWifiChanged(NetworkConnectionStatusObserver observer) {
        observer.updateWifiStatus();
    }

    public static void notifyCellularChanged(NetworkConnectionStatusObserver observer) {
        observer.updateCellularStatus();
    }
}
