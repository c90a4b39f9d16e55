/*
 * Calls a WifiStateReceiver directly, first with Wi-Fi disabled and then enabled, and counts the
 * active notifications after each call. With location permissions granted and always-available
 * scanning off, the disabled event must add exactly one notification. The enabled event must bring
 * the count back to where it started. Counting relative to the notifications already present keeps
 * earlier ones from affecting the result.
 */
package receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;

/** Wi-Fi and Wi-Fi scanning both off hurt location accuracy: a signed-in phone tells the user, and clears it once Wi-Fi is back. */
@RunWith(RobolectricTestRunner.class)
public class WifiStateReceiverTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void wifiOffWithoutScanningShowsTheNotificationUntilWifiIsBack() {
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted and scanning is turned off, so Wi-Fi off is the only
        // condition left to change.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // This is the baseline count. For example, if 2 notifications are active here, 3 are
        // expected after the disabled event and 2 again after the enabled one.
        int before = shadowOf(notifications).getActiveNotifications().length;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setIsScanAlwaysAvailable(false);

        // As ServiceStatusMonitor registers it for WifiManager.WIFI_STATE_CHANGED_ACTION.
        WifiStateReceiver receiver = new WifiStateReceiver();
        receiver.onReceive(app, new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        // Idles the looper so any work the receiver posted to the main thread has run before
        // counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, shadowOf(notifications).getActiveNotifications().length);

        // The same receiver instance handles the enabled event, as one registered receiver would.
        receiver.onReceive(app, new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, shadowOf(notifications).getActiveNotifications().length);
    }
}
