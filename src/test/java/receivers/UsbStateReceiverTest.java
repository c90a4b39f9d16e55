/*
 * Checks that a USB-debugging broadcast with developer options on ends with the back end's copy of
 * this phone marked developerModeEnabled. Before each test, the API client is pointed at a freshly
 * started BackendServer and a parent is signed in; after each test, the server is stopped.
 * StatusPatch.runQueued confirms that the status patch was queued, runs it and returns the stored
 * device data.
 */
package receivers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import api.client.ApiUrls;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;

/** USB debugging plugged in with the developer options on (the receiver BaseApplication registers at start). */
@RunWith(RobolectricTestRunner.class)
public class UsbStateReceiverTest {

    @Before
    public void signIn() throws Exception {
        // Clears any host set earlier, then aims the API client at the server just started.
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void usbDebuggingWithDeveloperOptionsOnMarksThePhoneInDeveloperMode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);

        app.sendBroadcast(new Intent("android.hardware.usb.action.USB_STATE")
                .putExtra("connected", true).putExtra("configured", true).putExtra("adb", true));
        shadowOf(Looper.getMainLooper()).idle();

        // The value is read from the device data the back end holds after the queued patch ran,
        // not from local preferences.
        assertTrue(StatusPatch.runQueued().get("developerModeEnabled").getAsBoolean());
    }
}
