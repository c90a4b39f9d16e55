/*
 * Tracks device service state: it shows or cancels status notifications for Wi-Fi and location
 * services, and registers platform receivers and network callbacks. The receivers and callbacks
 * are created once in the constructor and held in final fields, so register and unregister calls
 * always act on the same instances. Two AtomicBooleans record whether the VPN network callback and
 * the providers-changed receiver are registered, letting repeated register or unregister calls
 * return early. AppInitializer calls registerVpnReceivers or unregisterVpnReceivers depending on
 * whether the VPN is enabled.
 */
package app.bootstrap;

import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;

import androidx.compose.ui.platform.SystemServices;

import app.location.LocationServicesChecker;
import app.location2.LocationStatusReceiver;
import app.notifications.ServiceStatusNotification2;
import app.overlay.DispatchHolder;

import com.dallenia.safepath.family.core.broadcast.PowerSaveModeChangedReceiver;
import com.dallenia.safepath.family.core.data.model.ServiceStatusType;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

import receivers.DeviceIdleReceiver;
import receivers.UserSwitchReceiver;
import receivers.UsbStateReceiver;
import receivers.VirtualDeviceNetworkCallback;
import receivers.VpnNetworkCallback;
import receivers.WifiStateReceiver;

public final class ServiceStatusMonitor {

    public final Context context;
    public final DeviceIdleReceiver deviceIdleReceiver;
    public final WifiStateReceiver wifiStateReceiver;
    public final LocationStatusReceiver locationAvailabilityReceiver;
    public final PowerSaveModeChangedReceiver actionReceiver;
    public final UserSwitchReceiver userSwitchReceiver;
    public final UsbStateReceiver usbStateReceiver;
    public final VirtualDeviceNetworkCallback networkCallback;
    public final VpnNetworkCallback vpnNetworkCallback;

    /**
     * True while vpnNetworkCallback is registered. getAndSet makes the check and the claim a
     * single atomic step across threads.
     */
    public final AtomicBoolean vpnReceiversRegistered = new AtomicBoolean(false);
    /**
     * Set once the providers-changed receiver is registered. Nothing in this class resets it, so
     * that receiver is registered at most once per instance.
     */
    public final AtomicBoolean locationReceiverRegistered = new AtomicBoolean(false);

    public ServiceStatusMonitor(Context context) {
        this.context = context;

        this.deviceIdleReceiver = new DeviceIdleReceiver();
        this.wifiStateReceiver = new WifiStateReceiver();
        this.locationAvailabilityReceiver = new LocationStatusReceiver();
        this.actionReceiver = new PowerSaveModeChangedReceiver();
        this.userSwitchReceiver = new UserSwitchReceiver();
        this.usbStateReceiver = new UsbStateReceiver();
        this.networkCallback = new VirtualDeviceNetworkCallback();
        this.vpnNetworkCallback = new VpnNetworkCallback();
    }

    /**
     * Each call re-evaluates both states and posts or cancels the matching notification. The
     * location warning simply follows LocationServicesChecker.isLocationEnabled.
     */
    public void updateServiceStatusNotifications() {
        // No Wi-Fi warning while Wi-Fi is on or scanning stays available with Wi-Fi off
        WifiManager wifiManager = SystemServices.wifiManager(this.context);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            this.cancelServiceStatusNotification(this.context, ServiceStatusType.WIFI);
        } else {
            WifiManager scanWifiManager = SystemServices.wifiManager(this.context);
            // A null manager counts as no scanning, so the warning is shown. For example, Wi-Fi
            // off with scan-always on cancels the warning instead.
            if (scanWifiManager == null || !scanWifiManager.isScanAlwaysAvailable()) {
                this.showServiceStatusNotification(this.context, ServiceStatusType.WIFI);
            } else {
                this.cancelServiceStatusNotification(this.context, ServiceStatusType.WIFI);
            }
        }

        if (LocationServicesChecker.isLocationEnabled(this.context)) {
            this.cancelServiceStatusNotification(this.context, ServiceStatusType.LOCATION_SERVICES);
        } else {
            this.showServiceStatusNotification(this.context, ServiceStatusType.LOCATION_SERVICES);
        }
    }

    /**
     * Listens for Wi-Fi state changes, then hands off to registerLocationAvailabilityReceiver for
     * provider changes.
     */
    public void registerLocationReceivers() {
        Timber.i("registerLocationReceivers");
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        this.context.registerReceiver(wifiStateReceiver, filter);
        this.registerLocationAvailabilityReceiver();
    }

    public void registerVpnReceivers() {
        // Claims the flag first, so a concurrent or repeated call returns without registering the
        // callback twice.
        if (this.vpnReceiversRegistered.getAndSet(true)) {
            return;
        }

        Timber.i("registerVpnReceivers");
        ConnectivityManager connectivityManager = SystemServices.connectivityManager(context);
        if (connectivityManager == null) {
            Timber.d("registerVpnReceivers: connectivityManager null");
            // Releases the claim when no ConnectivityManager is available, so a later call can
            // retry.
            this.vpnReceiversRegistered.set(false);
            return;
        }
        // Removes any earlier registration of the same callback first, because ConnectivityManager
        // rejects registering one callback twice. A not-registered error is swallowed inside the
        // helper.
        this.unregisterConnectivityListener(vpnNetworkCallback);
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        connectivityManager.registerNetworkCallback(request, vpnNetworkCallback);
        Timber.d("registerVpnReceivers: success");
        this.vpnReceiversRegistered.set(true);
    }

    public void unregisterVpnReceivers() {
        // Returns unless the flag was set, clearing it in the same atomic step.
        if (!this.vpnReceiversRegistered.getAndSet(false)) {
            return;
        }

        Timber.i("unregisterVpnReceivers");
        this.vpnReceiversRegistered.set(false);
        this.unregisterConnectivityListener(vpnNetworkCallback);
    }

    /**
     * Shared unregister helper. ConnectivityManager throws IllegalArgumentException for a callback
     * that is not registered; that error is logged and ignored, so calling this twice is harmless.
     */
    public void unregisterConnectivityListener(final ConnectivityManager.NetworkCallback listener) {
        ConnectivityManager connectivityManager = SystemServices.connectivityManager(context);
        if (connectivityManager == null) {
            Timber.d("unregisterConnectivityListener: connectivityManager null");
            return;
        }
        try {
            connectivityManager.unregisterNetworkCallback(listener);
            Timber.d("unregisterConnectivityListener: success");
        } catch (IllegalArgumentException ignore) {
            Timber.d("unregisterConnectivityListener: not registered");
        }
    }

    public void registerLocationAvailabilityReceiver() {
        // Returns at once when the receiver was already registered, so the same receiver is never
        // registered twice.
        if (locationReceiverRegistered.getAndSet(true)) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        this.context.registerReceiver(locationAvailabilityReceiver, filter);
        this.locationReceiverRegistered.set(true);
        Timber.i("registerLocationAvailabilityReceiver");
    }

    public void showServiceStatusNotification(Context context,
                                              ServiceStatusType serviceStatusType) {

        Timber.d("showServiceStatusNotification|type: %s", serviceStatusType.toString());
        // Builds a fresh notification per call and sets its status before dispatch, so the sent
        // notification carries the given type.
        ServiceStatusNotification2 notification = new ServiceStatusNotification2(context);
        notification.status = serviceStatusType;
        DispatchHolder.forPayload(notification).sendNotification();
    }

    public void cancelServiceStatusNotification(Context context,
                                                ServiceStatusType serviceStatusType) {

        Timber.d("cancelServiceStatusNotification|type: %s", serviceStatusType.toString());

        NotificationManager notificationManager = SystemServices.notificationManager(context);
        // Cancels by tag equal to the type's name and id 1, which removes only a notification
        // posted with that same tag and id.
        notificationManager.cancel(serviceStatusType.toString(), 1);
    }
}
